/*
 * Supplies CheckoutStartedAnalytics objects by pulling an Analytics, a Features and a
 * PaymentSoundSettings from three providers and passing them to its constructor. create() wraps
 * the providers once. get() then resolves every provider afresh on each call. newInstance() builds
 * the object straight from values already in hand.
 */
package com.squareup.checkoutflow.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.brandaudio.PaymentSoundSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new CheckoutStartedAnalytics.
 */
public final class CheckoutStartedAnalytics_Factory implements Factory<CheckoutStartedAnalytics> {
  /**
   * The constructor only stores the providers, so nothing is fetched until get() runs, and each
   * provider is asked once per get().
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<PaymentSoundSettings> paymentSoundSettingsProvider;

  public CheckoutStartedAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.paymentSoundSettingsProvider = paymentSoundSettingsProvider;
  }

  @Override
  public CheckoutStartedAnalytics get() {
    // Resolves the three providers in the order listed, then delegates to newInstance, so both
    // ways of building go through the same constructor call.
    return newInstance(analyticsProvider.get(), featuresProvider.get(), paymentSoundSettingsProvider.get());
  }

  public static CheckoutStartedAnalytics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    return new CheckoutStartedAnalytics_Factory(analyticsProvider, featuresProvider, paymentSoundSettingsProvider);
  }

  public static CheckoutStartedAnalytics newInstance(Analytics analytics,
      Features features,
      PaymentSoundSettings paymentSoundSettings) {
    return new CheckoutStartedAnalytics(analytics, features, paymentSoundSettings);
  }
}
