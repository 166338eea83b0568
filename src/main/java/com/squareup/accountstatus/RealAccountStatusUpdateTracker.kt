/*
 * On entering its scope, subscribes to the status-received stream and records the clock's elapsed
 * realtime at each emission. On exit it disposes that subscription, so the time stops advancing,
 * but the last recorded value stays readable.
 */
package com.squareup.accountstatus

import com.squareup.util.Clock
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/** Records the time of each account status received while its scope is alive. */
class RealAccountStatusUpdateTracker(
  private val accountStatusReceived: Observable<Unit>,
  private val clock: Clock
) : AccountStatusUpdateTracker, Scoped {
  private var subscription: Disposable? = null

  override var lastUpdateElapsedRealtime: Long? = null
    private set

  override fun onEnterScope(scope: MortarScope) {
    subscription = accountStatusReceived.subscribe {
      lastUpdateElapsedRealtime = clock.elapsedRealtime
    }
  }

  override fun onExitScope() {
    subscription?.dispose()
    subscription = null
  }
}
