/*
 * Builds the PayOtherLayoutRunner.Factory and gives it the Money formatter. The formatter Provider
 * is resolved on every get(), so each factory gets whatever instance that binding yields at that
 * time.
 */
package com.squareup.checkoutflow.payother;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class PayOtherLayoutRunner_Factory_Factory implements Factory<PayOtherLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> arg0Provider;

  public PayOtherLayoutRunner_Factory_Factory(Provider<Formatter<Money>> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public PayOtherLayoutRunner.Factory get() {
    return newInstance(arg0Provider.get());
  }

  public static PayOtherLayoutRunner_Factory_Factory create(Provider<Formatter<Money>> arg0Provider) {
    return new PayOtherLayoutRunner_Factory_Factory(arg0Provider);
  }

  /**
   * Static, so generated component code can build one directly from a formatter it already holds.
   */
  public static PayOtherLayoutRunner.Factory newInstance(Formatter<Money> arg0) {
    return new PayOtherLayoutRunner.Factory(arg0);
  }
}
