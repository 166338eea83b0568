package com.squareup.analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new profiler on a Lazy of the Analytics provider, so
 * Analytics is resolved only when the first call is reported.
 */
public final class LoggingHttpProfiler_Factory implements Factory<LoggingHttpProfiler> {
  private final Provider<Analytics> analyticsProvider;

  public LoggingHttpProfiler_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoggingHttpProfiler get() {
    return newInstance(DoubleCheck.lazy(analyticsProvider));
  }

  public static LoggingHttpProfiler_Factory create(Provider<Analytics> analyticsProvider) {
    return new LoggingHttpProfiler_Factory(analyticsProvider);
  }

  public static LoggingHttpProfiler newInstance(dagger.Lazy<Analytics> analytics) {
    return new LoggingHttpProfiler(analytics);
  }
}
