/*
 * Supplies RealTipViewFactory to Dagger, built from the factories for the tip layout runner and
 * the tip input layout runner. get() asks both providers for a value each time and passes them to
 * newInstance, tip factory first. newInstance calls the constructor directly, and create builds
 * this factory from the same two providers.
 */
package com.squareup.checkoutflow.core.tip;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealTipViewFactory_Factory implements Factory<RealTipViewFactory> {
  private final Provider<TipLayoutRunner.Factory> tipFactoryProvider;

  private final Provider<TipInputLayoutRunner.Factory> tipInputFactoryProvider;

  public RealTipViewFactory_Factory(Provider<TipLayoutRunner.Factory> tipFactoryProvider, Provider<TipInputLayoutRunner.Factory> tipInputFactoryProvider) {
    this.tipFactoryProvider = tipFactoryProvider;
    this.tipInputFactoryProvider = tipInputFactoryProvider;
  }

  @Override
  public RealTipViewFactory get() {
    // Each call builds a new view factory, so nothing is shared beyond what the two providers
    // themselves return.
    return newInstance(tipFactoryProvider.get(), tipInputFactoryProvider.get());
  }

  public static RealTipViewFactory_Factory create(Provider<TipLayoutRunner.Factory> tipFactoryProvider, Provider<TipInputLayoutRunner.Factory> tipInputFactoryProvider) {
    return new RealTipViewFactory_Factory(tipFactoryProvider, tipInputFactoryProvider);
  }

  public static RealTipViewFactory newInstance(TipLayoutRunner.Factory tipFactory, TipInputLayoutRunner.Factory tipInputFactory) {
    return new RealTipViewFactory(tipFactory, tipInputFactory);
  }
}
