/*
 * Supplies RealCheckoutCompleteViewFactory objects, each wrapping a
 * CheckoutCompleteLayoutRunner.Factory of the kind CheckoutCompleteLayoutRunner_Factory_Factory
 * supplies. create() holds the provider, and get() resolves it on every call and passes the runner
 * factory to newInstance. newInstance builds from a factory already in hand.
 */
package com.squareup.checkoutflow.core.complete;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealCheckoutCompleteViewFactory.
 */
public final class RealCheckoutCompleteViewFactory_Factory implements Factory<RealCheckoutCompleteViewFactory> {
  private final Provider<CheckoutCompleteLayoutRunner.Factory> checkoutCompleteFactoryProvider;

  public RealCheckoutCompleteViewFactory_Factory(Provider<CheckoutCompleteLayoutRunner.Factory> checkoutCompleteFactoryProvider) {
    this.checkoutCompleteFactoryProvider = checkoutCompleteFactoryProvider;
  }

  @Override
  public RealCheckoutCompleteViewFactory get() {
    // Makes a fresh view factory per call, and nothing here caches or shares one between calls.
    return newInstance(checkoutCompleteFactoryProvider.get());
  }

  public static RealCheckoutCompleteViewFactory_Factory create(Provider<CheckoutCompleteLayoutRunner.Factory> checkoutCompleteFactoryProvider) {
    return new RealCheckoutCompleteViewFactory_Factory(checkoutCompleteFactoryProvider);
  }

  public static RealCheckoutCompleteViewFactory newInstance(CheckoutCompleteLayoutRunner.Factory checkoutCompleteFactory) {
    return new RealCheckoutCompleteViewFactory(checkoutCompleteFactory);
  }
}
