/*
 * Workflow action that opens the card-on-file confirmation from the selection screen. It wraps the
 * current SelectMethodState, together with the constructor's amount, instrument token and card
 * label, into ConfirmingChargeCardOnFileState, so the charge action can later read the token and
 * the decline action can restore the wrapped state.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.ConfirmingChargeCardOnFileState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SelectMethodState
import com.squareup.protos.common.Money
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowOnConfirmChargeCardOnFileAction(
  private val tenderedAmount: Money,
  private val instrumentToken: String,
  private val cardNameAndNumber: String
) : WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
    SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Throws IllegalStateException if dispatched anywhere but the selection state.
    check(
      state is SelectMethodState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${SelectMethodState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    typeSafeUpdater.state =
      ConfirmingChargeCardOnFileState(
          typeSafeUpdater.currentState as SelectMethodState,
          tenderedAmount,
          instrumentToken,
          cardNameAndNumber
      )
    state = typeSafeUpdater.state
    // No output yet; the parent hears of the card only once the charge choice emits
    // SpecificCardOnFile.
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
