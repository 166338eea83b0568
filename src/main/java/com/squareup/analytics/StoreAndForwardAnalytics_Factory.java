/*
 * get() resolves Analytics from the provider at call time and passes it to newInstance, so each
 * StoreAndForwardAnalytics logs through whatever Analytics the provider returns then.
 */
package com.squareup.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new StoreAndForwardAnalytics.
 */
public final class StoreAndForwardAnalytics_Factory implements Factory<StoreAndForwardAnalytics> {
  private final Provider<Analytics> arg0Provider;

  public StoreAndForwardAnalytics_Factory(Provider<Analytics> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public StoreAndForwardAnalytics get() {
    // The provider is asked on every call, not once in the constructor.
    return newInstance(arg0Provider.get());
  }

  public static StoreAndForwardAnalytics_Factory create(Provider<Analytics> arg0Provider) {
    return new StoreAndForwardAnalytics_Factory(arg0Provider);
  }

  public static StoreAndForwardAnalytics newInstance(Analytics arg0) {
    return new StoreAndForwardAnalytics(arg0);
  }
}
