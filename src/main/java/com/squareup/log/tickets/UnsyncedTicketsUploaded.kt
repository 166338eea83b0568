package com.squareup.log.tickets

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the tickets that the server has not seen yet are sent to it again. */
class UnsyncedTicketsUploaded(
  @Suppress("unused") private val unsynced_ticket_count: Int
) : EventStreamEvent(EventStream.Name.ACTION, "Open Tickets Unsynced Tickets Uploaded")
