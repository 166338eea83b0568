/*
 * Exposes the Long from AppBootstrapModule.provideStartUptime as a Dagger Factory, and each get
 * call reads the module again.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

class AppBootstrapModule_ProvideStartUptimeFactory(
  private val module: AppBootstrapModule
) : Factory<Long> {
  override fun get(): Long {
    return provideStartUptime(module)
  }

  companion object {
    @JvmStatic
    fun create(module: AppBootstrapModule) = AppBootstrapModule_ProvideStartUptimeFactory(module)

    @JvmStatic
    fun provideStartUptime(module: AppBootstrapModule): Long {
      // The Long is boxed for the generic null check and unboxed to a primitive on return.
      return Preconditions.checkNotNull(
          module.provideStartUptime(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
