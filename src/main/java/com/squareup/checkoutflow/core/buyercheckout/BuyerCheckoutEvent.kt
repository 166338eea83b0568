package com.squareup.checkoutflow.core.buyercheckout

/**
 * What the buyer does on the cart and payment prompt screens.
 */
sealed class BuyerCheckoutEvent {
  /** Back out of the payment. */
  object OnCancelPaymentClicked : BuyerCheckoutEvent()

  object OnBuyerLanguageClicked : BuyerCheckoutEvent()

  object OnConfirmAndPayClicked : BuyerCheckoutEvent()
}
