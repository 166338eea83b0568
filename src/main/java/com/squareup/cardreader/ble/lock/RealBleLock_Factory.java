/*
 * Builds RealBleLock instances for Dagger. The factory stores three providers, and each get()
 * pulls one value from each and hands them to the constructor through newInstance; create is the
 * static entry point for building the factory itself.
 */
package com.squareup.cardreader.ble.lock;

import android.app.Application;

import com.squareup.cardreaders.CardreadersLifecycleListener;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBleLock_Factory implements Factory<RealBleLock> {
  private final Provider<Features> featuresProvider;

  private final Provider<Application> contextProvider;

  private final Provider<CardreadersLifecycleListener> lifecycleProvider;

  public RealBleLock_Factory(
      Provider<Features> featuresProvider,
      Provider<Application> contextProvider,
      Provider<CardreadersLifecycleListener> lifecycleProvider) {
    this.featuresProvider = featuresProvider;
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RealBleLock get() {
    // Each call asks every provider again, so whether the features, application or lifecycle
    // values are shared between locks depends on the providers' own scoping.
    return newInstance(featuresProvider.get(), contextProvider.get(), lifecycleProvider.get());
  }

  public static RealBleLock_Factory create(
      Provider<Features> featuresProvider,
      Provider<Application> contextProvider,
      Provider<CardreadersLifecycleListener> lifecycleProvider) {
    return new RealBleLock_Factory(featuresProvider, contextProvider, lifecycleProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a lock without going through
   * providers.
   */
  public static RealBleLock newInstance(
      Features features, Application context, CardreadersLifecycleListener lifecycle) {
    return new RealBleLock(features, context, lifecycle);
  }
}
