/*
 * Dagger factory for PaymentHudToaster. It keeps one provider for each of the toaster's four
 * constructor arguments and reads them all whenever get() runs.
 */
package com.squareup.payment;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.money.MoneyFormatter;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Through get(), each call yields a new PaymentHudToaster, built from the providers' values at
 * that moment.
 */
public final class PaymentHudToaster_Factory implements Factory<PaymentHudToaster> {
  private final Provider<HudToaster> hudToasterProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public PaymentHudToaster_Factory(Provider<HudToaster> hudToasterProvider,
      Provider<MoneyFormatter> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.hudToasterProvider = hudToasterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public PaymentHudToaster get() {
    // The values are passed in constructor order: toaster, formatter, resources, then currency
    // code.
    return newInstance(hudToasterProvider.get(), moneyFormatterProvider.get(), resProvider.get(), currencyCodeProvider.get());
  }

  public static PaymentHudToaster_Factory create(Provider<HudToaster> hudToasterProvider,
      Provider<MoneyFormatter> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new PaymentHudToaster_Factory(hudToasterProvider, moneyFormatterProvider, resProvider, currencyCodeProvider);
  }

  /**
   * The currency code passed here is the one the toaster uses to build Money from cents.
   */
  public static PaymentHudToaster newInstance(HudToaster hudToaster, MoneyFormatter moneyFormatter,
      Res res, CurrencyCode currencyCode) {
    return new PaymentHudToaster(hudToaster, moneyFormatter, res, currencyCode);
  }
}
