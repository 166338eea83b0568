/*
 * Supplies PayCashLayoutRunner.Factory objects, each built from a MoneyLocaleHelper taken from one
 * provider. create() wraps the provider, and get() resolves it and passes the helper to
 * newInstance.
 */
package com.squareup.checkoutflow.core.cash;

import com.squareup.money.MoneyLocaleHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class PayCashLayoutRunner_Factory_Factory implements Factory<PayCashLayoutRunner.Factory> {
  private final Provider<MoneyLocaleHelper> arg0Provider;

  public PayCashLayoutRunner_Factory_Factory(Provider<MoneyLocaleHelper> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public PayCashLayoutRunner.Factory get() {
    // The provider is asked on every call, so each Factory gets whatever MoneyLocaleHelper the
    // provider hands out at that moment.
    return newInstance(arg0Provider.get());
  }

  public static PayCashLayoutRunner_Factory_Factory create(Provider<MoneyLocaleHelper> arg0Provider) {
    return new PayCashLayoutRunner_Factory_Factory(arg0Provider);
  }

  public static PayCashLayoutRunner.Factory newInstance(MoneyLocaleHelper arg0) {
    return new PayCashLayoutRunner.Factory(arg0);
  }
}
