/*
 * Defines a workflow action that switches the receipt flow to the CCPA disclaimer screen state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.CcpaDisclaimerState
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class RealReceiptWorkflowEnterCcpaDisclaimerStateAction(
  private val name: String,
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // Builds a new ReceiptState instead of copying the current one, so whatever screen state was
    // showing before is dropped.
    nextState = ReceiptState(
        receiptScreenState = CcpaDisclaimerState
    )
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
