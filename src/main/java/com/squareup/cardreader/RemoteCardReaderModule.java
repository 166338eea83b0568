package com.squareup.cardreader;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import dagger.Module;
import dagger.Provides;

/**
 * The reader a buyer-facing display reaches through the point of sale: one reader over the
 * remote link, under an id that the readers the app makes itself (numbered from 1) never take.
 */
@Module
public abstract class RemoteCardReaderModule {
  static final int REMOTE_CARD_READER_ID = 0;

  @Provides @SingleIn(AppScope.class) @BranRemoteReader
  static CardReaderId provideCardReaderId() {
    return new CardReaderId(REMOTE_CARD_READER_ID);
  }

  @Provides @SingleIn(AppScope.class) @BranRemoteReader
  static CardReaderInfo provideCardReaderInfoForRemoteReader(
      @BranRemoteReader CardReaderId cardReaderId) {
    return new CardReaderInfo(cardReaderId, CardReaderInfo.ConnectionType.RPC, null, null);
  }
}
