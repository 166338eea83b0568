package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    @Serializable
    sealed class SecureSessionFeatureMessage : ReaderInput() {
      // start of the secure session flow
      @Serializable
      object InitializeSecureSessionFeature : SecureSessionFeatureMessage()

      // call this when the merchant attempts retry a failed secure session flow
      @Serializable
      object RetrySecureSession : SecureSessionFeatureMessage()

      @Serializable
      object NotifySecureSessionServerError : SecureSessionFeatureMessage()

      @Serializable
      object PinPadReset : SecureSessionFeatureMessage()

      @Serializable
      data class OnPinDigitEntered(
        val digit: Int,
      ) : SecureSessionFeatureMessage()

      @Serializable
      object SubmitPinBlock : SecureSessionFeatureMessage()

      @Serializable
      object OnPinBypass : SecureSessionFeatureMessage()
    }

    /**
     * Separate sealed branch from SecureSessionFeatureMessage, so an exhaustive `when` over either
     * one has to handle only its own cases.
     */
    @Serializable
    sealed class LocalSecureSessionFeature : ReaderInput() {
      @Serializable
      object InitializeSecureSessionRevocationFeature : LocalSecureSessionFeature()

      @Serializable
      object CheckLocalSecureSessionRevokedStatus : LocalSecureSessionFeature()
    }
  }
}
