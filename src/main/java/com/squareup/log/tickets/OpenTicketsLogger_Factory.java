/*
 * Gives Dagger a way to build OpenTicketsLogger: the constructor stores an Analytics provider and
 * a Clock provider, and get() resolves both and passes them to newInstance, the one place the
 * constructor is called.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new OpenTicketsLogger.
 */
public final class OpenTicketsLogger_Factory implements Factory<OpenTicketsLogger> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Clock> clockProvider;

  public OpenTicketsLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public OpenTicketsLogger get() {
    // Both providers are asked again on every call, so each logger receives whatever Analytics and
    // Clock they return at that moment.
    return newInstance(analyticsProvider.get(), clockProvider.get());
  }

  public static OpenTicketsLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    return new OpenTicketsLogger_Factory(analyticsProvider, clockProvider);
  }

  public static OpenTicketsLogger newInstance(Analytics analytics,
      Clock clock) {
    return new OpenTicketsLogger(analytics, clock);
  }
}
