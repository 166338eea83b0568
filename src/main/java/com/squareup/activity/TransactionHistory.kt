package com.squareup.activity

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.FetchTransactionResult
import com.squareup.transactionhistory.historical.HistoricalTransactionComparator
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single

/** The transaction history the activity applet shows: its lists, their loading, and local changes. */
interface TransactionHistory : TransactionHistoryUpdater {
  fun setCurrentLoader(loader: SelectedLoader)

  fun currentLoader(): Observable<SelectedLoader>

  fun configureSearchResultsLoader(configuration: Configuration): Boolean

  fun loadNext()

  fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>>

  fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>)

  /** The transaction of [summary] in full, from the cache or fetched. */
  fun fetchFullForm(summary: HistoricalTransactionSummary): Single<FetchTransactionResult>

  fun restart()

  fun restartAll()

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun loadingState(): Observable<TransactionsLoaderState>

  fun error(): Observable<Optional<FailureMessage>>
}

/** The order the history shows until the seller picks another. */
val DEFAULT_COMPARATOR: Comparator<HistoricalTransactionSummary> = HistoricalTransactionComparator
