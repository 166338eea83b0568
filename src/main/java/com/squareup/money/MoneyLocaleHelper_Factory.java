/*
 * Builds MoneyLocaleHelper objects for dependency injection. get() reads the currency code once
 * per helper, and hands the scrubber and key-listener providers to newInstance still unresolved.
 * create() wraps three providers in a new factory. newInstance builds a helper directly and takes
 * providers, not values, for the two per-field pieces.
 */
package com.squareup.money;

import android.text.method.DigitsKeyListener;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.text.SelectableTextScrubber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyLocaleHelper_Factory implements Factory<MoneyLocaleHelper> {
  private final Provider<SelectableTextScrubber> moneyLocaleScrubberProvider;

  private final Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider;

  /**
   * Resolved at each get(), so a helper keeps the currency that was in force when it was built. A
   * later currency change reaches only helpers built after it.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  public MoneyLocaleHelper_Factory(Provider<SelectableTextScrubber> moneyLocaleScrubberProvider,
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.moneyLocaleScrubberProvider = moneyLocaleScrubberProvider;
    this.moneyLocaleDigitsKeyListenerProvider = moneyLocaleDigitsKeyListenerProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public MoneyLocaleHelper get() {
    // The scrubber and key listener providers are handed on, so each configured field gets new
    // ones; only the currency is fixed here.
    return newInstance(moneyLocaleScrubberProvider, moneyLocaleDigitsKeyListenerProvider,
        currencyCodeProvider.get());
  }

  public static MoneyLocaleHelper_Factory create(
      Provider<SelectableTextScrubber> moneyLocaleScrubberProvider,
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new MoneyLocaleHelper_Factory(moneyLocaleScrubberProvider,
        moneyLocaleDigitsKeyListenerProvider, currencyCodeProvider);
  }

  /**
   * The scrubber and listener stay providers here, matching the MoneyLocaleHelper constructor.
   * Only currencyCode arrives as a plain value.
   */
  public static MoneyLocaleHelper newInstance(
      Provider<SelectableTextScrubber> moneyLocaleScrubberProvider,
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListener, CurrencyCode currencyCode) {
    return new MoneyLocaleHelper(moneyLocaleScrubberProvider, moneyLocaleDigitsKeyListener,
        currencyCode);
  }
}
