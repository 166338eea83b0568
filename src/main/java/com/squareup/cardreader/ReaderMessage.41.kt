package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {

      /**
       * Both field types must be serializable too.
       */
      @Serializable
      data class PaymentFeatureResult(
        val result: CrPaymentResult,
        val message: ReaderInput.PaymentFeatureMessage
      ) : PaymentFeatureOutput()
    }

  }
}
