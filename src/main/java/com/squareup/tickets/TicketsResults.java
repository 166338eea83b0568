/*
 * Wraps a ready value, null included, as a TicketsResult whose get() returns it.
 */
package com.squareup.tickets;

/** Makes {@link TicketsResult}s. */
public final class TicketsResults {
  private TicketsResults() {
  }

  public static <T> TicketsResult<T> of(final T value) {
    return () -> value;
  }
}
