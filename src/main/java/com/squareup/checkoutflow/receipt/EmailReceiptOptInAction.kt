/*
 * Workflow action that wraps the given email destination in an EmailReceiptOptIn result and emits
 * it as the receipt workflow's output.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.EmailReceiptOptIn
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

/**
 * Emits the opt-in result and never touches state.
 */
internal class EmailReceiptOptInAction(
  private val name: String,
  private val emailDestination: EmailDestination
) : WorkflowAction<ReceiptState, ReceiptResult> {
  /**
   * The name plus identity hash tells separate instances of this action apart in debug output.
   */
  override fun toString() = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    setOutput(EmailReceiptOptIn(emailDestination))
  }
}
