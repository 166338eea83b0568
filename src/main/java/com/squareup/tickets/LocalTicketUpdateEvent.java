package com.squareup.tickets;

/** A change to a locally stored ticket, as {@link Tickets#onLocalTicketsUpdated} emits it. */
public class LocalTicketUpdateEvent {
}
