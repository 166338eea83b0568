/*
 * Turns LoggedInSettingsModule.provideTicketAutoNumberingEnabled into a Dagger Factory of Boolean
 * Preference, resolving RxSharedPreferences only when get() runs.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LoggedInSettingsModule_ProvideTicketAutoNumberingEnabledFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> = provideTicketAutoNumberingEnabled(param0.get())

  public companion object {
    // Holds the provider unresolved, so a caller may keep the factory and call get() later or
    // repeatedly.
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        LoggedInSettingsModule_ProvideTicketAutoNumberingEnabledFactory =
        LoggedInSettingsModule_ProvideTicketAutoNumberingEnabledFactory(param0)

    @JvmStatic
    public fun provideTicketAutoNumberingEnabled(param0: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(LoggedInSettingsModule.provideTicketAutoNumberingEnabled(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
