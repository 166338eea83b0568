/*
 * Provides the Boolean Preference for whether the last task requires a retry, delegating to
 * LoggedInSettingsModule.provideLastTaskRequiresRetry with the RxSharedPreferences from the
 * injected provider. Nothing is cached here: each get() call fetches preferences from the provider
 * and asks the module anew.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LoggedInSettingsModule_ProvideLastTaskRequiresRetryFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  override fun get(): Preference<Boolean> =
    provideLastTaskRequiresRetry(rxSharedPreferencesProvider.get())

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>
    ): LoggedInSettingsModule_ProvideLastTaskRequiresRetryFactory {
      return LoggedInSettingsModule_ProvideLastTaskRequiresRetryFactory(rxSharedPreferencesProvider)
    }

    @JvmStatic
    fun provideLastTaskRequiresRetry(
      rxSharedPreferences: RxSharedPreferences
    ): Preference<Boolean> {
      // Enforces the non-null return type: a null from the module throws a NullPointerException
      // with this message rather than being returned.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideLastTaskRequiresRetry(rxSharedPreferences),
          "Cannot return null from a non-@Nullable @Provides method"
        )
    }
  }
}
