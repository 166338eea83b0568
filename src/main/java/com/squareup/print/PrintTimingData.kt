/*
 * Records how long a print job spends between its steps. Call enqueuing, then connecting zero or
 * more times, then sendingDataToPrinter and finished. Each later call reads the clock, takes the
 * time since the previous event, adds it to the running total and files it under a field chosen by
 * the previous event. A call out of that order is logged, and its time still counts toward the
 * total.
 */
package com.squareup.print

import com.squareup.util.Clock
import shadow.timber.log.Timber

data class PrintTimingData(
  private var lastEventTimestampMs: Long = 0,
  private var lastEvent: Event? = null,
  var totalFromEnqueuedToFinishedMs: Long = 0,
  var enqueuedToConnectAttemptMs: Long = 0,
  var sentDataToFinishedMs: Long = 0,
  val connectAttemptIntervalsMs: MutableList<Long> = mutableListOf()
) {
  // Starts with no recorded event timestamp.
  constructor() : this(UNINITIALIZED, null, 0, 0, 0, mutableListOf())

  /**
   * Only a first call, when lastEvent is null, resets the total to zero. A repeat call is just
   * logged, but it still moves the timestamp, so later intervals count from the newest enqueue.
   */
  fun enqueuing(clock: Clock) {
    lastEventTimestampMs = clock.getCurrentTimeMillis()
    when (lastEvent) {
      null -> {
        totalFromEnqueuedToFinishedMs = 0
      }
      else -> Timber.tag("PrintTimingData").d("Unexpected enqueue timing event: $this")
    }
    lastEvent = Event.ENQUEUEING
  }

  fun connecting(clock: Clock) {
    val now = clock.getCurrentTimeMillis()
    val elapsedTimeMs = now - lastEventTimestampMs
    lastEventTimestampMs = now
    totalFromEnqueuedToFinishedMs += elapsedTimeMs
    when (lastEvent) {
      // The first attempt after an enqueue records the wait. For example, enqueued at 1000 and
      // connecting at 1300 gives 300.
      Event.ENQUEUEING -> enqueuedToConnectAttemptMs = elapsedTimeMs
      // A retry appends the gap since the previous attempt. For example, attempts at 1300 and 1800
      // add 500 to the list.
      Event.CONNECTING -> connectAttemptIntervalsMs.add(elapsedTimeMs)
      else -> Timber.tag("PrintTimingData").d("Unexpected connecting timing event: $this")
    }
    lastEvent = Event.CONNECTING
  }

  fun sendingDataToPrinter(clock: Clock) {
    val now = clock.getCurrentTimeMillis()
    val elapsedTimeMs = now - lastEventTimestampMs
    lastEventTimestampMs = now
    totalFromEnqueuedToFinishedMs += elapsedTimeMs
    when (lastEvent) {
      // Sending straight after an enqueue stores -1 to mark the connect step as skipped, not a
      // duration. The elapsed time still goes into the total.
      Event.ENQUEUEING -> enqueuedToConnectAttemptMs = SKIPPED_CONNECTION
      // The time from the last attempt to sending also joins the attempt list, so the list holds
      // one entry per attempt after the first connect plus this one.
      Event.CONNECTING -> connectAttemptIntervalsMs.add(elapsedTimeMs)
      else -> Timber.tag("PrintTimingData").d("Unexpected sending data to printer timing event: $this")
    }
    lastEvent = Event.SENDING_DATA
  }

  fun finished(clock: Clock) {
    val now = clock.getCurrentTimeMillis()
    val elapsedTimeMs = now - lastEventTimestampMs
    lastEventTimestampMs = now
    totalFromEnqueuedToFinishedMs += elapsedTimeMs
    when (lastEvent) {
      // Finishing right after an enqueue adds only to the total.
      Event.ENQUEUEING -> Unit
      Event.CONNECTING -> connectAttemptIntervalsMs.add(elapsedTimeMs)
      // For example, sending at 1900 and finishing at 2400 gives 500, and the total from an
      // enqueue at 1000 comes to 1400.
      Event.SENDING_DATA -> sentDataToFinishedMs = elapsedTimeMs
      else -> Timber.tag("PrintTimingData").d("Unexpected finished timing event: $this")
    }
    lastEvent = Event.FINISHED
  }

  /** The steps of a print job, in the order they happen. */
  enum class Event {
    ENQUEUEING,
    CONNECTING,
    SENDING_DATA,
    FINISHED
  }

  companion object {
    /**
     * Marks that no enqueue has set a start time yet.
     */
    private const val UNINITIALIZED = Long.MIN_VALUE
    private const val SKIPPED_CONNECTION = -1L

    val EMPTY_INSTANCE = PrintTimingData()
  }
}
