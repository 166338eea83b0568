package com.squareup.papersignature

import com.f2prateek.rx.preferences2.Preference
import com.squareup.billhistory.model.TenderHistory
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.common.Money
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Inject

/**
 * Tips entered on paper-signature tenders, kept by tender id in [TenderTipCache] until the server's
 * history shows them; listeners hear which tenders' tips changed.
 */
@SingleIn(LoggedInScope::class)
class TenderStatusCache @Inject constructor(
  @TenderTipCache private val cache: Preference<Map<String, CacheEntry>>
) {
  private val listeners = CopyOnWriteArraySet<OnTenderTipsChangedListener>()

  /** A tender's tip as entered, and when, in milliseconds. */
  class CacheEntry(val tip: Money, val timestamp: Long)

  interface OnTenderTipsChangedListener {
    fun onTenderTipsChanged(updatedTenders: Collection<TenderHistory>)
  }

  fun addOnTenderTipsChangedListener(listener: OnTenderTipsChangedListener) {
    listeners.add(listener)
  }

  fun removeOnTenderTipsChangedListener(listener: OnTenderTipsChangedListener) {
    listeners.remove(listener)
  }

  /** The tip entered for the tender [tenderId], while the server's history doesn't show it. */
  fun cachedTip(tenderId: String): Money? = cache.get()[tenderId]?.tip

  /** When the oldest tip was entered, or null while none is kept. */
  fun oldestEntryTime(): Long? = cache.get().values.minOfOrNull { it.timestamp }

  fun removeEntriesOlderThan(timeMs: Long) {
    cache.set(cache.get().filterValues { it.timestamp >= timeMs })
  }
}
