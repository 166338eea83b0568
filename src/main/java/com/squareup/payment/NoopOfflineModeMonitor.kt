/*
 * Implements offline mode monitoring as a no-op that never goes offline: every callback and
 * command does nothing.
 */
package com.squareup.payment

import com.squareup.badbus.BadBus
import com.squareup.dagger.AppScope
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.mortar.MortarScope

@ContributesBinding(AppScope::class)
object NoopOfflineModeMonitor : OfflineModeMonitor {
  override fun onEnterScope(scope: MortarScope) {}
  override fun onExitScope() {}
  override fun isInOfflineMode(): Boolean = false
  /**
   * Observable.never emits nothing and never completes, so subscribers see no mode changes.
   */
  override fun offlineMode(): Observable<Boolean> = Observable.never()
  override fun enterOfflineMode() {}
  override fun pingImmediatelyIfOffline() {}
  /**
   * Nothing is registered on the bus, so the returned Disposable has nothing to release.
   */
  override fun registerOnBus(bus: BadBus): Disposable = Disposables.empty()
  override fun checkEncryptor() {}
  override fun activityResumed() {}
}
