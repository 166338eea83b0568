/*
 * Relays tip changes from the tender status cache as batches of transaction ids. The monitor
 * registers as the cache's listener when its scope is entered and unregisters when the scope
 * exits. Each change that names at least one bill is published to whoever subscribes to
 * onTipsSettled.
 */
package com.squareup.ui.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.activity.toTransactionIds
import com.squareup.billhistory.model.TenderHistory
import com.squareup.dagger.SingleIn
import com.squareup.papersignature.TenderStatusCache
import com.squareup.transactionhistory.TransactionIds
import io.reactivex.Observable
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** While its scope lives, tells which transactions had tips added to their tenders. */
@SingleIn(ActivityAppletScope::class)
class TipMonitor @Inject constructor(
  private val tenderStatusCache: TenderStatusCache
) : Scoped, TenderStatusCache.OnTenderTipsChangedListener {
  /** The transactions whose tenders' tips were settled together. */
  data class TipTransactionIds(val ids: List<TransactionIds>)

  /**
   * A publish relay keeps nothing, so a subscriber hears only the batches accepted after it
   * subscribed.
   */
  private val settled = PublishRelay.create<TipTransactionIds>()

  fun onTipsSettled(): Observable<TipTransactionIds> = settled

  override fun onEnterScope(scope: MortarScope) {
    tenderStatusCache.addOnTenderTipsChangedListener(this)
  }

  override fun onExitScope() {
    tenderStatusCache.removeOnTenderTipsChangedListener(this)
  }

  override fun onTenderTipsChanged(updatedTenders: Collection<TenderHistory>) {
    // Tenders with no bill id are dropped, and distinct merges the tenders of one bill: three
    // tenders across two bills give two ids.
    val ids = updatedTenders.mapNotNull { it.billId?.toTransactionIds() }.distinct()
    if (ids.isNotEmpty()) settled.accept(TipTransactionIds(ids))
  }
}
