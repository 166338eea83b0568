/*
 * Defines the workflow action that records the email opt-in checkbox value by replacing the
 * receipt state with an updated copy of the current email input.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class EmailOptInCheckboxAction(
  private val name: String,
  private val emailInput: EmailInput,
  private val isChecked: Boolean
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // isChecked is passed as the first positional argument of copy, and the copied input becomes
    // the whole new ReceiptState.
    nextState = emailInput.copy(isChecked).let(::ReceiptState)
  }

  override fun toString(): String {
    // The identity hash tells apart actions that share a name.
    return "WorkflowAction($name)@${hashCode()}"
  }
}
