/*
 * Forwards a Unit callback to the render context's action sink, sending the action built by the
 * workflow's setOutputSuccess.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.workflow.RenderContext

private class SendOutputSuccess(
  private val context: RenderContext<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>,
  private val workflow: RealEmoneyPaymentProcessingWorkflow
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) = context.actionSink.send(workflow.setOutputSuccess())
}
