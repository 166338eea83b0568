/*
 * Supplies SignatureLayoutRunner.Factory to Dagger from three providers: a Picasso image cache,
 * the money locale helper and a currency code. The constructor only stores them. get() reads all
 * three each time it runs and passes the values through newInstance, so each call yields a new
 * Factory. create and newInstance let callers build this factory, or a Factory, without going
 * through get().
 */
package com.squareup.checkoutflow.core.signature.impl;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.com.squareup.picasso.Cache;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class SignatureLayoutRunner_Factory_Factory implements Factory<SignatureLayoutRunner.Factory> {
  private final Provider<Cache> picassoCacheProvider;
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;
  /**
   * The currency code is taken from its provider on each get(), so a Factory built later gets
   * whatever code the provider holds at that moment.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  public SignatureLayoutRunner_Factory_Factory(Provider<Cache> picassoCacheProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.picassoCacheProvider = picassoCacheProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public SignatureLayoutRunner.Factory get() {
    // The values are passed in the order of the Factory constructor: cache, helper, currency code.
    return newInstance(picassoCacheProvider.get(), moneyLocaleHelperProvider.get(), currencyCodeProvider.get());
  }

  public static SignatureLayoutRunner_Factory_Factory create(Provider<Cache> picassoCacheProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new SignatureLayoutRunner_Factory_Factory(picassoCacheProvider, moneyLocaleHelperProvider, currencyCodeProvider);
  }

  public static SignatureLayoutRunner.Factory newInstance(Cache picassoCache,
      MoneyLocaleHelper moneyLocaleHelper,
      CurrencyCode currencyCode) {
    return new SignatureLayoutRunner.Factory(picassoCache, moneyLocaleHelper, currencyCode);
  }
}
