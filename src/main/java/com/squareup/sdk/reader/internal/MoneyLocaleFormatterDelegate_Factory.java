/*
 * Builds MoneyLocaleFormatterDelegate for Dagger around a provider of the MoneyLocaleFormatter it
 * wraps. create keeps the provider, and newInstance builds straight from a formatter.
 */
package com.squareup.sdk.reader.internal;

import com.squareup.money.MoneyLocaleFormatter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MoneyLocaleFormatterDelegate_Factory implements Factory<MoneyLocaleFormatterDelegate> {
  private final Provider<MoneyLocaleFormatter> formatterProvider;

  public MoneyLocaleFormatterDelegate_Factory(Provider<MoneyLocaleFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public MoneyLocaleFormatterDelegate get() {
    // The provider is asked once per get, and each call returns a new delegate.
    return newInstance(formatterProvider.get());
  }

  public static MoneyLocaleFormatterDelegate_Factory create(Provider<MoneyLocaleFormatter> formatterProvider) {
    return new MoneyLocaleFormatterDelegate_Factory(formatterProvider);
  }

  public static MoneyLocaleFormatterDelegate newInstance(MoneyLocaleFormatter formatter) {
    return new MoneyLocaleFormatterDelegate(formatter);
  }
}
