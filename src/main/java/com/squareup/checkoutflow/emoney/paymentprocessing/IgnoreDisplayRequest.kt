/*
 * Maps every display request event to a no-op action, so such an event changes neither the
 * processing state nor the output.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.workflow.WorkflowAction

/**
 * Ignores TMN display requests.
 */
private object IgnoreDisplayRequest :
    (OnTmnDisplayRequestEvent) -> WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
  override fun invoke(
    tmnDisplayRequestEvent: OnTmnDisplayRequestEvent
  ) = WorkflowAction.noAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>()
}
