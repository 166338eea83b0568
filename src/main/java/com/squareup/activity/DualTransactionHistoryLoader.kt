package com.squareup.activity

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.pending.StoreAndForwardState.STORED
import com.squareup.util.Optional
import io.reactivex.Observable
import shadow.mortar.Scoped

/**
 * The whole history and the search results behind one face: reads go to the [SelectedLoader],
 * local changes go to both lists.
 */
interface DualTransactionHistoryLoader : Scoped {
  fun currentLoader(): Observable<SelectedLoader>

  fun setCurrentLoader(loader: SelectedLoader)

  /** False if the search was configured so already. */
  fun configureSearchResultsLoader(configuration: Configuration): Boolean

  fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>>

  fun loadNext()

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun loadingState(): Observable<TransactionsLoaderState>

  fun error(): Observable<Optional<FailureMessage>>

  fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>)

  fun getSummary(ids: TransactionIds): HistoricalTransactionSummary?

  fun add(summary: HistoricalTransactionSummary): Boolean

  fun updateSummaryIdsIfPresent(oldIds: TransactionAndTenderIds, newIds: TransactionAndTenderIds): Boolean

  fun update(summary: HistoricalTransactionSummary): Boolean

  fun update(summaries: List<HistoricalTransactionSummary>): Boolean

  fun updateRelated(transaction: HistoricalTransaction): Boolean

  /** Restarts the selected loader. */
  fun restart()

  /** Restarts both loaders. */
  fun restartAll()

  /** Whether a summary of the transaction is held as stored on this device (not yet forwarded). */
  fun hasRecordedSummaryInStoredState(ids: TransactionIds): Boolean =
    getSummary(ids)?.storeAndForwardState == STORED
}
