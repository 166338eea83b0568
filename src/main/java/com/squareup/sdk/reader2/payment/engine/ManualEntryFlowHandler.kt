/*
 * A callback that, when called, builds the manual-entry processing action with false and sends it
 * into the render context's action sink.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

internal class ManualEntryFlowHandler(
  private val renderContext: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext
) : () -> Unit {
  override fun invoke() {
    renderContext.actionSink.send(performManualEntryProcessing(false))
  }
}
