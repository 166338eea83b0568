/*
 * Same behavior as the no-argument SMS back listener, but typed as a function of Unit for callers
 * that deliver a Unit event.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.analytics.RegisterTapName
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.ReceiptSelectionState
import com.squareup.workflow.RenderContext

/** Goes back to the previous selection screen. */
internal class SmsInputBackListener(
  private val context: RenderContext<ReceiptState, in ReceiptResult>,
  private val workflow: RealReceiptWorkflow
) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    // The Unit argument is ignored, and each call sends one action with the same fixed target and
    // tap name.
    context.actionSink.send(
        workflow.enterReceiptState(ReceiptSelectionState, RegisterTapName.RECEIPT_INPUT_TEXT_BACK_BUTTON)
    )
  }
}
