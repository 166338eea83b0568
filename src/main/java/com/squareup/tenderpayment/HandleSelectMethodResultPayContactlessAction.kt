/*
 * Workflow action that emits PayContactless to the parent and does not touch state; its name is
 * used only by toString.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.TenderPaymentOutput.PayContactless
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class HandleSelectMethodResultPayContactlessAction(
  private val name: String
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    setOutput(PayContactless)
  }
}
