/*
 * Logs a checkout-started analytics event for an orders payment. A swipe is logged as CardPresent
 * and manual card entry as CardNotPresent, both under the Orders API. Any other payment type logs
 * nothing. The state must be ProcessOrderPayment, because the cast throws otherwise.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.orderpayment.PaymentType

internal suspend fun renderCheckoutStarted(state: BillsCheckoutWorkflowState, workflow: BillsCheckoutWorkflow) {
  val paymentType = (state as BillsCheckoutWorkflowState.ProcessOrderPayment).paymentType
  when (paymentType) {
    is PaymentType.Swipe -> workflow.analytics.logEvent(CheckoutflowAnalytics.CheckoutStatus(
        CheckoutflowAnalytics.CheckoutActionEvent.CheckoutStarted,
        CheckoutflowAnalytics.AnalyticsTenderType.CardPresent,
        CheckoutflowAnalytics.ChosenApi.Orders
    ))
    is PaymentType.ManualCardEntry -> workflow.analytics.logEvent(CheckoutflowAnalytics.CheckoutStatus(
        CheckoutflowAnalytics.CheckoutActionEvent.CheckoutStarted,
        CheckoutflowAnalytics.AnalyticsTenderType.CardNotPresent,
        CheckoutflowAnalytics.ChosenApi.Orders
    ))
    else -> Unit
  }
}
