package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      @Serializable
      object CancelPayment : PaymentFeatureMessage()

      @Serializable
      object CheckCardPresence : PaymentFeatureMessage()

      companion object
    }

    @Serializable
    sealed class PowerFeatureMessage : ReaderInput() {
      @Serializable
      object InitializePowerFeature : PowerFeatureMessage()

      @Serializable
      object RequestPowerStatus : PowerFeatureMessage()

      @Serializable
      object PowerOff : PowerFeatureMessage()

      companion object
    }

    @Serializable
    sealed class SecureSessionFeatureMessage : ReaderInput() {
      @Serializable
      object InitializeSecureSessionFeature : SecureSessionFeatureMessage()

      @Serializable
      object RetrySecureSession : SecureSessionFeatureMessage()

      @Serializable
      data class ProcessServerMessage(val data: List<Byte>) : SecureSessionFeatureMessage() {
        companion object
      }

      @Serializable
      object NotifySecureSessionServerError : SecureSessionFeatureMessage()

      @Serializable
      object PinPadReset : SecureSessionFeatureMessage()

      companion object
    }

    companion object
  }

  companion object
}
