/*
 * Every injected LockScreenMonitor becomes the one that never shows a lock screen or emits an
 * event.
 */
package com.squareup.permissions.ui

import dagger.Binds
import dagger.Module

/** Binds the [NoLockScreenMonitor]. */
@Module
abstract class NoLockScreenMonitorModule {
  @Binds abstract fun bindLockScreenMonitor(monitor: NoLockScreenMonitor): LockScreenMonitor
}
