package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    // Reports that the given reader input could not be handled.
    @Serializable
    class Failure(val message: ReaderInput) : ReaderOutput()
  }
}
