/*
 * Ends checkout after a canceled payment. A single apply first resets the loyalty seller-lock
 * flag. It then picks one canceled tender result and passes it both to the payment result handler
 * and to the workflow output. Finally it logs the completion.
 */
package com.squareup.checkoutflow

import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.workflow.WorkflowAction
import shadow.timber.log.Timber

/**
 * Cancels the payment and completes checkout with the matching canceled result:
 * invoice, appointment, or otherwise bill payment.
 */
internal class CancelPaymentAction(
  private val name: String,
  private val workflow: BillsCheckoutWorkflow
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"

  override fun WorkflowAction.Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    workflow.loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(false)

    // Invoice is checked before appointment, so a transaction with both flags set reports only the
    // canceled invoice result. Anything else counts as a canceled bill payment.
    when {
      workflow.transaction.isTakingPaymentFromInvoice -> {
        workflow.tenderPaymentResultHandler.handlePaymentResult(TenderPaymentResult.CanceledInvoicePayment)
        // The handler and the output always get the same result within a branch, so both see one
        // matching cancellation.
        setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(TenderPaymentResult.CanceledInvoicePayment))
      }
      workflow.transaction.isTakingPaymentFromAppointment -> {
        workflow.tenderPaymentResultHandler.handlePaymentResult(TenderPaymentResult.CanceledAppointmentPayment)
        setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(TenderPaymentResult.CanceledAppointmentPayment))
      }
      else -> {
        workflow.tenderPaymentResultHandler.handlePaymentResult(TenderPaymentResult.CanceledBillPayment)
        setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(TenderPaymentResult.CanceledBillPayment))
      }
    }
    Timber.tag("BillsCheckoutWorkflow").d("CheckoutCompleted: BlockedByBuyerFacingDisplay > Cancel")
  }
}
