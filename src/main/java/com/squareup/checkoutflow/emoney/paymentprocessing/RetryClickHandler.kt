/*
 * Handles a retry click from the error state. It starts tender authorization on the input's
 * processor, then returns, rather than sends, the action that enters the
 * successful-reader-response-only state, so the caller decides when that action is applied.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.SuccessfulReaderResponseOnly
import com.squareup.workflow.WorkflowAction

/**
 * Authorizes the tender again and transitions to [SuccessfulReaderResponseOnly] with the balance
 * of the current [PaymentError].
 */
private class RetryClickHandler(
  private val input: EmoneyPaymentProcessingInput,
  private val workflow: RealEmoneyPaymentProcessingWorkflow,
  private val state: EmoneyPaymentProcessingState
) : (Unit) -> WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
  override fun invoke(unit: Unit): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
    // Authorization starts as a side effect while invoke runs, before the returned action is
    // applied.
    input.processor.authorizeTender()
    // The cast requires the current state to be a PaymentError; any other state throws
    // ClassCastException here.
    return workflow.performEnterState(
        SuccessfulReaderResponseOnly(
            (state as PaymentError).balance
        ),
        "User clicked Retry"
    )
  }
}
