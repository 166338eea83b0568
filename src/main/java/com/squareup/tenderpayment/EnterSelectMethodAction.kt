/*
 * Workflow action that replaces the current state with the InSelectMethod snapshot it was given
 * and emits no output, so method selection resumes with that snapshot's data as stored.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InSelectMethod
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class EnterSelectMethodAction(
  private val name: String,
  private val state: InSelectMethod
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    nextState = state
  }
}
