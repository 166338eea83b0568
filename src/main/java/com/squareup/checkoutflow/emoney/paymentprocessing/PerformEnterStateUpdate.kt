/*
 * Sets the workflow's next state to the state captured at construction and sets no output; the
 * same state is applied on every invocation.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.WorkflowAction.Updater

/** Sets the updater's next state to [newState]. */
private class PerformEnterStateUpdate(
  private val newState: EmoneyPaymentProcessingState
) : (Updater<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>) -> Unit {
  override fun invoke(updater: Updater<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>) {
    updater.nextState = newState
  }
}
