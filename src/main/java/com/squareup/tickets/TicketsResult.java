package com.squareup.tickets;

/** The value a {@link TicketsCallback} receives. */
public interface TicketsResult<T> {
  T get();
}
