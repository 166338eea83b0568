package com.squareup.activity

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.model.BillHistory
import com.squareup.dagger.SingleIn
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.ui.activity.ActivityAppletScope
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.MortarScopes
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * The bills of the legacy transaction history while its scope lives: the bills this device took
 * that the server has yet to process, newest first.
 */
@SingleIn(ActivityAppletScope::class)
class AllTransactionsHistoryLoader @Inject constructor(
  private val pendingTransactionsStore: PendingTransactionsStore
) : Scoped {
  private val bills = BehaviorRelay.create<List<BillHistory>>()
  private val errors = BehaviorRelay.create<Throwable>()

  /** Emits once loaded, then on every change. */
  fun bills(): Observable<List<BillHistory>> = bills

  fun errors(): Observable<Throwable> = errors

  override fun onEnterScope(scope: MortarScope) {
    MortarScopes.disposeOnExit(scope, pendingTransactionsStore.allPendingTransactionsAsBillHistory()
        .map { it.sortedByDescending { bill -> bill.time } }
        .subscribe(bills, errors))
  }

  override fun onExitScope() {
  }
}
