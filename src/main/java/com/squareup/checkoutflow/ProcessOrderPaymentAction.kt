package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision
import com.squareup.workflow.WorkflowAction

/**
 * Moves to processing the order payment with the given manual card entry and
 * payment process decision. Fails when no payment type is given.
 */
internal class ProcessOrderPaymentAction(
  private val name: String,
  private val paymentType: PaymentType.ManualCardEntry?,
  private val paymentProcessDecision: PaymentProcessDecision
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"
  override fun WorkflowAction.Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    // A null payment type throws IllegalStateException here, before the next state is set.
    checkNotNull(paymentType) {
      "Tender output currently not compatible with the Orders Workflow."
    }
    // The decision must be RouteThroughOrders. Any other decision throws ClassCastException at
    // this cast.
    nextState = BillsCheckoutWorkflowState.ProcessOrderPayment(
        paymentType = paymentType,
        routeThroughOrders = paymentProcessDecision as PaymentProcessDecision.RouteThroughOrders
    )
  }
}
