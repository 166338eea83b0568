/*
 * Defines a workflow action that leaves an invalid-input screen by restoring the input state
 * stored inside that screen state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InvalidInputState
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class RealReceiptWorkflowEnterPreviousStateAction(
  private val name: String,
  private val screenState: InvalidInputState
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // previousInputState is the input held by InvalidInputState, so the user returns to the same
    // email or SMS entry.
    nextState = ReceiptState(
        receiptScreenState = screenState.previousInputState
    )
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
