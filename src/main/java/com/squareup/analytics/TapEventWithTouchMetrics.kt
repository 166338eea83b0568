package com.squareup.analytics

import android.os.SystemClock
import android.view.MotionEvent
import com.squareup.analytics.event.v1.TapEvent

/**
 *  Decoration of [TapEvent] with gesture metrics collected for that name
 */
class TapEventWithTouchMetrics(
  tapName: RegisterTapName,
  lastTouchUpEvent: MotionEvent
) : TapEvent(tapName) {

  /** time between last touch up and the tap event */
  val up_duration_ms: Long

  /** time between last touch down and last touch up */
  val down_duration_ms: Long

  /**
   *  Uptime at which the tap event was created
   */
  val tap_uptime_ms: Long = SystemClock.uptimeMillis()

  init {
    // Both times are uptime milliseconds, e.g. tap at 5000 and touch-up at 4880 gives 120.
    this.up_duration_ms = tap_uptime_ms - lastTouchUpEvent.eventTime
    // Press length, e.g. down at 4800 and up at 4880 gives 80.
    this.down_duration_ms = lastTouchUpEvent.eventTime - lastTouchUpEvent.downTime
  }
}
