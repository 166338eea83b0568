/*
 * Sits between the payment screens and the current Transaction. The pay methods put a tender into
 * TenderInEdit, or hand cash and other tenders to SynchronousLocalPaymentPresenter, and
 * completeTenderAndAuthorize moves the tender in edit onto the bill payment and returns the next
 * step as a CompleteTenderResult. Transaction and TenderInEdit are shared state, and
 * completeTenderAndAuthorize needs a tender already in edit or it does nothing. cancelPaymentFlow
 * stops contactless readers, drops the payment and reports how the flow ended. Cash change is
 * pushed through a relay that callers watch via onPrepareChangeHud.
 */
package com.squareup.tenderpayment

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiTransactionController
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cashdrawer.CashDrawerTracker
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.loyalty.LoyaltySettings
import com.squareup.money.MoneyMath
import com.squareup.payment.BillPayment
import com.squareup.payment.CompletedPayment
import com.squareup.payment.PaymentAccuracyLogger
import com.squareup.payment.PostReceiptOperations
import com.squareup.payment.TenderInEdit
import com.squareup.payment.TipDeterminerFactory
import com.squareup.payment.Transaction
import com.squareup.payment.tender.BaseLocalTender
import com.squareup.payment.tender.CashTender
import com.squareup.payment.tender.TenderFactory
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.print.OrderPrintingDispatcher
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails
import com.squareup.protos.common.Money
import com.squareup.receipt.RealReceiptSender
import com.squareup.server.account.status.OtherTenderType
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.TenderCompleter.CancelPaymentResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.DO_NOTHING
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_BUYER_FLOW_AND_AUTHORIZE
import com.squareup.tenderpayment.TenderCompleter.CompleteTenderResult.START_SPLIT_TENDER
import com.squareup.tenderpayment.ui.tender.SynchronousLocalPaymentPresenter
import com.squareup.ui.NfcProcessor
import com.squareup.ui.main.TransactionMetrics
import com.squareup.ui.seller.InstrumentOnFileSellerWorkflow
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.Card

/**
 * Puts the tender in edit on the transaction's bill and says what the payment flow does next. A
 * card tender goes to the buyer flow to be authorized; a local one (cash, other) pays at once: the
 * buyer flow follows when it pays the rest of the bill, else it is captured and the next tender of
 * the split bill is taken.
 */
class DefaultTenderCompleter @Inject constructor(
  private val activeCardReader: ActiveCardReader,
  private val analytics: Analytics,
  private val apiTransactionController: ApiTransactionController,
  private val cashDrawerTracker: CashDrawerTracker,
  @Suppress("UNUSED_PARAMETER") checkoutInformationEventLogger: CheckoutInformationEventLogger,
  @Suppress("UNUSED_PARAMETER") customerManagementSettings: CustomerManagementSettings,
  private val nfcProcessor: NfcProcessor,
  private val instrumentOnFileSellerWorkflow: InstrumentOnFileSellerWorkflow,
  @Suppress("UNUSED_PARAMETER") employeeManagement: PasscodeEmployeeManagement,
  @Suppress("UNUSED_PARAMETER") postReceiptOperations: PostReceiptOperations,
  @Suppress("UNUSED_PARAMETER") receiptSender: RealReceiptSender,
  @Suppress("UNUSED_PARAMETER") settings: AccountStatusSettings,
  @Suppress("UNUSED_PARAMETER") skipReceiptScreenSettings: SkipReceiptScreenSettings,
  private val synchronousLocalPaymentPresenter: SynchronousLocalPaymentPresenter,
  private val tenderFactory: TenderFactory,
  private val tenderInEdit: TenderInEdit,
  private val transaction: Transaction,
  @Suppress("UNUSED_PARAMETER") transactionMetrics: TransactionMetrics,
  @Suppress("UNUSED_PARAMETER") tipDeterminerFactory: TipDeterminerFactory,
  @Suppress("UNUSED_PARAMETER") orderPrintingDispatcher: OrderPrintingDispatcher,
  @Suppress("UNUSED_PARAMETER") loyaltySettings: LoyaltySettings,
  private val paymentAccuracyLogger: PaymentAccuracyLogger,
  private val paymentProcessingEventSink: PaymentProcessingEventSink
) : TenderCompleter {
  // PublishRelay passes each CompletedPayment only to the subscribers present at that moment and
  // never errors or completes, so a change HUD that subscribes late misses change emitted earlier.
  private val changeHud = PublishRelay.create<CompletedPayment>()

  override fun onPrepareChangeHud(): Observable<CompletedPayment> = changeHud

  override fun cancelPaymentFlow(cancelBillType: CancelBillType, cartId: String?): CancelPaymentResult {
    nfcProcessor.cancelPaymentOnAllContactlessReaders()
    // The branches are tried in order and the first true one wins. handleApiTransactionCanceled
    // heads the when, so it is always called, while the invoice and appointment checks run only
    // when the branches before them are false. The result is fixed before dropPaymentOrTender
    // runs, so these checks read the transaction as it stood when cancel was called.
    val result = when {
      apiTransactionController.handleApiTransactionCanceled(
          null, ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED
      ) -> CancelPaymentResult.ENDED_API_TRANSACTION
      transaction.isTakingPaymentFromInvoice -> CancelPaymentResult.ENDED_INVOICE_PAYMENT
      transaction.isTakingPaymentFromAppointment -> CancelPaymentResult.ENDED_APPOINTMENT_PAYMENT
      else -> CancelPaymentResult.ENDED
    }
    // A null cartId is written into the message as the text "null" by Kotlin string templates.
    transaction.dropPaymentOrTender(false, cancelBillType, "Payment flow canceled, cart $cartId")
    paymentProcessingEventSink.paymentCanceled(cancelBillType)
    return result
  }

  override fun completeTenderAndAuthorize(clearTenderInEdit: Boolean): CompleteTenderResult {
    // Returns before billPayment(), so when nothing is in edit no bill payment is started.
    if (!tenderInEdit.isEditingTender) return DO_NOTHING
    val payment = billPayment()
    val cardTender = tenderInEdit.isSmartCardTender || tenderInEdit.isMagStripeTender ||
        tenderInEdit.isInstrumentTender
    // Only card tenders are held back by the offline limit; cash and other tenders go on.
    // billPayment() has already run, so a new single-tender bill payment may exist even when the
    // warning is returned.
    if (cardTender && transaction.isOfflineTransactionLimitExceeded) {
      return SHOW_OFFLINE_MODE_TRANSACTION_LIMIT_REACHED_WARNING_DIALOG_SCREEN
    }
    when {
      // A chip card not read yet (dipped on a split bill) stays in edit: the buyer flow reads it
      // on its reader, then puts it on the bill and authorizes it.
      tenderInEdit.isSmartCardTender && !tenderInEdit.requireSmartCardTender().hasAuthData() -> {
        activeCardReader.setActiveCardReader(tenderInEdit.requireSmartCardTender().cardReaderInfo.cardReaderId)
        return START_BUYER_FLOW
      }
      // Branch order matters: a tender that reports both chip and swipe is promoted as a chip
      // card.
      tenderInEdit.isSmartCardTender -> payment.promoteSmartCardTender()
      tenderInEdit.isMagStripeTender -> payment.promoteMagStripeCardTender()
      tenderInEdit.isInstrumentTender -> payment.promoteInstrumentTender()
    }
    // Card tenders ignore clearTenderInEdit. Readers other than the active one are cancelled
    // before authorization is asked for.
    if (cardTender) {
      activeCardReader.cancelPaymentsOnNonActiveCardReaders()
      return START_BUYER_FLOW_AND_AUTHORIZE
    }

    // When clearTenderInEdit is true the builder is taken out of edit; otherwise it is read and
    // left there. The cast throws ClassCastException unless it is a BaseLocalTender.Builder, so
    // only local tenders may reach this point.
    val builder = (if (clearTenderInEdit) tenderInEdit.clearBaseTender()
    else tenderInEdit.requireBaseTender()) as BaseLocalTender.Builder
    payment.addLocalTender(builder)
    val tender = payment.requireLastAddedTender()
    // Zero change, as with exact cash, emits nothing.
    if (tender is CashTender && tender.change.amount > 0) changeHud.accept(CompletedPayment(tender.change))
    // For example, remainingAmountDue 2000 and a tender of 1500 leave 500, so a split bill
    // captures and returns START_SPLIT_TENDER; a tender of 2000 or more leaves 0 or less and goes
    // to the buyer flow.
    val stillDue = MoneyMath.subtract(payment.remainingAmountDue, tender.amount)
    // A single-tender payment always goes to the buyer flow here, however much is still due.
    if (payment.isSingleTender || stillDue.amount <= 0) return START_BUYER_FLOW
    // Reached only when more is still due on a bill of several tenders; the log call passes the
    // same false flag as the capture.
    payment.capture(false)
    paymentAccuracyLogger.logCapture(transaction, false)
    return START_SPLIT_TENDER
  }

  override fun chargeCardOnFile(selectedCard: InstrumentDetails): CompleteTenderResult =
    if (instrumentOnFileSellerWorkflow.editCardOnFileTender(selectedCard)) {
      completeTenderAndAuthorize(true)
    } else {
      DO_NOTHING
    }

  override fun payCashTender(cashTendered: Money): CompleteTenderResult {
    // Every cash drawer is opened and the tap is logged before the presenter pays, whatever result
    // the presenter then returns.
    cashDrawerTracker.openAllCashDrawers()
    analytics.logTap(RegisterTapName.PAYMENT_FLOW_CASH_TENDER_SELECTED)
    return synchronousLocalPaymentPresenter.payCash(cashTendered)
  }

  // Same as the four-argument form, with no tip.
  override fun payOtherTender(note: String?, otherTenderType: OtherTenderType, requestedMoney: Money) =
    payOtherTender(note, otherTenderType, requestedMoney, null)

  override fun payOtherTender(
    note: String?,
    otherTenderType: OtherTenderType,
    requestedMoney: Money,
    tipMoney: Money?
  ): CompleteTenderResult {
    analytics.logTap(RegisterTapName.PAYMENT_FLOW_OTHER_TENDER_SELECTED)
    // Drawers open only when the chosen other tender type asks for it, while cash always opens
    // them.
    if (otherTenderType.tender_opens_cash_drawer) cashDrawerTracker.openAllCashDrawers()
    return synchronousLocalPaymentPresenter.payOther(note, otherTenderType, requestedMoney, tipMoney)
  }

  override fun payCardTender(card: Card, amountAuthorized: Money) =
    payCardTender(card, amountAuthorized, null)

  /** A swiped or keyed [card] pays [amountAuthorized], [amountTipped] on top. */
  override fun payCardTender(card: Card, amountAuthorized: Money, amountTipped: Money?): CompleteTenderResult {
    // Called for its side effect: it makes sure a bill payment exists, starting a single-tender
    // one if needed, before the tender is put in edit. The returned payment is not kept.
    billPayment()
    // A null amountTipped leaves the tender's tip as the factory made it.
    tenderInEdit.editTender(tenderFactory.createMagStripe(card).apply {
      setAmount(amountAuthorized)
      if (amountTipped != null) setTip(amountTipped, null)
    })
    // Finished at once with clearTenderInEdit true, though the card branches of
    // completeTenderAndAuthorize do not read that flag.
    return completeTenderAndAuthorize(true)
  }

  // Reuses the transaction's bill payment when there is one; otherwise it starts a single-tender
  // bill payment.
  private fun billPayment(): BillPayment =
    if (transaction.hasBillPayment()) transaction.requireBillPayment()
    else transaction.startSingleTenderBillPayment()
}
