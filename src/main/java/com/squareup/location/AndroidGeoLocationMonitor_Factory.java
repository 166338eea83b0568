/*
 * Holds seven providers, one for each AndroidGeoLocationMonitor constructor argument. create and
 * the constructor take them in the same order. get reads them and hands the values to newInstance,
 * the one place in this file that calls the monitor's constructor. Code that already holds the
 * values can call newInstance and skip the providers.
 */
package com.squareup.location;

import android.app.Application;
import android.location.LocationManager;

import com.squareup.analytics.Analytics;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AndroidGeoLocationMonitor. Every get() resolves the providers in constructor
 * order and builds a new instance.
 */
public final class AndroidGeoLocationMonitor_Factory implements Factory<AndroidGeoLocationMonitor> {
  /**
   * Supplies the Application that the monitor receives as its context argument.
   */
  private final Provider<Application> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<LocationComparer> comparerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Supplies the last constructor argument, mainThreadEnforcer; its position must match in get and
   * in newInstance.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public AndroidGeoLocationMonitor_Factory(Provider<Application> contextProvider,
      Provider<LocationManager> locationManagerProvider, Provider<MainThread> mainThreadProvider,
      Provider<LocationComparer> comparerProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.comparerProvider = comparerProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public AndroidGeoLocationMonitor get() {
    // Values are not kept between calls, so each provider's own scoping decides whether monitors
    // share a LocationManager, a Clock or the other dependencies.
    return newInstance(contextProvider.get(), locationManagerProvider.get(),
        mainThreadProvider.get(), comparerProvider.get(), analyticsProvider.get(),
        clockProvider.get(), mainThreadEnforcerProvider.get());
  }

  /**
   * Wraps the providers without reading them; nothing is resolved until get runs.
   */
  public static AndroidGeoLocationMonitor_Factory create(Provider<Application> contextProvider,
      Provider<LocationManager> locationManagerProvider, Provider<MainThread> mainThreadProvider,
      Provider<LocationComparer> comparerProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new AndroidGeoLocationMonitor_Factory(contextProvider, locationManagerProvider,
        mainThreadProvider, comparerProvider, analyticsProvider, clockProvider,
        mainThreadEnforcerProvider);
  }

  /**
   * The argument order matches the constructor's, and it is the same order that create, the
   * constructor and get use.
   */
  public static AndroidGeoLocationMonitor newInstance(Application context,
      LocationManager locationManager, MainThread mainThread, LocationComparer comparer,
      Analytics analytics, Clock clock, ThreadEnforcer mainThreadEnforcer) {
    return new AndroidGeoLocationMonitor(context, locationManager, mainThread, comparer, analytics,
        clock, mainThreadEnforcer);
  }
}
