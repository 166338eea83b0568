/*
 * Supplies a Preference of DismissedNotifications to Dagger. get() takes the RxSharedPreferences
 * and Gson from their providers and passes them to
 * LoggedInSettingsModule.provideNotificationsDismissed. A null result fails with a
 * NullPointerException instead of entering the graph.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.user.DismissedNotifications
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LoggedInSettingsModule_ProvideNotificationsDismissedFactory(
  private val param0: Provider<RxSharedPreferences>,
  private val param1: Provider<Gson>
) : Factory<Preference<DismissedNotifications>> {
  /**
   * Both providers are resolved on every call, not at construction, and nothing is cached, so each
   * get() asks the module again.
   */
  override fun get(): Preference<DismissedNotifications> =
      provideNotificationsDismissed(param0.get(), param1.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>,
        param1: Provider<Gson>): LoggedInSettingsModule_ProvideNotificationsDismissedFactory =
        LoggedInSettingsModule_ProvideNotificationsDismissedFactory(param0, param1)

    @JvmStatic
    public fun provideNotificationsDismissed(param0: RxSharedPreferences, param1: Gson):
        Preference<DismissedNotifications> =
        Preconditions.checkNotNull(LoggedInSettingsModule.provideNotificationsDismissed(param0, param1), "Cannot return null from a non-@Nullable @Provides method")
  }
}
