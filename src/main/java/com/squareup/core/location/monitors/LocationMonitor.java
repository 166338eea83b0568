package com.squareup.core.location.monitors;

import android.location.Location;

/** Reports the device's location and whether it may and can be read. */
public interface LocationMonitor {
  boolean hasPermission();

  boolean isEnabled();

  boolean isNetworkEnabled();

  boolean isGpsEnabled();

  /** The best location seen so far, or null. */
  Location getBestLastKnownLocation();
}
