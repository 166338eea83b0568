/*
 * Handles output from a worker that must not emit. Void has no instances, so any call throws an
 * AssertionError naming the value.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.WorkflowAction

internal object NothingEmittedWorker : (Void) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(nothing: Void): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    throw AssertionError("Worker<Nothing> emitted $nothing")
  }
}
