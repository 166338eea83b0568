/*
 * Holds three analytics events for tap transactions. TmnTimingsEvent goes on the first event
 * stream's timing channel with the totals and the tap-to-beep breakdown. Es2TmnTimingsEvent
 * carries the same figures under tmn_timings_-prefixed names as a second-stream AppEvent.
 * TmnIndividualEvent records a single step. The classes only hold values, and connectivity is the
 * only figure that may be null. Durations are in milliseconds, except TmnIndividualEvent's
 * startedAtNanos, so values from the two units must not be subtracted from each other.
 */
package com.squareup.tmn

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent

/** The durations of one tap transaction, in milliseconds, as [RealTmnTimings] works them out. */
class TmnTimingsEvent(
  val totalServerMilliseconds: Long,
  val totalServerRequestCount: Int,
  val totalBLEWriteTimeMilliseconds: Long,
  val tapToBeepMilliseconds: Long,
  val tapToBeepInferredClientMilliseconds: Long,
  val tapToBeepServerMilliseconds: Long,
  val tapToBeepServerRequestCount: Int,
  val tapToBeepLcrTimeMilliseconds: Long,
  val connectionIntervalMilliseconds: Int,
  val MTU: Int,
  val tapToBeepPosBleStackTimeMilliseconds: Long,
  val tapToBeepBLEWriteMilliseconds: Long,
  val transactionId: String,
  val tapToBeepBLEReadTimeMilliseconds: Long,
  val tapToBeepBLEReadMaxMilliseconds: Long,
  val connectivity: String?
) : EventStreamEvent(EventStream.Name.TIMING, "TMN Timings") {
  /**
   * Prints only the id, tap-to-beep, server time over request count, and the BLE write total. For
   * example, server=850/3 means 850 ms across 3 requests. The lcr label shows
   * totalBLEWriteTimeMilliseconds, not tapToBeepLcrTimeMilliseconds, and the other fields stay out
   * of log lines.
   */
  override fun toString() =
    "TmnTimingsEvent(transactionId=$transactionId, tapToBeep=$tapToBeepMilliseconds, " +
      "server=$totalServerMilliseconds/$totalServerRequestCount, lcr=$totalBLEWriteTimeMilliseconds)"
}

/** [TmnTimingsEvent]'s figures for the second event stream. */
class Es2TmnTimingsEvent(
  val tmn_timings_connection_interval_milliseconds: Int,
  val tmn_timings_mtu: Int,
  val tmn_timings_tap_to_beep_pos_ble_stack_time_milliseconds: Long,
  val tmn_timings_tap_to_beep_ble_read_max_milliseconds: Long,
  val tmn_timings_tap_to_beep_ble_read_time_milliseconds: Long,
  val tmn_timings_tap_to_beep_ble_write_milliseconds: Long,
  val tmn_timings_tap_to_beep_inferred_client_milliseconds: Long,
  val tmn_timings_tap_to_beep_lcr_time_milliseconds: Long,
  val tmn_timings_tap_to_beep_milliseconds: Long,
  val tmn_timings_tap_to_beep_server_milliseconds: Long,
  val tmn_timings_tap_to_beep_server_request_count: Int,
  val tmn_timings_total_ble_write_time_milliseconds: Long,
  val tmn_timings_total_server_milliseconds: Long,
  val tmn_timings_total_server_request_count: Int,
  val tmn_timings_transaction_id: String,
  val tmn_timings_connectivity: String?
) : AppEvent("tmn_timings")

/** One recorded step of a tap transaction, logged when timings are verbose. */
class TmnIndividualEvent(
  val what: What,
  val phase: Phase,
  val transactionId: String,
  val timestampMillis: Long,
  val startedAtNanos: Long
) : EventStreamEvent(EventStream.Name.TIMING, "TMN Event")
