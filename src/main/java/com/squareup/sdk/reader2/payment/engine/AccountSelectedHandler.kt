/*
 * Turns a selected account index into the accountSelected action and sends it through the render
 * context's action sink.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.StatefulWorkflow

/**
 * AccountType is selected.
 */
internal class AccountSelectedHandler(
  private val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext
) : (Int) -> Unit {
  override fun invoke(index: Int) {
    context.actionSink.send(accountSelected(index))
  }
}
