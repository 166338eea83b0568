package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrCardreaderType
import com.squareup.cardreader.lcr.CrCommsVersionResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class CardReaderFeatureOutput : ReaderOutput() {
      /**
       * @param readerType The type of reader that's ready.
       */
      @Serializable
      data class OnReaderReady(val readerType: CrCardreaderType) : CardReaderFeatureOutput()

      /**
       * Encapsulates the result of a comms version acquisition attempt.
       */
      @Serializable
      data class OnCommsVersionAcquired(
        val resultValue: CrCommsVersionResult,
        val transportVersion: Int,
        val appVersion: Int,
        val endpointVersion: Int
      ) : CardReaderFeatureOutput()
    }
  }
}
