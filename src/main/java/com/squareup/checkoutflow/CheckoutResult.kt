package com.squareup.checkoutflow

import com.squareup.container.Loggable
import com.squareup.tenderpayment.TenderPaymentResult

/**
 * Result of the checkout flow as a whole.
 */
sealed class CheckoutResult : Loggable {
  /**
   * The checkout flow ended without a completed result.
   */
  object CheckoutEndedUnexpectedly : CheckoutResult()

  /**
   * Completed checkout, differentiated between orders and bills.
   */
  sealed class CheckoutCompleted : CheckoutResult() {
    /**
     * Return value for bills transactions.
     */
    data class BillsCheckoutCompleted(val tenderPaymentResult: TenderPaymentResult) :
      CheckoutCompleted()

    /**
     * Return value for orders transactions that have completed successfully.
     */
    object OrdersCheckoutSuccessful : CheckoutCompleted()

    /**
     * Return value for orders transactions that have been canceled.
     *
     * [canceledAfterApproved] tells whether the cancellation happened after the payment
     * request had been approved.
     */
    data class OrdersCheckoutCanceled(val canceledAfterApproved: Boolean) :
      CheckoutCompleted()
  }

  /**
   * Plain objects print their full class name, for example
   * "com.squareup.checkoutflow.CheckoutResult$CheckoutEndedUnexpectedly@…", which keeps a leading
   * dot once the package is removed. Data classes print no package, so their text stays the same.
   */
  override fun toLogString() = toString().replaceFirst("com.squareup.checkoutflow", "")
}
