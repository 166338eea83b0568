/*
 * All three provided objects have no behavior, so dependents can inject these types without any
 * reader logic running.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.CardReaderOracleInitializer
import com.squareup.cardreader.LegacyDelegateProvider
import com.squareup.cardreader.PaymentFeature
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.dagger.AppScope
import com.squareup.wavpool.swipe.Headset
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

/**
 * Provides app-scoped card reader dependencies that are no-ops in this build.
 */
@ContributesTo(AppScope::class)
@Module
internal object RealCardreadersAppModule {

  @Provides
  fun provideLegacyDelegate(): LegacyDelegateProvider =
      object : LegacyDelegateProvider {
        // Returns null for every identifier, so callers get no PaymentFeature for any reader and
        // must handle the nullable result.
        override fun delegate(cardreaderIdentifier: CardreaderIdentifier): PaymentFeature? {
          return null
        }
      }

  @Provides
  fun provideNoOpOracleInitializer(): CardReaderOracleInitializer =
      object : CardReaderOracleInitializer {
        // Has no effect, so calling it in any order relative to other setup changes nothing.
        override fun initialize() {
        }
      }

  @Provides
  fun provideHeadsetListener(): Headset.Listener = Headset.Listener { }
}
