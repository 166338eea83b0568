/*
 * Turns each TenderPaymentResult from the checkout tender flow into the navigation, workflow start
 * or cancellation it calls for, and turns cash and other-tender payments back into such results.
 * handlePaymentResult is the dispatcher: its branches set a screen on Flow, hand off to a starter
 * or handler, or report a cancel or completion to PaymentProcessingEventSink and then reset
 * PosContainer history. handlePayCash and handlePayOther first adjust the tender held in
 * TenderInEdit when the bill is split. They then ask TenderCompleter to complete the tender and
 * map its CompleteTenderResult through tenderPaymentResult. Transaction and TenderInEdit are
 * shared state that several branches read and change, so the order of clearing, editing and
 * starting matters.
 */
package com.squareup.ui.tender

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter
import com.squareup.checkoutapplet.CheckoutAppletBootstrapScreen
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.checkoutflow.legacymanualcardentry.PayCreditCardScreen
import com.squareup.checkoutflow.legacymanualcardentry.PayGiftCardScreen
import com.squareup.checkoutflow.selecttender.tenderoption.ManualCardEntryScreenData
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.container.ContainerTreeKey
import com.squareup.externalpayments.paywithsquarecash.PayWithCashAppTenderHandler
import com.squareup.invoicesappletapi.EditInvoiceInTenderRunner
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.SwedishRounding
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.TenderFactory
import com.squareup.protos.client.bills.CancelBillRequest
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_CLIENT_INITIATED_TIMEOUT
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED
import com.squareup.protos.client.bills.OtherTender
import com.squareup.protos.common.Money
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.server.account.status.OtherTenderType
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.CardSellerWorkflow
import com.squareup.tenderpayment.CardSellerWorkflow.Result.DivertedToOnboarding
import com.squareup.tenderpayment.CardSellerWorkflow.Result.PayCardCnpDisabled
import com.squareup.tenderpayment.CardSellerWorkflow.Result.PayCardSwipeOnly
import com.squareup.tenderpayment.CardSellerWorkflow.Result.PayCreditCard
import com.squareup.tenderpayment.TenderCompleter
import com.squareup.tenderpayment.TenderCompleter.CancelPaymentResult.ENDED_API_TRANSACTION
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.DO_NOTHING
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.SHOW_HOME_APPLET
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_SPLIT_TENDER
import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.tenderpayment.TenderPaymentResult.CanceledApiPayment
import com.squareup.tenderpayment.TenderPaymentResult.CanceledAppointmentPayment
import com.squareup.tenderpayment.TenderPaymentResult.CanceledBillPayment
import com.squareup.tenderpayment.TenderPaymentResult.CanceledInvoicePayment
import com.squareup.tenderpayment.TenderPaymentResult.CreateInvoice
import com.squareup.tenderpayment.TenderPaymentResult.DoNothing
import com.squareup.tenderpayment.TenderPaymentResult.EmoneyBrandSelected
import com.squareup.tenderpayment.TenderPaymentResult.ExitWithReaderIssue
import com.squareup.tenderpayment.TenderPaymentResult.ExitWithReaderNfcTimeout
import com.squareup.tenderpayment.TenderPaymentResult.Paid
import com.squareup.tenderpayment.TenderPaymentResult.PaidNeedToAuthorize
import com.squareup.tenderpayment.TenderPaymentResult.PayCard
import com.squareup.tenderpayment.TenderPaymentResult.PayCardOnFileWithCurrentCustomer
import com.squareup.tenderpayment.TenderPaymentResult.PayContactless
import com.squareup.tenderpayment.TenderPaymentResult.PayGiftCard
import com.squareup.tenderpayment.TenderPaymentResult.PayGiftCardOnFileWithCurrentCustomer
import com.squareup.tenderpayment.TenderPaymentResult.PayWithCashApp
import com.squareup.tenderpayment.TenderPaymentResult.ProcessContactless
import com.squareup.tenderpayment.TenderPaymentResult.ProcessSingleTenderEmvDip
import com.squareup.tenderpayment.TenderPaymentResult.ProcessSplitTenderEmvDip
import com.squareup.tenderpayment.TenderPaymentResult.ProcessSplitTenderEmvDipWithTipApplied
import com.squareup.tenderpayment.TenderPaymentResult.RecordCardPayment
import com.squareup.tenderpayment.TenderPaymentResult.RecordCardPaymentDebitCredit
import com.squareup.tenderpayment.TenderPaymentResult.SelectCustomerAndPayCardOnFile
import com.squareup.tenderpayment.TenderPaymentResult.ShowBuyerPip
import com.squareup.tenderpayment.TenderPaymentResult.ShowHomeApplet
import com.squareup.tenderpayment.TenderPaymentResult.ShowSelectMethod
import com.squareup.tenderpayment.TenderPaymentResult.SplitTenderAutoCaptureVoid
import com.squareup.tenderpayment.TenderPaymentResult.SplitTenderRecordCardPayment
import com.squareup.tenderpayment.TenderPaymentResult.SuccessfulSwipe
import com.squareup.tenderpayment.TenderPaymentResult.SuccessfullyComplete
import com.squareup.tenderpayment.TenderPaymentResult.UnsuccessfullyComplete
import com.squareup.tenderpayment.TenderPaymentResultHandler
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.errors.ConcreteWarningScreens
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.ui.payment.SwipeHandler
import com.squareup.ui.tender.ChooseCardOnFileScreen.CardType
import javax.inject.Inject
import shadow.flow.Flow

/**
 * Concrete implementation of [TenderPaymentResultHandler].
 */
class RealTenderPaymentResultHandler @Inject constructor(
  private val transaction: Transaction,
  private val tenderStarter: TenderStarter,
  private val editInvoiceInTenderRunner: EditInvoiceInTenderRunner,
  private val flow: Flow,
  private val cardSellerWorkflow: CardSellerWorkflow,
  private val settings: AccountStatusSettings,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val swipeHandler: SwipeHandler,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val paymentInputHandler: PaymentInputHandler,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val tenderCompleter: TenderCompleter,
  private val posContainer: PosContainer,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val tenderInEdit: TenderInEdit,
  private val tenderFactory: TenderFactory,
  private val payWithCashAppTenderHandler: PayWithCashAppTenderHandler,
  private val payContactlessStarter: PayContactlessStarter,
  private val rootContainerConfiguration: RootContainerConfiguration,
  private val orderTicketNameEntryStarter: OrderTicketNameEntryStarter,
) : TenderPaymentResultHandler {

  /**
   * Exactly one branch runs per result; DoNothing is a no-op, and any subtype not listed here
   * throws IllegalStateException instead of being ignored.
   */
  override fun handlePaymentResult(result: TenderPaymentResult) {
    when (result) {
      is CreateInvoice -> {
        editInvoiceInTenderRunner.start()
      }
      is PayCard -> {
        // The screen data is only used if CardSellerWorkflow allows manual card entry; see
        // startCardNotPresent for the other outcomes.
        startCardNotPresent(result.screenData)
      }
      is PayCardOnFileWithCurrentCustomer -> {
        // Same screen as the gift-card branch below, but with CardType.ALL, so every kind of
        // stored card for the transaction's customer is offered.
        flow.set(ChooseCardOnFileScreen.forCustomerInTransaction(CardType.ALL))
      }
      is SelectCustomerAndPayCardOnFile -> {
        // Used when no customer is attached yet, so the seller picks a customer before a card on
        // file.
        flow.set(ChooseCardOnFileCustomerScreenV2.create(CardType.ALL))
      }
      is PayGiftCard -> {
        startGiftCard()
      }
      is PayGiftCardOnFileWithCurrentCustomer -> {
        flow.set(ChooseCardOnFileScreen.forCustomerInTransaction(CardType.GIFT_CARD))
      }
      is PayContactless -> {
        // Both amounts are read from the transaction at call time and passed through unchanged.
        payContactlessStarter.startPayment(
            transaction.tenderAmountDue, transaction.autoGratuityAmountDue
        )
      }
      is RecordCardPayment -> {
        // Uses the account's configured third-party tender type from payment settings.
        flow.set(PayThirdPartyCardScreen(settings.paymentSettings.thirdPartyOtherTenderType, ""))
      }
      is RecordCardPaymentDebitCredit -> {
        // Unlike the branch above, builds a debit-or-credit tender type locally with tips
        // accepted, instead of reading it from settings.
        flow.set(
            PayThirdPartyCardScreen(
                OtherTenderType.Builder()
                    .tender_type(OtherTender.OtherTenderType.DEBIT_OR_CREDIT.value)
                    .accepts_tips(true)
                    .build(),
                ""
            )
        )
      }
      is Paid -> {
        // Payment Flow completed, so start Buyer Flow
        buyerFlowStarter.startBuyerFlow()
      }
      is PaidNeedToAuthorize -> {
        // Unlike Paid, restarts the buyer flow through the seller-flow-recreating entry point,
        // passing true.
        buyerFlowStarter.startBuyerFlowRecreatingSellerFlow(true)
      }
      is PayWithCashApp -> {
        payWithCashAppTenderHandler.handle(result.cashAppBuyer)
      }
      is CanceledApiPayment -> {
        // An API payment cancel only reports the cancel; unlike the bill, appointment and invoice
        // cancels below, no navigation follows here.
        paymentProcessingEventSink.paymentCanceled(
            CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
        )
      }
      is CanceledBillPayment -> {
        paymentProcessingEventSink.paymentCanceled(
            CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
        )
        // The cancel is reported before navigating away.
        goBackPastPaymentWorkflow()
      }
      is CanceledAppointmentPayment -> {
        paymentProcessingEventSink.paymentCanceled(
            CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
        )
        posContainer.resetHistory()
      }
      is CanceledInvoicePayment -> {
        paymentProcessingEventSink.paymentCanceled(
            CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
        )
        // Reports first, then resets the transaction and returns to the invoice; see
        // resetTransactionAndGoToInvoiceDetail for the order inside.
        resetTransactionAndGoToInvoiceDetail()
      }
      is SuccessfulSwipe -> {
        swipeHandler.onSuccessfulSwipe(result.swipe)
      }
      is ShowBuyerPip -> {
        // Any tender being edited has its base tender cleared before the PIP tender flow is shown.
        if (tenderInEdit.isEditingTender) {
          tenderInEdit.clearBaseTender()
        }
        tenderStarter.ensurePipTenderFlowIsShowing()
      }
      is SplitTenderAutoCaptureVoid -> {
        // An auto-capture void is cancelled with the client-initiated timeout reason; history is
        // reset unless the API transaction was ended.
        cancelPaymentAndExit(CANCEL_BILL_CLIENT_INITIATED_TIMEOUT)
      }
      is SplitTenderRecordCardPayment -> {
        flow.set(ThirdPartyCardChargedScreen)
      }
      is ShowHomeApplet -> {
        // Reports completion but, unlike SuccessfullyComplete, does not reset the transaction.
        paymentProcessingEventSink.paymentCompleted()
        posContainer.resetHistory()
      }
      is DoNothing -> Unit
      is ProcessSingleTenderEmvDip -> {
        // Single-tender dips and tipped split-tender dips both navigate with the reader info; a
        // plain split-tender dip uses its own navigation without it.
        paymentInputHandler.navigateForEmvPayment(result.cardReaderInfo)
      }
      is ProcessSplitTenderEmvDip -> {
        paymentInputHandler.navigateForSplitTenderEmvPayment()
      }
      is ProcessSplitTenderEmvDipWithTipApplied -> {
        paymentInputHandler.navigateForEmvPayment(result.cardReaderInfo)
      }
      is ProcessContactless -> {
        smartPaymentFlowStarter.navigateForSmartPaymentResult(result.result)
      }
      is ExitWithReaderIssue -> {
        paymentInputHandler.navigateForReaderIssueScreen(result.request)
      }
      is ExitWithReaderNfcTimeout -> {
        // Cancels with a reader-initiated reason, then shows the payment-timed-out NFC warning.
        cancelPaymentAndShowTimeoutError()
      }
      is EmoneyBrandSelected -> {
        // Start a single tender bill payment unless the bill is already split.
        if (!transaction.hasSplitTenderBillPayment()) {
          // A bill payment is created here only when none is split, so requireBillPayment further
          // down has one in either case.
          transaction.startSingleTenderBillPayment()
        }

        // Create a pending emoney tender for the amount due.
        val dueMoney = transaction.tenderAmountDue
        if (tenderInEdit.isEditingTender) {
          tenderInEdit.clearBaseTender()
        }
        val builder = tenderFactory.createEmoney()
        builder.amount = dueMoney

        // The fresh emoney tender goes into TenderInEdit after any previous base tender was
        // cleared above.
        tenderInEdit.editTender(builder)

        buyerFlowStarter.startEmoneyBuyerFlow(
            transaction.requireBillPayment(), dueMoney, result.brand
        )
      }
      is UnsuccessfullyComplete -> {
        paymentProcessingEventSink.paymentCanceled(
            CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
        )
        posContainer.resetHistory()
      }
      is SuccessfullyComplete -> {
        paymentProcessingEventSink.paymentCompleted()
        // The string passed to reset names this call site.
        transaction.reset("RealTenderPaymentResultHandler#SuccessfullyComplete")
        posContainer.resetHistory()
      }
      else -> throw IllegalStateException("Unexpected TenderPaymentResult: $result")
    }
  }

  /**
   * Looks up the account's configured OtherTenderType matching type and pays amount with note;
   * throws if the account has no option for that type.
   */
  override fun handlePayOther(
    amount: Money,
    type: OtherTender.OtherTenderType,
    note: String
  ): TenderPaymentResult {
    // In a split bill, a pending smart-card tender is dropped so it does not stay alongside the
    // new other tender.
    if (transaction.hasSplitTenderBillPayment() && tenderInEdit.isSmartCardTender) {
      // Remove any existing smart card tender.
      tenderInEdit.clearSmartCardTender()
    }

    val otherTenderType = getOtherTenderType(settings, type)

    return tenderPaymentResult(
        tenderCompleter.payOtherTender(note, otherTenderType, amount)
    )
  }

  /**
   * Only a split bill gets an explicit cash tender built here; otherwise TenderCompleter handles
   * the cash payment from the amount alone.
   */
  override fun handlePayCash(amount: Money): TenderPaymentResult {
    if (transaction.hasSplitTenderBillPayment()) {
      // Round the amount due before editing the cash tender.
      val tenderAmountDue: Money = if (tenderInEdit.isSmartCardTender) {
        // If a smart-card tender is pending, its amount becomes the due amount to round, and that
        // tender is removed in the same step.
        SwedishRounding.apply(tenderInEdit.clearSmartCardTender().amount)
      } else {
        SwedishRounding.apply(transaction.tenderAmountDue)
      }

      // The cash tender gets the rounded due amount and the amount tendered by the buyer, so the
      // two can differ by change or rounding.
      tenderInEdit.editTender(tenderFactory.createCash(tenderAmountDue, amount))
    }

    return tenderPaymentResult(tenderCompleter.payCashTender(amount))
  }

  /**
   * Maps a completion outcome to the next step, e.g. START_SPLIT_TENDER becomes ShowSelectMethod
   * so the seller picks the next tender; null or unlisted values fall through to Paid.
   */
  private fun tenderPaymentResult(completeTenderResult: CompleteTenderResult?): TenderPaymentResult {
    return when (completeTenderResult) {
      START_SPLIT_TENDER -> ShowSelectMethod
      START_BUYER_FLOW -> Paid
      START_BUYER_FLOW_AND_AUTHORIZE -> PaidNeedToAuthorize
      // Cash and other tenders are not expected to be authorized, so this outcome throws.
      SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN -> error(
          "Cash/Other tenders should not be authorized."
      )
      DO_NOTHING -> DoNothing
      SHOW_HOME_APPLET -> ShowHomeApplet
      else -> Paid
    }
  }

  private fun getOtherTenderType(
    settings: AccountStatusSettings,
    otherTender: OtherTender.OtherTenderType
  ): com.squareup.server.account.status.OtherTenderType {
    // The proto enum's numeric value is compared with each option's tender_type; the first match
    // wins.
    val tenderId = otherTender.value
    val options: List<com.squareup.server.account.status.OtherTenderType> =
      settings.paymentSettings.otherTenderOptions
    return options.find { it.tender_type == tenderId }
        ?: error("Cannot return OtherTenderType for $otherTender")
  }

  private fun goBackPastPaymentWorkflow() {
    // With app refresh on, the flow is replaced outright by the first checkout screen; otherwise
    // the container pops back past the checkout workflow.
    if (rootContainerConfiguration.isAppRefreshEnabled) {
      val firstKey: ContainerTreeKey =
        if (orderTicketNameEntryStarter.shouldStartOrderTicketNameEntry()) {
          // The order ticket name screen comes first when a ticket name is still to be entered.
          TenderOrderTicketNameScreen()
        } else {
          CheckoutAppletBootstrapScreen()
        }
      flow.set(firstKey)
    } else {
      posContainer.goBackPastWorkflow(CheckoutWorkflowRunner.name)
    }
  }

  private fun startCardNotPresent(manualCardEntryScreenData: ManualCardEntryScreenData) {
    // Only the three pay outcomes open a screen; DivertedToOnboarding shows nothing here, and any
    // other result throws.
    when (cardSellerWorkflow.startCardNotPresent()) {
      PayCreditCard -> flow.set(PayCreditCardScreen(TenderScope.INSTANCE, manualCardEntryScreenData))
      PayCardCnpDisabled -> flow.set(PayCardCnpDisabledScreen)
      PayCardSwipeOnly -> flow.set(PayCardSwipeOnlyScreen)
      DivertedToOnboarding -> {}
      else -> error("Unexpected result from CardSellerWorkflow.")
    }
  }

  private fun startGiftCard() {
    when (cardSellerWorkflow.startGiftCard()) {
      // Same pattern as startCardNotPresent: only PayGiftCard opens a screen, and any other result
      // besides onboarding throws.
      CardSellerWorkflow.Result.PayGiftCard -> flow.set(PayGiftCardScreen(TenderScope.INSTANCE))
      DivertedToOnboarding -> {}
      else -> error("Unexpected result from CardSellerWorkflow.")
    }
  }

  private fun resetTransactionAndGoToInvoiceDetail() {
    // The invoice id is read before the reset so the invoices applet can still be told which
    // invoice's payment was cancelled.
    val invoiceId = transaction.requireInvoiceId()
    transaction.reset("RealTenderPaymentResultHandler#resetTransactionAndGoToInvoiceDetail")
    invoicesAppletRunner.invoicePaymentCanceled(invoiceId)
  }

  private fun cancelPaymentAndExit(reason: CancelBillType) {
    val result = tenderCompleter.cancelPaymentFlow(reason, "cancelPaymentAndExit")
    // The cancel outcome decides whether PosContainer history is reset.
    if (result != ENDED_API_TRANSACTION) {
      // Reset the Pos container unless the api transaction was ended.
      posContainer.resetHistory()
    }
  }

  private fun cancelPaymentAndShowTimeoutError() {

    // The cancel outcome is not checked here; the timeout warning is shown either way.
    tenderCompleter.cancelPaymentFlow(
        CANCEL_BILL_READER_INITIATED, "cancelPaymentAndShowTimeoutError"
    )

    paymentInputHandler.navigateForReaderIssueScreen(
        ReaderIssueScreenRequest.ShowNfcWarningScreen(ConcreteWarningScreens.PaymentTimedOut.INSTANCE)
    )
  }
}
