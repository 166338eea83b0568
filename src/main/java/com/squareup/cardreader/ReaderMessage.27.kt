package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrCardreaderResult
import kotlinx.serialization.Serializable

@Serializable public sealed class ReaderMessage {
  @Serializable public sealed class ReaderOutput : ReaderMessage() {
    /**
     * The message is private, so outside code sees it only through equals, hashCode, toString and
     * serialization.
     */
    @Serializable public data class Failure(
      private val message: ReaderMessage.ReaderInput
    ) : ReaderOutput()

    @Serializable public sealed class Lifecycle : ReaderOutput() {
      @Serializable public sealed class Error : Lifecycle() {
        @Serializable public object DuplicateCardreader : Error()

        @Serializable public object NonExistantCardReader : Error()
      }

      @Serializable public object CreatedFeatures : Lifecycle()
    }

    @Serializable public sealed class CardReaderFeatureOutput : ReaderOutput() {
      @Serializable public object OnCardReaderFeatureInitialized : CardReaderFeatureOutput()

      @Serializable public data class OnFailed(
        val error: CrCardreaderResult
      ) : CardReaderFeatureOutput()

      @Serializable public object OnReaderError : CardReaderFeatureOutput()
    }
  }
}
