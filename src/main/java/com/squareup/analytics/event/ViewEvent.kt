package com.squareup.analytics.event

import android.os.SystemClock
import android.view.MotionEvent
import com.squareup.analytics.RegisterViewName
import com.squareup.eventstream.v2.AppEvent

/**
 * View event linked to the attributes of its parent AppEvent. This class defines common
 * attributes available to all View events.
 */
@Suppress("PropertyName")
open class ViewEvent private constructor(

  /** Used to attribute a button click to the screen that was transitioned from. */
  @JvmField val mobile_view_event_from: String = NO_FROM,

  /** Screen that appeared(view serving as container). */
  @JvmField val mobile_view_event_to: String,

  /**
   * Uptime timestamp, in milliseconds, when this event was generated.
   */
  @JvmField val mobile_view_event_log_uptime_ms: Long = SystemClock.uptimeMillis(),

  /**
   * Optional metric representing the latency between a transition and the actual frame
   * being rendered. 0 if measurement was not collected.
   */
  @JvmField val mobile_view_event_next_frame_latency_ms: Long = 0L,

  /**
   * Time interval (in milliseconds) between the touch event's ACTION_DOWN and ACTION_UP.
   * -1 if no touch event was available.
   */
  @JvmField val mobile_view_event_down_to_up_ms: Long = -1L,

  /**
   * Time interval between the touch event's up action time (ACTION_UP) and when
   * the event was delivered. -1 if no touch event was available.
   */
  @JvmField val mobile_view_event_up_to_delivered_ms: Long = -1L,

  /**
   * Time interval between the time the touch event was delivered and the log time of
   * this view event. -1 if no touch event was available.
   */
  @JvmField val mobile_view_event_delivered_to_navigate_ms: Long = -1L,

  /**
   * True if this event was created as a navigation event.
   */
  @Transient val isNavigationEvent: Boolean = false
) : AppEvent(CATALOG_NAME) {

  /**
   * These constructors keep the default from value "<unknown>" and leave isNavigationEvent false.
   */
  constructor(toScreenName: String): this(mobile_view_event_to = toScreenName)
  constructor(toScreenName: RegisterViewName): this(mobile_view_event_to = toScreenName.value)

  override fun toString(): String {
    return "viewAppeared([$mobile_view_event_from], [$mobile_view_event_to])"
  }

  companion object {
    private const val CATALOG_NAME = "mobile_view_event"
    private const val NO_FROM = "<unknown>"
    @JvmStatic
    fun createNavigationEvent(
        fromScreenName: String,
        toScreenName: String,
        logUptimeMillis: Long,
        nextFrameLatencyMillis: Long,
        lastTouchUpEvent: Pair<MotionEvent, Long>?
    ): ViewEvent =
      if (lastTouchUpEvent != null) {
        // Arguments are positional in primary constructor order. The paired Long is the delivery
        // uptime. Example: down 1000, up 1080, delivered 1100, log 1250 gives 80, 20 and 150 ms.
        ViewEvent(
            fromScreenName,
            toScreenName,
            logUptimeMillis,
            nextFrameLatencyMillis,
            lastTouchUpEvent.first.eventTime - lastTouchUpEvent.first.downTime,
            lastTouchUpEvent.second - lastTouchUpEvent.first.eventTime,
            logUptimeMillis - lastTouchUpEvent.second,
            true
        )
      } else {
        // With no touch, the three touch intervals keep their -1 default.
        ViewEvent(
            mobile_view_event_from = fromScreenName,
            mobile_view_event_to = toScreenName,
            mobile_view_event_log_uptime_ms = logUptimeMillis,
            mobile_view_event_next_frame_latency_ms = nextFrameLatencyMillis,
            isNavigationEvent = true
        )
      }

    @JvmStatic
    fun createNavigationEvent(fromScreenName: String, toScreenName: String): ViewEvent {
      // The log time defaults to uptime at construction and the frame latency to 0.
      return ViewEvent(
          mobile_view_event_from = fromScreenName,
          mobile_view_event_to = toScreenName,
          isNavigationEvent =  true
      )
    }
  }

  // Equality and hashCode ignore the timing fields.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    // The class check above guarantees this cast succeeds.
    other as ViewEvent
    if (mobile_view_event_from != other.mobile_view_event_from) return false
    if (mobile_view_event_to != other.mobile_view_event_to) return false
    if (isNavigationEvent != other.isNavigationEvent) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses exactly the fields equals compares, so equal events hash alike.
    var result = mobile_view_event_from.hashCode()
    result = 31 * result + mobile_view_event_to.hashCode()
    result = 31 * result + isNavigationEvent.hashCode()
    return result
  }
}
