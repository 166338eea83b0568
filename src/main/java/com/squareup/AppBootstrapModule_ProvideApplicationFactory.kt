/*
 * Hands the Application from AppBootstrapModule to Dagger as a Factory, and the static helper
 * throws NullPointerException on a null result.
 */
package com.squareup

import android.app.Application
import dagger.internal.Factory
import dagger.internal.Preconditions

class AppBootstrapModule_ProvideApplicationFactory(
  private val module: AppBootstrapModule
) : Factory<Application> {
  override fun get(): Application {
    return provideApplication(module)
  }

  companion object {
    @JvmStatic
    fun create(module: AppBootstrapModule): AppBootstrapModule_ProvideApplicationFactory {
      return AppBootstrapModule_ProvideApplicationFactory(module)
    }

    /**
     * Static, so callers can use the module directly without building a factory, and each call
     * asks the module again.
     */
    @JvmStatic
    fun provideApplication(module: AppBootstrapModule): Application {
      return Preconditions.checkNotNull(
          module.provideApplication(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
