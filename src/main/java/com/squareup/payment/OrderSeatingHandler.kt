/*
 * Holds an order's seating state: a list of seats and a cover-count change log. Every mutation
 * rebuilds the stored Seating through seatingBuilder, which preserves the fields not being
 * changed. setSeatCount adds seats or disables the highest-ordinal enabled seat until the enabled
 * count matches, then appends a cover-count event. Disabled seats stay in the list with enabled
 * set to false.
 */
package com.squareup.payment

import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.client.Employee
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.Cart.FeatureDetails.CoverCountEvent
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.Seat
import com.squareup.util.Times
import java.util.Date
import java.util.UUID

class OrderSeatingHandler(
  seating: Seating?,
) {
  private var _seating: Seating? = seating
  val seating
    get() = _seating

  val allSeats get() = _seating?.seat ?: emptyList()
  /**
   * A seat whose enabled flag is null is not counted as enabled.
   */
  val enabledSeats get() = allSeats.filter { it.enabled == true }

  /**
   * Adds or hides seats as necessary to match [newCount] and adds an
   * cover count event reflecting the change.
   */
  fun setSeatCount(
    newCount: Int,
    eventType: CoverCountEvent.EventType,
    employee: Employee?,
    currentDate: Date
  ) {
    // Both loops re-read enabledSeats on each pass, and at most one of them runs. Going from 2
    // enabled seats to 4 adds seats with ordinals 3 and 4. Going from 4 to 1 then disables
    // ordinals 4, 3 and 2.
    while (enabledSeats.size < newCount) {
      addNewSeat(currentDate)
    }

    while (enabledSeats.size > newCount) {
      disableHighestNumberSeat()
    }

    // An event is appended even when the seat count did not change.
    updateCoverCount(newCount, eventType, employee, currentDate)
  }

  fun addSeatAndUpdateCoverCount(
    seat: Seat,
    eventType: CoverCountEvent.EventType,
    employee: Employee?,
    currentDate: Date
  ) {
    // The recorded count is the enabled size after the add, so the given seat is counted only if
    // it is enabled.
    addSeat(seat)
    updateCoverCount(
      newCount = enabledSeats.size,
      eventType = eventType,
      employee = employee,
      currentDate = currentDate
    )
  }

  fun addSeat(seat: Seat) {
    // Client ids are compared across all seats, including disabled ones, so re-adding a hidden
    // seat's id throws.
    check(!allSeats.any { it.seat_id_pair.client_id == seat.seat_id_pair.client_id }) {
      seat.toString()
    }

    _seating = seatingBuilder()
      .seat(allSeats + seat)
      .build()
  }

  fun getLatestCoverCountEvent(): CoverCountEvent? {
    // Picks the event with the highest ordinal rather than the last in list order. Returns null
    // when there is no seating or the log is empty.
    return _seating?.cover_count_change_log
      ?.maxByOrNull { it.ordinal }
  }

  private fun addNewSeat(currentDate: Date) {
    val newSeat =
      Seat.Builder()
        .seat_id_pair(IdPair(null, UUID.randomUUID().toString()))
        .ordinal(nextSeatOrdinal)
        .created_at(ISO8601Date(Times.asIso8601(currentDate)))
        .enabled(true)
        .build()

    addSeat(newSeat)
  }

  private fun disableHighestNumberSeat() {
    // When every seat is already disabled this is null, and the map below leaves all seats
    // unchanged.
    val highestEnabledSeat = enabledSeats.maxByOrNull { it.ordinal }
    _seating = seatingBuilder()
      .seat(
        _seating?.seat?.map {
          // Seats are matched by value equality, not by id.
          if (it == highestEnabledSeat) {
            it.disabled()
          } else {
            it
          }
        }
      )
      .build()
  }

  private fun updateCoverCount(
    newCount: Int,
    eventType: CoverCountEvent.EventType,
    employee: Employee?,
    currentDate: Date
  ) {
    // The ordinal is the log size before appending, so the first event gets 0 and the third gets
    // 2. With no seating at all, the ordinal is null.
    val coverCountEvent =
      CoverCountEvent.Builder()
        .event_id(UUID.randomUUID().toString())
        .event_type(eventType)
        .count(newCount)
        .ordinal(_seating?.cover_count_change_log?.size)
        .creator_details(
          employee?.let { CreatorDetails.Builder().employee(it).build() }
        )
        .created_at(ISO8601Date(Times.asIso8601(currentDate)))
        .build()

    _seating = seatingBuilder()
      .cover_count_change_log(
        (_seating?.cover_count_change_log ?: emptyList()) + coverCountEvent
      )
      .build()
  }

  private fun seatingBuilder() = _seating?.newBuilder() ?: Seating.Builder()

  private fun Seat.disabled(): Seat = newBuilder().enabled(false).build()

  /**
   * Only enabled seats are counted here. After seat 4 of 4 is disabled, the next new seat is also
   * given ordinal 4.
   */
  private val nextSeatOrdinal: Int
    get() = (enabledSeats.maxOfOrNull { it.ordinal } ?: 0) + 1
}
