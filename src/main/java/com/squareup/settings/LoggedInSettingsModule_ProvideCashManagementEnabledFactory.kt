/*
 * Provides the cash management Preference<Boolean> by passing the RxSharedPreferences from its
 * provider to LoggedInSettingsModule.provideCashManagementEnabled.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Because Factory extends Provider, this instance can itself be passed wherever a
 * Provider<Preference<Boolean>> is expected.
 */
class LoggedInSettingsModule_ProvideCashManagementEnabledFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> {
    return provideCashManagementEnabled(
        param0.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideCashManagementEnabledFactory {
      return LoggedInSettingsModule_ProvideCashManagementEnabledFactory(param0)
    }

    @JvmStatic
    fun provideCashManagementEnabled(
      param0: RxSharedPreferences
    ): Preference<Boolean> {
      // checkNotNull returns its argument unchanged when it is non-null. Otherwise it throws
      // NullPointerException with the given message, so callers never see null.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideCashManagementEnabled(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
