package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason.NoReaderInteractionTimeout
import com.squareup.workflow1.WorkflowAction

/**
 * Cancel payment when no interaction has been received for a timeout period.
 */
internal object NoInteractionTimeoutAction :
  (Unit) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  /**
   * The Unit argument carries nothing; every emission cancels with the no-interaction timeout
   * reason.
   */
  override operator fun invoke(
    void: Unit
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    cancelPayment(NoReaderInteractionTimeout)
}
