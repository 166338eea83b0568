/*
 * Workflow action that leaves the split-tender warning by restoring the select-method state saved
 * inside it. It emits no output.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SplitTenderWarningState
import com.squareup.workflow1.WorkflowAction

class SelectMethodStateWorkflowSplitTenderWarningDismissedAction :
  WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    // Applying it outside SplitTenderWarningState throws, because only that state holds a previous
    // select-method state to return to.
    state = when (val currentState = state) {
      is SplitTenderWarningState -> {
        currentState.previousSelectMethodState
      }
      else -> throw IllegalStateException(
          "Unexpected WorkflowAction.apply() in $currentState, " + "expected ${SplitTenderWarningState::class}"
      )
    }
  }

  override fun toString(): String = "WorkflowAction()@${hashCode()}"
}
