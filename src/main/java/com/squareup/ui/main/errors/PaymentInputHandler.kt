/*
 * Merges swipe, chip-dip, contactless-tap and reader-issue inputs into one stream of PaymentEvent
 * values, which subscribers read from events. An initialize method registers this object with the
 * swipe bus, the EMV dip screen handler and the reader-issue sink; the two NFC variants also
 * register it with the NFC processor. Each callback then turns its input into an event, and swipes
 * and dips are checked against the amount range first. A delayed main-thread runnable decides
 * whether NFC monitoring may start, and it runs again when a card that must stay present is
 * removed. destroy undoes these registrations and cancels that runnable, so it pairs with an
 * earlier initialize call.
 */
package com.squareup.ui.main.errors

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor
import com.squareup.cardreader.dipper.ReaderHudManager
import com.squareup.cardreader.dipper.ReaderIssueNavigator
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink
import com.squareup.cardreader.ui.api.EmvDipScreenHandler
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.giftcard.GiftCards
import com.squareup.payment.Transaction
import com.squareup.swipe.SwipeValidator
import com.squareup.thread.executor.MainThread
import com.squareup.ui.NfcAuthData
import com.squareup.ui.NfcProcessor
import com.squareup.ui.NfcProcessor.NfcAuthDelegate
import com.squareup.ui.NfcProcessor.NfcStatusDisplay
import com.squareup.ui.main.SmartPaymentFlowStarter
import com.squareup.ui.main.SmartPaymentResult
import com.squareup.ui.main.SmartPaymentResultHandler
import com.squareup.ui.tender.TenderStarter
import com.squareup.wavpool.swipe.SwipeBusWhenVisible
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import shadow.timber.log.Timber

/**
 * Collects various payment input sources to a single Relay.
 *
 * Handles setup and tear down of all the relevant busses.
 */
open class PaymentInputHandler @Inject constructor(
  private val nfcProcessor: NfcProcessor,
  private val mainThread: MainThread,
  private val badBus: SwipeBusWhenVisible,
  private val emvDipScreenHandler: EmvDipScreenHandler,
  private val smartPaymentFlowStarter: SmartPaymentFlowStarter,
  private val readerHudManager: ReaderHudManager,
  private val dippedCardTracker: DippedCardTracker,
  private val cardReaderHubUtils: CardReaderHubUtils,
  private val transaction: Transaction,
  private val tenderStarter: TenderStarter,
  private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  private val readerIssueNavigator: ReaderIssueNavigator,
  private val swipeValidator: SwipeValidator,
  private val giftCards: GiftCards
) : EmvCardInsertRemoveProcessor, NfcAuthDelegate, SmartPaymentResultHandler {

  /**
   * Holds the swipe-bus subscriptions. clear in destroy disposes them but keeps the container
   * usable, so a later initialize can add new ones.
   */
  private val busSubs = CompositeDisposable()

  /**
   * A PublishRelay keeps no replay, so events accepted before anyone subscribes to events are
   * dropped.
   */
  protected val publishEvent = PublishRelay.create<PaymentEvent>()
  open val events: Observable<PaymentEvent> = publishEvent
  /**
   * Starts as a no-op, so destroy and processEmvCardRemoved can cancel or run it even when no NFC
   * initialize has happened.
   */
  private var autoFieldRestartRunnable: Runnable

  /**
   * Kept in a field so that set in initializeWithoutNfc and unset in destroy receive the same
   * instance.
   */
  private val readerIssueRequestHandler = ::handleReaderIssueScreenRequest

  init {
    autoFieldRestartRunnable = Runnable {}
  }

  open fun initializeWithNfcFieldAutoRestart(initialDelayMillis: Long) {
    Timber.tag("PaymentInputHandler")
        .d("initializeWithNfcFieldAutoRestart %s", initialDelayMillis)
    initializeMonitoring(initialDelayMillis) {
      nfcProcessor.startMonitoringWithAutoFieldRestart()
    }
  }

  open fun initializeWithNfcFieldOn(nfcStatusDisplay: NfcStatusDisplay) {
    Timber.tag("PaymentInputHandler").d("initializeWithNfcFieldOn %s", nfcStatusDisplay)
    // A zero delay means the NFC check runs as soon as the main thread reaches it, instead of
    // after a wait like the auto-restart variant.
    initializeMonitoring(NO_DELAY.toLong()) { nfcProcessor.startMonitoring(nfcStatusDisplay) }
  }

  private fun initializeMonitoring(
    initialDelayMillis: Long,
    startMonitoringAction: () -> Unit
  ) {
    // The checks run in order. In a non-split-tender payment, a dipped card that must be
    // reinserted shows the reinsert toast. Otherwise a card still in a contactless reader shows
    // the remove toast. Monitoring starts only when neither check applies.
    autoFieldRestartRunnable = Runnable {
      if (!transaction.hasSplitTenderBillPayment() && dippedCardTracker.mustReinsertDippedCard()) {
        readerHudManager.toastReinsertChipCardToCharge()
      } else if (cardReaderHubUtils.isCardInsertedOnAnyContactlessReader()) {
        readerHudManager.toastRemoveChipCard()
      } else {
        startMonitoringAction()
      }
    }
    // Only the NFC check is delayed; the delegate registrations and the swipe and dip wiring below
    // take effect at once.
    mainThread.executeDelayed(autoFieldRestartRunnable, initialDelayMillis)
    nfcProcessor.registerNfcAuthDelegate(this)
    nfcProcessor.registerSmartPaymentResultDelegate(this)
    initializeWithoutNfc()
  }

  open fun initializeWithoutNfc() {
    busSubs.addAll(
        badBus.successfulSwipes()
            .subscribe { successful: SuccessfulSwipe ->
              onSwipeSuccess(successful)
            },
        badBus.failedSwipes()
            .subscribe { failed: FailedSwipe ->
              onSwipeFailed(failed)
            })
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(this)
    readerIssueScreenRequestSink.setReaderIssueScreenRequestHandler(readerIssueRequestHandler)
  }

  open fun cancelPaymentAndDestroy() {
    cancelPayment()
    // Readers are cancelled while this object is still registered as a delegate, and only then is
    // it unregistered.
    destroy()
  }

  open fun cancelPayment() {
    nfcProcessor.cancelPaymentOnAllContactlessReaders()
  }

  open fun destroy() {
    // Removes the NFC-start check if its delay has not yet run out.
    mainThread.cancel(autoFieldRestartRunnable)
    busSubs.clear()
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this)
    nfcProcessor.unregisterNfcAuthDelegate(this)
    nfcProcessor.unregisterSmartPaymentResultDelegate(this)
    readerIssueScreenRequestSink.unsetReaderIssueScreenRequestHandler(readerIssueRequestHandler)
  }

  open fun navigateForEmvPayment(cardReaderInfo: CardReaderInfo) {
    val smartPaymentResult = smartPaymentFlowStarter
        .getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo)
    smartPaymentFlowStarter.navigateForSmartPaymentResult(smartPaymentResult)
  }

  open fun navigateForSplitTenderEmvPayment() {
    tenderStarter.completeTenderAndAdvance(false)
  }

  open fun navigateForReaderIssueScreen(screenRequest: ReaderIssueScreenRequest) {
    readerIssueNavigator.navigateToReaderIssueScreen(screenRequest)
  }

  open fun onSwipeSuccess(successfulSwipe: SuccessfulSwipe) {
    // For split-tender bill payments, the tender's amount due is used, falling back to the bill's
    // remaining amount when it is null. Otherwise the transaction's whole amount due is used.
    val amount = if (transaction.hasSplitTenderBillPayment()) {
      transaction.tenderAmountDue ?: transaction.requireBillPayment().remainingAmountDue
    } else {
      transaction.amountDue
    }
    if (swipeValidator.isInAuthRange(successfulSwipe.card, amount)) {
      publishEvent.accept(TakeSwipePayment(successfulSwipe))
    } else {
      // An out-of-range card that may be a gift card gets its own error, so the user sees a
      // gift-card-specific failure.
      val paymentError = if (giftCards.isPossiblyGiftCard(successfulSwipe.card)) {
        PaymentOutOfRangeGiftCard
      } else {
        PaymentOutOfRange
      }
      publishEvent.accept(
          CardFailed(
              paymentError
          )
      )
    }
  }

  protected open fun onSwipeFailed(failedSwipe: FailedSwipe) {
    // The swipe's swipeStraight flag selects the straight-swipe hint; any other failure gets the
    // generic retry error.
    val paymentError = if (failedSwipe.swipeStraight) {
      SwipeStraight
    } else {
      TryAgain
    }
    publishEvent.accept(
        CardFailed(
            paymentError
        )
    )
  }

  override fun processEmvCardInserted(cardReaderInfo: CardReaderInfo) {
    // Dips use the transaction's own range check, which makes no gift-card distinction. The early
    // return keeps TakeDipPayment from being published.
    if (!transaction.paymentIsWithinRange()) {
      publishEvent.accept(
          CardFailed(PaymentOutOfRange)
      )
      return
    }
    publishEvent.accept(
        TakeDipPayment(cardReaderInfo)
    )
  }

  override fun processEmvCardRemoved(cardReaderInfo: CardReaderInfo) {
    // Runs the restart check at once, on the calling thread, and only for readers that require the
    // card to stay present. Before any NFC initialize, this is the no-op runnable.
    if (cardReaderInfo.isCardPresenceRequired) {
      // Re-run the check that decides whether NFC monitoring can start again.
      autoFieldRestartRunnable.run()
    }
  }

  override fun onNfcAuthorizationRequestReceived(authData: NfcAuthData) {
    val smartPaymentResult =
      smartPaymentFlowStarter.getContinueContactlessTenderMaybeAfterErrorResult(
        authData.cardReaderInfo,
        authData.authorizationData
      )
    // Tap authorizations go through handleSmartPaymentResult, so they and the results the NFC
    // processor delivers directly both become TakeTapPayment.
    handleSmartPaymentResult(smartPaymentResult)
  }

  override fun handleSmartPaymentResult(result: SmartPaymentResult) {
    publishEvent.accept(TakeTapPayment(result))
  }

  private fun handleReaderIssueScreenRequest(request: ReaderIssueScreenRequest) {
    // Reader-issue requests are only published as events here; navigateForReaderIssueScreen is the
    // separate step that shows the screen.
    publishEvent.accept(ReportReaderIssue(request))
  }

  companion object {
    private const val NO_DELAY = 0
  }
}
