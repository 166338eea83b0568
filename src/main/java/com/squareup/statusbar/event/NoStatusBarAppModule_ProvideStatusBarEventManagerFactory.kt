/*
 * Hands StatusBarEventManager from NoStatusBarAppModule to the Dagger graph; get() and
 * provideStatusBarEventManager() both call the module directly and fail fast on a null result.
 */
package com.squareup.statusbar.event

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

public object NoStatusBarAppModule_ProvideStatusBarEventManagerFactory : Factory<StatusBarEventManager> {
  public override fun get(): StatusBarEventManager = provideStatusBarEventManager()

  /**
   * Returns the singleton itself, since no per-instance state exists.
   */
  @JvmStatic
  public fun create(): NoStatusBarAppModule_ProvideStatusBarEventManagerFactory = this

  @JvmStatic
  public fun provideStatusBarEventManager(): StatusBarEventManager =
      Preconditions.checkNotNull(NoStatusBarAppModule.provideStatusBarEventManager(), "Cannot return null from a non-@Nullable @Provides method")
}
