/*
 * Workflow action that moves from CancellingBillState to CancellingBillCheckingPermissionsState,
 * carrying the same saved selection state forward so that cancelling the permission check can
 * later return to it.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillCheckingPermissionsState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillState
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowCancellingBillConfirmAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
      SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Throws IllegalStateException unless the bill-cancelling state is current.
    check(
      state is CancellingBillState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${CancellingBillState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    // The wrapped previousSelectMethodState is passed on unchanged, rather than the
    // CancellingBillState itself; no output is emitted.
    typeSafeUpdater.state = CancellingBillCheckingPermissionsState(
        (typeSafeUpdater.currentState as CancellingBillState).previousSelectMethodState
    )
    state = typeSafeUpdater.state
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
