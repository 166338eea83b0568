/*
 * Provides the RegisterAppDelegate from AppBootstrapModule as a Dagger Factory. Because Factory
 * extends Provider, an instance can be passed as the Provider<RegisterAppDelegate> that
 * AppBootstrapModule_ProvideAppDelegateFactory.create takes.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions

class AppBootstrapModule_ProvideRegisterAppDelegateFactory(
  private val module: AppBootstrapModule
) : Factory<RegisterAppDelegate> {
  override fun get(): RegisterAppDelegate {
    return provideRegisterAppDelegate(module)
  }

  companion object {
    @JvmStatic
    fun create(
      module: AppBootstrapModule
    ): AppBootstrapModule_ProvideRegisterAppDelegateFactory {
      return AppBootstrapModule_ProvideRegisterAppDelegateFactory(module)
    }

    @JvmStatic
    fun provideRegisterAppDelegate(module: AppBootstrapModule): RegisterAppDelegate {
      // A null from the module throws a NullPointerException here instead of reaching the caller.
      return Preconditions.checkNotNull(
          module.provideRegisterAppDelegate(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
