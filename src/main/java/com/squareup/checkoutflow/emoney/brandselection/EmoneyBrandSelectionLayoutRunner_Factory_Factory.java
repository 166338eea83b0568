/*
 * Supplies EmoneyBrandSelectionLayoutRunner.Factory to Dagger, built around a Money formatter. The
 * stored formatter provider is read once per get(), and newInstance wraps the result in a new
 * layout runner factory.
 */
package com.squareup.checkoutflow.emoney.brandselection;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class EmoneyBrandSelectionLayoutRunner_Factory_Factory implements Factory<EmoneyBrandSelectionLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public EmoneyBrandSelectionLayoutRunner_Factory_Factory(Provider<Formatter<Money>> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public EmoneyBrandSelectionLayoutRunner.Factory get() {
    // Each call makes a new Factory, while the provider's scope decides whether the formatter is
    // shared.
    return newInstance(moneyFormatterProvider.get());
  }

  public static EmoneyBrandSelectionLayoutRunner_Factory_Factory create(Provider<Formatter<Money>> moneyFormatterProvider) {
    return new EmoneyBrandSelectionLayoutRunner_Factory_Factory(moneyFormatterProvider);
  }

  public static EmoneyBrandSelectionLayoutRunner.Factory newInstance(Formatter<Money> moneyFormatter) {
    return new EmoneyBrandSelectionLayoutRunner.Factory(moneyFormatter);
  }
}
