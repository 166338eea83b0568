/*
 * Builds RealPayOtherViewFactory for Dagger from a PayOtherLayoutRunner.Factory. The Provider is
 * held and resolved only when get() runs, so each call makes a new view factory.
 */
package com.squareup.checkoutflow.payother;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPayOtherViewFactory.
 */
public final class RealPayOtherViewFactory_Factory implements Factory<RealPayOtherViewFactory> {
  private final Provider<PayOtherLayoutRunner.Factory> arg0Provider;

  public RealPayOtherViewFactory_Factory(Provider<PayOtherLayoutRunner.Factory> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RealPayOtherViewFactory get() {
    return newInstance(arg0Provider.get());
  }

  /**
   * Each create() makes a new, separate factory around the given Provider.
   */
  public static RealPayOtherViewFactory_Factory create(Provider<PayOtherLayoutRunner.Factory> arg0Provider) {
    return new RealPayOtherViewFactory_Factory(arg0Provider);
  }

  public static RealPayOtherViewFactory newInstance(PayOtherLayoutRunner.Factory arg0) {
    return new RealPayOtherViewFactory(arg0);
  }
}
