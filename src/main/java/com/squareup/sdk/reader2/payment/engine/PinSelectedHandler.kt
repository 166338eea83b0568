/*
 * Wraps a PIN key integer in the pinSelected action and sends it through the render context's
 * action sink.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

/**
 * Pin is selected.
 */
internal class PinSelectedHandler(
  private val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext
) : (Int) -> Unit {
  override fun invoke(key: Int) {
    context.actionSink.send(pinSelected(key))
  }
}
