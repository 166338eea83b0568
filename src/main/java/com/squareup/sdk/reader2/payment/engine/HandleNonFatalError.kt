/*
 * A singleton handler for Unit events that always returns a cancel action with the non-fatal-error
 * no-interaction-timeout reason and ignores its argument.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.WorkflowAction

internal object HandleNonFatalError : (Unit) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(unused: Unit): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    cancelPayment(PaymentEngineOutput.Result.Canceled.CanceledReason.NonFatalErrorNoInteractionTimeout)
}
