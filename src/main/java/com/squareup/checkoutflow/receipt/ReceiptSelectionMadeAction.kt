/*
 * Workflow action run when a receipt choice is made: it notifies the tutorial, logs a provided
 * email when the selection is a digital receipt to an email destination, updates the tentative end
 * time, then emits ReceiptSelectionMade carrying the selection, the SMS marketing result and the
 * display name.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class ReceiptSelectionMadeAction(
  private val name: String,
  private val workflow: RealReceiptWorkflow,
  private val props: ReceiptProps,
  private val receiptSelection: ReceiptSelection,
  private val smsMarketingResult: SmsMarketingResult
) : WorkflowAction<ReceiptState, ReceiptResult> {
  override fun toString() = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    workflow.notifyTutorialOfReceiptSelection(props.isPaymentComplete)

    // Each safe cast yields null for non-digital selections or non-email destinations, so the
    // email is logged only for an email destination whose address is non-null.
    val receipt = receiptSelection as? DigitalReceipt
    val email = receipt?.digitalDestination as? EmailDestination
    if (email?.destination != null) {
      workflow.checkoutInformationEventLogger.apply {
        userProvideEmail(props.paymentTypeInfo.tenderedAmount.amount, props.serverId)
      }
    }

    // This runs for every selection, whether or not an email was given.
    workflow.checkoutInformationEventLogger.updateTentativeEndTime()
    setOutput(
        ReceiptSelectionMade(receiptSelection, smsMarketingResult, props.displayName)
    )
  }
}
