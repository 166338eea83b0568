package com.squareup.cardreader

/** Where a legacy [CardReader]'s requests go: its one reader's feature messages, and its pairing. */
interface CardReaderDispatch {
  fun send(message: ReaderMessage.ReaderInput)

  /** Unpairs the reader, so that it doesn't reconnect. */
  fun forget()
}
