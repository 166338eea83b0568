/*
 * Defines a workflow action that resets the receipt flow to the receipt selection screen without
 * logging anything.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.ReceiptSelectionState
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class RealReceiptWorkflowEnterReceiptSelectionStateAction(
  private val name: String
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // Replaces the whole ReceiptState rather than copying it, so no earlier screen state survives.
    nextState = ReceiptState(
        receiptScreenState = ReceiptSelectionState
    )
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
