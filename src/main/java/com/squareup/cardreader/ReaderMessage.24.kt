package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so every subclass encodes polymorphically with a type discriminator.
 */
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    // Output reporting that the carried input message failed.
    @Serializable class Failure(val message: ReaderInput) : ReaderOutput()
  }
}
