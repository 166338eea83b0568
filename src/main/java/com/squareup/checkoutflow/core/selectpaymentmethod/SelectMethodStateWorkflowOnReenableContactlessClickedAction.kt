/*
 * Workflow action that emits ReenableContactless as the workflow's output and keeps the current
 * state as it is.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SelectMethodState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.ReenableContactless
import com.squareup.workflow1.WorkflowAction

class SelectMethodStateWorkflowOnReenableContactlessClickedAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Valid only in SelectMethodState. The state is assigned back unchanged, so only the output
    // takes effect, and any other state throws IllegalStateException.
    state = when (val currentState = state) {
      is SelectMethodState -> {
        setOutput(ReenableContactless)
        currentState
      }
      else -> throw IllegalStateException(
          "Unexpected WorkflowAction.apply() in $currentState, expected ${SelectMethodState::class}"
      )
    }
  }

  override fun toString(): String = "WorkflowAction()@${hashCode()}"
}
