/*
 * Finishes a checkout that went through the legacy tender flow. The action logs the
 * TenderPaymentResult and emits it, unchanged, inside BillsCheckoutCompleted as the workflow
 * output.
 */
package com.squareup.checkoutflow

import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

import shadow.timber.log.Timber

internal class LegacyCompleteTenderAction(
  val name: String,
  val tenderPaymentResult: TenderPaymentResult
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    // The state is not touched, so only the output changes.
    val tenders = tenderPaymentResult
    Timber.tag("BillsCheckoutWorkflow")
        .d("CheckoutCompleted: legacyCompleteTender, $tenders")
    setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(tenders))
  }
}
