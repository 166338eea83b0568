/*
 * Handles a no-argument back tap on the SMS input screen by sending the action from
 * enterReceiptState that returns to receipt selection.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.ReceiptSelectionState
import com.squareup.workflow.RenderContext

/** Goes back to the previous selection screen. */
internal class SmsInputBackClickListener(
  private val context: RenderContext<ReceiptState, in ReceiptResult>,
  private val workflow: RealReceiptWorkflow
) : () -> Unit {

  override fun invoke() {
    // The tap name used is the text back-button one, so analytics tells this apart from the email
    // back tap.
    context.actionSink.send(
        workflow.enterReceiptState(ReceiptSelectionState, RegisterTapName.RECEIPT_INPUT_TEXT_BACK_BUTTON)
    )
  }
}
