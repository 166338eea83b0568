/*
 * Workflow action that dismisses the bill-cancelling state by restoring the selection state it
 * wrapped, with no output to the parent.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillState
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowCancellingBillDismissAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
      SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Throws IllegalStateException in any state other than CancellingBillState, which the cast
    // below relies on.
    check(
      state is CancellingBillState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${CancellingBillState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    // Returns to exactly the SelectMethodState that was stored when CancellingBillState was
    // created.
    typeSafeUpdater.state =
      (typeSafeUpdater.currentState as CancellingBillState).previousSelectMethodState
    state = typeSafeUpdater.state
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
