/*
 * Workflow action for the charge choice in the card-on-file confirmation: it emits
 * SpecificCardOnFile with the instrument token stored in ConfirmingChargeCardOnFileState and keeps
 * that state unchanged.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.ConfirmingChargeCardOnFileState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.SpecificCardOnFile
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowConfirmChargeCardOnFileDialogChargeAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
      SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Throws IllegalStateException unless the confirmation state is current.
    check(
      state is ConfirmingChargeCardOnFileState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${ConfirmingChargeCardOnFileState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    // Only the token is forwarded; the tendered amount and card name held in the state are not
    // part of the output.
    typeSafeUpdater.output = SpecificCardOnFile(
        (typeSafeUpdater.currentState as ConfirmingChargeCardOnFileState).instrumentToken
    )
    state = typeSafeUpdater.state
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
