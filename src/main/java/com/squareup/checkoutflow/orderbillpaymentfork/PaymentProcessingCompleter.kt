package com.squareup.checkoutflow.orderbillpaymentfork

/** Ends a payment the payment process took: a [successful] one closes its sale. */
interface PaymentProcessingCompleter {
  fun completePayment(successful: Boolean)
}
