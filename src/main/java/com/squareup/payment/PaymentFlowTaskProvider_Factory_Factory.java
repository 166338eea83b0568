/*
 * Dagger factory for PaymentFlowTaskProvider.Factory, the nested factory type. The factory stores
 * five providers: settings, server clock, currency code, features and analytics. get() reads each
 * provider and passes the values to newInstance, which calls the nested Factory's constructor in
 * that same order. create and newInstance are static, so they can be used without a factory
 * instance.
 */
package com.squareup.payment;

import com.squareup.account.ServerClock;
import com.squareup.analytics.Analytics;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new task provider factory from the providers' values.
 */
public final class PaymentFlowTaskProvider_Factory_Factory
    implements Factory<PaymentFlowTaskProvider.Factory> {
  /**
   * The providers are kept unread until get(), so building this factory fetches nothing.
   */
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<ServerClock> serverClockProvider;
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<Analytics> analyticsProvider;

  public PaymentFlowTaskProvider_Factory_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<ServerClock> serverClockProvider, Provider<CurrencyCode> currencyCodeProvider,
      Provider<Features> featuresProvider, Provider<Analytics> analyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.serverClockProvider = serverClockProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentFlowTaskProvider.Factory get() {
    // Each call reads all five providers and builds a new task provider factory.
    return newInstance(settingsProvider.get(), serverClockProvider.get(),
        currencyCodeProvider.get(), featuresProvider.get(), analyticsProvider.get());
  }

  public static PaymentFlowTaskProvider_Factory_Factory create(
      Provider<AccountStatusSettings> settingsProvider, Provider<ServerClock> serverClockProvider,
      Provider<CurrencyCode> currencyCodeProvider, Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider) {
    return new PaymentFlowTaskProvider_Factory_Factory(settingsProvider, serverClockProvider,
        currencyCodeProvider, featuresProvider, analyticsProvider);
  }

  /**
   * The argument order must match PaymentFlowTaskProvider.Factory's constructor.
   */
  public static PaymentFlowTaskProvider.Factory newInstance(AccountStatusSettings settings,
      ServerClock serverClock, CurrencyCode currencyCode, Features features, Analytics analytics) {
    return new PaymentFlowTaskProvider.Factory(settings, serverClock, currencyCode, features,
        analytics);
  }
}
