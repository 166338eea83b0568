package com.squareup.checkoutflow.readersdkintegration

import com.squareup.checkoutflow.datamodels.receipt.ReceiptInfo
import com.squareup.orders.model.Order
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput
import shadow.com.squareup.Card

/**
 * Outputs of the Reader SDK integration. Outputs are separated into two types:
 *
 * #### [TerminalEvent]
 *
 * 1. **Success** - a payment request was completed. See [TerminalEvent.CheckoutSuccess] and
 * [TerminalEvent.CompleteCheckoutSuccess].
 *
 * 2. **Cancellation** - the payment request was canceled. See [TerminalEvent.Canceled].
 *
 * ---
 *
 * #### [NonTerminalEvent]
 *
 * Informational events emitted while the payment is in progress: [NonTerminalEvent.Processing],
 * [NonTerminalEvent.FatalError], [NonTerminalEvent.RetryableNetworkError] and
 * [NonTerminalEvent.RetryableReaderError].
 */
sealed class ReaderSdkOutput {
  /**
   * Sealed, so a `when` over terminal events is exhaustive; adding a subtype forces every such
   * `when` to handle it.
   */
  sealed class TerminalEvent : ReaderSdkOutput() {
    /**
     * Carries the engine's cancel reason as it came, with no mapping to a local type.
     */
    data class Canceled(val cancelReason: PaymentEngineOutput.Result.Canceled.CanceledReason) : TerminalEvent()

    /**
     * A success event for handling single tender payments.
     */
    data class CheckoutSuccess(
      val order: Order,
      val payment: Payment,
      val receiptInfo: ReceiptInfo,
      val cardBrand: Card.Brand,
      val emvData: String?,
      val readerRequestedSignature: Boolean
    ) : TerminalEvent()

    /**
     * A success event for handling all payment types (including split tender).
     */
    // This doesn't have all the fields from the above [CheckoutSuccess] event.
    data class CompleteCheckoutSuccess(
      val order: Order,
      val payments: List<Payment>
    ) : TerminalEvent()
  }

  /**
   * Each subtype is a payload-free singleton object, so consumers match by type and get no error
   * details from the event itself.
   */
  sealed class NonTerminalEvent : ReaderSdkOutput() {
    object Processing : NonTerminalEvent()
    object FatalError : NonTerminalEvent()
    object RetryableNetworkError : NonTerminalEvent()
    object RetryableReaderError : NonTerminalEvent()
  }
}
