/*
 * Forwards the chosen application's index to the workflow by wrapping it in the
 * applicationSelected action and sending it through the render context's action sink.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

/**
 * Application is selected.
 */
internal class ApplicationSelectedHandler(
  private val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext
) : (Int) -> Unit {
  override fun invoke(intApplication: Int) {
    context.actionSink.send(applicationSelected(intApplication))
  }
}
