package com.squareup.cardreaders

import com.squareup.cardreader.ReaderError

/**
 * The errors a reader has reported on this connection, in the order they came.
 */
data class ReaderEventState(
  val readerErrors: Set<ReaderError> = emptySet()
)
