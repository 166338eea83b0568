/*
 * Workflow action whose only effect is to call restart() on the given ReaderPayment while the
 * action is applied; it sets neither a next state nor an output.
 */
package com.squareup.tenderpayment

import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class HandleSelectMethodResultRestartAction(
  private val name: String,
  private val readerPayment: ReaderPayment
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    readerPayment.restart()
  }
}
