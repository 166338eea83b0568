package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.workflow.RenderContext

/** Action for when the email opt in check box is checked or unchecked */
internal class EmailOptInCheckboxListener(
  private val context: RenderContext<ReceiptState, in ReceiptResult>,
  private val emailInput: EmailInput
) : (Boolean) -> Unit {

  override fun invoke(isChecked: Boolean) {
    // The action name is empty, so its toString shows only the hash.
    context.actionSink.send(EmailOptInCheckboxAction("", emailInput, isChecked))
  }
}
