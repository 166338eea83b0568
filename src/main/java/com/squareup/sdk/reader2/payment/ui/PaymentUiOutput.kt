package com.squareup.sdk.reader2.payment.ui

import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason

/**
 * Outputs are either a Result that ends the payment flow or an Event reported while the flow
 * continues.
 */
sealed class PaymentUiOutput {
  /** Result of the entire payment flow. */
  sealed class Result : PaymentUiOutput() {
    data class Finished(
      val payment: Payment,
      /**
       * If the payment requires an on-reader signature, the reader is currently awaiting the
       * signature.
       */
      val readerRequestsSignature: Boolean = false
    ) : Result()

    /**
     * Uses the payment engine's CanceledReason type rather than a separate UI-specific one.
     */
    data class Canceled(
      val reason: CanceledReason
    ) : Result()
  }

  sealed class Event : PaymentUiOutput() {
    /** Something went very wrong and the payment has to be cancelled. */
    object FatalError : Event()

    /** Something went slightly wrong but the payment can continue. */
    object RetryableReaderError : Event()

    /** Something went slightly wrong but the payment can continue. */
    object RetryableNetworkError : Event()

    /** Payment is being processed. */
    object Processing : Event()
  }
}
