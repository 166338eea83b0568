package com.squareup.papersignature

import com.squareup.activity.ExpiryCalculator
import com.squareup.thread.Main
import com.squareup.util.Clock
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * Drops the tips kept in [TenderStatusCache] once their tip window is over (by then the server's
 * history shows them), at the time the oldest one's ends.
 */
class TenderStatusCacheUpdater @Inject constructor(
  private val cache: TenderStatusCache,
  private val clock: Clock,
  @Main private val mainScheduler: Scheduler
) : Scoped {
  private var next: Disposable? = null

  fun scheduleNextUpdateIfNecessary() {
    cancel()
    val oldest = cache.oldestEntryTime() ?: return
    val delay = (oldest + ExpiryCalculator.TIP_WINDOW_MS - clock.currentTimeMillis).coerceAtLeast(0)
    next = Completable.timer(delay, MILLISECONDS, mainScheduler).subscribe {
      cache.removeEntriesOlderThan(clock.currentTimeMillis - ExpiryCalculator.TIP_WINDOW_MS)
      scheduleNextUpdateIfNecessary()
    }
  }

  fun cancel() {
    next?.dispose()
    next = null
  }

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
    cancel()
  }
}
