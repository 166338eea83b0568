package com.squareup.checkoutflow.receipt

import com.squareup.sdk.reader2.cardreader.ReadCardOutput
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Companion.noAction

// Consumes any card reader output without changing state or emitting output.
private object ReadCardRenderingFunction :
  (@ParameterName("it") ReadCardOutput) -> WorkflowAction<ReceiptState, ReceiptResult> {
  /**
   * Being an object, one shared instance serves every render and every reader output.
   */
  override fun invoke(it: ReadCardOutput): WorkflowAction<ReceiptState, ReceiptResult> = noAction()
}
