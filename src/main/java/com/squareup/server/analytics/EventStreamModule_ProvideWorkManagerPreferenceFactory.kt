/*
 * Supplies the Preference<Boolean> that provideEventStreamV2 receives next to WorkManager, by
 * passing an RxSharedPreferences taken from its provider to
 * EventStreamModule.provideWorkManagerPreference.
 */
package com.squareup.server.analytics

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class EventStreamModule_ProvideWorkManagerPreferenceFactory(
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>
) : Factory<Preference<Boolean>> {
  /**
   * Resolves the shared preferences on every call, so each call asks the module for the preference
   * again.
   */
  override fun get(): Preference<Boolean> {
        return provideWorkManagerPreference(rxSharedPreferencesProvider.get())
  }

  companion object {
        @JvmStatic
        fun create(
          rxSharedPreferencesProvider: Provider<RxSharedPreferences>
        ): EventStreamModule_ProvideWorkManagerPreferenceFactory {
          return EventStreamModule_ProvideWorkManagerPreferenceFactory(rxSharedPreferencesProvider)
        }

        /**
         * Throws a NullPointerException with the stated message instead of returning a null result
         * from the module.
         */
        @JvmStatic
        fun provideWorkManagerPreference(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
            Preconditions.checkNotNull<Preference<Boolean>>(EventStreamModule.provideWorkManagerPreference(
            rxSharedPreferences), "Cannot return null from a non-@Nullable @Provides method")
      }
}
