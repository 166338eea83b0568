package com.squareup.shared.catalog.logging;

/** The time source that the catalog measures durations with. */
public interface Clock {
  /** Milliseconds since boot, counting on through deep sleep. */
  long getElapsedRealtime();

  /** Milliseconds since boot, not counting deep sleep. */
  long getUptimeMillis();
}
