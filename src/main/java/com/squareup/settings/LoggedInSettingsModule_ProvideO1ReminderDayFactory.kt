/*
 * Adapts LoggedInSettingsModule.provideO1ReminderDay to Dagger's Factory interface, yielding a
 * Long Preference built from the injected RxSharedPreferences.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LoggedInSettingsModule_ProvideO1ReminderDayFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Long>> {
  /**
   * create() only stores the provider, and it is read each time get() runs.
   */
  override fun get(): Preference<Long> = provideO1ReminderDay(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        LoggedInSettingsModule_ProvideO1ReminderDayFactory =
        LoggedInSettingsModule_ProvideO1ReminderDayFactory(param0)

    @JvmStatic
    public fun provideO1ReminderDay(param0: RxSharedPreferences): Preference<Long> =
        Preconditions.checkNotNull(LoggedInSettingsModule.provideO1ReminderDay(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
