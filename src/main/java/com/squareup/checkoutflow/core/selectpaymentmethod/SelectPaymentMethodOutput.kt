package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.protos.client.devicesettings.TenderSettings
import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType

/**
 * The seller's choice on the select method screens.
 */
sealed class SelectPaymentMethodOutput {
  /** Cancel the split bill, confirmed in the cancel dialog. */
  object CancelSplitTenderTransaction : SelectPaymentMethodOutput()

  /** Cancel the payment, after the permission check. */
  object CanceledPayment : SelectPaymentMethodOutput()

  /** Pick a card on file. */
  object CardOnFile : SelectPaymentMethodOutput()

  /** Charge the card on file the seller confirmed in the dialog. */
  data class ChargeCardOnFile(
    val tenderedAmount: Money,
    val instrumentToken: String,
    val customerCard: String
  ) : SelectPaymentMethodOutput()

  /** Charge the card on file named by [instrumentToken]. */
  data class SpecificCardOnFile(val instrumentToken: String) : SelectPaymentMethodOutput()

  /** Create an invoice. */
  object CreateInvoice : SelectPaymentMethodOutput()

  /** Record the fully comped bill. */
  object FullyCompedPayment : SelectPaymentMethodOutput()

  /** Key in a card. */
  object ManualCardEntry : SelectPaymentMethodOutput()

  /** Key in a gift card. */
  object ManualGiftCardEntry : SelectPaymentMethodOutput()

  /** Add a gift card. */
  object NewGiftCardEntry : SelectPaymentMethodOutput()

  /** Enter a cash amount. */
  object PayCashCustomAmount : SelectPaymentMethodOutput()

  /** Take a contactless payment. */
  object PayContactless : SelectPaymentMethodOutput()

  /** Turn contactless back on. */
  object ReenableContactless : SelectPaymentMethodOutput()

  /** Split the bill. */
  object ShowSeparateTenders : SelectPaymentMethodOutput()

  /**
   * Record the other tender [tender], shown as [tenderName]; select method restarts with
   * [restartSelectMethodData] if the seller backs out.
   */
  data class PayOther(
    val tender: TenderSettings.Tender,
    val tenderName: String,
    val restartSelectMethodData: RestartSelectMethodWorkflowData
  ) : SelectPaymentMethodOutput()

  /** Cash of a quick-cash amount received. */
  data class QuickCash(val tenderedAmount: Money) : SelectPaymentMethodOutput()

  /** Record a card payment taken outside the app. */
  data class RecordThirdPartyCardPayment(val otherTenderType: OtherTenderType) :
    SelectPaymentMethodOutput()

  /** Launch the tender option [tenderOption] names. */
  data class TenderOptionSelected(val tenderOption: TenderOptionKey) : SelectPaymentMethodOutput()
}
