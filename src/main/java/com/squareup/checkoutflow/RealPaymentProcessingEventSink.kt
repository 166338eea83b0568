/*
 * Tracks whether a payment is in progress and publishes how it ended. paymentStarted sets a flag,
 * and each of the four ending calls pushes one PaymentProcessingResult through a relay and then
 * clears the flag in markComplete. Calls in the wrong order, such as a second start or an end with
 * no start, are only logged at debug level with an exception and are never rejected. Subscribers
 * get only the results pushed after they subscribe.
 */
package com.squareup.checkoutflow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bills.CancelBillRequest
import io.reactivex.Observable
import javax.inject.Inject
import shadow.timber.log.Timber

@SingleIn(ActivityScope::class)
class RealPaymentProcessingEventSink @Inject constructor() : PaymentProcessingEventSink {
  /**
   * A PublishRelay never terminates and does not replay, so a subscriber that arrives after an
   * ending call misses that result.
   */
  private val onPaymentProcessingComplete: PublishRelay<PaymentProcessingResult> =
    PublishRelay.create()
  private var awaitingPaymentProcessingComplete = false

  override fun paymentStarted() {
    if (awaitingPaymentProcessingComplete) {
      // The exception is created only so the log carries a stack trace; the flag simply stays
      // true.
      Timber.tag(logTag).d("Dangling payment lifecycle event.", IllegalStateException())
    }
    Timber.tag(logTag).d("Starting checkout flow.")
    awaitingPaymentProcessingComplete = true
  }

  override fun paymentCanceled(reason: CancelBillRequest.CancelBillType) {
    // The result is emitted before the flag is cleared, and a relay delivers it to current
    // subscribers on the calling thread.
    onPaymentProcessingComplete.accept(PaymentProcessingResult.PaymentCancelled(reason))
    markComplete()
  }

  override fun paymentCompleted() {
    onPaymentProcessingComplete.accept(PaymentProcessingResult.PaymentCompleted)
    markComplete()
  }

  override fun divertedToOnboarding() {
    onPaymentProcessingComplete.accept(PaymentProcessingResult.DivertToOnboarding)
    markComplete()
  }

  override fun collectNextTender() {
    onPaymentProcessingComplete.accept(PaymentProcessingResult.CollectNextTender)
    markComplete()
  }

  private fun markComplete() {
    // The flag is cleared in both branches, so an unmatched end still leaves the sink ready for
    // the next start.
    if (!awaitingPaymentProcessingComplete) {
      Timber.tag(logTag).d(
        "Checkout flow completed",
        IllegalStateException("Not currently in the checkout flow.")
      )
    } else {
      Timber.tag(logTag).d("Checkout flow completed")
    }
    awaitingPaymentProcessingComplete = false
  }

  /**
   * The relay is exposed only as an Observable, so callers can subscribe but cannot push results.
   */
  override fun onPaymentProcessingComplete(): Observable<PaymentProcessingResult> =
    onPaymentProcessingComplete

  companion object {
    const val logTag = "RealPaymentProcessingEventSink"
  }
}
