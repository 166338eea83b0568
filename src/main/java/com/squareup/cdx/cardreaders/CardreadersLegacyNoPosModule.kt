/*
 * Bindings for builds without the POS features: an app-scoped remote reader built from the
 * qualified reader info and id, and a firmware notification starter that does nothing.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.BranRemoteReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.dipper.FirmwareUpdateNotificationServiceStarter
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.securetouch.NoTouchReportingModule
import dagger.Module
import dagger.Provides

@Module(includes = [NoTouchReportingModule::class])
internal object CardreadersLegacyNoPosModule {
  /**
   * Only one reader object per app component; both arguments must come from bindings with the same
   * qualifier.
   */
  @Provides @SingleIn(AppScope::class) fun provideRemoteCardReader(
    @BranRemoteReader cardReaderInfo: CardReaderInfo,
    @BranRemoteReader cardReaderId: CardReaderId
  ): BranRemoteCardReader {
    return BranRemoteCardReader(null, cardReaderInfo, cardReaderId)
  }

  /**
   * The lambda's body is empty, so starting firmware update notifications through this binding has
   * no effect.
   */
  @Provides
  fun provideFirmwareNotifications(): FirmwareUpdateNotificationServiceStarter {
    return FirmwareUpdateNotificationServiceStarter {}
  }
}
