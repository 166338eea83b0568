package com.squareup.ui.main

import com.squareup.jailkeeper.JailKeeper

/**
 * Returns `true` if the [JailKeeper] failed, or is still not ready after a foreground sync.
 * Starts a background sync when it is ready.
 */
fun JailKeeper.syncAndMaybeGoToJail(): Boolean {
  val state = this.state
  // A failed keeper goes to jail without any sync being tried.
  if (state is JailKeeper.State.FAILED) {
    return true
  }
  // foregroundSync only runs when the state is not already READY.
  var inSync = (state === JailKeeper.State.READY || this.foregroundSync() === JailKeeper.State.READY)
  if (inSync) {
    backgroundSync()
  }
  return !inSync
}
