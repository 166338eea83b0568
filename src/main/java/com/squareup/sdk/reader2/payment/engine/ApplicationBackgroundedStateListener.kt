/*
 * Maps application lifecycle states from the observer to payment engine workflow actions,
 * cancelling the payment when the app is backgrounded.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason.ApplicationBackgrounded
import com.squareup.workflow1.WorkflowAction

/**
 * Listens to updates from [ApplicationStateObserver] and cancels the payment
 * when the state is [PAUSED][ApplicationStateObserver.State.PAUSED].
 */
internal object ApplicationBackgroundedStateListener :
  (ApplicationStateObserver.State) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override operator fun invoke(
    applicationState: ApplicationStateObserver.State
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    if (applicationState == ApplicationStateObserver.State.PAUSED) {
      // Only PAUSED cancels, and the cancellation carries the ApplicationBackgrounded reason.
      cancelPayment(ApplicationBackgrounded)
    } else {
      // Every other state returns noAction, so the workflow keeps its current state and emits no
      // output.
      WorkflowAction.noAction()
    }
}
