/*
 * Workflow action that leaves the permission check following a bill cancellation by restoring the
 * selection state saved inside CancellingBillCheckingPermissionsState, with no output to the
 * parent.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillCheckingPermissionsState
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowCancellingBillCheckingPermissionsCancelledAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
      SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Fails fast with IllegalStateException if dispatched in any other state, because the cast
    // below depends on it.
    check(
      state is CancellingBillCheckingPermissionsState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${CancellingBillCheckingPermissionsState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    typeSafeUpdater.state =
      (typeSafeUpdater.currentState as CancellingBillCheckingPermissionsState).previousSelectMethodState
    state = typeSafeUpdater.state
    // Output is never set here, so nothing is emitted to the parent.
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
