package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.RenderContext
import com.squareup.workflow.WorkflowAction

/** Sends the dismiss action through the context's sink when the dialog is dismissed. */
private class CreateDialogStackDismiss(
  private val context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
  private val dismissAction: WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>
) : (Unit) -> Unit {
  /**
   * The Unit argument is ignored, so every dismissal sends the same dismissAction again.
   */
  override fun invoke(unit: Unit) {
    context.actionSink.send(dismissAction)
  }
}
