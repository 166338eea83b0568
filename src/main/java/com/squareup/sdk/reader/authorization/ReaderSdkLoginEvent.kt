package com.squareup.sdk.reader.authorization

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.util.Clock

/**
 * An authorization attempt began. Its success or failure event carries the same
 * [sequence_uuid], and the time since [requestStartTime].
 */
open class ReaderSdkLoginEvent(
  clock: Clock,
  @JvmField val sequence_uuid: String,
  @JvmField val client_id: String,
  requestStartTime: Long,
  value: String = "Reader SDK Login Start"
) : EventStreamEvent(EventStream.Name.ACTION, value) {
  @JvmField val request_start_uptime_ms: Long = requestStartTime
  @JvmField val elapsed_ms: Long = clock.getUptimeMillis() - requestStartTime
}
