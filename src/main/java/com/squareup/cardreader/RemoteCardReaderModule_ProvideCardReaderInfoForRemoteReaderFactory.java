/*
 * Dagger factory for the remote reader's CardReaderInfo. get asks the provider for a CardReaderId,
 * passes it to RemoteCardReaderModule.provideCardReaderInfoForRemoteReader, and fails if that
 * returns null. It holds a provider, so create builds a new factory on each call. The static
 * method serves callers that already have an id.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteCardReaderModule_ProvideCardReaderInfoForRemoteReaderFactory implements Factory<CardReaderInfo> {
  private final Provider<CardReaderId> cardReaderIdProvider;

  public RemoteCardReaderModule_ProvideCardReaderInfoForRemoteReaderFactory(Provider<CardReaderId> cardReaderIdProvider) {
    this.cardReaderIdProvider = cardReaderIdProvider;
  }

  @Override
  public CardReaderInfo get() {
    return provideCardReaderInfoForRemoteReader(cardReaderIdProvider.get());
  }

  public static RemoteCardReaderModule_ProvideCardReaderInfoForRemoteReaderFactory create(Provider<CardReaderId> cardReaderIdProvider) {
    return new RemoteCardReaderModule_ProvideCardReaderInfoForRemoteReaderFactory(cardReaderIdProvider);
  }

  public static CardReaderInfo provideCardReaderInfoForRemoteReader(CardReaderId cardReaderId) {
    return Preconditions.checkNotNullFromProvides(RemoteCardReaderModule.provideCardReaderInfoForRemoteReader(cardReaderId));
  }
}
