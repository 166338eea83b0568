package com.squareup.log.tickets

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket

/**
 * Logged when an open ticket made from a predefined ticket is saved as a custom ticket: the
 * predefined ticket it had before and the one it has now (null once it has none), as text.
 */
class ConvertToCustomTicket(
  previousPredefinedTicket: PredefinedTicket?,
  currentPredefinedTicket: PredefinedTicket?
) : EventStreamEvent(EventStream.Name.ACTION, "Open Tickets Convert To Custom Ticket") {
  @Suppress("unused") private val previous_predefined_ticket: String? =
    previousPredefinedTicket?.toString()
  @Suppress("unused") private val current_predefined_ticket: String? =
    currentPredefinedTicket?.toString()
}
