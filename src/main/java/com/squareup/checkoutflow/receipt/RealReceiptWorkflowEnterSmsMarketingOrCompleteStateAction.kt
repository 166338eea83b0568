/*
 * Defines the workflow action that runs after a receipt choice is made and either finishes the
 * flow or moves on to an SMS marketing step. The smsMarketingConfig supplied by the caller decides
 * which branch runs. When marketing is off, the parent gets a ReceiptSelectionMade output and the
 * state is left alone. When marketing is on, the flow stays open in SmsMarketingState, which
 * carries the selection and the buyer's language.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.SmsMarketingConfig.SmsMarketingEnabled
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade.SmsMarketingResult.NO_SMS_MARKETING
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.SmsMarketingState
import com.squareup.util.Locales
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

internal class RealReceiptWorkflowEnterSmsMarketingOrCompleteStateAction(
  private val name: String,
  private val receiptSelection: ReceiptSelection,
  private val props: ReceiptProps,
  private val smsMarketingConfig: SmsMarketingConfig
) : WorkflowAction<ReceiptState, ReceiptResult> {

  override fun Updater<ReceiptState, ReceiptResult>.apply() {
    // Any config other than SmsMarketingEnabled ends the flow here with NO_SMS_MARKETING and the
    // props display name, and nextState is never set.
    if (smsMarketingConfig !is SmsMarketingEnabled) {
      setOutput(ReceiptSelectionMade(receiptSelection, NO_SMS_MARKETING, props.displayName))
      return
    }
    // The smart cast after the check lets the enabled config be stored directly, and the
    // accept-language value comes from the buyer locale in props.
    val smsMarketingState = SmsMarketingState(
        receiptSelection = receiptSelection,
        acceptLanguage = Locales.getAcceptLanguage(props.buyerLocale),
        smsMarketingEnabled = smsMarketingConfig
    )
    // No output is emitted on this branch, so the parent is not told about the selection yet.
    nextState = ReceiptState(smsMarketingState)
  }

  override fun toString(): String {
    return "WorkflowAction($name)@${hashCode()}"
  }
}
