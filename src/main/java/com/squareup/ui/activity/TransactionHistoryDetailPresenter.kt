/*
 * Drives the detail pane of transaction history. On load it merges three triggers into one stream:
 * a newly selected transaction summary, a successful refund, and a tip settlement that touches the
 * selected transaction. Each trigger is switched into a full-form fetch, and the result renders as
 * loading, content or an error message. Separate subscriptions copy the cumulative summary count,
 * the loader state and the last error into fields, which the card-reader attach and remove
 * callbacks read when they redraw. Every subscription made in onLoad is disposed on detach, and
 * the reader listener added at the end of onLoad is removed in dropView.
 */
package com.squareup.ui.activity

import android.os.Bundle
import com.squareup.activity.ExpiryCalculator
import com.squareup.activity.SelectedTransaction
import com.squareup.activity.TransactionHistory
import com.squareup.billhistory.Bills
import com.squareup.billhistory.model.BillHistory
import com.squareup.cardreader.CardReader
import com.squareup.cardreader.CardReaderHub
import com.squareup.container.Flows
import com.squareup.dagger.SingleIn
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.marketfont.MarketFont
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.Money
import com.squareup.receiving.FailureMessage
import com.squareup.sdk.reader.api.R
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.text.Spannables
import com.squareup.transactionhistory.NO_ERROR
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.atLeastOneIdIsEqual
import com.squareup.transactionhistory.isLoading
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.getTransactionIds
import com.squareup.transactionhistory.historical.sameIdentities
import com.squareup.transactionhistory.pending.StoreAndForwardState
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.BrowserLauncher
import com.squareup.util.Device
import com.squareup.util.Optional
import com.squareup.util.Res
import com.squareup.util.Strings
import com.squareup.util.mapIfPresent
import com.squareup.util.rx2.disposeOnDetach
import io.reactivex.Observable
import javax.inject.Inject
import shadow.flow.Direction
import shadow.flow.Flow
import shadow.mortar.ViewPresenter

/**
 * Presenter for the detail view, scoped to BillHistoryDetailScreen. It also listens for card
 * readers being attached or removed, because the empty-state prompt depends on which readers are
 * connected.
 */
@SingleIn(BillHistoryDetailScreen::class)
class TransactionHistoryDetailPresenter @Inject constructor(
  private val device: Device,
  private val res: Res,
  private val moneyFormatter: Formatter<Money>,
  private val settings: AccountStatusSettings,
  private val features: Features,
  private val flow: Flow,
  private val browserLauncher: BrowserLauncher,
  private val billHistoryRunner: BillHistoryRunner,
  private val transactionHistory: TransactionHistory,
  private val selectedTransaction: SelectedTransaction,
  private val refundMonitor: RefundMonitor,
  private val tipMonitor: TipMonitor,
  private val settleTipsPresenter: SettleTipsSectionPresenter,
  private val cardReaderHub: CardReaderHub,
  private val expiryCalculator: ExpiryCalculator
) : ViewPresenter<BillHistoryDetailView>(), CardReaderHub.CardReaderAttachListener {
  // Updated from the cumulative transaction summaries.
  private var loadedTransactionsCount = 0

  /**
   * Mirrors transactionHistory.loadingState(). Only oldUpdateView reads it, on larger screens, to
   * choose between the loading, empty and error states.
   */
  private var loadingState: TransactionsLoaderState = TransactionsLoaderState.START
  /**
   * Holds the latest value from transactionHistory.error(). It is shown only when loadingState is
   * ERROR and nothing is selected.
   */
  private var lastError: Optional<FailureMessage> = NO_ERROR

  override fun onLoad(savedInstanceState: Bundle?) {
    super.onLoad(savedInstanceState)
    // The empty view stays up until a selected summary arrives and its full form has been fetched.
    showEmptyState(view)

    // The summary branch passes on only present summaries whose identity differs from the previous
    // one. Extra pages being loaded therefore do not trigger a refetch, while clearing the
    // selection redraws the empty state immediately.
    view.disposeOnDetach {
      Observable.merge(
        selectedTransaction.summary()
          .doOnNext {
            // If the selected transaction was cleared, show the empty state.
            if (!it.isPresent) view?.let { view -> showEmptyStateAndMaybeSearchByCardPrompt(view) }
          }
          .mapIfPresent()
          .distinctUntilChanged(::emitWhenNewTransactionSelected),
        refundMonitor.onSuccessfulRefund(),
        tipMonitor.onTipsSettled().filter { selectedTransactionHasSettledTip(it) }
      )
        .switchMapSingle {
          // A new summary is fetched as given. A refund emits Unit and a tip settlement emits
          // TipTransactionIds, and both refetch the summary that is currently selected.
          // requireNotNull throws if nothing is selected at that moment.
          val summary = when (it) {
            is HistoricalTransactionSummary -> it
            is Unit, is TipMonitor.TipTransactionIds ->
              requireNotNull(selectedTransaction.getBackingSummary())
            else -> error("Unexpected type: ${it.javaClass.name}")
          }

          // switchMapSingle drops an in-flight fetch when a newer trigger arrives, so a slow
          // response for an older selection cannot overwrite the newer one.
          return@switchMapSingle transactionHistory.fetchFullForm(summary)
            .doOnSubscribe {
              // Loading is shown at subscription time, only once the fetch actually starts.
              view?.let { showLoadingState(it) }
            }
        }
        .subscribe { maybeTransaction ->
          when (maybeTransaction) {
            is FetchTransactionResult.Success ->
              view?.let { showContent(it, maybeTransaction.transaction) }
            is FetchTransactionResult.Failure ->
              view?.let { showErrorState(it, maybeTransaction.failureMessage) }
          }
        }
    }

    view.disposeOnDetach {
      transactionHistory.cumulativeSummaries()
        .subscribe { cumulativeSummaries ->
          view?.let {
            // The count is updated only while a view is attached. canSearchByCard and the phone
            // branch of oldUpdateView read it.
            loadedTransactionsCount = cumulativeSummaries.size
            // The empty state is redrawn only when nothing is selected, so a growing list does not
            // replace a detail that is already shown.
            if (!selectedTransaction.isSet()) {
              showEmptyStateAndMaybeSearchByCardPrompt(it)
            }
          }
        }
    }

    view.disposeOnDetach {
      transactionHistory.loadingState()
        .subscribe { loadingState = it }
    }
    view.disposeOnDetach {
      transactionHistory.error()
        .subscribe { lastError = it }
    }

    view.disposeOnDetach {
      view!!.billHistoryView().onRefundButtonClicked().subscribe {
        // A bill still awaiting a merchant tip opens a dialog instead of the refund flow.
        // requireBill throws if no backing transaction is loaded.
        if (requireBill().isAwaitingMerchantTip) {
          Flows.goToDialogScreen(flow, AwaitingTipRefundDialogScreen(), Direction.FORWARD)
        } else {
          billHistoryRunner.continueToRefund()
        }
      }
    }
    view.disposeOnDetach {
      view!!.billHistoryView().onReceiptButtonClicked().subscribe {
        billHistoryRunner.showFirstIssueReceiptScreen()
      }
    }
    view.disposeOnDetach {
      view!!.billHistoryView().onReprintTicketButtonClicked().subscribe {
        view?.let {
          // The button is disabled before the runner is called, so it is already disabled while
          // the reprint starts.
          it.billHistoryView()
            .temporarilyDisableReprintTicketButton()
          billHistoryRunner.reprintTicket()
        }
      }
    }
    view.disposeOnDetach {
      view!!.billHistoryView().onPrintGiftReceiptButtonClicked().subscribe {
        view?.let {
          // Same order as reprint: disable the gift receipt button first, then start the flow.
          it.billHistoryView()
            .temporarilyDisablePrintGiftReceiptButton()
          billHistoryRunner.startPrintGiftReceiptFlow()
        }
      }
    }

    // The listener is registered last, after all subscriptions are in place.
    cardReaderHub.addCardReaderAttachListener(this)
  }

  override fun dropView(view: BillHistoryDetailView) {
    // dropView can be called for a view that is no longer current. The listener is removed only
    // when the current view is dropped, so a newer view keeps receiving reader events.
    if (view == this.view) {
      cardReaderHub.removeCardReaderAttachListener(this)
    }
    super.dropView(view)
  }

  fun onBackPressed() = flow.goBack()

  /**
   * Returns null when nothing is selected. The cast assumes the backing transaction carries a
   * BillHistory.
   */
  private fun getBill(): BillHistory? =
    selectedTransaction.getBackingTransaction()?.let { it.billHistory as BillHistory }

  private fun requireBill() = requireNotNull(getBill()) { "Required bill wasn't available" }

  private fun showLoadingState(view: BillHistoryDetailView) = view.showLoading()

  private fun showContent(
    view: BillHistoryDetailView,
    transaction: HistoricalTransaction
  ) {
    // Order: make the content visible, then fill in the action bar, the status banner, the
    // settle-tips section and the bill body.
    view.showContent()
    (transaction.billHistory as BillHistory).apply {
      updateActionBar(view, this)
      updateTransactionStatusMessage(view, this, settings)
      updateSettleTipsSection(this, settleTipsPresenter)
      view.billHistoryView().show(this)
    }
  }

  private fun updateActionBar(
    view: BillHistoryDetailView,
    bill: BillHistory
  ) {
    val title = Bills.formatTitleOf(bill, res, moneyFormatter)
    val builder = MarinActionBar.Config.Builder()

    // Phones and portrait screens under 10 inches get a back arrow wired to onBackPressed. Other
    // screens show the title with no glyph and hide the up button.
    if (device.currentScreenSize.isPhoneOrPortraitLessThan10Inches) {
      builder.setUpButtonTextBackArrow(title)
        .setUpButtonEnabled(true)
        .showUpButton { onBackPressed() }
    } else {
      builder.setUpButtonGlyphAndText(null, title)
      builder.hideUpButton()
    }

    view.setActionBarConfig(builder.build())
  }

  private fun updateTransactionStatusMessage(
    view: BillHistoryDetailView,
    bill: BillHistory,
    settings: AccountStatusSettings
  ) {
    // The old link is cleared first so that a status without a link does not keep the previous
    // bill's support link.
    view.clearStatusLink()

    // The first match wins: expiring, then error, then lost, then forwarded, then pending. For
    // example, a LOST bill that also has an error title shows the error status.
    if (expiryCalculator.isStoredPaymentExpiringSoon(bill)) {
      showExpiringPaymentStatus(view, settings)
    } else if (bill.hasErrorDescription) {
      showTransactionErrorStatus(view, bill)
    } else if (bill.paymentState === Tender.State.LOST) {
      showLostPaymentStatus(view, bill)
    } else if (bill.storeAndForward === StoreAndForwardState.FORWARDED) {
      showForwardedTransactionStatus(view)
    } else if (bill.pending) {
      showPendingTransactionStatus(view)
    } else {
      view.hideStatus()
    }
  }

  private fun showExpiringPaymentStatus(
    view: BillHistoryDetailView,
    settings: AccountStatusSettings
  ) {
    // Show the expiring status message with the current number of hours until the payment expires.
    val title = res.getString(R.string.payment_expiring)
    // The hours come from the account's store-and-forward settings, not from the bill itself.
    val message = res.phrase(R.string.payment_expiring_message)
        .put("hours", settings.storeAndForwardSettings.paymentExpirationHours)
        .format()
    view.showStatus(title, message, true)
  }

  private fun showTransactionErrorStatus(
    view: BillHistoryDetailView,
    bill: BillHistory
  ) {
    val title = bill.errorTitle
    val message = bill.errorMessage
    view.showStatus(title, message, true)

    // The offline-mode support link is attached only to store-and-forward bills.
    if (bill.isStoreAndForward()) {
      view.linkStatusToSupportUrl(R.string.offline_mode_url)
    }
  }

  private fun showLostPaymentStatus(
    view: BillHistoryDetailView,
    bill: BillHistory
  ) {
    val context = view.context

    // The partial wording is used when at least one tender on the bill is not lost, meaning the
    // bill was only partly declined.
    val messageResId =
      if (bill.hasNonLostTender()) {
        R.string.receipt_detail_card_declined_message_partial
      } else {
        R.string.receipt_detail_card_declined_message
      }

    // The learn-more placeholder is filled with its string, rendered in medium weight through a
    // FontSpan built from the view's context.
    val msgWithLearnMore = res.phrase(messageResId)
        .put(
            "receipt_detail_card_declined_message_learn_more",
            Spannables.span(
                res.getString(R.string.receipt_detail_card_declined_message_learn_more),
                FontSpan(
                    context,
                    MarketFont.Weight.resourceIdFor(MarketFont.Weight.MEDIUM, 0)
                )
            )
        )
        .format()

    view.showStatus(
        res.getString(R.string.receipt_detail_card_declined_title),
        msgWithLearnMore, true
    )
    view.linkStatusToSupportUrl(R.string.offline_mode_url)
  }

  private fun showForwardedTransactionStatus(view: BillHistoryDetailView) {
    view.showStatus(
        R.string.receipt_detail_payment_forwarded_title,
        R.string.receipt_detail_payment_forwarded_message, false
    )
  }

  private fun showPendingTransactionStatus(view: BillHistoryDetailView) {
    view.showStatus(
        R.string.receipt_detail_payment_pending_title, R.string.receipt_detail_payment_pending_message,
        false
    )
  }

  /**
   * A bill counts as having an error description when either its title or its message is
   * non-blank.
   */
  private val BillHistory.hasErrorDescription get() = !Strings.isBlank(errorTitle) || !Strings.isBlank(
      errorMessage)

  private fun updateSettleTipsSection(
    bill: BillHistory,
    settleTipsPresenter: SettleTipsSectionPresenter
  ) = settleTipsPresenter.setBill(bill)

  private fun showEmptyState(view: BillHistoryDetailView) {
    view.setEmptyViewVisibleOrGone(true)
  }

  private fun showEmptyStateWithSearchByCardPrompt(view: BillHistoryDetailView) {
    view.showEmptyView(getSearchByCardMessageResId())
  }

  /**
   * Picks the empty-view prompt from the connected readers. Because && binds tighter than ||, an
   * R6 reader is skipped when USE_R6 is off and an R12 reader when USE_R12 is off. Example: a
   * dip-only R12 with USE_R12 off, plus a swipe reader, gives the swipe-only message.
   */
  private fun getSearchByCardMessageResId(): Int {
    val cardReaders = cardReaderHub.cardReaders
    var hasSwipeCardReader = false
    var hasDipCardReader = false
    for (cardReader in cardReaders) {
      if (cardReader.cardReaderInfo.readerType == CardData.ReaderType.R6 &&
        !features.isEnabled(Features.Feature.USE_R6) ||
        cardReader.cardReaderInfo.readerType == CardData.ReaderType.R12 &&
        !features.isEnabled(Features.Feature.USE_R12)
      ) {
        continue
      }
      if (cardReader.cardReaderInfo.supportsSwipes()) {
        hasSwipeCardReader = true
      }
      if (cardReader.cardReaderInfo.supportsDips()) {
        hasDipCardReader = true
      }
    }
    return if (hasSwipeCardReader && hasDipCardReader) {
      R.string.bill_history_empty_view_with_swipe_and_dip_card_readers
    } else if (hasSwipeCardReader) {
      R.string.bill_history_empty_view_with_swipe_card_reader
    } else if (hasDipCardReader) {
      R.string.bill_history_empty_view_with_dip_card_reader
    } else {
      R.string.bill_history_empty_view_without_card_reader
    }
  }

  private fun showEmptyStateAndMaybeSearchByCardPrompt(view: BillHistoryDetailView) {
    // The action bar is hidden in both branches, since no bill title is shown.
    view.hideActionBar()
    if (canSearchByCard()) {
      showEmptyStateWithSearchByCardPrompt(view)
    } else {
      showEmptyState(view)
    }
  }

  /**
   * The search-by-card prompt requires processing eligibility and at least one loaded transaction.
   * At zero loaded transactions the plain empty state is used instead.
   */
  private fun canSearchByCard() =
    settings.paymentSettings.eligibleForSquareCardProcessing() &&
      loadedTransactionsCount > 0

  private fun showErrorState(
    view: BillHistoryDetailView,
    error: FailureMessage?
  ) {
    // A null failure leaves the view unchanged.
    if (error != null) {
      view.showMessage(error.title, error.body)
    }
  }

  fun onSupportCenterClicked() = browserLauncher.launchBrowser(settings.supportSettings.helpCenterUrl)

  override fun onCardReaderAdded(cardReader: CardReader) {
    view?.let { oldUpdateView(it) }
  }

  override fun onCardReaderRemoved(cardReader: CardReader) {
    view?.let { oldUpdateView(it) }
  }

  /**
   * Redraws from the cached backing transaction without refetching. On a phone or small portrait
   * screen it goes back when nothing is selected or nothing is loaded. Otherwise it falls through:
   * content, then loading, then empty if LOADED, then the error if ERROR.
   */
  private fun oldUpdateView(view: BillHistoryDetailView) {
    val backingTransaction = selectedTransaction.getBackingTransaction()
    val hasTransaction = backingTransaction != null

    if (device.currentScreenSize.isPhoneOrPortraitLessThan10Inches) {
      if (!hasTransaction || loadedTransactionsCount <= 0) {
        flow.goBack()
      } else {
        showContent(view, requireNotNull(backingTransaction))
      }
      return
    }
    if (hasTransaction) {
      showContent(view, requireNotNull(backingTransaction))
    } else if (isLoading(loadingState)) {
      showLoadingState(view)
    } else if (loadingState === TransactionsLoaderState.LOADED) {
      showEmptyStateAndMaybeSearchByCardPrompt(view)
    } else if (loadingState === TransactionsLoaderState.ERROR) {
      showErrorState(view, lastError.valueOrNull)
    }
  }

  /**
   * Transaction summary list is cumulative as user loads extra pages, so we skip
   * notifications if the selected itself is same; and report new one only it
   * has a different identity (id).
   */
  private fun emitWhenNewTransactionSelected(
    first: HistoricalTransactionSummary,
    second: HistoricalTransactionSummary
  ) = first.sameIdentities(second)

  /**
   * True when any settled tip's id set shares at least one id with the selected transaction's ids.
   * It throws if a settlement arrives while nothing is selected.
   */
  private fun selectedTransactionHasSettledTip(tipTransactionIds: TipMonitor.TipTransactionIds) =
    getTransactionIds(requireNotNull(selectedTransaction.getBackingSummary())).let { selected ->
      tipTransactionIds.ids.any { it.atLeastOneIdIsEqual(selected) }
    }
}
