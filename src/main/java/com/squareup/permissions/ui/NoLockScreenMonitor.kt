package com.squareup.permissions.ui

import io.reactivex.Observable
import javax.inject.Inject

/** For apps without a passcode lock screen: it never shows. */
class NoLockScreenMonitor @Inject constructor() : LockScreenMonitor {
  override val events: Observable<LockScreenMonitor.Event> = Observable.never()

  override fun lockScreenShouldShow(): Boolean = false
}
