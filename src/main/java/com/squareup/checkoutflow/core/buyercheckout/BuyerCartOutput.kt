package com.squareup.checkoutflow.core.buyercheckout

/**
 * What the buyer chose on the cart screen.
 */
sealed class BuyerCartOutput {
  object ConfirmAndPayClicked : BuyerCartOutput()

  object CancelPaymentClicked : BuyerCartOutput()

  object BuyerLanguageClicked : BuyerCartOutput()
}
