package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.wavpool.swipe.ReaderTypeProvider

/**
 * An object that can create [BackendWorkflow]s.
 */
interface BackendFactory {
  /**
   * Creates a backend for one reader connection.
   */
  fun create(
    readerMessenger: SingleCardreaderMessenger,
    cardreaderConnectionId: CardreaderConnectionId,
    cardreaderIdentifier: CardreaderIdentifier,
    readerTypeProvider: ReaderTypeProvider,
    initParameters: CardreaderInitParameters
  ): BackendWorkflow
}
