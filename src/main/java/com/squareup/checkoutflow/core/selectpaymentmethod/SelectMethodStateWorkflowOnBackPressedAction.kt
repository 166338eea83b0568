/*
 * Handles back on the selection screen by priority. It first collapses the secondary methods list
 * if that list is shown; otherwise it opens one of two bill-cancelling states. When a payment has
 * already been tendered, it logs SplitTenderCancelWarningShown through the workflow's analytics
 * and enters CancellingBillState; otherwise it goes straight to
 * CancellingBillCheckingPermissionsState. No path emits output.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodStateWorkflow.TypeSafeUpdater
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillCheckingPermissionsState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.CancellingBillState
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowState.SelectMethodState
import com.squareup.checkoutflow.core.selectpaymentmethod.events.SplitTenderCancelWarningShown
import com.squareup.workflow1.WorkflowAction

internal class SelectMethodStateWorkflowOnBackPressedAction(
  private val hasTenderedPayment: Boolean,
  private val workflow: SelectMethodStateWorkflow
) : WorkflowAction<SelectPaymentMethodProps, SelectMethodWorkflowState,
    SelectPaymentMethodOutput>() {
  override fun Updater.apply() {
    check(
      state is SelectMethodState
    ) { "Unexpected WorkflowAction.apply() in $state, expected ${SelectMethodState::class}" }
    val typeSafeUpdater = TypeSafeUpdater<SelectMethodWorkflowState, SelectMethodWorkflowState, SelectPaymentMethodOutput>(state, state)
    // Collapsing comes first: with secondary methods shown, back only copies the state with
    // showSecondaryMethods set to false and never reaches the cancel paths, whatever
    // hasTenderedPayment is.
    if ((typeSafeUpdater.currentState as SelectMethodState).showSecondaryMethods) {
      typeSafeUpdater.state = (typeSafeUpdater.currentState as SelectMethodState).copy(
          showSecondaryMethods = false
      )
    } else {
      if (hasTenderedPayment) {
        workflow.analytics.logEvent(SplitTenderCancelWarningShown())
        typeSafeUpdater.state = CancellingBillState(
            typeSafeUpdater.currentState as SelectMethodState
        )
      } else {
        // With nothing tendered, the warning state and its analytics event are skipped.
        typeSafeUpdater.state =
          CancellingBillCheckingPermissionsState(typeSafeUpdater.currentState as SelectMethodState)
      }
    }
    state = typeSafeUpdater.state
    typeSafeUpdater.output?.let { setOutput(it) }
  }

  override fun toString() = "WorkflowAction()@${hashCode()}"
}
