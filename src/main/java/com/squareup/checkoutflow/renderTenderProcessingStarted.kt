/*
 * Tells the event sink that card-present tender processing has started when the order payment type
 * is CardPresent. Swipe and manual entry do nothing here. The state must be ProcessOrderPayment,
 * or the cast throws.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.util.exhaustive

internal suspend fun renderTenderProcessingStarted(
  state: BillsCheckoutWorkflowState,
  workflow: BillsCheckoutWorkflow
) {
  val paymentType = (state as BillsCheckoutWorkflowState.ProcessOrderPayment).paymentType
  when (paymentType) {
    is PaymentType.Swipe -> { }
    is PaymentType.ManualCardEntry -> { }
    PaymentType.CardPresent -> workflow.realCheckoutflowEventSink.onStartProcessingTender(
        CheckoutflowEvent.PaymentProcessingType.CardPresent
    )
  }.exhaustive
}
