/*
 * Builds WholeUnitMoneyHelper instances from three providers. The constructor and create() only
 * store the providers, so nothing is resolved until get(). Each get() then resolves the formatter
 * and the currency code once for that call, while the key-listener provider is passed on
 * unresolved.
 */
package com.squareup.money;

import android.text.method.DigitsKeyListener;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WholeUnitMoneyHelper_Factory implements Factory<WholeUnitMoneyHelper> {
  private final Provider<DigitsKeyListener> digitsKeyListenerProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public WholeUnitMoneyHelper_Factory(Provider<DigitsKeyListener> digitsKeyListenerProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.digitsKeyListenerProvider = digitsKeyListenerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public WholeUnitMoneyHelper get() {
    // The key listener provider itself is handed on, so each configured field gets its own.
    return newInstance(digitsKeyListenerProvider, moneyFormatterProvider.get(),
        currencyCodeProvider.get());
  }

  /**
   * Makes a new factory on each call. Unlike a factory with no dependencies, there is no shared
   * instance here.
   */
  public static WholeUnitMoneyHelper_Factory create(
      Provider<DigitsKeyListener> digitsKeyListenerProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new WholeUnitMoneyHelper_Factory(digitsKeyListenerProvider, moneyFormatterProvider,
        currencyCodeProvider);
  }

  /**
   * Builds a helper from values that are already resolved and skips the providers. get() goes
   * through here too, so both paths construct the helper the same way.
   */
  public static WholeUnitMoneyHelper newInstance(Provider<DigitsKeyListener> digitsKeyListener,
      Formatter<Money> moneyFormatter, CurrencyCode currencyCode) {
    return new WholeUnitMoneyHelper(digitsKeyListener, moneyFormatter, currencyCode);
  }
}
