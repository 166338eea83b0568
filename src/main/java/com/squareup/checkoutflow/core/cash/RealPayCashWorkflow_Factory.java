/*
 * Supplies RealPayCashWorkflow objects from a money Formatter and an Analytics, each taken from
 * its own provider. PayCashModule binds the result as PayCashWorkflow. create() stores the two
 * providers, and get() resolves both on each call and hands them to newInstance. newInstance also
 * serves callers that already hold the values.
 */
package com.squareup.checkoutflow.core.cash;

import com.squareup.analytics.Analytics;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPayCashWorkflow.
 */
public final class RealPayCashWorkflow_Factory implements Factory<RealPayCashWorkflow> {
  private final Provider<Formatter<Money>> arg0Provider;
  private final Provider<Analytics> arg1Provider;

  public RealPayCashWorkflow_Factory(Provider<Formatter<Money>> arg0Provider,
      Provider<Analytics> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public RealPayCashWorkflow get() {
    // Both providers are called on every get(), formatter first, before the constructor runs.
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RealPayCashWorkflow_Factory create(Provider<Formatter<Money>> arg0Provider,
      Provider<Analytics> arg1Provider) {
    return new RealPayCashWorkflow_Factory(arg0Provider, arg1Provider);
  }

  public static RealPayCashWorkflow newInstance(Formatter<Money> arg0,
      Analytics arg1) {
    return new RealPayCashWorkflow(arg0, arg1);
  }
}
