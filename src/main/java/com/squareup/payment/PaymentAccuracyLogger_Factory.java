/*
 * Dagger factory for PaymentAccuracyLogger. It holds a provider of Analytics and asks it for a
 * value each time get() runs.
 */
package com.squareup.payment;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PaymentAccuracyLogger.
 */
public final class PaymentAccuracyLogger_Factory implements Factory<PaymentAccuracyLogger> {
  private final Provider<Analytics> analyticsProvider;

  public PaymentAccuracyLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentAccuracyLogger get() {
    // The provider is queried at call time, so get() uses whatever Analytics it supplies then.
    return newInstance(analyticsProvider.get());
  }

  public static PaymentAccuracyLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new PaymentAccuracyLogger_Factory(analyticsProvider);
  }

  /**
   * The static path builds the logger directly, without going through any provider.
   */
  public static PaymentAccuracyLogger newInstance(Analytics analytics) {
    return new PaymentAccuracyLogger(analytics);
  }
}
