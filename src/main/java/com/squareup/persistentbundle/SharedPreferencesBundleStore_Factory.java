/*
 * Supplies the PersistentBundleStore interface, backed by SharedPreferencesBundleStore, from six
 * providers. get() reads each provider once per call and passes the results straight to the
 * constructor. create() only wraps the providers. There is no separate newInstance, so the only
 * constructor call is in get().
 */
package com.squareup.persistentbundle;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Dagger factory: each get() returns a new SharedPreferencesBundleStore. */
public final class SharedPreferencesBundleStore_Factory implements Factory<PersistentBundleStore> {
  private final Provider<Application> appContextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Integer> versionCodeProvider;

  public SharedPreferencesBundleStore_Factory(Provider<Application> appContextProvider,
      Provider<Analytics> analyticsProvider, Provider<Executor> fileThreadExecutorProvider,
      Provider<Features> featuresProvider, Provider<Clock> clockProvider,
      Provider<Integer> versionCodeProvider) {
    this.appContextProvider = appContextProvider;
    this.analyticsProvider = analyticsProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  /**
   * Declared to return the interface, so callers of this factory see only PersistentBundleStore
   * and not the SharedPreferences-backed class.
   */
  @Override
  public PersistentBundleStore get() {
    // Arguments follow the constructor's order, so a reordered constructor must be matched here;
    // each provider is asked once per get().
    return new SharedPreferencesBundleStore(appContextProvider.get(), analyticsProvider.get(),
        fileThreadExecutorProvider.get(), featuresProvider.get(), clockProvider.get(),
        versionCodeProvider.get());
  }

  public static SharedPreferencesBundleStore_Factory create(
      Provider<Application> appContextProvider, Provider<Analytics> analyticsProvider,
      Provider<Executor> fileThreadExecutorProvider, Provider<Features> featuresProvider,
      Provider<Clock> clockProvider, Provider<Integer> versionCodeProvider) {
    // Nothing is cached, and each create() call makes a new factory.
    return new SharedPreferencesBundleStore_Factory(appContextProvider, analyticsProvider,
        fileThreadExecutorProvider, featuresProvider, clockProvider, versionCodeProvider);
  }
}
