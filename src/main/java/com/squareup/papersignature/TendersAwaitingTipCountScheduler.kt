package com.squareup.papersignature

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.billhistory.Bills
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.payment.pending.PendingTransactionsStore
import io.reactivex.Observable
import javax.inject.Inject
import shadow.com.squareup.mortar.MortarScopes
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Counts the tenders this device took that await a tip written on their paper receipt, while its
 * scope lives; the count is kept for the activity applet's badge.
 */
@SingleIn(LoggedInScope::class)
class TendersAwaitingTipCountScheduler @Inject constructor(
  private val pendingTransactionsStore: PendingTransactionsStore
) : Scoped {
  private val count = BehaviorRelay.createDefault(0)

  fun count(): Observable<Int> = count

  fun latestCount(): Int = count.value!!

  override fun onEnterScope(scope: MortarScope) {
    MortarScopes.disposeOnExit(scope, pendingTransactionsStore.allPendingTransactionsAsBillHistory()
        .map { bills ->
          bills.flatMap { it.tenders }.count { Bills.calculatePaymentState(listOf(it)).isAwaitingTip() }
        }
        .subscribe(count))
  }

  override fun onExitScope() {
  }
}
