package com.squareup.tickets;

/** The ticket counts {@link Tickets#getTicketCounts} reports. */
public interface TicketCounter {
}
