/*
 * Hands Dagger the Preference<Boolean> from LoggedInSettingsModule.provideAutoPrintReportEnabled,
 * built from the RxSharedPreferences that its single provider returns.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideAutoPrintReportEnabledFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> {
    // The provider is asked on every call, so whether the same RxSharedPreferences comes back
    // depends on that provider's scoping.
    return provideAutoPrintReportEnabled(
        param0.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideAutoPrintReportEnabledFactory {
      return LoggedInSettingsModule_ProvideAutoPrintReportEnabledFactory(param0)
    }

    /**
     * This can be called directly with an RxSharedPreferences when no provider is at hand, and it
     * applies the same null check as get().
     */
    @JvmStatic
    fun provideAutoPrintReportEnabled(
      param0: RxSharedPreferences
    ): Preference<Boolean> {
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideAutoPrintReportEnabled(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
