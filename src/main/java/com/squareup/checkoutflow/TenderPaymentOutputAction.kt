/*
 * Moves the workflow into the InSeparateTender state. The action carries nothing besides its name
 * and emits no output.
 */
package com.squareup.checkoutflow

import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class TenderPaymentOutputAction(
  val name: String
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    nextState = BillsCheckoutWorkflowState.InSeparateTender
  }
}
