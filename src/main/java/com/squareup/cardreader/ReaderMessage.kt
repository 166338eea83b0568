package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so every subtype is encoded polymorphically with its serial name.
 */
@Serializable public sealed class ReaderMessage {

  @Serializable public sealed class ReaderInput: ReaderMessage() {

    @Serializable public sealed class EcrFeatureMessage : ReaderInput() {
      @Serializable public object InitializeEcrFeature : EcrFeatureMessage()
      /**
       * Generated equals and hashCode compare the ByteArray fields by reference, so copies holding
       * identical bytes are unequal.
       */
      @Serializable public data class SendPublicRsaKey(
        val modulus: ByteArray,
        val exponent: ByteArray,
        val keyId: String,
      ) : EcrFeatureMessage()

      @Serializable public object SendCardDetected : EcrFeatureMessage()
      @Serializable public object SendCardError : EcrFeatureMessage()
      @Serializable public object SendCardDeactivated : EcrFeatureMessage()
      @Serializable public object SendCardRemoved : EcrFeatureMessage()
      @Serializable public data class SendResponseApdu(
        val data: ByteArray,
      ) : EcrFeatureMessage()
    }

  }
}
