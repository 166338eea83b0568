package com.squareup.tenderpayment

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents
import shadow.com.squareup.Card

/**
 * What the tender payment workflows end with: the tender the seller chose, or what a reader
 * input or buyer checkout led to. [TenderPaymentResult.fromTenderPaymentOutput] turns it into the
 * result the legacy handlers act on.
 */
sealed class TenderPaymentOutput {
  /** Split the bill. */
  object ShowSeparateTenders : TenderPaymentOutput()

  /** The payment was canceled. */
  object CanceledPayment : TenderPaymentOutput()

  /** Buyer checkout was backed out of. */
  object BuyerCheckoutCanceled : TenderPaymentOutput()

  /** Cash of a quick-cash amount was received. */
  data class QuickCash(val cashReceived: Money) : TenderPaymentOutput()

  /** A cash amount the seller entered was received. */
  data class PayCashTender(val amountTendered: Money) : TenderPaymentOutput()

  /** An other tender of [type] was recorded, with its [note]. */
  data class PayOtherTender(
    val type: OtherTender.OtherTenderType,
    val note: String
  ) : TenderPaymentOutput()

  /** The bill is fully comped: nothing is left to collect. */
  object FullyCompedPayment : TenderPaymentOutput()

  /** Charge the card on file named by [instrumentToken]. */
  data class SpecificCardOnFile(val instrumentToken: String) : TenderPaymentOutput()

  /** Pick a card on file. */
  object CardOnFile : TenderPaymentOutput()

  /** Pay with a gift card not on file yet. */
  object NewGiftCardEntry : TenderPaymentOutput()

  /** Key in a card. */
  object ManualCardEntry : TenderPaymentOutput()

  /** Key in a gift card. */
  object ManualGiftCardEntry : TenderPaymentOutput()

  /** Create an invoice for the bill. */
  object CreateInvoice : TenderPaymentOutput()

  /** Record a card payment taken outside the app. */
  data class RecordThirdPartyCardPayment(val otherTenderType: OtherTenderType) :
    TenderPaymentOutput()

  /** A keyed card to charge; the bills flow decides whether orders take it. */
  data class OrdersPayCard(val card: Card) : TenderPaymentOutput()

  /** Take a contactless payment. */
  object PayContactless : TenderPaymentOutput()

  /** Pay with the linked Cash App buyer. */
  data class PayWithCashApp(val cashAppBuyer: CashAppBuyer) : TenderPaymentOutput()

  /** A swipe to take as a single tender. */
  data class SuccessfulSwipe(val swipe: SwipeEvents.SuccessfulSwipe) : TenderPaymentOutput()

  /** A dipped card to take as the single tender. */
  data class ProcessSingleTenderEmvDip(val cardReaderInfo: CardReaderInfo) : TenderPaymentOutput()

  /** A dipped card to take for the current split; the reader is on the tender in edit. */
  object ProcessSplitTenderEmvDip : TenderPaymentOutput()

  /** What a tap led to. */
  data class ProcessContactless(val result: SmartPaymentResult) : TenderPaymentOutput()

  /** The reader needs attention. */
  data class ExitWithReaderIssue(val issue: ReaderIssueScreenRequest) : TenderPaymentOutput()

  /** The tender is paid; the buyer flow starts. */
  object Paid : TenderPaymentOutput()

  /** The tender is in; it still has to be authorized. */
  object PaidNeedToAuthorize : TenderPaymentOutput()

  /** Show the buyer's payment prompt on the buyer display. */
  object ShowBuyerPip : TenderPaymentOutput()

  /** A tender option finished its tender. */
  object SuccessfullyComplete : TenderPaymentOutput()

  /** A tender option gave up on its tender. */
  object UnsuccessfullyComplete : TenderPaymentOutput()

  /** Nothing more to do. */
  object DoNothing : TenderPaymentOutput()

  companion object {
    /**
     * The output for a select method choice that is passed up as it is. Choices the tender
     * payment workflow handles itself (other tenders, custom cash, contactless, tender options)
     * have none.
     */
    fun fromSelectPaymentMethodOutput(output: SelectPaymentMethodOutput): TenderPaymentOutput =
      when (output) {
        // Canceling the split bill cancels the payment with every tender on it.
        SelectPaymentMethodOutput.CancelSplitTenderTransaction,
        SelectPaymentMethodOutput.CanceledPayment -> CanceledPayment
        SelectPaymentMethodOutput.CardOnFile -> CardOnFile
        is SelectPaymentMethodOutput.ChargeCardOnFile -> SpecificCardOnFile(output.instrumentToken)
        is SelectPaymentMethodOutput.SpecificCardOnFile -> SpecificCardOnFile(output.instrumentToken)
        SelectPaymentMethodOutput.CreateInvoice -> CreateInvoice
        SelectPaymentMethodOutput.FullyCompedPayment -> FullyCompedPayment
        SelectPaymentMethodOutput.ManualCardEntry -> ManualCardEntry
        SelectPaymentMethodOutput.ManualGiftCardEntry -> ManualGiftCardEntry
        SelectPaymentMethodOutput.NewGiftCardEntry -> NewGiftCardEntry
        is SelectPaymentMethodOutput.QuickCash -> QuickCash(output.tenderedAmount)
        is SelectPaymentMethodOutput.RecordThirdPartyCardPayment ->
          RecordThirdPartyCardPayment(output.otherTenderType)
        SelectPaymentMethodOutput.ShowSeparateTenders -> ShowSeparateTenders
        SelectPaymentMethodOutput.PayContactless -> PayContactless
        is SelectPaymentMethodOutput.PayOther,
        SelectPaymentMethodOutput.PayCashCustomAmount,
        SelectPaymentMethodOutput.ReenableContactless,
        is SelectPaymentMethodOutput.TenderOptionSelected ->
          error("$output is handled by the tender payment workflow itself.")
      }
  }
}
