/*
 * Exposes the Boolean Preference from LoggedInSettingsModule.providePaymentNotificationRequired as
 * a Dagger Factory, reading RxSharedPreferences from its provider each time get() is called.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class LoggedInSettingsModule_ProvidePaymentNotificationRequiredFactory(
  private val param0: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> = providePaymentNotificationRequired(param0.get())

  public companion object {
    // @JvmStatic makes this callable as a static method from Java. It only wraps the provider and
    // resolves nothing yet.
    @JvmStatic
    public fun create(param0: Provider<RxSharedPreferences>):
        LoggedInSettingsModule_ProvidePaymentNotificationRequiredFactory =
        LoggedInSettingsModule_ProvidePaymentNotificationRequiredFactory(param0)

    @JvmStatic
    public fun providePaymentNotificationRequired(param0: RxSharedPreferences):
        Preference<Boolean> =
        Preconditions.checkNotNull(LoggedInSettingsModule.providePaymentNotificationRequired(param0), "Cannot return null from a non-@Nullable @Provides method")
  }
}
