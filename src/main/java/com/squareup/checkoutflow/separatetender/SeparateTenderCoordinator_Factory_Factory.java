/*
 * Produces SeparateTenderCoordinator.Factory objects for Dagger from a money formatter and a
 * MoneyLocaleHelper. create wraps the two providers. get resolves both on every call and hands
 * them to newInstance, which passes them to the constructor in that order.
 */
package com.squareup.checkoutflow.separatetender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class SeparateTenderCoordinator_Factory_Factory implements Factory<SeparateTenderCoordinator.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  public SeparateTenderCoordinator_Factory_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
  }

  @Override
  public SeparateTenderCoordinator.Factory get() {
    // The formatter goes first and the locale helper second. Each get() yields a new coordinator
    // factory, and any sharing of its formatter or helper comes only from the providers' bindings.
    return newInstance(moneyFormatterProvider.get(), moneyLocaleHelperProvider.get());
  }

  public static SeparateTenderCoordinator_Factory_Factory create(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    return new SeparateTenderCoordinator_Factory_Factory(moneyFormatterProvider, moneyLocaleHelperProvider);
  }

  public static SeparateTenderCoordinator.Factory newInstance(Formatter<Money> moneyFormatter,
      MoneyLocaleHelper moneyLocaleHelper) {
    return new SeparateTenderCoordinator.Factory(moneyFormatter, moneyLocaleHelper);
  }
}
