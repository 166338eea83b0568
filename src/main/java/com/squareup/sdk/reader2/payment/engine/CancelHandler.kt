/*
 * A no-argument callback that, when called, sends a cancel action into the render context's action
 * sink, using the reason fixed at construction.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

internal class CancelHandler(
  private val renderContext: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext,
  private val canceledReason: PaymentEngineOutput.Result.Canceled.CanceledReason
) : () -> Unit {
  override fun invoke() {
    renderContext.actionSink.send(cancelPayment(canceledReason))
  }
}
