package com.squareup.checkoutflow

import com.squareup.workflow.WorkflowAction

/**
 * Creates a split tender for the remaining amount when the bill payment is split,
 * then moves to tender selection.
 */
internal class CreateSplitTenderAction(
  private val name: String,
  private val workflow: BillsCheckoutWorkflow
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"
  override fun WorkflowAction.Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    workflow.loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(false)
    // A split tender is made only for split bill payments. The same flag becomes the next state's
    // edited-split value.
    if (workflow.hasSplitTenderBillPayment) {
      workflow.separateTenderHandler.createSplitTender(workflow.amountRemaining)
    }
    nextState = BillsCheckoutWorkflowState.InTenderSelection(workflow.hasSplitTenderBillPayment)
  }
}
