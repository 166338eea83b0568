/*
 * Click handler that passes each click straight to the onSplitTender callback it was given.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

private class SelectMethodStateWorkflowSplitTenderLabelClickHandler(private val onSplitTender: () -> Unit) :
  () -> Unit {
  override fun invoke() {
    onSplitTender()
  }
}
