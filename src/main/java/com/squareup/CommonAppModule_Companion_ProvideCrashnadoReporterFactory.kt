/*
 * Supplies a CrashnadoReporter by passing an Analytics and a CrashReporter, each taken from its
 * own provider, to CommonAppModule.provideCrashnadoReporter. get() resolves analytics first and
 * then the crash reporter. It hands both to the static helper, which callers that already hold the
 * two dependencies can also call directly.
 */
package com.squareup

import com.squareup.analytics.Analytics
import com.squareup.crash.CrashReporter
import com.squareup.crashnado.CrashnadoReporter

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CommonAppModule_Companion_ProvideCrashnadoReporterFactory(
  private val analyticsProvider: Provider<Analytics>,
  private val crashReporterProvider: Provider<CrashReporter>
) : Factory<CrashnadoReporter> {
  override fun get(): CrashnadoReporter {
    return provideCrashnadoReporter(analyticsProvider.get(), crashReporterProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      analyticsProvider: Provider<Analytics>,
      crashReporterProvider: Provider<CrashReporter>
    ): CommonAppModule_Companion_ProvideCrashnadoReporterFactory {
      return CommonAppModule_Companion_ProvideCrashnadoReporterFactory(analyticsProvider,
          crashReporterProvider)
    }

    @JvmStatic
    fun provideCrashnadoReporter(analytics: Analytics, crashReporter: CrashReporter): CrashnadoReporter {
      // A null return from the module method throws NullPointerException with this message.
      return Preconditions.checkNotNull(CommonAppModule.provideCrashnadoReporter(analytics, crashReporter),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
