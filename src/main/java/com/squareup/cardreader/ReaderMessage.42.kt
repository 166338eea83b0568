package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /** ReaderMessages sent to the application from the reader. */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    /** Callbacks from Reader payment features. */
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnCardPresenceChanged(
        val present: Boolean,
        val willContinuePayment: Boolean
      ) : PaymentFeatureOutput()

      /**
       * CardAction and StandardPaymentMessage must be serializable too, or this class won't
       * compile.
       */
      @Serializable
      data class OnCardActionRequired(
        val cardAction: CardAction,
        val stdMsg: StandardPaymentMessage,
      ) : PaymentFeatureOutput()

    }
  }
}
