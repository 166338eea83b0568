package com.squareup.util

import com.squareup.thread.enforcer.ThreadEnforcer
import shadow.timber.log.Timber

/**
 * Logs, rather than throws, when called off this enforcer's thread: for code that should run
 * there but must not fail when it does not.
 */
fun ThreadEnforcer.logIfNotThread() {
  if (!isTargetThread) {
    Timber.w(IllegalThreadStateException("Not on the expected thread: ${Thread.currentThread().name}"))
  }
}
