package com.squareup.checkoutflow.core.complete

/**
 * What the checkout complete screen ends with.
 */
sealed class CheckoutCompleteOutput {
  object BuyerLanguageClicked : CheckoutCompleteOutput()

  /** View the customer, or add one. */
  object UpdateCustomerClicked : CheckoutCompleteOutput()

  /** Save the card to the customer. */
  object AddCardClicked : CheckoutCompleteOutput()

  /** The screen closed. */
  sealed class Exited : CheckoutCompleteOutput() {
    /** The seller or buyer closed it. */
    object ExitedManually : Exited()

    /** It timed out. */
    object ExitedAutomatically : Exited()
  }
}
