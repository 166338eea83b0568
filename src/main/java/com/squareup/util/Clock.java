package com.squareup.util;

import android.location.Location;

/**
 * The device's clocks, behind an interface so that time can be controlled where needed. Wall-clock
 * time can jump; elapsed real time counts from boot, including deep sleep; uptime counts from boot,
 * not counting deep sleep.
 */
public interface Clock {
  /** Milliseconds since the epoch, by the wall clock. */
  long getCurrentTimeMillis();

  /** Milliseconds since boot, including deep sleep. */
  long getElapsedRealtime();

  /** Nanoseconds since boot, including deep sleep. */
  long getElapsedRealtimeNanos();

  /** Milliseconds since boot, not counting deep sleep. */
  long getUptimeMillis();

  /**
   * True when the location's fix was taken at most {@code durationMillis} before now by the wall
   * clock. A fix stamped in the future counts as recent.
   */
  default boolean withinPast(Location location, long durationMillis) {
    return getCurrentTimeMillis() - location.getTime() <= durationMillis;
  }
}
