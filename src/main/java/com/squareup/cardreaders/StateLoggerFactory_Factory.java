/*
 * Supplies StateLoggerFactory objects through Dagger's Factory interface. get() fetches an
 * Analytics from the provider and passes it to newInstance, so each get() call creates a new
 * StateLoggerFactory.
 */
package com.squareup.cardreaders;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateLoggerFactory_Factory implements Factory<StateLoggerFactory> {

  private final Provider<Analytics> analyticsProvider;

  public StateLoggerFactory_Factory(Provider<Analytics> analyticsProvider) {

    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StateLoggerFactory get() {
    // The provider is resolved here rather than in the constructor, so Analytics is obtained only
    // when it is needed.
    return newInstance(analyticsProvider.get());
  }

  public static StateLoggerFactory_Factory create(Provider<Analytics> analyticsProvider) {
    return new StateLoggerFactory_Factory(analyticsProvider);
  }

  public static StateLoggerFactory newInstance(Analytics analytics) {
    return new StateLoggerFactory(analytics);
  }
}
