/*
 * Workflow action that reports a contactless payment choice as the PayContactless output and
 * leaves the state unchanged.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SelectMethodState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.PayContactless
import com.squareup.workflow1.WorkflowAction

class SelectMethodStateWorkflowOnContactlessSelectedAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Assigning the same state back keeps the workflow where it is. Any state other than
    // SelectMethodState means the action arrived in the wrong phase, so it throws.
    state = when (val currentState = state) {
      is SelectMethodState -> {
        setOutput(PayContactless)
        currentState
      }
      else -> throw IllegalStateException(
          "Unexpected WorkflowAction.apply() in $currentState, expected ${SelectMethodState::class}"
      )
    }
  }

  override fun toString(): String = "WorkflowAction()@${hashCode()}"
}
