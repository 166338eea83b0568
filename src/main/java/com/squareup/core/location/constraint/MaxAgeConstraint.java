package com.squareup.core.location.constraint;

import android.location.Location;

import com.squareup.util.Clock;

/** Passes locations taken at most maxAgeMillis ago by the wall clock. */
public class MaxAgeConstraint {
  private final Clock clock;
  private final long maxAgeMillis;

  public MaxAgeConstraint(Clock clock, long maxAgeMillis) {
    this.clock = clock;
    this.maxAgeMillis = maxAgeMillis;
  }

  public boolean isSatisfied(Location location) {
    return clock.withinPast(location, maxAgeMillis);
  }
}
