/*
 * Exposes the auto-email-report Preference<Boolean> for injection by taking one
 * RxSharedPreferences from its provider and delegating to
 * LoggedInSettingsModule.provideAutoEmailReportEnabled.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideAutoEmailReportEnabledFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> {
    return provideAutoEmailReportEnabled(
        param0.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideAutoEmailReportEnabledFactory {
      return LoggedInSettingsModule_ProvideAutoEmailReportEnabledFactory(param0)
    }

    @JvmStatic
    fun provideAutoEmailReportEnabled(
      param0: RxSharedPreferences
    ): Preference<Boolean> {
      // A null result is rejected here with NullPointerException, so the Preference handed out is
      // never null.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideAutoEmailReportEnabled(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
