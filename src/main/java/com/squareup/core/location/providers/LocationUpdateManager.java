package com.squareup.core.location.providers;

import android.location.LocationListener;

/**
 * A tool for managing location updates, nothing more. Analogous to
 * {@code LocationManager}. Several implementations are provided that in addition to requesting
 * updates, may use additional listeners to further filter or augment the
 * location updates that are given to the original requester.
 */
public interface LocationUpdateManager {

  /**
   * Convenience constant for updates where we don't care about
   * minimum distance between updates.
   */
  float DEFAULT_DISTANCE_DELTA = 0;

  /**
   * Request location updates with the specified interval / delta.
   */
  void requestLocationUpdate(LocationListener externalListener, long timeInterval,
      float distanceInterval);

  /**
   * Request location updates with a smart default for distance delta.
   */
  void requestLocationUpdate(LocationListener externalListener, long timeInterval);

  /**
   * Stop location updates, albeit possibly only for the sake of the specific
   * provider, not necessarily all providers.
   */
  void removeUpdates();
}
