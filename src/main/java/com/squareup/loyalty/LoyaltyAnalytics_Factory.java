/*
 * Builds LoyaltyAnalytics for Dagger from a single Analytics provider; get() resolves the provider
 * on each call and passes the result to newInstance.
 */
package com.squareup.loyalty;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new LoyaltyAnalytics.
 */
public final class LoyaltyAnalytics_Factory implements Factory<LoyaltyAnalytics> {
  private final Provider<Analytics> arg0Provider;

  public LoyaltyAnalytics_Factory(Provider<Analytics> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public LoyaltyAnalytics get() {
    // Whether repeated calls share one Analytics depends on the provider, not on this factory.
    return newInstance(arg0Provider.get());
  }

  public static LoyaltyAnalytics_Factory create(Provider<Analytics> arg0Provider) {
    return new LoyaltyAnalytics_Factory(arg0Provider);
  }

  public static LoyaltyAnalytics newInstance(Analytics arg0) {
    return new LoyaltyAnalytics(arg0);
  }
}
