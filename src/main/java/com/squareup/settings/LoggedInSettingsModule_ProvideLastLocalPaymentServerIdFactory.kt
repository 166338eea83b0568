/*
 * Builds the Preference<String> for the last local payment server id through
 * LoggedInSettingsModule.provideLastLocalPaymentServerId, taking its RxSharedPreferences from the
 * injected provider. create() only wraps the provider, so no preference exists until get() runs.
 * Every get() call repeats both the provider lookup and the module call.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LoggedInSettingsModule_ProvideLastLocalPaymentServerIdFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {
  override fun get(): Preference<String> =
    provideLastLocalPaymentServerId(rxSharedPreferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideLastLocalPaymentServerIdFactory {
      return LoggedInSettingsModule_ProvideLastLocalPaymentServerIdFactory(
          rxSharedPreferencesProvider)
    }

    @JvmStatic
    fun provideLastLocalPaymentServerId(
      rxSharedPreferences: RxSharedPreferences
    ): Preference<String> {
      // A null from the module becomes a NullPointerException with this message, so get() never
      // returns null.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideLastLocalPaymentServerId(rxSharedPreferences),
          "Cannot return null from a non-@Nullable @Provides method"
        )
    }
  }
}
