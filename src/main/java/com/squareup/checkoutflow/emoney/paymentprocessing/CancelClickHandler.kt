/*
 * Handles a cancel click by sending, through the render context's action sink, the workflow's
 * action that enters an idle, reader-not-ready state with the cancel dialog showing.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle
import com.squareup.workflow.RenderContext

private class CancelClickHandler(
  private val context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
  private val workflow: RealEmoneyPaymentProcessingWorkflow
) : (Unit) -> Unit {
  /**
   * It sends the action instead of returning it, so it fits callbacks that must return Unit.
   */
  override fun invoke(unit: Unit) = context.actionSink.send(
      workflow.performEnterState(
          PaymentIdle(
              PaymentIdle.EmoneyIdleType.ReaderNotReady,
              showingCancelDialog = true
          ),
          "User clicked Cancel"
      )
  )
}
