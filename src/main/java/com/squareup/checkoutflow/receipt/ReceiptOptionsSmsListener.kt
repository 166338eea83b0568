/*
 * Handles the text option on the receipt selection screen by sending an action that opens SMS
 * input and logs the text selection tap.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.SmsInput
import com.squareup.workflow.RenderContext

internal class ReceiptOptionsSmsListener(
  private val context: RenderContext<ReceiptState, in ReceiptResult>,
  private val workflow: RealReceiptWorkflow
) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    context.actionSink.send(
        workflow.enterReceiptState(SmsInput, RegisterTapName.RECEIPT_SELECTION_TEXT)
    )
  }
}
