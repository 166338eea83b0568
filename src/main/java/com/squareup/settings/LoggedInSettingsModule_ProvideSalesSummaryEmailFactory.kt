/*
 * Feeds a String Preference from LoggedInSettingsModule.provideSalesSummaryEmail into Dagger.
 * get() routes through the static provideSalesSummaryEmail, so Java callers and the factory share
 * one null-checked path.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LoggedInSettingsModule_ProvideSalesSummaryEmailFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {
  override fun get(): Preference<String> = provideSalesSummaryEmail(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        LoggedInSettingsModule_ProvideSalesSummaryEmailFactory =
        LoggedInSettingsModule_ProvideSalesSummaryEmailFactory(param0)

    @JvmStatic
    public fun provideSalesSummaryEmail(param0: RxSharedPreferences): Preference<String> =
        Preconditions.checkNotNull(LoggedInSettingsModule.provideSalesSummaryEmail(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
