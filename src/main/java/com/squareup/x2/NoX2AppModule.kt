/*
 * Supplies app-level bindings. The remote card reader is scoped to a single instance per AppScope
 * component and built from two BranRemoteReader-qualified values. The device check always yields a
 * NonSquareDevice.
 */
package com.squareup.x2

import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.BranRemoteReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
@Deprecated(message = "Don't add to this class. Provide all your dependencies to each vertical explicitly.")
object NoX2AppModule {
  @Provides @SingleIn(AppScope::class)
  fun provideRemoteCardReader(
    @BranRemoteReader cardReaderInfo: CardReaderInfo,
    @BranRemoteReader cardReaderId: CardReaderId
  ): BranRemoteCardReader {
    // The first constructor argument is passed as null, so only the qualified info and id
    // configure the reader.
    return BranRemoteCardReader(null, cardReaderInfo, cardReaderId)
  }

  /**
   * It is unscoped, so each injection creates a new NonSquareDevice.
   */
  @Provides
  fun provideMaybeSquareDevice(): BadMaybeSquareDeviceCheck = BadMaybeSquareDeviceCheck.NonSquareDevice()
}
