package com.squareup.cardreaders.reverse

import com.squareup.cardreader.CardReaderDispatch
import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.allCardreaders

/**
 * Carries a legacy reader's requests to the v2 reader it stands for. A request made while that
 * reader is not connected as a smart reader has nowhere to go and is dropped.
 */
internal class V2CardReaderDispatch(
  private val identifier: CardreaderIdentifier,
  private val v2Cardreaders: Cardreaders
) : CardReaderDispatch {
  override fun send(message: ReaderInput) {
    v2Cardreaders.allCardreaders()
      .filterIsInstance<ConnectedSmart>()
      .firstOrNull { it.identifier == identifier }
      ?.sendMessage(message)
  }

  /** Only BLE readers are paired, so only they can be forgotten. */
  override fun forget() {
    if (identifier is BleCardreaderIdentifier) v2Cardreaders.forget(identifier)
  }
}
