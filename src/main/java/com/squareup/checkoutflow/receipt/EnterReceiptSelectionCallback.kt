/*
 * Callback for renderings: each invocation sends the workflow's receipt-selection entry action
 * through the render context's action sink.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.workflow.RenderContext

private class EnterReceiptSelectionCallback(
  private val context: RenderContext<ReceiptState, ReceiptResult>,
  private val workflow: RealReceiptWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.enterReceiptSelectionState())
  }
}
