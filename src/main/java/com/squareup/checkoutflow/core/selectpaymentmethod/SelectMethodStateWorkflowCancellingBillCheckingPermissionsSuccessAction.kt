/*
 * Workflow action that, from CancellingBillCheckingPermissionsState, emits CanceledPayment to the
 * parent while leaving the state as it was.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillCheckingPermissionsState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.CanceledPayment
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowCancellingBillCheckingPermissionsSuccessAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
      SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Only valid in the permission-checking state; any other state throws IllegalStateException.
    check(
      state is CancellingBillCheckingPermissionsState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${CancellingBillCheckingPermissionsState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    // Setting only the output keeps typeSafeUpdater.state equal to the current state, so the
    // reassignment below changes nothing and the parent receives CanceledPayment.
    typeSafeUpdater.output = CanceledPayment
    state = typeSafeUpdater.state
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
