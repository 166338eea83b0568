package com.squareup.tickets;

/** The order in which ticket lists are returned. */
public enum TicketSort {
}
