package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnCardholderNameReceived(
        val cardDescription: CardDescription,
      ) : PaymentFeatureOutput()

      /**
       * List<Byte> keeps data-class equality content-based; a ByteArray would compare by
       * reference.
       */
      @Serializable
      data class OnTmnDataToTmn(val transactionId: String, val data: List<Byte>) :
        PaymentFeatureOutput()
    }
  }
}
