package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Each subclass is encoded under its fully qualified class name, so moving or renaming one changes
 * the serialized form.
 */
@Serializable
public sealed class ReaderMessage {

  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    public sealed class PaymentFeatureOutput : ReaderOutput() {

      /**
       * Property names are the serialized keys.
       */
      @Serializable
      public data class OnTmnTransactionComplete(
        val tmnTransactionResult: TmnTransactionResult,
        val paymentTimingsArray: List<PaymentTiming>,
      ) : PaymentFeatureOutput()

      @Serializable
      public data class OnDisplayRequest(
        val displayMessage: TmnMessage,
        val amount: String,
        val balance: String,
      ) : PaymentFeatureOutput()
    }
  }
}
