package com.squareup.workflow.pos

import com.squareup.workflow.Snapshot

/**
 * A screen paired with its snapshot.
 */
class ScreenState<out R : Any>(
  @JvmField val screen: R,
  @JvmField val snapshot: Snapshot
) {
  /**
   * Keeps the same screen and replaces only the snapshot.
   */
  fun withSnapshot(snapshot: Snapshot): ScreenState<R> = ScreenState(screen, snapshot)
}
