/*
 * Defines a workflow action that reports BuyerLanguageClicked to the parent, leaving receipt state
 * untouched.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.BuyerLanguageClicked
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class OutputBuyerLanguageClickedAction(
  private val name: String
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // Only output is emitted, and nextState is never assigned.
    setOutput(BuyerLanguageClicked)
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
