package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.RenderContext

/**
 * User has dismissed the cancel dialog.  "Perform enter state" back to the kept state,
 * like we never left.
 */
private class CreateDialogStackCancel(
  private val context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
  private val workflow: RealEmoneyPaymentProcessingWorkflow,
  private val keepState: EmoneyPaymentProcessingState
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    // keepState is the same on every cancel, so dismissing the dialog always returns to that one
    // state.
    context.actionSink.send(
        workflow.performEnterState(
            keepState,
            "User dismissed cancel dialog"
        )
    )
  }
}
