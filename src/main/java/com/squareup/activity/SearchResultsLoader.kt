package com.squareup.activity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.ui.activity.ActivityAppletScope
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The bills of the legacy transaction history that match the seller's search: by their note or
 * receipt number, ignoring case.
 */
@SingleIn(ActivityAppletScope::class)
class SearchResultsLoader @Inject constructor(
  private val allTransactions: AllTransactionsHistoryLoader
) : Scoped {
  private val query = BehaviorRelay.createDefault<Optional<String>>(Optional.empty())

  fun hasQuery(): Boolean = query.value!!.isPresent

  /** Searches for [text]; blank or null ends the search. */
  fun setQuery(text: String?) {
    query.accept(Optional.ofNullable(text?.trim()?.takeIf { it.isNotEmpty() }))
  }

  /** The bills that match the query, or all of them while there is none. */
  fun bills(): Observable<List<BillHistory>> =
    Observable.combineLatest(allTransactions.bills(), query) { bills, query ->
      val text = query.valueOrNull ?: return@combineLatest bills
      bills.filter { it.matches(text) }
    }

  override fun onEnterScope(scope: MortarScope) {
  }

  /** A search doesn't outlive the applet. */
  override fun onExitScope() {
    setQuery(null)
  }

  private fun BillHistory.matches(text: String) =
    note?.text?.contains(text, ignoreCase = true) == true ||
        receiptNumbers.any { it.contains(text, ignoreCase = true) }
}
