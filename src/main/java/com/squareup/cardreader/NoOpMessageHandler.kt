package com.squareup.cardreader

import shadow.timber.log.Timber

/**
 * A message handler that only logs each message and answers it with success.
 */
internal object NoOpMessageHandler : ReaderMessageHandler<ReaderMessage.ReaderInput, Unit, ReaderMessage.ReaderOutput> {
  override fun handleMessage(
    message: ReaderMessage.ReaderInput,
    context: Unit
  ): ReaderMessage.ReaderOutput {
    Timber.tag("CardreaderMessenger").d("NoOp for message: %s", message)
    // The reply carries the original message and never signals failure.
    return ReaderMessage.ReaderOutput.Success(message)
  }
}
