package com.squareup.core.location.providers;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.squareup.logging.RemoteLog;
import com.squareup.systempermissions.SystemPermission;

/**
 * An implementation of {@link LocationUpdateManager} that simply
 * delegates to {@link LocationManager}. base implementation that does nothing
 * fancy.
 */
public class SimpleLocationUpdateManager implements LocationUpdateManager {

  private final String type;

  private final LocationManager locationManager;
  private final boolean available;
  private final Context context;

  public SimpleLocationUpdateManager(Context context, LocationManager locationManager,
      String type) {
    this.context = context;
    this.locationManager = locationManager;
    this.type = type;
    // Provider presence is checked once, at construction.
    this.available = locationManager.getAllProviders().contains(type);
  }

  /**
   * Uses DEFAULT_DISTANCE_DELTA, so there is no minimum distance between updates.
   */
  @Override public void requestLocationUpdate(LocationListener listener, long timeInterval) {
    requestLocationUpdate(listener, timeInterval, DEFAULT_DISTANCE_DELTA);
  }

  @Override public void requestLocationUpdate(LocationListener listener, long timeInterval,
      float distanceInterval) {
    // If we don't have the available provider or the proper permissions, don't even bother.
    if (!available || !SystemPermission.LOCATION.hasPermission(context)) return;

    try {
      // A SecurityException is logged and swallowed. The caller gets no updates and no error.
      locationManager.requestLocationUpdates(type, timeInterval, distanceInterval, listener);
    } catch (SecurityException e) {
      // Workaround for Android issue 22036.
      RemoteLog.w(e,
          "Caught and ignored bogus SecurityException. See "
              + "https://code.google.com/p/android/issues/detail?id=22036");
    }
  }

  /**
   * Does nothing, so listeners registered by requestLocationUpdate stay registered with
   * LocationManager after this call.
   */
  @Override public void removeUpdates() {
    // Intentionally left empty.
  }
}
