/*
 * Exposes a String Preference that CommonAppModule.provideLatestApiSequenceUuid builds from
 * RxSharedPreferences. The factory holds only the preferences provider. get() fetches that
 * provider and passes it to the static helper, which throws NullPointerException if the module
 * returns null.
 */
package com.squareup

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CommonAppModule_Companion_ProvideLatestApiSequenceUuidFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<String>> {
  override fun get(): Preference<String> {
    // The preference has the same Preference<String> type as the onboard redirect path binding, so
    // the two cannot be told apart by type alone.
    return provideLatestApiSequenceUuid(rxSharedPreferencesProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>
    ): CommonAppModule_Companion_ProvideLatestApiSequenceUuidFactory {
      return CommonAppModule_Companion_ProvideLatestApiSequenceUuidFactory(rxSharedPreferencesProvider)
    }

    @JvmStatic
    fun provideLatestApiSequenceUuid(rxSharedPreferences: RxSharedPreferences): Preference<String> {
      return Preconditions.checkNotNull(CommonAppModule.provideLatestApiSequenceUuid(rxSharedPreferences), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
