package com.squareup.cardreader

/** Where a feature sends what the reader reports, for the POS side to receive. */
interface SendsToPos<in T : ReaderMessage.ReaderOutput> {
  fun sendResponseToPos(message: T)
}
