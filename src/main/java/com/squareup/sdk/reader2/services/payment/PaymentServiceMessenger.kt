package com.squareup.sdk.reader2.services.payment

import io.reactivex.Single

/**
 * Talks to the payments server for the payment engine: creates a payment with the card's data,
 * sends the card's EMV answer for it and completes (captures) it.
 */
interface PaymentServiceMessenger {
  fun create(parameters: CreatePaymentParameters): Single<CreatePaymentResult>

  fun complete(parameters: CompletePaymentParameters): Single<CompletePaymentResult>

  fun setEmvData(parameters: SetEmvDataParameters): Single<SetEmvDataResult>
}
