package com.squareup.jailkeeper

import io.reactivex.Observable

/**
 * Keeps the logged-in app out of its screens ("in jail") until the data they need are synced.
 */
interface JailKeeper {
  /** The state now. */
  val state: State

  /** Syncs on the calling thread and returns the state it ends in. */
  fun foregroundSync(): State

  /** Starts a sync that the caller does not wait for. */
  fun backgroundSync()

  /** Emits whether the jail is unlocked (the state is [State.READY]), now and on each change. */
  fun isJailUnlocked(): Observable<Boolean>

  sealed class State {
    /** Not synced yet, or a sync is running. */
    object SYNCING : State()

    /** Synced: the screens may show. */
    object READY : State()

    /** The last sync failed. */
    class FAILED(val error: Throwable) : State()
  }
}
