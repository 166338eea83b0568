/*
 * Workflow action for declining the card-on-file charge: it returns to the selection state saved
 * in ConfirmingChargeCardOnFileState and emits nothing.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.ConfirmingChargeCardOnFileState
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowConfirmChargeCardOnFileDialogDoNotChargeAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
      SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Any other current state throws IllegalStateException before the cast runs.
    check(
      state is ConfirmingChargeCardOnFileState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${ConfirmingChargeCardOnFileState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    // The token, amount and card label held by the confirmation state are dropped along with it.
    typeSafeUpdater.state = (typeSafeUpdater.currentState as ConfirmingChargeCardOnFileState).previousSelectMethodState
    state = typeSafeUpdater.state
    // Output stays null, so setOutput is skipped.
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
