/*
 * Supplies TipInputLayoutRunner.Factory to Dagger from a single money locale helper provider.
 * get() reads the provider each time and hands the helper to newInstance, so each call returns a
 * new Factory. create builds this factory, and newInstance builds a Factory directly from a
 * helper.
 */
package com.squareup.checkoutflow.core.tip;

import com.squareup.money.MoneyLocaleHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TipInputLayoutRunner_Factory_Factory implements Factory<TipInputLayoutRunner.Factory> {
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  public TipInputLayoutRunner_Factory_Factory(Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
  }

  @Override
  public TipInputLayoutRunner.Factory get() {
    return newInstance(moneyLocaleHelperProvider.get());
  }

  public static TipInputLayoutRunner_Factory_Factory create(Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    return new TipInputLayoutRunner_Factory_Factory(moneyLocaleHelperProvider);
  }

  public static TipInputLayoutRunner.Factory newInstance(MoneyLocaleHelper moneyLocaleHelper) {
    return new TipInputLayoutRunner.Factory(moneyLocaleHelper);
  }
}
