package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.WorkflowAction

/**
 * Handle emissions from workflow's worker. A Worker<Nothing> must never emit.
 */
internal object PaymentTeardownWorkerEmission :
  (Void) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  /**
   * Throws instead of returning an action, since any emission breaks the never-emits contract.
   */
  override operator fun invoke(
    void: Void
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
    throw AssertionError("Worker<Nothing> emitted $void")
}
