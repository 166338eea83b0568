package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    companion object

    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput() {
      companion object

      /**
       * Result of a secure session message.
       *
       * @property result result of processing the message.
       * @property message the message this result belongs to.
       */
      @Serializable
      data class SecureSessionResult(
        val result: CrSecureSessionResult,
        val message: ReaderInput.SecureSessionFeatureMessage
      ) : SecureSessionFeatureOutput()
    }
  }
}
