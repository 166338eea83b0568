/*
 * Dagger factory that creates SelectMethodScreensFactory from an Analytics provider and a money
 * formatter provider. get() takes a value from each provider and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.squareup.analytics.Analytics;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMethodScreensFactory_Factory implements Factory<SelectMethodScreensFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public SelectMethodScreensFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  /**
   * Builds a new instance on every call, reading both providers each time.
   */
  @Override
  public SelectMethodScreensFactory get() {
    return newInstance(analyticsProvider.get(), moneyFormatterProvider.get());
  }

  public static SelectMethodScreensFactory_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new SelectMethodScreensFactory_Factory(analyticsProvider, moneyFormatterProvider);
  }

  public static SelectMethodScreensFactory newInstance(Analytics analytics,
      Formatter<Money> moneyFormatter) {
    return new SelectMethodScreensFactory(analytics, moneyFormatter);
  }
}
