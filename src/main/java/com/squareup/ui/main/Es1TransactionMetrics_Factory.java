/*
 * Builds Es1TransactionMetrics from an analytics provider and a clock provider, named arg0Provider
 * and arg1Provider in constructor order. create stores them, and get resolves both on each call
 * and passes them to newInstance.
 */
package com.squareup.ui.main;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Es1TransactionMetrics.
 */
public final class Es1TransactionMetrics_Factory implements Factory<Es1TransactionMetrics> {
  private final Provider<Analytics> arg0Provider;
  private final Provider<Clock> arg1Provider;

  public Es1TransactionMetrics_Factory(Provider<Analytics> arg0Provider,
      Provider<Clock> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public Es1TransactionMetrics get() {
    // Each result starts with no sale begun (startMs is -1), because the metrics object keeps its
    // timing state in its own fields.
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static Es1TransactionMetrics_Factory create(Provider<Analytics> arg0Provider,
      Provider<Clock> arg1Provider) {
    return new Es1TransactionMetrics_Factory(arg0Provider, arg1Provider);
  }

  public static Es1TransactionMetrics newInstance(Analytics arg0,
      Clock arg1) {
    return new Es1TransactionMetrics(arg0, arg1);
  }
}
