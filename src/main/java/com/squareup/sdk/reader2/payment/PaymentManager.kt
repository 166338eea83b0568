package com.squareup.sdk.reader2.payment

import com.squareup.sdk.reader2.core.Callback
import com.squareup.sdk.reader2.core.Result

/**
 * Takes card payments on the connected reader for the authorized location. Call it on the main
 * thread; results arrive there too.
 */
interface PaymentManager {
  /**
   * Starts a card payment for [paymentParameters]. While the reader waits for the card the app
   * shows its own prompt and may cancel through the returned handle; from the moment the card is
   * read the SDK shows the payment's progress. The callback gets the payment as the server holds it
   * once it is approved (completed when the parameters ask for autocomplete), or a failure.
   */
  fun startPayment(
    paymentParameters: PaymentParameters,
    callback: Callback<Result<Payment, PaymentErrorCode>>
  ): PaymentHandle
}
