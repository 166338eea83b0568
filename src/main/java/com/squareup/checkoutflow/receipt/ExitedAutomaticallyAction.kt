/*
 * Workflow action that records the automatic receipt-close analytics event and then emits
 * ExitedAutomatically, leaving receipt state unchanged.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterActionName
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptExited.ExitedAutomatically
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class ExitedAutomaticallyAction(
  private val name: String,
  private val workflow: RealReceiptWorkflow
) :
    WorkflowAction<ReceiptState, ReceiptResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"

  /**
   * The analytics call runs only when the runtime applies this action, not when the action is
   * created.
   */
  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    workflow.analytics.logAction(
        RegisterActionName.RECEIPT_CLOSE_AUTOMATICALLY
    )
    setOutput(ExitedAutomatically)
  }
}
