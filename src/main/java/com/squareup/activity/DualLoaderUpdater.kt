/*
 * Keeps the activity list's transaction summaries in step with changes from several sources, and
 * sends each change both to the dual history loader and to the update tracker. Callers on the main
 * thread push added or changed transactions through the updater methods, which merge cached tips
 * and build summaries first. While its Mortar scope is active, it also reacts to bill id changes
 * on the bus, to forwarded pending transactions reported as processed, and to tip changes in the
 * tender status cache. Summaries read through cumulativeSummaries have the tracked updates
 * reapplied to every emission from the loader.
 */
package com.squareup.activity

import com.squareup.badbus.BadBus
import com.squareup.billhistory.Bills
import com.squareup.billhistory.Bills.BillIdChanged
import com.squareup.billhistory.model.TenderHistory
import com.squareup.dagger.SingleIn
import com.squareup.papersignature.TenderStatusCache
import com.squareup.papersignature.TenderStatusCache.OnTenderTipsChangedListener
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.quantity.PerUnitFormatter
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.mappings.historical.fromPendingToHistoricalTransactionSummaries
import com.squareup.transactionhistory.pending.PendingTransactionSummary
import com.squareup.transactionhistory.pending.transactionIds
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Res

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

import javax.inject.Inject

import shadow.com.squareup.mortar.MortarScopes
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

@SingleIn(ActivityAppletScope::class)
class DualLoaderUpdater @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  private val bus: BadBus,
  private val res: Res,
  private val perUnitFormatter: PerUnitFormatter,
  private val dualLoader: DualTransactionHistoryLoader,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val updateTracker: ActiveUpdateTracker,
  private val tenderStatusCache: TenderStatusCache,
  private val expiryCalculator: ExpiryCalculator
) : TransactionHistoryUpdater, OnTenderTipsChangedListener, Scoped {
  /**
   * The two subscriptions are disposed automatically when the scope exits, but the tip listener is
   * not a disposable, so onExitScope removes it by hand.
   */
  override fun onEnterScope(scope: MortarScope) {
    subscribeToTransactionIdUpdates(scope)
    subscribeToForwardedTransactionUpdates(scope)
    tenderStatusCache.addOnTenderTipsChangedListener(this)
  }

  override fun onExitScope() {
    tenderStatusCache.removeOnTenderTipsChangedListener(this)
  }

  /**
   * Each list the loader emits is passed through applyActiveUpdates, so tracked adds, updates, id
   * changes and forwarded states are laid over the loaded summaries.
   */
  fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>> {
    return dualLoader.cumulativeSummaries()
      .map { transactionSummaries ->
        updateTracker.applyActiveUpdates(transactionSummaries)
      }
  }

  /**
   * The summary is tracked whatever the loader returns, and the loader's result is what the caller
   * receives.
   */
  override fun addTransaction(transaction: HistoricalTransaction): Boolean {
    mainThread.confine()
    val summary = transaction.withCachedTips(tenderStatusCache)
      .toHistoricalTransactionSummary(res, perUnitFormatter, expiryCalculator)
    updateTracker.trackAdded(summary)
    return dualLoader.add(summary)
  }

  override fun updateTransaction(transaction: HistoricalTransaction): Boolean {
    mainThread.confine()
    val summary = transaction.withCachedTips(tenderStatusCache)
      .toHistoricalTransactionSummary(res, perUnitFormatter, expiryCalculator)
    updateTracker.trackUpdated(summary)
    return dualLoader.update(summary)
  }

  /**
   * An empty list returns false at once and touches neither the tracker nor the loader.
   */
  override fun updateTransactions(transactions: List<HistoricalTransaction>): Boolean {
    mainThread.confine()
    if (transactions.isEmpty()) {
      return false
    }

    val summaries = transactions
      .transactionsWithCachedTips(tenderStatusCache)
      .toHistoricalTransactionSummaries(res, perUnitFormatter, expiryCalculator)
    updateTracker.trackUpdated(summaries)
    return dualLoader.update(summaries)
  }

  /**
   * Unlike the other updater methods, this passes the raw transaction to both the tracker and the
   * loader, without merging tips or building a summary.
   */
  override fun updateRelatedTransactions(transaction: HistoricalTransaction): Boolean {
    mainThread.confine()
    updateTracker.trackRelated(transaction)
    return dualLoader.updateRelated(transaction)
  }

  fun clearActiveUpdates() {
    mainThread.confine()
    updateTracker.clearAll()
  }

  private fun subscribeToTransactionIdUpdates(scope: MortarScope) {
    val subscription = bus.events(BillIdChanged::class.java)
        .subscribe {
          onTransactionIdsUpdated(it)
        }
    MortarScopes.disposeOnExit(scope, subscription)
  }

  /**
   * The tracker records the id change, and the loader swaps ids only for a summary it already
   * holds under the old ids.
   */
  private fun onTransactionIdsUpdated(event: BillIdChanged) {
    val oldIds = event.oldBillId.toTransactionAndTenderIds()
    val newIds = event.newBillId.toTransactionAndTenderIds()
    updateTracker.trackIds(
        oldIds,
        newIds
    )
    dualLoader.updateSummaryIdsIfPresent(oldIds, newIds)
  }

  private fun subscribeToForwardedTransactionUpdates(scope: MortarScope) {
    // We only want to update stored versions of the forwarded transactions. E.g., we may
    // have already recorded a processed version of a transaction present in the list
    // emitted by onProcessedForwardedTransactionSummaries() since different backends are
    // responsible for reporting forwarded vs processed status. We wouldn't want to revert
    // that processed transaction to forwarded status, so we filter it out here.
    val subscription = pendingTransactionsStore.onProcessedForwardedTransactionSummaries()
        .compose(removeSummariesNotRecordedInStoredState())
        .subscribe {
          applyForwardedTransactionUpdatesToDualLoaderSummaries(it)
        }
    MortarScopes.disposeOnExit(scope, subscription)
  }

  /**
   * First drops each transaction the loader has not recorded in stored state, then drops any
   * emission left empty. For example, three pending summaries with only one stored yield a
   * one-element list, and none stored yields no emission.
   */
  private fun removeSummariesNotRecordedInStoredState(): ObservableTransformer<List<PendingTransactionSummary>, List<PendingTransactionSummary>> {
    return ObservableTransformer { source ->
      source.map { transactions ->
        transactions.filter { transaction ->
          dualLoader.hasRecordedSummaryInStoredState(transaction.transactionIds)
        }
      }.filter { transactionsRecordedAsStored ->
        transactionsRecordedAsStored.isNotEmpty()
      }
    }
  }

  private fun applyForwardedTransactionUpdatesToDualLoaderSummaries(
    forwardedTransactions: List<PendingTransactionSummary>
  ) {
    // Pending summaries are converted to historical ones so they can go through the same tracker
    // and loader paths as other updates.
    val historicalSummaries = fromPendingToHistoricalTransactionSummaries(forwardedTransactions)
    updateTracker.trackForwarded(historicalSummaries)
    dualLoader.update(historicalSummaries)
  }

  /**
   * An empty collection returns early, so neither the tracker nor the loader sees an empty update.
   */
  override fun onTenderTipsChanged(updatedTenders: Collection<TenderHistory>) {
    if (updatedTenders.isEmpty()) {
      return
    }
    val updatedSummaries = updatedTenders.toSummariesWithUpdatedTips()
    updateTracker.trackUpdated(updatedSummaries)
    dualLoader.update(updatedSummaries)
  }

  private fun Collection<TenderHistory>.toSummariesWithUpdatedTips(): List<HistoricalTransactionSummary> {
    val updatedSummaries = mutableListOf<HistoricalTransactionSummary>()
    updatedSummaries.addAll(toSummariesWithUpdatedBillsApiTips())
    return updatedSummaries
  }

  /**
   * Only tenders whose bill id maps to transaction ids are used. For each one, the code starts
   * from the summary already changed earlier in this call, or else the loader's current summary,
   * and replaces its amount using that tender's tip. Tenders with no known summary are skipped
   * entirely. With two tenders on one bill, the second starts from the summary the first already
   * changed.
   */
  private fun Collection<TenderHistory>.toSummariesWithUpdatedBillsApiTips(): List<HistoricalTransactionSummary> {
    val updatedTransactions = mutableMapOf<TransactionIds, HistoricalTransactionSummary>()
    val tendersByTransactionIds = mutableMapOf<TransactionIds, MutableList<TenderHistory>>()
    filter {
      it.billId?.toTransactionIds() != null
    }.forEach {
      val mostRecentTransactionIds = it.billId.toTransactionIds()
      val mostRecentSummary = updatedTransactions[mostRecentTransactionIds]
          ?: dualLoader.getSummary(mostRecentTransactionIds)
      mostRecentSummary?.let { summary ->
        val updatedSummary = summary.copy(
            amount = withTip(summary.amount, it.tip())
        )
        updatedTransactions[mostRecentTransactionIds] = updatedSummary
        val currentAssociatedTenders = tendersByTransactionIds[mostRecentTransactionIds]
            ?.toMutableList() ?: mutableListOf()
        currentAssociatedTenders.add(it)
        tendersByTransactionIds[mostRecentTransactionIds] = currentAssociatedTenders
      }
    }
    // In the second pass, payment state is worked out only from the tenders gathered in this call,
    // and it sets the awaiting-tip and expiring-tip flags on each changed summary.
    updatedTransactions.forEach { (ids, summary) ->
      tendersByTransactionIds[ids]?.let { tenders ->
        val paymentState = Bills.calculatePaymentState(tenders)
        updatedTransactions[ids] = summary.copy(
            isAwaitingTipBackingField = paymentState.isAwaitingTip(),
            hasExpiringTip = tenders.hasExpiringTip(expiryCalculator)
        )
      }
    }
    // Only summaries the loader knew about come back, one per transaction, in the order each
    // transaction first appeared.
    return updatedTransactions.values.toList()
  }
}
