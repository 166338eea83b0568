/*
 * Finishes a payment run: a successful run clears the current transaction, and the buyer locale
 * override is cleared whether or not the payment succeeded.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.payment.Transaction
import javax.inject.Inject

class RealPaymentProcessingCompleter @Inject constructor(
  private val transaction: Transaction,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : PaymentProcessingCompleter {
  override fun completePayment(successful: Boolean) {
    if (successful) transaction.reset("RealPaymentProcessingCompleter#completePayment")
    buyerLocaleOverride.reset()
  }
}
