package com.squareup.eventstream

import android.content.SharedPreferences

/**
 * Counts the events dropped before they could be sent, by why they were dropped, in [preferences]
 * so that the counts outlive the process until they are reported.
 */
class DroppedEventCounter(
  private val preferences: SharedPreferences,
  private val logger: EventStreamLog
) {
  enum class DropType {
    QUEUE_FAILURE,
    QUEUE_CREATION_FAILURE,
    MAX_ITEMS,
    MAX_BYTES,
    QUEUE_TOO_LARGE
  }

  @Synchronized fun add(count: Int, dropType: DropType) {
    if (count <= 0) return
    logger.log("ES: dropping %s events: %s", count, dropType)
    preferences.edit().putInt(dropType.name, preferences.getInt(dropType.name, 0) + count).apply()
  }

  /** The counts not yet reported, or null when nothing was dropped. */
  @Synchronized fun getCounts(): Map<DropType, Int>? =
    DropType.values()
      .associateWith { preferences.getInt(it.name, 0) }
      .filterValues { it > 0 }
      .takeIf { it.isNotEmpty() }

  /** Takes reported counts off; events dropped since they were read stay counted. */
  @Synchronized fun remove(counts: Map<DropType, Int>) {
    val editor = preferences.edit()
    for ((dropType, count) in counts) {
      val left = preferences.getInt(dropType.name, 0) - count
      if (left > 0) editor.putInt(dropType.name, left) else editor.remove(dropType.name)
    }
    editor.apply()
  }
}
