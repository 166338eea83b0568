/*
 * Workflow action that keeps the given InSelectMethod state but resets its reader toast to NONE,
 * the opposite of the REMOVE_CHIP_CARD toast set by HandleSelectMethodResultToastAction; it emits
 * no output.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InSelectMethod
import com.squareup.tenderpayment.ToastDataType.NONE
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class UpdateToastAction(
  private val name: String,
  private val state: InSelectMethod
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    nextState = state.copy(readerToastData = ReaderToastData(NONE))
  }
}
