/*
 * Workflow action that moves the tender payment workflow into the InCustomCash state and emits no
 * output; the name is used only by toString.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InCustomCash
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class EnterCustomCashAction(private val name: String) :
  WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    nextState = InCustomCash
  }
}
