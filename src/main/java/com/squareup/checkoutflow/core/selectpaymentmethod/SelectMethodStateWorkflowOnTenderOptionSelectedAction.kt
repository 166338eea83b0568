/*
 * Workflow action that reports the chosen tender option upward as a TenderOptionSelected output.
 * The output carries the key given at construction, and the state does not change.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SelectMethodState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.TenderOptionSelected
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.workflow1.WorkflowAction

class SelectMethodStateWorkflowOnTenderOptionSelectedAction(
  private val tenderOption: TenderOptionKey
) : WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Only SelectMethodState accepts this action and keeps that state as is. In any other state,
    // an IllegalStateException names the state the action was applied in.
    state = when (val currentState = state) {
      is SelectMethodState -> {
        setOutput(TenderOptionSelected(tenderOption))
        currentState
      }
      else -> throw IllegalStateException(
          "Unexpected WorkflowAction.apply() in $currentState, expected ${SelectMethodState::class}"
      )
    }
  }

  override fun toString(): String = "WorkflowAction()@${hashCode()}"
}
