/*
 * Function-style updater, invoked with an Updater rather than applied as a WorkflowAction, that
 * moves from method selection into manual card entry and keeps the selection's restart data.
 */
package com.squareup.tenderpayment

import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InManualCardEntry
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InSelectMethod
import com.squareup.tenderpayment.ToastDataType.NONE
import com.squareup.workflow.WorkflowAction.Updater

internal class HandleSelectMethodResultManualCardUpdater(private val state: InSelectMethod) :
  (Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>) -> Unit {
  override fun invoke(updater: Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>) {
    // ReaderToastData(NONE) starts manual entry without whatever toast the InSelectMethod state
    // held.
    updater.nextState = InManualCardEntry(
        state.restartSelectMethodWorkflowData,
        ReaderToastData(NONE)
    )
  }
}
