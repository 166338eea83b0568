package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import kotlinx.serialization.Serializable

// Holds the secure-session feature outputs: the local secure session revoked message and
// the PIN requested message, each with its own companion object.
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

  @Serializable
  sealed class SecureSessionFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnLocalSecureSessionRevoked(
        val uxHint: CrSecureSessionUxHint,
        val localizedTitle: String,
        val localizedDescription: String,
      ) : SecureSessionFeatureOutput() {

        /**
         * Empty companion exists so extension functions can be declared on it.
         */
        companion object

      }

      @Serializable
      data class OnPinRequested(
        val canSkip: Boolean,
        val cardDescription: CardDescription,
        val finalPinAttempt: Boolean,
      ) : SecureSessionFeatureOutput() {

        companion object

      }

  }

  }

}
