/*
 * Names the fixed spacing between location updates.
 */
package com.squareup.core.location.monitors;

import static java.util.concurrent.TimeUnit.MINUTES;

/** Minimum time between location updates. */
public enum LocationInterval {
  /**
   * MINUTES.toMillis(1) makes this 60000 milliseconds.
   */
  STANDARD(MINUTES.toMillis(1));

  private final long interval;

  LocationInterval(long interval) {
    this.interval = interval;
  }

  /** In milliseconds. */
  public long interval() {
    return interval;
  }
}
