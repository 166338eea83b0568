package com.squareup.cardreader

import com.squareup.cardreader.protos.ReaderProtos

/** Carries messages to a card reader attached to another device. */
interface RemoteCardReaderBus {
  fun sendMessageToReader(message: ReaderProtos.SendMessageToReader)
}
