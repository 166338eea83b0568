/*
 * Base for ES2 events: carries a catalog name, a UUID that is random unless one is passed, and an
 * optional recorded time.
 */
package com.squareup.eventstream.v2

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Base class for events sent to v2-endpoints for logging to Sawmill
 */
@ExperimentalEsV2
abstract class AppEvent @JvmOverloads constructor(
  @JvmField @Transient val catalogName: String,
  @JvmField @Transient val uuid: UUID = UUID.randomUUID()
) {
  @JvmField @Transient internal var recordedAtTimeUnit: TimeUnit? = null
  /**
   * Long.MIN_VALUE is never read on its own; recordedAt sets it together with recordedAtTimeUnit.
   */
  @JvmField @Transient internal var recordedAt: Long = Long.MIN_VALUE

  fun recordedAt(
    time: Long,
    timeUnit: TimeUnit
  ) {
    recordedAt = time
    recordedAtTimeUnit = timeUnit
  }
}
