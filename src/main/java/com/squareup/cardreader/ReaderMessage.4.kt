package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  // Direction marker for messages sent as input to the reader.
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class DisplayMessage : ReaderInput() {
      // Binary file of an image
      @Serializable
      data class ImageAsset(val imageBytes: List<Byte>) : DisplayMessage()
      // These should be non-localized Strings.
      @Serializable
      data class UnlocalizedMessage(val message: String) : DisplayMessage()
    }

    @Serializable
    sealed class CardReaderFeatureMessage : ReaderInput() {
      @Serializable
      object ProcessRpcCallback : CardReaderFeatureMessage()
      @Serializable
      object ProcessEcrCallback : CardReaderFeatureMessage()

      /**
       * Despite the nesting, this is not a ReaderMessage subtype, so polymorphic ReaderMessage
       * serialization does not cover it.
       */
      @Serializable
      sealed class InitializeType {
        @Serializable
        object Rpc : InitializeType()
        @Serializable
        object Standard : InitializeType()
        @Serializable
        data class Ecr(val currencyCode: Int) : InitializeType()
      }
    }

    @Serializable
    sealed class BleBackendMessage : ReaderInput() {
      @Serializable
      data class InitializeBleBackend(val commsVersion: List<Byte>) : BleBackendMessage()
    }
  }

}
