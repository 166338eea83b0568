/*
 * Applies the result returned from separate tender. The result is always pushed to the transaction
 * first. Its type then decides whether tender selection remembers an edited split.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.separatetender.SeparateTenderResult
import com.squareup.workflow.WorkflowAction

/**
 * Pushes the result of the separate tender to the transaction and moves back to
 * tender selection.
 */
internal class SeparateTenderResultAction(
  private val name: String,
  private val workflow: BillsCheckoutWorkflow,
  private val separateTenderResult: SeparateTenderResult
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"

  override fun WorkflowAction.Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    workflow.separateTenderHandler.pushToTransaction(separateTenderResult)
    // Even and custom splits both set hasEditedSplit, and canceling the split clears it.
    // ConfirmCanceledSingleSplitTender leaves nextState unassigned, so the current state stays in
    // place.
    when (separateTenderResult) {
      is SeparateTenderResult.EvenSplitSelected -> {
        nextState = BillsCheckoutWorkflowState.InTenderSelection(hasEditedSplit = true)
      }
      is SeparateTenderResult.CustomSplitEntered -> {
        nextState = BillsCheckoutWorkflowState.InTenderSelection(hasEditedSplit = true)
      }
      is SeparateTenderResult.CancelSplitTender -> {
        nextState = BillsCheckoutWorkflowState.InTenderSelection(hasEditedSplit = false)
      }
      is SeparateTenderResult.ConfirmCanceledSingleSplitTender -> Unit
    }
  }
}
