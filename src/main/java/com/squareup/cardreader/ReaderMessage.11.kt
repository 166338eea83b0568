package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Suppress("KDocMissingDocumentation")
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      @Serializable
      data class GetCardInfo(val timeMillis: Long) : PaymentFeatureMessage()

      @Serializable
      data class StartTmnPaymentInteraction(
        val requestType: TmnRequestType,
        val transactionId: String,
        val brandId: TmnBrandId,
        val amountAuthorized: Long
      ) : PaymentFeatureMessage()

      /**
       * Carries no data, so one shared instance serves every cancel.
       */
      @Serializable
      object CancelPayment : PaymentFeatureMessage()
    }
  }
}
