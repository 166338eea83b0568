/*
 * Lets Dagger build ReaderEventBusBoy from its analytics and swipe bus providers; create keeps the
 * providers, and newInstance is the only place that runs the constructor.
 */
package com.squareup.log.terminal;

import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.wavpool.swipe.SwipeBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() asks the providers again and builds a new ReaderEventBusBoy.
 */
public final class ReaderEventBusBoy_Factory implements Factory<ReaderEventBusBoy> {
  private final Provider<EventStreamAnalytics> analyticsProvider;

  private final Provider<SwipeBus> swipeBusProvider;

  public ReaderEventBusBoy_Factory(Provider<EventStreamAnalytics> analyticsProvider,
      Provider<SwipeBus> swipeBusProvider) {
    this.analyticsProvider = analyticsProvider;
    this.swipeBusProvider = swipeBusProvider;
  }

  @Override
  public ReaderEventBusBoy get() {
    // Because each get returns a separate bus boy, each one entered into a scope subscribes to the
    // swipes on its own and would log each swipe again.
    return newInstance(analyticsProvider.get(), swipeBusProvider.get());
  }

  public static ReaderEventBusBoy_Factory create(Provider<EventStreamAnalytics> analyticsProvider,
      Provider<SwipeBus> swipeBusProvider) {
    return new ReaderEventBusBoy_Factory(analyticsProvider, swipeBusProvider);
  }

  public static ReaderEventBusBoy newInstance(EventStreamAnalytics analytics, SwipeBus swipeBus) {
    return new ReaderEventBusBoy(analytics, swipeBus);
  }
}
