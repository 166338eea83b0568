package com.squareup.analytics.common

import java.util.UUID

// Random id generated once per process.
object ProcessUniqueId {
  /**
   * Fixed when the object is first initialized, so every read in this process returns the same
   * value.
   */
  @JvmStatic
  val uniqueId: String = UUID.randomUUID().toString()
}
