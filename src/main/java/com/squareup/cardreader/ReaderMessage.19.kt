package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  /**
   * Messages going to the reader.
   */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {

  }

  /**
   * Messages coming from the reader.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    /**
     * A successful output that wraps a [ReaderInput] message.
     */
    @Serializable
    data class Success(
        val message: ReaderMessage.ReaderInput
    ) : ReaderOutput()
  }
}
