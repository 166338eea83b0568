package com.squareup.checkoutflow.core.orderpayment

/**
 * The class is sealed, so a `when` over these outputs must handle the success, cancel and network
 * error cases.
 */
sealed class OrderPaymentOutput {
  /**
   * Emitted when an order has successfully created and paid.
   *
   * [serverOrderId] is the ID of the order from the server.
   */
  data class PaymentSuccessful(val serverOrderId: String) : OrderPaymentOutput()
  /**
   * Emitted when the user cancels the payment.
   *
   * [canceledAfterApproved] is true if the cancellation comes after the payment has been approved.
   */
  data class CancelPaymentSelected(val canceledAfterApproved: Boolean) : OrderPaymentOutput()

  /**
   * Emitted when a network error occurred during order creation.
   */
  object OrderNetworkError : OrderPaymentOutput()
}
