package com.squareup.transactionhistory.historical

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.util.Optional
import io.reactivex.Observable
import shadow.mortar.Scoped

/**
 * Loads the whole history of this unit page by page, the pending transactions with the processed
 * ones, and holds what it loaded with the local changes made to it since.
 */
interface HistoricalTransactionsLoader : Scoped {
  /** Every summary loaded so far, in the loader's order. */
  fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>>

  fun loadNext()

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun loadingState(): Observable<TransactionsLoaderState>

  fun error(): Observable<Optional<FailureMessage>>

  fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>)

  fun getSummary(ids: TransactionIds): HistoricalTransactionSummary?

  /** Adds [summary] unless it holds it already; true if it was added. */
  fun add(summary: HistoricalTransactionSummary): Boolean

  fun updateSummaryIdsIfPresent(oldIds: TransactionAndTenderIds, newIds: TransactionAndTenderIds): Boolean

  /** Replaces the summary of the same transaction, if held; true if one was replaced. */
  fun update(summary: HistoricalTransactionSummary): Boolean

  fun update(summaries: List<HistoricalTransactionSummary>): Boolean

  /** Marks the summaries [transaction] is related to (see [TransactionSummariesList.updateRelatedSummaries]). */
  fun updateRelated(transaction: HistoricalTransaction): Boolean

  /** Forgets what it loaded and loads again from the first page. */
  fun restart()
}
