package com.squareup.core.location.comparer;

import android.location.Location;

import com.squareup.core.location.constraint.MaxAgeConstraint;

import static java.util.concurrent.TimeUnit.MINUTES;

/**
 * Picks the best of several locations: a fix more than two minutes newer wins, one more than two
 * minutes older loses, and within that window the more accurate one wins.
 */
public class LocationComparer {
  private static final long SIGNIFICANT_TIME_DELTA = MINUTES.toMillis(2);

  private final MaxAgeConstraint maxAgeConstraint;

  public LocationComparer(MaxAgeConstraint maxAgeConstraint) {
    this.maxAgeConstraint = maxAgeConstraint;
  }

  /** A location is valid when present and not older than the max age. */
  public boolean isValidLocation(Location location) {
    return location != null && maxAgeConstraint.isSatisfied(location);
  }

  /** Returns the best valid location among the given ones (any may be null), or null if none. */
  public Location getBestLocation(Location... locations) {
    Location best = null;
    for (Location location : locations) {
      if (isValidLocation(location) && (best == null || isBetter(location, best))) {
        best = location;
      }
    }
    return best;
  }

  private static boolean isBetter(Location location, Location best) {
    long timeDelta = location.getTime() - best.getTime();
    if (timeDelta > SIGNIFICANT_TIME_DELTA) return true;
    if (timeDelta < -SIGNIFICANT_TIME_DELTA) return false;
    return location.getAccuracy() < best.getAccuracy();
  }
}
