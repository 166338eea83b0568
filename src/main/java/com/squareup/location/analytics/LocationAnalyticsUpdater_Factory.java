/*
 * Builds LocationAnalyticsUpdater instances for Dagger. create wraps the three providers once, get
 * resolves them on each call, and newInstance is the only place that runs the updater's
 * constructor, so a change to that constructor is made there. Nothing is cached, so each get
 * yields a separate updater built on freshly resolved dependencies.
 */
package com.squareup.location.analytics;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LocationAnalyticsUpdater. Every get() resolves the three providers in
 * constructor order and builds a new instance.
 */
public final class LocationAnalyticsUpdater_Factory implements Factory<LocationAnalyticsUpdater> {
  /**
   * The factory holds the providers, never their values; each one is asked again on every get.
   */
  private final Provider<ContinuousLocationMonitor> continuousLocationMonitorProvider;

  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<Features> featuresProvider;

  public LocationAnalyticsUpdater_Factory(
      Provider<ContinuousLocationMonitor> continuousLocationMonitorProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<Features> featuresProvider) {
    this.continuousLocationMonitorProvider = continuousLocationMonitorProvider;
    this.analyticsUpdaterProvider = analyticsUpdaterProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public LocationAnalyticsUpdater get() {
    // The argument order must match newInstance and the updater's constructor: monitor, then
    // environment, then features.
    return newInstance(continuousLocationMonitorProvider.get(), analyticsUpdaterProvider.get(),
        featuresProvider.get());
  }

  public static LocationAnalyticsUpdater_Factory create(
      Provider<ContinuousLocationMonitor> continuousLocationMonitorProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<Features> featuresProvider) {
    // No factory is shared, so each call returns its own factory around the given providers.
    return new LocationAnalyticsUpdater_Factory(continuousLocationMonitorProvider,
        analyticsUpdaterProvider, featuresProvider);
  }

  public static LocationAnalyticsUpdater newInstance(
      ContinuousLocationMonitor continuousLocationMonitor, AnalyticsEnvironment analyticsUpdater,
      Features features) {
    return new LocationAnalyticsUpdater(continuousLocationMonitor, analyticsUpdater, features);
  }
}
