/*
 * Builds RealSelectTenderViewFactory instances for Dagger from a provider of
 * SelectTenderCoordinator.Factory. create wraps that provider in this factory. get resolves the
 * provider on every call and hands the value to newInstance, the one place here that calls the
 * constructor.
 */
package com.squareup.checkoutflow.selecttender;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSelectTenderViewFactory.
 */
public final class RealSelectTenderViewFactory_Factory implements Factory<RealSelectTenderViewFactory> {
  private final Provider<SelectTenderCoordinator.Factory> arg0Provider;

  public RealSelectTenderViewFactory_Factory(Provider<SelectTenderCoordinator.Factory> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RealSelectTenderViewFactory get() {
    return newInstance(arg0Provider.get());
  }

  public static RealSelectTenderViewFactory_Factory create(Provider<SelectTenderCoordinator.Factory> arg0Provider) {
    return new RealSelectTenderViewFactory_Factory(arg0Provider);
  }

  public static RealSelectTenderViewFactory newInstance(SelectTenderCoordinator.Factory arg0) {
    return new RealSelectTenderViewFactory(arg0);
  }
}
