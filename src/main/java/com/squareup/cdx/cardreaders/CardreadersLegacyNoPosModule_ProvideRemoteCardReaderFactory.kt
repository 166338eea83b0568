/*
 * Builds a BranRemoteCardReader for Dagger from a CardReaderInfo and a CardReaderId. The factory
 * keeps one Provider for each of these. Every get() calls both providers and passes the two values
 * to the static provideRemoteCardReader, which delegates to CardreadersLegacyNoPosModule and
 * rejects a null result.
 */
package com.squareup.cdx.cardreaders

import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import dagger.internal.Factory
import dagger.internal.Preconditions.checkNotNull
import javax.inject.Provider

public class CardreadersLegacyNoPosModule_ProvideRemoteCardReaderFactory(
  private val cardReaderInfoProvider: Provider<CardReaderInfo>,
  private val cardReaderIdProvider: Provider<CardReaderId>
) : Factory<BranRemoteCardReader> {
  /**
   * The info provider is read before the id provider, in the same order as the module method's
   * parameters.
   */
  override fun get(): BranRemoteCardReader = provideRemoteCardReader(cardReaderInfoProvider.get(),
      cardReaderIdProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      cardReaderInfoProvider: Provider<CardReaderInfo>,
      cardReaderIdProvider: Provider<CardReaderId>
    ): CardreadersLegacyNoPosModule_ProvideRemoteCardReaderFactory =
        CardreadersLegacyNoPosModule_ProvideRemoteCardReaderFactory(cardReaderInfoProvider,
        cardReaderIdProvider)

    // Can be called without a factory instance. If the module method returns null, this throws
    // with the message below instead of passing null on.
    @JvmStatic
    public fun provideRemoteCardReader(cardReaderInfo: CardReaderInfo, cardReaderId: CardReaderId):
        BranRemoteCardReader = checkNotNull(CardreadersLegacyNoPosModule.provideRemoteCardReader(cardReaderInfo,
        cardReaderId), "Cannot return null from a non-@Nullable @Provides method")
  }
}
