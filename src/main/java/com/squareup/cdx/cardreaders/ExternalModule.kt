/*
 * App-scoped Dagger module that fixes several card reader choices. Mag swipe failures are never
 * filtered, BLE locking uses RealBleLock, SPE restarts use SpeRestartChecker.None, and the
 * supported readers are a fixed set of four flags.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.MagSwipeFailureFilter
import com.squareup.cardreader.ble.lock.BleLock
import com.squareup.cardreader.ble.lock.RealBleLock
import com.squareup.cardreader.squid.common.SpeRestartChecker
import com.squareup.cardreaders.SupportedCardreaders
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import shadow.com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
@Module
abstract class ExternalModule {

  @Binds
  abstract fun provideMagSwipeFailureFilter(
    magSwipeFailureFilter: MagSwipeFailureFilter.NeverFilterMagSwipeFailures
  ): MagSwipeFailureFilter

  @Binds
  abstract fun provideBleLock(lock: RealBleLock): BleLock

  companion object {
    @Provides
    fun speRestartChecker(): SpeRestartChecker = SpeRestartChecker.None()

    /**
     * The four booleans are positional arguments to SupportedCardreaders; reordering them changes
     * which reader kinds count as supported.
     */
    @Provides
    fun providesSupportedReaders() = SupportedCardreaders(
      true,
      true,
      false,
      false
    )
  }
}
