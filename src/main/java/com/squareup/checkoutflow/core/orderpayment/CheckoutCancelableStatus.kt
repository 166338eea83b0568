package com.squareup.checkoutflow.core.orderpayment

/**
 * Whether the checkout can be canceled where it is now, and how.
 */
sealed class CheckoutCancelableStatus {
  /** [cancelCheckout] cancels it. */
  data class CheckoutCancelable(val cancelCheckout: () -> Unit) : CheckoutCancelableStatus()

  object CheckoutNotCancelable : CheckoutCancelableStatus()
}
