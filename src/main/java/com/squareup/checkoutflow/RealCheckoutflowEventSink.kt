/*
 * One activity-scoped relay carries checkout events to subscribers. Both internal send methods
 * push into the same relay that onCheckoutflowEvent returns.
 */
package com.squareup.checkoutflow

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
internal class RealCheckoutflowEventSink @Inject constructor() : CheckoutflowEventSink {

  /**
   * A PublishRelay does not replay events, so subscribers get only events sent after they
   * subscribe.
   */
  private val onCheckoutflowEvent = PublishRelay.create<CheckoutflowEvent>()
  override fun onCheckoutflowEvent(): Observable<CheckoutflowEvent> {
    return onCheckoutflowEvent
  }

  internal fun onStartProcessingTender(paymentType: CheckoutflowEvent.PaymentProcessingType) {
    // The payment type is wrapped in a ProcessingTender event before it is emitted.
    onCheckoutflowEvent.accept(CheckoutflowEvent.ProcessingTender(paymentType))
  }

  internal fun sendCheckoutFlowEvent(event: CheckoutflowEvent) {
    onCheckoutflowEvent.accept(event)
  }
}
