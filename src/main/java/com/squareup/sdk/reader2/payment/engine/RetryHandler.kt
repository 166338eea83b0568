/*
 * A callback that takes no arguments and, when called, sends the retry-after-non-fatal-error
 * action into the render context's action sink.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

internal class RetryHandler(
  private val renderContext: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext
) : () -> Unit {
  override fun invoke() {
    renderContext.actionSink.send(retryPaymentAfterNonFatalError())
  }
}
