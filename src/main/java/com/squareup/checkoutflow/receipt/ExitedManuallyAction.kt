/*
 * Workflow action that emits ExitedManually as the receipt workflow's output without altering
 * state; unlike the automatic exit, it logs no analytics event.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptExited.ExitedManually
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class ExitedManuallyAction(private val name: String) : WorkflowAction<ReceiptState, ReceiptResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    setOutput(ExitedManually)
  }
}
