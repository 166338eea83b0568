/*
 * Builds the remote card reader from two providers. Each get resolves a CardReaderInfo and a
 * CardReaderId, passes them to the module method and rejects a null result. The factory keeps no
 * instance of its own, so every get calls the module again.
 */
package com.squareup.x2

import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class NoX2AppModule_ProvideRemoteCardReaderFactory(
  private val param0: Provider<CardReaderInfo>,
  private val param1: Provider<CardReaderId>
) : Factory<BranRemoteCardReader> {
  /**
   * param0 is resolved before param1, following the module method's argument order.
   */
  override fun `get`(): BranRemoteCardReader = provideRemoteCardReader(param0.get(), param1.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<CardReaderInfo>, param1: Provider<CardReaderId>):
        NoX2AppModule_ProvideRemoteCardReaderFactory =
        NoX2AppModule_ProvideRemoteCardReaderFactory(param0, param1)

    // Static path for callers that already hold resolved values and need no providers.
    @JvmStatic
    public fun provideRemoteCardReader(param0: CardReaderInfo, param1: CardReaderId): BranRemoteCardReader =
        Preconditions.checkNotNull(NoX2AppModule.provideRemoteCardReader(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
