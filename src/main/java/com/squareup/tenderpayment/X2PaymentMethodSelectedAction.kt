/*
 * Workflow action that emits ShowBuyerPip to the parent and leaves the state unchanged; as in the
 * other actions here, its name is used only by toString.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.TenderPaymentOutput.ShowBuyerPip
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class X2PaymentMethodSelectedAction(
  private val name: String
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    setOutput(ShowBuyerPip)
  }
}
