/*
 * Builds an AppDelegate by passing a RegisterAppDelegate to AppBootstrapModule.provideAppDelegate.
 * create pairs a module with a provider, and get resolves that provider on every call before
 * handing off to the static helper, which rejects a null result.
 */
package com.squareup

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AppBootstrapModule_ProvideAppDelegateFactory(
  private val module: AppBootstrapModule,
  private val param0: Provider<RegisterAppDelegate>
) : Factory<AppDelegate> {
  override fun get(): AppDelegate {
    // param0.get() runs first on each call, so the RegisterAppDelegate is resolved again every
    // time an AppDelegate is requested.
    return provideAppDelegate(module, param0.get())
  }

  companion object {
    @JvmStatic
    fun create(
      module: AppBootstrapModule,
      param0: Provider<RegisterAppDelegate>
    ): AppBootstrapModule_ProvideAppDelegateFactory {
      return AppBootstrapModule_ProvideAppDelegateFactory(module, param0)
    }

    @JvmStatic
    fun provideAppDelegate(
      module: AppBootstrapModule,
      param0: RegisterAppDelegate
    ): AppDelegate {
      return Preconditions.checkNotNull(
          module.provideAppDelegate(param0),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
