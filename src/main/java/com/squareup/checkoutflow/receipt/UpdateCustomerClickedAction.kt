/*
 * Workflow action that emits UpdateCustomerClicked as the receipt workflow's output, leaving state
 * unchanged; the name only affects its toString text.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.UpdateCustomerClicked
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class UpdateCustomerClickedAction(private val name: String) : WorkflowAction<ReceiptState, ReceiptResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    setOutput(UpdateCustomerClicked)
  }
}
