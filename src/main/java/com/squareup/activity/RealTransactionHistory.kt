/*
 * Routes the Activity applet's transaction history calls to the shared dual loader, the summary
 * updater, the selected transaction and a cache of full-form processed transactions. Loader
 * control and loading state go straight to the dual loader. Summaries come from the updater and
 * are re-sorted with the comparator held in this class. A full-form fetch reads the cache first,
 * otherwise asks the store, then caches processed results and refreshes the selection. Each write
 * goes to the cache updater, then the selection updater, then the summary updater; the fetch and
 * all writes first assert the main thread.
 */
package com.squareup.activity

import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.papersignature.TenderStatusCache
import com.squareup.receiving.FailureMessage
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.HistoricalTransactionsCache
import com.squareup.transactionhistory.historical.HistoricalTransactionsStore
import com.squareup.transactionhistory.historical.isPending
import com.squareup.transactionhistory.historical.transactionIds
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Comparator
import javax.inject.Inject

@SingleIn(ActivityAppletScope::class)
class RealTransactionHistory @Inject constructor(
  // Enforce that we are able to assert on all API accesses.
  @Main private val mainThread: ThreadEnforcer,

  // Loader behind this class, which offers a common entry point to both read from and
  // write to the Transaction History.
  private val dualLoader: DualTransactionHistoryLoader,

  // Writes to the existing instance of `DualTransactionHistoryLoader`
  private val dualLoaderUpdater: DualLoaderUpdater,

  // Fetches full-form pending and processed transactions.
  private val historicalTransactionsStore: HistoricalTransactionsStore,

  // The transaction the user currently has selected.
  private val selectedTransaction: SelectedTransaction,

  // Facade for updates on selectedTransaction
  private val selectedTransactionUpdater: SelectedTransactionUpdater,

  // Cache of full-form processed transactions.
  private val fullFormTransactionsCache: HistoricalTransactionsCache,

  // Updates the cached full-form transactions.
  private val cachedTransactionsUpdater: CachedProcessedTransactionsUpdater,

  private val tenderStatusCache: TenderStatusCache
) : TransactionHistory {

  /**
   * The current comparator.
   */
  private var comparator: Comparator<HistoricalTransactionSummary> = DEFAULT_COMPARATOR

  /**
   * The selection is kept only by the dual loader; this class holds no copy of it.
   */
  override fun setCurrentLoader(loader: SelectedLoader) {
    dualLoader.setCurrentLoader(loader)
  }

  override fun currentLoader(): Observable<SelectedLoader> {
    return dualLoader.currentLoader()
  }

  /**
   * Passes back the dual loader's boolean unchanged.
   */
  override fun configureSearchResultsLoader(configuration: Configuration): Boolean {
    return dualLoader.configureSearchResultsLoader(configuration)
  }

  override fun loadNext() {
    dualLoader.loadNext()
  }

  /**
   * The comparator field is read on each emission, so after setSortOrder every later list is
   * sorted the new way, even on streams subscribed before the change.
   */
  override fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>> {
    return dualLoaderUpdater.cumulativeSummaries()
        .map { list -> list.sortedWith(comparator) }
  }

  /**
   * Stored here for cumulativeSummaries and also passed to the loader, so both use the same
   * ordering.
   */
  override fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>) {
    this.comparator = comparator
    dualLoader.setSortOrder(comparator)
  }

  override fun fetchFullForm(
    summary: HistoricalTransactionSummary
  ): Single<FetchTransactionResult> {
    // Asserts the caller is on the main thread before the cache or the selection is touched.
    mainThread.confine()
    val fullTransaction = fullFormTransactionsCache[summary.transactionIds]
    if (fullTransaction == null) {
      val fetch =
        if (summary.isPending) {
          historicalTransactionsStore.fetchPendingTransaction(
              summary.transactionIds)
        } else {
          historicalTransactionsStore.fetchProcessedTransaction(
              summary.serverId, summary.unitToken)
        }

      // A Success is rebuilt with tips taken from tenderStatusCache, while a Failure passes
      // through unchanged, so callers get tip data on every successful fetch.
      return fetch
          .map { result: FetchTransactionResult ->
            when (result) {
              is FetchTransactionResult.Success -> {
                FetchTransactionResult.Success(
                    result.transaction.withCachedTips(tenderStatusCache))
              }
              is FetchTransactionResult.Failure -> result
            }
          }
          .doOnSuccess { result: FetchTransactionResult ->
            when (result) {
              is FetchTransactionResult.Success -> {
                // A pending full-form transaction stays pending after it is processed, so only
                // processed transactions are cached.
                if (!(result.transaction.billHistory as BillHistory).pending) {
                  // Keyed by the fetched transaction's own ids, which a later fetchFullForm looks
                  // up through summary.transactionIds.
                  fullFormTransactionsCache[result.transaction.transactionIds] =
                      result.transaction
                }

                // The selection is replaced only when the result has the same identity as the
                // current selection, so a reply for a transaction the user has moved away from
                // leaves the selection as it is.
                if (selectedTransaction.sameIdentityAs(result.transaction)) {
                  selectedTransaction.set(result.transaction)
                }
              }
              is FetchTransactionResult.Failure -> Unit
            }
          }
    }

    // On a cache hit the selection is refreshed at once, and the result is wrapped in Single.just
    // so callers handle cached and fetched results the same way.
    if (selectedTransaction.sameIdentityAs(fullTransaction)) {
      selectedTransaction.set(fullTransaction)
    }

    return Single.just(FetchTransactionResult.Success(fullTransaction))
  }

  /**
   * Pending updates are cleared before the loader restarts.
   */
  override fun restart() {
    dualLoaderUpdater.clearActiveUpdates()
    dualLoader.restart()
  }

  /**
   * Same order as restart: clear active updates first, then restart every loader.
   */
  override fun restartAll() {
    dualLoaderUpdater.clearActiveUpdates()
    dualLoader.restartAll()
  }

  override fun loadingSequenceState(): Observable<LoadingSequenceState> {
    return dualLoader.loadingSequenceState()
  }

  override fun loadingState(): Observable<TransactionsLoaderState> {
    return dualLoader.loadingState()
  }

  override fun error(): Observable<Optional<FailureMessage>> {
    return dualLoader.error()
  }

  /**
   * Only the cache and the summaries see an added transaction; the selection updater is not
   * called.
   */
  override fun addTransaction(transaction: HistoricalTransaction): Boolean {
    mainThread.confine()
    cachedTransactionsUpdater.addTransaction(transaction)
    return dualLoaderUpdater.addTransaction(transaction)
  }

  /**
   * Both results are stored before they are combined, so the || cannot skip an updater; true means
   * the summaries or the selection changed.
   */
  override fun updateTransaction(transaction: HistoricalTransaction): Boolean {
    mainThread.confine()
    cachedTransactionsUpdater.updateTransaction(transaction)
    val updatedTransaction =
        selectedTransactionUpdater.updateTransaction(transaction)
    val updatedSummary = dualLoaderUpdater.updateTransaction(transaction)
    return updatedSummary || updatedTransaction
  }

  /**
   * The list is applied to all three updaters in the same order as updateTransaction, and true is
   * returned if either the summaries or the selection changed.
   */
  override fun updateTransactions(transactions: List<HistoricalTransaction>): Boolean {
    mainThread.confine()
    cachedTransactionsUpdater.updateTransactions(transactions)
    val updatedTransactions =
        selectedTransactionUpdater.updateTransactions(transactions)
    val updatedSummaries = dualLoaderUpdater.updateTransactions(transactions)
    return updatedSummaries || updatedTransactions
  }

  /**
   * Related transactions of the given one are refreshed in the cache, the selection and the
   * summaries, and true is returned if the summaries or the selection changed.
   */
  override fun updateRelatedTransactions(transaction: HistoricalTransaction): Boolean {
    mainThread.confine()
    cachedTransactionsUpdater.updateRelatedTransactions(transaction)
    val updatedTransactions =
        selectedTransactionUpdater.updateRelatedTransactions(transaction)
    val updatedSummaries =
        dualLoaderUpdater.updateRelatedTransactions(transaction)
    return updatedSummaries || updatedTransactions
  }
}
