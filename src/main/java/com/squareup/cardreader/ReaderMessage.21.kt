package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
internal sealed class ReaderMessage {

  @Serializable
  internal sealed class ReaderOutput : ReaderMessage() {
    /** Successful result for the [message] that was sent to the reader. */
    @Serializable
    data class Success(
      val message: ReaderInput,
    ) : ReaderOutput()
  }
}
