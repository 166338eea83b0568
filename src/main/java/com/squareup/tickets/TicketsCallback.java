package com.squareup.tickets;

/** Receives the result of an asynchronous {@link Tickets} call. */
public interface TicketsCallback<T> {
  void call(TicketsResult<T> result);
}
