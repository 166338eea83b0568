/*
 * Turns a canceled tender payment into a no-argument callback. Each call builds the action from
 * the workflow and the captured state, then sends it through the render context's action sink.
 */
package com.squareup.checkoutflow

import com.squareup.tenderpayment.TenderPaymentOutput
import com.squareup.workflow.RenderContext

/**
 * Sends the action that [BillsCheckoutWorkflow] makes for a canceled
 * [TenderPaymentOutput] to the action sink.
 */
internal class CancelPaymentSender(
  context: RenderContext<BillsCheckoutWorkflowState, in CheckoutResult>,
  val workflow: BillsCheckoutWorkflow,
  val state: BillsCheckoutWorkflowState
) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  private val context = context as RenderContext<BillsCheckoutWorkflowState, CheckoutResult>

  override fun invoke() {
    // The state captured at render time must be InTenderSelection. Any other state makes this cast
    // throw.
    context.actionSink.send(
        workflow.handleTenderPaymentOutput(
            TenderPaymentOutput.CanceledPayment,
            (state as BillsCheckoutWorkflowState.InTenderSelection).hasEditedSplit
        )
    )
  }
}
