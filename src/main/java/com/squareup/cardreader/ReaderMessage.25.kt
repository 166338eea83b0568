package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    // Serialized polymorphically through the sealed ReaderInput hierarchy.
    @Serializable
    class Failure(
        private val message: ReaderInput
    ) : ReaderOutput()

  }
}
