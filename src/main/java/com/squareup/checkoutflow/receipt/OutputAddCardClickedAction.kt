/*
 * Defines a workflow action that reports AddCardClicked as output to the parent and changes no
 * state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.AddCardClicked
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class OutputAddCardClickedAction(
  private val name: String
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // nextState is never assigned, so the receipt state stays as it was.
    setOutput(AddCardClicked)
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
