/*
 * Workflow action that leaves the state unchanged and emits to the parent the output it was built
 * with; toString shows the given name and hash code.
 */
package com.squareup.tenderpayment

import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class EmitOutputAction(
  private val name: String,
  private val output: TenderPaymentOutput
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    setOutput(this@EmitOutputAction.output)
  }
}
