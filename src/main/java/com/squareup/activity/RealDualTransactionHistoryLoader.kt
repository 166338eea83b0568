/*
 * Routes transaction-history calls to one of two loaders, chosen by a relay that starts at
 * ALL_HISTORY. Observable queries use switchMap on that choice, so subscribers follow whichever
 * loader is current. Imperative calls read the relay's current value on the main thread. While the
 * Mortar scope is active, processed search results are converted to historical summaries and
 * merged into a separate summaries list, which stands in for the search loader's visible list.
 * Writes go to both the history loader and that list.
 */
package com.squareup.activity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.activity.SelectedLoader.ALL_HISTORY
import com.squareup.activity.SelectedLoader.SEARCH_RESULTS
import com.squareup.dagger.SingleIn
import com.squareup.receiving.FailureMessage
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.transactionhistory.Configuration
import com.squareup.transactionhistory.LoadingSequenceState
import com.squareup.transactionhistory.TransactionAndTenderIds
import com.squareup.transactionhistory.TransactionIds
import com.squareup.transactionhistory.TransactionsLoaderState
import com.squareup.transactionhistory.historical.HistoricalTransaction
import com.squareup.transactionhistory.historical.HistoricalTransactionComparator
import com.squareup.transactionhistory.historical.HistoricalTransactionSummary
import com.squareup.transactionhistory.historical.HistoricalTransactionsLoader
import com.squareup.transactionhistory.historical.TransactionSummariesList
import com.squareup.transactionhistory.mappings.historical.fromProcessedToHistoricalTransactionSummaries
import com.squareup.transactionhistory.processed.ProcessedTransactionsLoader
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Optional
import com.squareup.util.rx2.requireValue
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import shadow.com.squareup.mortar.MortarScopes
import shadow.mortar.MortarScope

/**
 * Composes [HistoricalTransactionsLoader] and [ProcessedTransactionsLoader] into a single
 * container.
 */
@SingleIn(ActivityAppletScope::class)
class RealDualTransactionHistoryLoader @Inject constructor(
  @Main private val mainThread: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler,
  private val allHistoryLoader: HistoricalTransactionsLoader,
  private val searchResultsLoader: ProcessedTransactionsLoader,
  /** Uses a synthesized visible list for the underlying SEARCH_RESULTS loader. */
  private val cumulativeSearchResults: TransactionSummariesList
) : DualTransactionHistoryLoader {
  /**
   * Seeded with ALL_HISTORY, so requireValue() below always finds a value.
   */
  private val currentLoader = BehaviorRelay.createDefault(ALL_HISTORY)
  override fun currentLoader(): Observable<SelectedLoader> {
    // distinctUntilChanged keeps a repeated selection of the same loader from making the
    // switchMaps below drop and resubscribe their inner streams.
    return currentLoader
        .observeOn(mainScheduler)
        .distinctUntilChanged()
  }

  override fun configureSearchResultsLoader(configuration: Configuration): Boolean {
    return searchResultsLoader.configureWith(configuration).also { configured ->
      if (configured) {
        // The list is cleared only when the new configuration was accepted, so results from an
        // older search don't mix with the new one.
        cumulativeSearchResults.clearAllSummaries()
      }
    }
  }

  override fun setCurrentLoader(loader: SelectedLoader) {
    mainThread.confine()
    currentLoader.accept(loader)
  }

  override fun cumulativeSummaries(): Observable<List<HistoricalTransactionSummary>> {
    // switchMap drops the previous loader's stream on each change. After switching to
    // SEARCH_RESULTS, lists from allHistoryLoader stop reaching subscribers.
    return currentLoader().switchMap { loader ->
      when (loader) {
        ALL_HISTORY -> allHistoryLoader.cumulativeSummaries()
        SEARCH_RESULTS -> cumulativeSearchResults.summaries()
      }
    }
  }

  override fun loadNext() {
    mainThread.confine()
    // The relay's current value picks which loader advances. A call made while SEARCH_RESULTS is
    // selected never pages the full history.
    when (currentLoader.requireValue()) {
      ALL_HISTORY -> allHistoryLoader.loadNext()
      SEARCH_RESULTS -> searchResultsLoader.loadNext()
    }
  }

  override fun loadingSequenceState(): Observable<LoadingSequenceState> {
    return currentLoader().switchMap { loader ->
      when (loader) {
        ALL_HISTORY -> allHistoryLoader.loadingSequenceState()
        SEARCH_RESULTS -> searchResultsLoader.loadingSequenceState()
      }
    }
  }

  override fun loadingState(): Observable<TransactionsLoaderState> {
    return currentLoader().switchMap { loader ->
      when (loader) {
        ALL_HISTORY -> allHistoryLoader.loadingState()
        SEARCH_RESULTS -> searchResultsLoader.loadingState()
      }
    }
  }

  override fun error(): Observable<Optional<FailureMessage>> {
    return currentLoader().switchMap { loader ->
      when (loader) {
        ALL_HISTORY -> allHistoryLoader.error()
        SEARCH_RESULTS -> searchResultsLoader.error()
      }
    }
  }

  override fun setSortOrder(comparator: Comparator<HistoricalTransactionSummary>) {
    mainThread.confine()
    return when (currentLoader.requireValue()) {
      ALL_HISTORY -> allHistoryLoader.setSortOrder(comparator)
      // For search results the comparator goes to the merged summaries list, not to
      // searchResultsLoader, because subscribers read that list.
      SEARCH_RESULTS -> cumulativeSearchResults.setSortOrder(comparator)
    }
  }

  override fun getSummary(ids: TransactionIds): HistoricalTransactionSummary? {
    mainThread.confine()
    // Looks in the selected loader first, then falls back to the other one.
    return when (currentLoader.requireValue()) {
      ALL_HISTORY -> {
        // A summary may sit only in the unselected source, for example a search hit that is not
        // yet paged into history. It is still found through this fallback.
        allHistoryLoader.getSummary(ids) ?: cumulativeSearchResults.getSummary(ids)
      }
      SEARCH_RESULTS -> {
        cumulativeSearchResults.getSummary(ids) ?: allHistoryLoader.getSummary(ids)
      }
    }
  }

  override fun add(summary: HistoricalTransactionSummary): Boolean {
    // Both calls are kept in separate vals so each runs before the ||. Writing them inline would
    // let a true from history skip the search-list insert.
    val addedToHistory = allHistoryLoader.add(summary)
    val addedToSearch = cumulativeSearchResults.addIfNotPresent(summary)

    return addedToHistory || addedToSearch
  }

  override fun updateSummaryIdsIfPresent(
    oldIds: TransactionAndTenderIds,
    newIds: TransactionAndTenderIds
  ): Boolean {
    val updateHistory = allHistoryLoader.updateSummaryIdsIfPresent(oldIds, newIds)
    val updateSearch = cumulativeSearchResults.updateSummaryIdsIfPresent(oldIds, newIds)
    return updateHistory || updateSearch
  }

  override fun update(summary: HistoricalTransactionSummary): Boolean {
    val updateHistory = allHistoryLoader.update(summary)
    // As with add, both sides are always attempted. The result is true if either one held the
    // summary.
    val updateSearch = cumulativeSearchResults.safelyReplaceIfPresent(summary)
    return updateHistory || updateSearch
  }

  override fun update(summaries: List<HistoricalTransactionSummary>): Boolean {
    val updateHistory = allHistoryLoader.update(summaries)
    val updateSearch = cumulativeSearchResults.safelyReplaceIfPresent(summaries)
    return updateHistory || updateSearch
  }

  override fun updateRelated(transaction: HistoricalTransaction): Boolean {
    val updateHistory = allHistoryLoader.updateRelated(transaction)
    val updateSearch = cumulativeSearchResults.updateRelatedSummaries(transaction)
    return updateHistory || updateSearch
  }

  override fun restart() {
    mainThread.confine()
    when (currentLoader.requireValue()) {
      ALL_HISTORY -> allHistoryLoader.restart()
      SEARCH_RESULTS -> {
        // The merged list is built from this loader's output, so it is cleared together with the
        // loader. Otherwise stale search rows would survive the restart.
        searchResultsLoader.restart()
        cumulativeSearchResults.clearAllSummaries()
      }
    }
  }

  /**
   * Unlike restart(), this ignores the current selection and resets both sources and the merged
   * list.
   */
  override fun restartAll() {
    allHistoryLoader.restart()
    searchResultsLoader.restart()
    cumulativeSearchResults.clearAllSummaries()
  }

  override fun onEnterScope(scope: MortarScope) {
    // Registering ties both loaders' Mortar lifecycles to this scope.
    scope.register(allHistoryLoader)
    scope.register(searchResultsLoader)

    // The subscription is disposed when the scope exits. Search results reach
    // cumulativeSearchResults only between scope entry and exit.
    searchResultsLoader.cumulativeSummaries()
        .subscribe { summaries ->
          val historicalSummaries = fromProcessedToHistoricalTransactionSummaries(summaries)
          // Merging adds new summaries and replaces existing ones, so rows already touched by
          // add() or update() are kept in the list.
          cumulativeSearchResults.addOrSafelyReplace(historicalSummaries)
        }.also { MortarScopes.disposeOnExit(scope, it) }
  }

  override fun onExitScope() {
  }

  init {
    // Sets a default ordering for the merged list until setSortOrder changes it while
    // SEARCH_RESULTS is selected.
    cumulativeSearchResults.setSortOrder(HistoricalTransactionComparator)
  }
}
