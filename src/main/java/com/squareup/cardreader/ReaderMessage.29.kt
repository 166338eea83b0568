package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {
      /** Feature has been initialized. */
      @Serializable
      object OnCardReaderFeatureInitialized : CardReaderFeatureOutput()

      /**
       * Objects carry no data; only the type is sent.
       */
      @Serializable
      object OnReaderError : CardReaderFeatureOutput()

      /** Report an error from the reader. */
      @Serializable
      data class OnReportError(val endPoint: Int, val message: String) : CardReaderFeatureOutput()

      @Serializable
      object OnRpcCallbackRecvd : CardReaderFeatureOutput()

      @Serializable
      object OnEcrCallbackRecvd : CardReaderFeatureOutput()
    }
  }
}
