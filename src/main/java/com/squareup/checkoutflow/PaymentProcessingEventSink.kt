package com.squareup.checkoutflow

import com.squareup.protos.client.bills.CancelBillRequest
import io.reactivex.Observable

/**
 * Told when a checkout starts and how it ends; [onPaymentProcessingComplete] emits each ending.
 */
interface PaymentProcessingEventSink {
  fun paymentStarted()

  fun paymentCanceled(reason: CancelBillRequest.CancelBillType)

  fun paymentCompleted()

  fun divertedToOnboarding()

  fun collectNextTender()

  fun onPaymentProcessingComplete(): Observable<PaymentProcessingResult>
}
