package com.squareup.ui;

import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.location.LocationProvider;
import com.squareup.settings.server.Features;

/**
 * Dagger members injector of {@link LocationActivity}, after {@link SquareActivity_MembersInjector}.
 * The location monitor and features it hands in again are the ones the activity inherits.
 */
public final class LocationActivity_MembersInjector {
  private LocationActivity_MembersInjector() {
  }

  public static void injectLocationMonitor(LocationActivity instance,
      ContinuousLocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }

  public static void injectLocationProvider(LocationActivity instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectFeatures(LocationActivity instance, Features features) {
    instance.features = features;
  }

  public static void injectLocationCanceledHandler(LocationActivity instance,
      LocationActivityBackHandler locationCanceledHandler) {
    instance.locationCanceledHandler = locationCanceledHandler;
  }
}
