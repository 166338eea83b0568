/*
 * Returns the workflow to tender selection once a legacy tender result has been handled. It
 * carries the hasEditedSplit flag into the new InTenderSelection state and emits no output.
 */
package com.squareup.checkoutflow

import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class ProcessHandledTenderResultAction(
  val name: String,
  val hasEditedSplit: Boolean
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    nextState = BillsCheckoutWorkflowState.InTenderSelection(hasEditedSplit)
  }
}
