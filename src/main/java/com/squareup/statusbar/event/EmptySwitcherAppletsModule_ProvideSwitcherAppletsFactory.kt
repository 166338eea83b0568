/*
 * Supplies the Dagger graph with the SwitcherApplets value from EmptySwitcherAppletsModule, and
 * throws if the module ever returns null.
 */
package com.squareup.statusbar.event

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object EmptySwitcherAppletsModule_ProvideSwitcherAppletsFactory : Factory<SwitcherApplets> {
  public override fun get(): SwitcherApplets = provideSwitcherApplets()

  /**
   * Returns the singleton itself, because the factory holds no state.
   */
  @JvmStatic
  public fun create(): EmptySwitcherAppletsModule_ProvideSwitcherAppletsFactory = this

  @JvmStatic
  public fun provideSwitcherApplets(): SwitcherApplets =
      Preconditions.checkNotNull(EmptySwitcherAppletsModule.provideSwitcherApplets(), "Cannot return null from a non-@Nullable @Provides method")
}
