/*
 * Handles the email option on the receipt selection screen by sending an action that opens email
 * input and logs the email selection tap.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.workflow.RenderContext

internal class ReceiptOptionsEmailListener(
  private val context: RenderContext<ReceiptState, in ReceiptResult>,
  private val workflow: RealReceiptWorkflow
) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    context.actionSink.send(
        workflow.enterReceiptState(EmailInput(), RegisterTapName.RECEIPT_SELECTION_EMAIL)
    )
  }
}
