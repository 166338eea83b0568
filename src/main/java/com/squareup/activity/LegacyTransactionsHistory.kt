package com.squareup.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.sdk.reader.api.R
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.ui.activity.LocationSelection
import com.squareup.util.Res
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The transaction history before the enhanced search: the bills of [SearchResultsLoader] (all of
 * them while there is no query), with where their loading is.
 */
@SingleIn(ActivityAppletScope::class)
class LegacyTransactionsHistory @Inject constructor(
  private val allTransactions: AllTransactionsHistoryLoader,
  private val searchResults: SearchResultsLoader,
  private val locationSelection: LocationSelection,
  private val res: Res
) {
  private var bills: List<BillHistory> = emptyList()
  private var state = LoaderState.LOADING
  private var lastError: LoaderError? = null
  private val changed = PublishRelay.create<Unit>()
  private var loading: Disposable? = null

  /** Starts over: loading until the bills come in, then following them. */
  fun load() {
    loading?.dispose()
    update(bills, LoaderState.LOADING, null)
    loading = Observable.merge(
        searchResults.bills().map { { update(it, LoaderState.LOADED, null) } },
        allTransactions.errors().map { error ->
          {
            update(bills, LoaderState.FAILED,
                LoaderError(res.getString(R.string.error_default), error.message.orEmpty()))
          }
        }
    ).subscribe { it() }
  }

  fun onChanged(): Observable<Unit> = changed

  fun getBills(): List<BillHistory> = bills

  fun getBill(id: String?): BillHistory? = bills.firstOrNull { it.id.id.historyId() == id }

  fun hasBillWithId(id: String?): Boolean = getBill(id) != null

  fun getState(): LoaderState = state

  fun getLastError(): LoaderError? = lastError

  fun hasQuery(): Boolean = searchResults.hasQuery()

  /** The units whose bills the seller asked for; empty for this unit. */
  fun getUnitTokens(): List<String> = locationSelection.selectedUnitTokens()

  private fun update(bills: List<BillHistory>, state: LoaderState, error: LoaderError?) {
    this.bills = bills
    this.state = state
    lastError = error
    changed.accept(Unit)
  }
}
