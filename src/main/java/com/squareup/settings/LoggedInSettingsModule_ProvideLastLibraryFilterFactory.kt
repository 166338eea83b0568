/*
 * Supplies the Preference that holds a CheckoutLibraryListState by handing a Device, an
 * RxSharedPreferences and a Gson to LoggedInSettingsModule.provideLastLibraryFilter. On every
 * call, get() pulls one instance from each of the three providers and keeps nothing itself, so any
 * reuse of the result depends on the providers or the module. The static provideLastLibraryFilter
 * can also be called directly with arguments that are already built, which skips the providers.
 */
package com.squareup.settings

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.squareup.librarylist.CheckoutLibraryListState
import com.squareup.util.Device
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class LoggedInSettingsModule_ProvideLastLibraryFilterFactory(
  private val deviceProvider: Provider<Device>,
  private val rxSharedPreferencesProvider: Provider<RxSharedPreferences>,
  private val gsonProvider: Provider<Gson>
) : Factory<Preference<CheckoutLibraryListState>> {
  override fun get(): Preference<CheckoutLibraryListState> =
    provideLastLibraryFilter(deviceProvider.get(), rxSharedPreferencesProvider.get(), gsonProvider.get())

  companion object {
    @JvmStatic
    fun create(
      deviceProvider: Provider<Device>,
      rxSharedPreferencesProvider: Provider<RxSharedPreferences>,
      gsonProvider: Provider<Gson>
    ): LoggedInSettingsModule_ProvideLastLibraryFilterFactory {
      return LoggedInSettingsModule_ProvideLastLibraryFilterFactory(deviceProvider,
          rxSharedPreferencesProvider, gsonProvider)
    }

    @JvmStatic
    fun provideLastLibraryFilter(
      device: Device,
      rxSharedPreferences: RxSharedPreferences,
      gson: Gson
    ): Preference<CheckoutLibraryListState> {
      // A null result from the module fails here with a NullPointerException carrying this
      // message, instead of reaching the caller.
      return Preconditions.checkNotNull(
          LoggedInSettingsModule.provideLastLibraryFilter(device, rxSharedPreferences, gson),
          "Cannot return null from a non-@Nullable @Provides method"
        )
    }
  }
}
