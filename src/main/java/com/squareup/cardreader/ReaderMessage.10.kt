package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentTransactionType
import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  @Serializable
  public sealed class ReaderInput : ReaderMessage() {

    @Serializable
    public sealed class PaymentFeatureMessage : ReaderInput() {
      /**
       * @property mcc merchant category code
       * @property currencyCode currency code
       */
      @Serializable
      public data class InitializePaymentFeature(
        val mcc: Int,
        val currencyCode: Int
      ) : PaymentFeatureMessage()

      @Serializable
      public data class StartEmvPaymentInteraction(
        val amountAuthorized: Long,
        val transactionType: CrPaymentTransactionType,
        val timeMillis: Long
      ) : PaymentFeatureMessage()
    }
  }
}
