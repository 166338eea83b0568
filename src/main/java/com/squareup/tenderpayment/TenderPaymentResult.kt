/*
 * Lists the next steps the legacy payment screens accept and converts TenderPaymentOutput into
 * them. Steps that need no data are objects, and the others are data classes holding the one value
 * their step needs, such as a swipe, reader info or an amount. fromTenderPaymentOutput is a when
 * expression over a sealed class, so it must stay exhaustive: a new output subtype will not
 * compile until it is either mapped or added to the throwing group at the end.
 */
package com.squareup.tenderpayment

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.wavpool.swipe.SwipeEvents

/**
 * What the checkout flow hands to the [TenderPaymentResultHandler]: each result is one thing the
 * legacy payment screens do next.
 */
sealed class TenderPaymentResult {
  object CreateInvoice : TenderPaymentResult()
  /**
   * fromTenderPaymentOutput never yields PayCard. It also never yields
   * PayCardOnFileWithCurrentCustomer, PayGiftCardOnFileWithCurrentCustomer, the two
   * RecordCardPayment cases, the API, appointment and invoice cancels, ShowSelectMethod, the two
   * SplitTender cases, ShowHomeApplet, ProcessSplitTenderEmvDipWithTipApplied,
   * ExitWithReaderNfcTimeout or EmoneyBrandSelected. Code that needs any of these has to construct
   * it by name.
   */
  data class PayCard(val screenData: ManualCardEntryScreenData) : TenderPaymentResult()
  object PayCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object SelectCustomerAndPayCardOnFile : TenderPaymentResult()
  object PayGiftCard : TenderPaymentResult()
  object PayGiftCardOnFileWithCurrentCustomer : TenderPaymentResult()
  object PayContactless : TenderPaymentResult()
  object RecordCardPayment : TenderPaymentResult()
  object RecordCardPaymentDebitCredit : TenderPaymentResult()
  object Paid : TenderPaymentResult()
  object PaidNeedToAuthorize : TenderPaymentResult()
  data class PayWithCashApp(val cashAppBuyer: CashAppBuyer) : TenderPaymentResult()
  data class PayCashTender(val amountTendered: Money) : TenderPaymentResult()
  data class PayOtherTender(
    val type: OtherTender.OtherTenderType,
    val note: String
  ) : TenderPaymentResult()
  object CanceledApiPayment : TenderPaymentResult()
  object CanceledBillPayment : TenderPaymentResult()
  object CanceledAppointmentPayment : TenderPaymentResult()
  object CanceledInvoicePayment : TenderPaymentResult()
  data class SuccessfulSwipe(val swipe: SwipeEvents.SuccessfulSwipe) : TenderPaymentResult()
  object ShowBuyerPip : TenderPaymentResult()
  object ShowSelectMethod : TenderPaymentResult()
  object SplitTenderAutoCaptureVoid : TenderPaymentResult()
  object SplitTenderRecordCardPayment : TenderPaymentResult()
  object ShowHomeApplet : TenderPaymentResult()
  object DoNothing : TenderPaymentResult()
  data class ProcessSingleTenderEmvDip(val cardReaderInfo: CardReaderInfo) : TenderPaymentResult()
  object ProcessSplitTenderEmvDip : TenderPaymentResult()
  data class ProcessSplitTenderEmvDipWithTipApplied(val cardReaderInfo: CardReaderInfo) :
    TenderPaymentResult()
  data class ProcessContactless(val result: SmartPaymentResult) : TenderPaymentResult()
  data class ExitWithReaderIssue(val request: ReaderIssueScreenRequest) : TenderPaymentResult()
  object ExitWithReaderNfcTimeout : TenderPaymentResult()
  data class EmoneyBrandSelected(val brand: EmoneyBrand) : TenderPaymentResult()
  object SuccessfullyComplete : TenderPaymentResult()
  object UnsuccessfullyComplete : TenderPaymentResult()

  companion object {
    /**
     * The result for an output that needs nothing beyond itself. Outputs that depend on the
     * transaction (separate tenders, card on file by token, keyed cards, recorded card payments,
     * comps) are resolved by the checkout workflow and have none here.
     */
    fun fromTenderPaymentOutput(output: TenderPaymentOutput): TenderPaymentResult =
      when (output) {
        // A canceled payment and a backed-out buyer checkout both become CanceledBillPayment.
        // QuickCash and PayCashTender both become PayCashTender, so a quick-cash tap of 20.00 and
        // a typed 20.00 give equal results. The handler cannot tell these sources apart.
        TenderPaymentOutput.CanceledPayment,
        TenderPaymentOutput.BuyerCheckoutCanceled -> CanceledBillPayment
        is TenderPaymentOutput.QuickCash -> PayCashTender(output.cashReceived)
        is TenderPaymentOutput.PayCashTender -> PayCashTender(output.amountTendered)
        is TenderPaymentOutput.PayOtherTender -> PayOtherTender(output.type, output.note)
        // Picking a card on file without a token goes to customer selection first; the case with a
        // token is in the throwing group below.
        TenderPaymentOutput.CardOnFile -> SelectCustomerAndPayCardOnFile
        // A new gift card and a keyed gift card both end as PayGiftCard.
        TenderPaymentOutput.NewGiftCardEntry,
        TenderPaymentOutput.ManualGiftCardEntry -> PayGiftCard
        TenderPaymentOutput.CreateInvoice -> CreateInvoice
        TenderPaymentOutput.PayContactless -> PayContactless
        is TenderPaymentOutput.PayWithCashApp -> PayWithCashApp(output.cashAppBuyer)
        is TenderPaymentOutput.SuccessfulSwipe -> SuccessfulSwipe(output.swipe)
        is TenderPaymentOutput.ProcessSingleTenderEmvDip ->
          ProcessSingleTenderEmvDip(output.cardReaderInfo)
        // Neither the split-dip output nor this result carries a CardReaderInfo, so a handler of
        // ProcessSplitTenderEmvDip cannot read the reader from the result.
        TenderPaymentOutput.ProcessSplitTenderEmvDip -> ProcessSplitTenderEmvDip
        is TenderPaymentOutput.ProcessContactless -> ProcessContactless(output.result)
        is TenderPaymentOutput.ExitWithReaderIssue -> ExitWithReaderIssue(output.issue)
        // From Paid down to DoNothing, each object maps to the result of the same name.
        TenderPaymentOutput.Paid -> Paid
        TenderPaymentOutput.PaidNeedToAuthorize -> PaidNeedToAuthorize
        TenderPaymentOutput.ShowBuyerPip -> ShowBuyerPip
        TenderPaymentOutput.SuccessfullyComplete -> SuccessfullyComplete
        TenderPaymentOutput.UnsuccessfullyComplete -> UnsuccessfullyComplete
        TenderPaymentOutput.DoNothing -> DoNothing
        // These six outputs throw IllegalStateException through error(), and the failure shows up
        // only at run time, so callers must resolve them before calling this function.
        TenderPaymentOutput.ShowSeparateTenders,
        TenderPaymentOutput.FullyCompedPayment,
        is TenderPaymentOutput.SpecificCardOnFile,
        TenderPaymentOutput.ManualCardEntry,
        is TenderPaymentOutput.RecordThirdPartyCardPayment,
        is TenderPaymentOutput.OrdersPayCard ->
          error("$output is resolved by the checkout workflow.")
      }
  }
}
