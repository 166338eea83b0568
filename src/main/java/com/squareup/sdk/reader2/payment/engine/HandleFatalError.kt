/*
 * A singleton handler for Unit events that always cancels the payment with the fatal-error
 * no-interaction-timeout reason, whatever the event.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.WorkflowAction

internal object HandleFatalError : (Unit) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(unused: Unit): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    cancelPayment(PaymentEngineOutput.Result.Canceled.CanceledReason.FatalErrorNoInteractionTimeout)
}
