/*
 * Supplies MoneyFormatter to Dagger from a Locale provider and a MoneyLocaleFormatter provider.
 * get() resolves only the formatter and hands the Locale provider on unresolved, so no Locale
 * value is fetched here.
 */
package com.squareup.money;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class MoneyFormatter_Factory implements Factory<MoneyFormatter> {
  private final Provider<Locale> localeProvider;

  private final Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider;

  public MoneyFormatter_Factory(Provider<Locale> localeProvider,
      Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider) {
    this.localeProvider = localeProvider;
    this.moneyLocaleFormatterProvider = moneyLocaleFormatterProvider;
  }

  @Override
  public MoneyFormatter get() {
    // The Provider object itself is passed rather than localeProvider.get(), which matches the
    // Provider<Locale> parameter of newInstance and the MoneyFormatter constructor.
    return newInstance(localeProvider, moneyLocaleFormatterProvider.get());
  }

  public static MoneyFormatter_Factory create(Provider<Locale> localeProvider,
      Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider) {
    return new MoneyFormatter_Factory(localeProvider, moneyLocaleFormatterProvider);
  }

  public static MoneyFormatter newInstance(Provider<Locale> localeProvider,
      MoneyLocaleFormatter moneyLocaleFormatter) {
    return new MoneyFormatter(localeProvider, moneyLocaleFormatter);
  }
}
