/*
 * Workflow action that keeps the given InSelectMethod state but sets its reader toast to
 * REMOVE_CHIP_CARD, and emits no output.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InSelectMethod
import com.squareup.tenderpayment.ToastDataType.REMOVE_CHIP_CARD
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class HandleSelectMethodResultToastAction(
  private val name: String,
  private val state: InSelectMethod
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    // copy keeps every other field of the snapshot, so only the toast changes.
    nextState = state.copy(readerToastData = ReaderToastData(REMOVE_CHIP_CARD))
  }
}
