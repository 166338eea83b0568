/*
 * Builds RealSelectPaymentMethodViewFactory from a SelectMethodCoordinator.Factory and a money
 * formatter, taken by position as arg0 and arg1. get() reads both providers and hands the values
 * to newInstance. create() only wraps providers, while newInstance takes values that are already
 * resolved.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSelectPaymentMethodViewFactory.
 */
public final class RealSelectPaymentMethodViewFactory_Factory implements Factory<RealSelectPaymentMethodViewFactory> {
  private final Provider<SelectMethodCoordinator.Factory> arg0Provider;
  private final Provider<Formatter<Money>> arg1Provider;

  public RealSelectPaymentMethodViewFactory_Factory(Provider<SelectMethodCoordinator.Factory> arg0Provider,
      Provider<Formatter<Money>> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public RealSelectPaymentMethodViewFactory get() {
    // Both providers are read afresh on every call, arg0 first, so each instance gets whatever
    // they yield at that moment.
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RealSelectPaymentMethodViewFactory_Factory create(Provider<SelectMethodCoordinator.Factory> arg0Provider,
      Provider<Formatter<Money>> arg1Provider) {
    return new RealSelectPaymentMethodViewFactory_Factory(arg0Provider, arg1Provider);
  }

  public static RealSelectPaymentMethodViewFactory newInstance(SelectMethodCoordinator.Factory arg0,
      Formatter<Money> arg1) {
    return new RealSelectPaymentMethodViewFactory(arg0, arg1);
  }
}
