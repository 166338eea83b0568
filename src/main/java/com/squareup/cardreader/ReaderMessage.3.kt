package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    @Serializable
    sealed class CardReaderFeatureMessage : com.squareup.cardreader.ReaderMessage.ReaderInput() {
      @Serializable
      data class InitializeCardReaderFeature(
        val initializeType: InitializeType,
        val lcrLogging: kotlin.Boolean
      ) : com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage()

      /**
       * Carries no fields, so it decodes back to this single instance.
       */
      @Serializable
      object ProcessRpcCallback
        : com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage()

      @Serializable
      object ProcessEcrCallback
        : com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage()
    }
  }
}
