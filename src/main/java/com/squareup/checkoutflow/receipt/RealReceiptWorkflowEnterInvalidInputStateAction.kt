/*
 * Defines a workflow action that moves to an invalid-input screen while holding on to the input
 * state that failed, so it can be restored later.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InvalidInputState
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class RealReceiptWorkflowEnterInvalidInputStateAction(
  private val name: String,
  private val inputState: InputState
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // Wrapping inputState in InvalidInputState keeps the user's email or SMS input inside the
    // error screen state, and the enter-previous-state action reads it back from there.
    nextState = ReceiptState(
        receiptScreenState = InvalidInputState(inputState)
    )
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
