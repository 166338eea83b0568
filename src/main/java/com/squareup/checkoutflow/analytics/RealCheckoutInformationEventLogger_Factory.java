/*
 * Builds RealCheckoutInformationEventLogger from five providers: checkout-started analytics, a
 * clock, skip-receipt settings, account status settings and analytics. The providers are stored at
 * construction and resolved only in get, which passes their current values to newInstance and
 * through it to the logger's constructor. newInstance also serves callers that already hold the
 * objects.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCheckoutInformationEventLogger_Factory implements Factory<RealCheckoutInformationEventLogger> {
  private final Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider;

  /**
   * The Clock is supplied through a provider like the other dependencies. Each logger built
   * therefore receives whatever Clock the provider returns at get time, and a different Clock can
   * be used by passing a different provider to create.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealCheckoutInformationEventLogger_Factory(
      Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider,
      Provider<Clock> clockProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider) {
    this.checkoutStartedAnalyticsProvider = checkoutStartedAnalyticsProvider;
    this.clockProvider = clockProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealCheckoutInformationEventLogger get() {
    // Each call resolves all five providers afresh and constructs a new logger, so the factory
    // itself caches nothing.
    return newInstance(checkoutStartedAnalyticsProvider.get(), clockProvider.get(), skipReceiptScreenSettingsProvider.get(), accountStatusSettingsProvider.get(), analyticsProvider.get());
  }

  public static RealCheckoutInformationEventLogger_Factory create(
      Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider,
      Provider<Clock> clockProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealCheckoutInformationEventLogger_Factory(checkoutStartedAnalyticsProvider, clockProvider, skipReceiptScreenSettingsProvider, accountStatusSettingsProvider, analyticsProvider);
  }

  /**
   * Static entry point that skips the providers. Its parameter order is the order the logger
   * constructor expects.
   */
  public static RealCheckoutInformationEventLogger newInstance(
      CheckoutStartedAnalytics checkoutStartedAnalytics, Clock clock,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      AccountStatusSettings accountStatusSettings, Analytics analytics) {
    return new RealCheckoutInformationEventLogger(checkoutStartedAnalytics, clock, skipReceiptScreenSettings, accountStatusSettings, analytics);
  }
}
