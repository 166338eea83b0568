/*
 * Supplies RealPayCashViewFactory objects, each built from a PayCashLayoutRunner.Factory, the type
 * PayCashLayoutRunner_Factory_Factory supplies. PayCashModule binds the result as
 * PayCashViewFactory.
 */
package com.squareup.checkoutflow.core.cash;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPayCashViewFactory.
 */
public final class RealPayCashViewFactory_Factory implements Factory<RealPayCashViewFactory> {
  private final Provider<PayCashLayoutRunner.Factory> arg0Provider;

  public RealPayCashViewFactory_Factory(Provider<PayCashLayoutRunner.Factory> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RealPayCashViewFactory get() {
    // The layout runner factory is fetched at call time, not when this factory is constructed.
    return newInstance(arg0Provider.get());
  }

  public static RealPayCashViewFactory_Factory create(Provider<PayCashLayoutRunner.Factory> arg0Provider) {
    return new RealPayCashViewFactory_Factory(arg0Provider);
  }

  public static RealPayCashViewFactory newInstance(PayCashLayoutRunner.Factory arg0) {
    return new RealPayCashViewFactory(arg0);
  }
}
