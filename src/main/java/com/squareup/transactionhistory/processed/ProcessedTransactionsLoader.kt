package com.squareup.transactionhistory.processed

import com.squareup.receiving.FailureMessage
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.util.Optional
import io.reactivex.Observable
import shadow.mortar.Scoped

/** Searches the processed transactions on the server page by page, as its configuration asks. */
interface ProcessedTransactionsLoader : Scoped {
  /**
   * Takes a new search; false if [configuration] is the one it has (nothing changes). A new one
   * forgets the results of the last and starts over.
   */
  fun configureWith(configuration: Configuration): Boolean

  fun cumulativeSummaries(): Observable<List<ProcessedTransactionSummary>>

  fun loadNext()

  fun loadingSequenceState(): Observable<LoadingSequenceState>

  fun loadingState(): Observable<TransactionsLoaderState>

  fun error(): Observable<Optional<FailureMessage>>

  fun restart()
}
