/*
 * Wraps AppBootstrapModule.provideCrashReporter in a Dagger Factory: create stores the module, and
 * get forwards to the static helper.
 */
package com.squareup

import com.squareup.crash.CrashReporter
import dagger.internal.Factory
import dagger.internal.Preconditions

class AppBootstrapModule_ProvideCrashReporterFactory(
  private val module: AppBootstrapModule
) : Factory<CrashReporter> {
  override fun get(): CrashReporter {
    return provideCrashReporter(module)
  }

  companion object {
    @JvmStatic
    fun create(module: AppBootstrapModule): AppBootstrapModule_ProvideCrashReporterFactory {
      return AppBootstrapModule_ProvideCrashReporterFactory(module)
    }

    @JvmStatic
    fun provideCrashReporter(module: AppBootstrapModule): CrashReporter {
      // The module is called on every request, so this class adds no sharing of its own, and a
      // null fails at once.
      return Preconditions.checkNotNull(
          module.provideCrashReporter(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
