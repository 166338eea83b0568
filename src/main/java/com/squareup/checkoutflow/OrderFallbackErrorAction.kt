/*
 * Passes an order fallback error to the workflow's notifier. It sets no output and no new state,
 * so the workflow stays where it is.
 */
package com.squareup.checkoutflow

import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class OrderFallbackErrorAction(
  val name: String,
  val workflow: BillsCheckoutWorkflow
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    workflow.orderFallbackErrorNotifier.notifyOrderFallbackError()
  }
}
