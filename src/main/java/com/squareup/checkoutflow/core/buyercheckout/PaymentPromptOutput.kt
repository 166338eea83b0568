package com.squareup.checkoutflow.core.buyercheckout

/**
 * What the buyer chose on the payment prompt.
 */
sealed class PaymentPromptOutput {
  object CancelPaymentClicked : PaymentPromptOutput()

  object BuyerLanguageClicked : PaymentPromptOutput()
}
