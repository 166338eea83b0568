/*
 * Supplies the cash report email recipient as a Preference<String>. get() asks its provider for
 * RxSharedPreferences and passes it through the static provideCashReportEmailRecipient to the
 * module method.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoggedInSettingsModule_ProvideCashReportEmailRecipientFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {
  override fun get(): Preference<String> {
    return provideCashReportEmailRecipient(
        param0.get())
  }

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideCashReportEmailRecipientFactory {
      return LoggedInSettingsModule_ProvideCashReportEmailRecipientFactory(param0)
    }

    @JvmStatic
    fun provideCashReportEmailRecipient(
      param0: RxSharedPreferences
    ): Preference<String> {
      // The check covers the Preference object itself, not the String stored in it, so a missing
      // recipient value is not caught here.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideCashReportEmailRecipient(param0),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
