package com.squareup.core.location;

import android.location.Location;

import java.util.Locale;

/** Helpers for Android locations. */
public final class Locations {
  private Locations() {
  }

  /** For logs: provider, coordinates, accuracy in meters and fix time. */
  public static String getLocationString(Location location) {
    return String.format(Locale.US, "%s (%f, %f) ±%.1fm at %d", location.getProvider(),
        location.getLatitude(), location.getLongitude(), location.getAccuracy(),
        location.getTime());
  }
}
