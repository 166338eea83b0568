package com.squareup.log.tickets

import com.squareup.analytics.Analytics
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.util.Clock
import javax.inject.Inject

/**
 * Logs the open tickets' actions and times: from a ticket picked to the cart showing it, how long
 * a ticket stays in the cart, and from the server's list of tickets to the list shown. Each time
 * runs from its start to its stop; a stop without a start logs nothing.
 */
@SingleIn(LoggedInScope::class)
class OpenTicketsLogger @Inject constructor(
  private val analytics: Analytics,
  private val clock: Clock
) {
  private var ticketSelectedAt: Long? = null
  private var ticketInCartAt: Long? = null
  private var listResponseAt: Long? = null
  private var listResponseTicketCount = 0

  fun logTicketAction(event: EventStreamEvent) {
    analytics.logEvent(event)
  }

  fun startTicketSelectedToCartUi() {
    ticketSelectedAt = clock.elapsedRealtime
  }

  fun stopTicketSelectedToCartUi() {
    ticketSelectedAt = stop(ticketSelectedAt, "Open Tickets: Ticket Selected To Cart", null)
  }

  fun startTicketInCartUi() {
    ticketInCartAt = clock.elapsedRealtime
  }

  fun stopTicketInCartUi() {
    ticketInCartAt = stop(ticketInCartAt, "Open Tickets: Ticket In Cart", null)
  }

  fun startListResponseToTicketList(ticketCount: Int) {
    listResponseAt = clock.elapsedRealtime
    listResponseTicketCount = ticketCount
  }

  fun stopListResponseToTicketList() {
    listResponseAt =
      stop(listResponseAt, "Open Tickets: List Response To Ticket List", listResponseTicketCount)
  }

  /** Logs the time since [startedAt], if it was started, and returns the cleared start. */
  private fun stop(
    startedAt: Long?,
    name: String,
    ticketCount: Int?
  ): Long? {
    if (startedAt != null) {
      analytics.logEvent(TicketsTimingEvent(name, clock.elapsedRealtime - startedAt, ticketCount))
    }
    return null
  }

  private class TicketsTimingEvent(
    name: String,
    @Suppress("unused") private val duration_ms: Long,
    @Suppress("unused") private val ticket_count: Int?
  ) : EventStreamEvent(EventStream.Name.TIMING, name)
}
