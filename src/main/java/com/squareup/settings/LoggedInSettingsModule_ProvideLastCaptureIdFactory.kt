/*
 * Supplies the injection graph with a Preference<String> for the last capture id by calling
 * LoggedInSettingsModule.provideLastCaptureId with an RxSharedPreferences taken from the injected
 * provider. The factory stores only that provider and no value, so each get() call asks the
 * provider again and calls the module again.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LoggedInSettingsModule_ProvideLastCaptureIdFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {
  override fun get(): Preference<String> =
    provideLastCaptureId(rxSharedPreferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideLastCaptureIdFactory {
      return LoggedInSettingsModule_ProvideLastCaptureIdFactory(rxSharedPreferencesProvider)
    }

    @JvmStatic
    fun provideLastCaptureId(rxSharedPreferences: RxSharedPreferences): Preference<String> {
      // If the module returns null, this throws a NullPointerException with the message below, so
      // callers never receive a null Preference.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideLastCaptureId(rxSharedPreferences),
          "Cannot return null from a non-@Nullable @Provides method"
        )
    }
  }
}
