/*
 * Defines a generic workflow action that logs a tap through the workflow's analytics and then
 * switches to a given screen state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class RealReceiptWorkflowEnterReceiptStateAction(
  private val name: String,
  private val workflow: RealReceiptWorkflow,
  private val registerTapName: RegisterTapName,
  private val receiptScreenState: ReceiptScreenState
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // Logging happens when the action is applied, not when it is built, so each sent action
    // records exactly one tap.
    workflow.analytics.logTap(registerTapName)
    // Any screen state can be the target, since it is taken whole from the constructor.
    nextState = ReceiptState(receiptScreenState)
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
