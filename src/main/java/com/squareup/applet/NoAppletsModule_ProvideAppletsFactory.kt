/*
 * Supplies NoAppletsModule's Applets to Dagger; both get() and provideApplets() ask the module
 * anew.
 */
package com.squareup.applet

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoAppletsModule_ProvideAppletsFactory : Factory<Applets> {
  override fun get(): Applets = provideApplets()

  @JvmStatic
  fun create(): NoAppletsModule_ProvideAppletsFactory = this

  /**
   * A null from the module makes checkNotNull throw with this message.
   */
  @JvmStatic
  fun provideApplets(): Applets = Preconditions.checkNotNull(NoAppletsModule.provideApplets(),
      "Cannot return null from a non-@Nullable @Provides method")
}
