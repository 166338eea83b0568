/*
 * Dagger wiring for the app-scoped card reader pieces: it binds concrete classes to the interfaces
 * other code injects and provides the stored map of saved readers. RealCardReaderOracle is the
 * single implementation behind both the oracle and its initializer interface. The companion's
 * provider methods are static, so the factories below call them without any module instance.
 */
package com.squareup.cdx.cardreaders

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.cardreader.CardReaderContextParent
import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.cardreader.HeadsetStateDispatcher
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreader.SavedCardReader
import com.squareup.cardreaders.reverse.V2LegacyApiShim
import com.squareup.dagger.AppScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.settings.DeviceSettings
import com.squareup.settings.getGsonGeneric
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.RealCardReaderOracle
import com.squareup.wavpool.swipe.Headset
import dagger.Binds
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.com.squareup.mortar.AppContextWrapper

/**
 * Anvil puts this module into the AppScope component in place of RealCardreadersAppModule, so the
 * two modules' bindings never have to coexist.
 */
@ContributesTo(scope = AppScope::class, replaces = [RealCardreadersAppModule::class])
@Module
internal abstract class CardreadersLegacyAppModule {
  @Binds abstract fun provideHeadsetListener(
    headsetDispatcher: HeadsetStateDispatcher
  ): Headset.Listener

  @Binds abstract fun provideOracle(
    cardReaderOracle: RealCardReaderOracle
  ): CardReaderOracle

  @Binds abstract fun provideOracleInitializer(
    cardReaderOracle: RealCardReaderOracle
  ): CardReaderOracleInitializer

  /** @see V2LegacyApiShim */
  @Binds abstract fun provideLegacyDelegate(v2ApiShim: V2LegacyApiShim): LegacyDelegateProvider

  companion object {
    /**
     * One Preference per app component; the map is read and written as JSON under the
     * "saved-cardreaders" key, and reads fall back to an empty map when nothing is stored.
     */
    @Provides @SingleIn(AppScope::class) @SavedCardReader.SavedCardReaderStore
    fun providePairedReaderNames(
      @DeviceSettings preferences: RxSharedPreferences,
      gson: Gson
    ): Preference<Map<String, SavedCardReader>> {
      // The anonymous TypeToken subclass keeps the full generic type, so Gson rebuilds the values
      // as SavedCardReader objects rather than untyped maps.
      return preferences.getGsonGeneric(
        "saved-cardreaders",
        gson,
        emptyMap(),
        object : TypeToken<Map<String, SavedCardReader>>() {})
    }

    /**
     * This method is unscoped, so the component lookup runs again on every injection.
     */
    @Provides fun appContextWrapper(): CardReaderContextParent {
      // Resolved from the application-level component rather than the current scope.
      return Components.component(AppContextWrapper.appContext(), CardReaderContextParent::class.java)
    }
  }
}
