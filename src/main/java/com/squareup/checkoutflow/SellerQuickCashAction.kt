/*
 * Leaves seller quick cash and goes back to tender selection. The split flag is read from the
 * workflow's hasSplitTenderBillPayment when the action is applied.
 */
package com.squareup.checkoutflow

import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class SellerQuickCashAction(
  val name: String,
  val workflow: BillsCheckoutWorkflow
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    nextState = BillsCheckoutWorkflowState.InTenderSelection(workflow.hasSplitTenderBillPayment)
  }
}
