/*
 * Maps a Unit event to the action that finishes a successful payment. It takes both the payment
 * and its signature-request flag from the approved state captured here.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.WorkflowAction

/**
 * Handler for approved payments.
 */
internal class HandleApproved(
  private val state: PaymentEngineState.Approved
) : (Unit) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(unused: Unit): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> =
      finishSuccessfulPayment(state.payment, state.readerRequestsSignature)
}
