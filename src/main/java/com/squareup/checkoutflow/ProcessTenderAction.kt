/*
 * Moves the workflow into ProcessLegacyTenderResult. The tender payment result and the
 * edited-split flag are stored in that state, so the step that handles the result can read them.
 * No output is emitted.
 */
package com.squareup.checkoutflow

import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class ProcessTenderAction(
  val name: String,
  val tenderPaymentResult: TenderPaymentResult,
  val hasEditedSplit: Boolean
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    nextState = BillsCheckoutWorkflowState.ProcessLegacyTenderResult(
        tenderPaymentResult,
        hasEditedSplit
    )
  }
}
