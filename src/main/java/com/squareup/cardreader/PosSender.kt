package com.squareup.cardreader

import com.squareup.cardreaders.CardreaderConnectionId

/** Sends a feature's outputs to the POS through the messenger, tagged with its reader's id. */
internal class PosSender<T : ReaderMessage.ReaderOutput>(
  private val cardreaderId: CardreaderConnectionId,
  private val messenger: RealCardreaderMessenger
) : SendsToPos<T> {
  override fun sendResponseToPos(message: T) {
    messenger.sendResponseToPos(ReaderPayload(cardreaderId, message))
  }
}
