/*
 * Runs the cleanup after a payment or tender is dropped. It stops a card reader payment that is
 * still in progress, resets the cardholder name fetch and re-enables cart renaming. It then sends
 * the user back to split tender, back to the invoice, or hands the cancel to the API controller
 * and otherwise resets the main history. While its Mortar scope is active, it keeps the latest
 * container history, which the last branch reads to find the top screen key.
 * afterPaymentOrTenderDropped therefore needs onEnterScope to have run and a history to have
 * arrived.
 */
package com.squareup.checkout.sideeffects

import com.squareup.api.ApiErrorResult
import com.squareup.api.ApiTransactionController
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.ui.buyer.emv.CardholderNameProcessor.NameFetchInfo
import com.squareup.ui.main.PosContainer
import com.squareup.ui.tender.TenderStarter
import javax.inject.Inject
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.com.squareup.anvil.annotations.ContributesMultibinding
import shadow.com.squareup.mortar.subscribeWith
import shadow.flow.History
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * One instance per activity scope is bound both as CheckoutFlowSideEffects and as a Scoped
 * multibinding, so the same object receives the scope callbacks that fill currentHistory.
 */
@ForScope(ActivityScope::class)
@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class, boundType = CheckoutFlowSideEffects::class, ignoreQualifier = true)
@ContributesMultibinding(ActivityScope::class, boundType = Scoped::class)
class TransactionCheckoutFlowSideEffects @Inject constructor(
  private val activeCardReader: ActiveCardReader,
  private val tenderStarter: TenderStarter,
  private val transaction: Transaction,
  private val nameFetchInfo: NameFetchInfo,
  private val apiTransactionController: ApiTransactionController,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val mainContainer: PosContainer
) : CheckoutFlowSideEffects, Scoped {
  /** Latest [History] from [mainContainer]; cleared when the scope is exited. */
  private var currentHistory: History? = null

  override fun onEnterScope(scope: MortarScope) {
    // The subscription is tied to the scope, so updates stop once the scope ends.
    mainContainer.nextHistory()
        .subscribeWith(scope) { currentHistory = it }
  }

  override fun onExitScope() {
    // After this, and until a new history arrives, the else branch of afterPaymentOrTenderDropped
    // throws on currentHistory!!.
    currentHistory = null
  }

  override fun afterPaymentOrTenderDropped(reason: CancelBillType) {
    if (activeCardReader.hasActiveCardReader()) {
      val cardReader = activeCardReader.activeCardReader
      // A reader that is present but not in a payment is left alone.
      if (cardReader != null && cardReader.cardReaderInfo.isInPayment) {
        cardReader.cancelPayment()
      }
    }

    nameFetchInfo.reset()
    transaction.setCanRenameCart(true)

    when {
      // Split tender is checked before invoice payment, so a split tender invoice payment
      // goes back to split tender.
      transaction.splitTenderSupported() && transaction.hasSplitTenderBillPayment() -> {
        paymentProcessingEventSink.paymentCanceled(reason)
        tenderStarter.goToSplitTender()
      }

      transaction.isTakingPaymentFromInvoice -> {
        // The invoice id is taken before reset is called, so the applet still gets the id
        // afterwards.
        val invoiceId = transaction.requireInvoiceId()
        transaction.reset("afterPaymentOrTenderDropped")
        paymentProcessingEventSink.paymentCanceled(reason)
        invoicesAppletRunner.invoicePaymentCanceled(invoiceId)
      }

      else -> {
        currentHistory!!.run {
          // A true result means the API controller took over the cancel, so no cancel event is
          // sent and the history is kept.
          if (!apiTransactionController.handleApiTransactionCanceled(
                  top<ContainerTreeKey>().name, reason.asApiErrorResult()
              )
          ) {
            paymentProcessingEventSink.paymentCanceled(reason)
            mainContainer.resetHistory()
          }
        }
      }
    }
  }

  /**
   * The when is exhaustive with no else, so a new CancelBillType fails to compile until it is
   * mapped. CANCEL_BILL_OTHER and DEFAULT_CANCEL_BILL_DO_NOT_USE both map to
   * BUYER_FLOW_CANCELED_UNEXPECTED.
   */
  private fun CancelBillType.asApiErrorResult(): ApiErrorResult {
    return when (this) {
      CancelBillType.CANCEL_BILL_HUMAN_INITIATED ->
        ApiErrorResult.BUYER_FLOW_CANCELED_HUMAN_INITIATED

      CancelBillType.CANCEL_BILL_CLIENT_INITIATED_TIMEOUT ->
        ApiErrorResult.BUYER_FLOW_CANCELED_CLIENT_INITIATED_TIMEOUT

      CancelBillType.CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION ->
        ApiErrorResult.BUYER_FLOW_CANCELED_CLIENT_INITIATED_APP_TERMINATION

      CancelBillType.CANCEL_BILL_READER_INITIATED ->
        ApiErrorResult.BUYER_FLOW_CANCELED_READER_INITIATED

      CancelBillType.CANCEL_BILL_OTHER, CancelBillType.DEFAULT_CANCEL_BILL_DO_NOT_USE ->
        ApiErrorResult.BUYER_FLOW_CANCELED_UNEXPECTED
    }
  }
}
