/*
 * Switches the workflow into the seller quick cash state. The given SellerCashReceivedInput is
 * stored in InSellerQuickCash. No output is emitted, so checkout carries on.
 */
package com.squareup.checkoutflow

import com.squareup.tenderpayment.sellercashreceived.SellerCashReceivedInput
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class QuickCashSplitTenderFastCheckoutAction(
  val name: String,
  val input: SellerCashReceivedInput
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    nextState = BillsCheckoutWorkflowState.InSellerQuickCash(input)
  }
}
