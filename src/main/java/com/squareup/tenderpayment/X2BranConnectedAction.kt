/*
 * Workflow action that emits DoNothing to the parent and leaves the state unchanged, so the parent
 * receives an output while no state change happens here.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.TenderPaymentOutput.DoNothing
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class X2BranConnectedAction(
  private val name: String
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    setOutput(DoNothing)
  }
}
