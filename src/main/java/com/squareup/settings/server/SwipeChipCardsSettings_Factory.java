/*
 * Dagger factory for SwipeChipCardsSettings: create() keeps providers for the legacy account
 * status provider and the features. Each get() reads both once, then newInstance() hands them to
 * the constructor in the same order.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.LegacyAccountStatusProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SwipeChipCardsSettings.
 */
public final class SwipeChipCardsSettings_Factory implements Factory<SwipeChipCardsSettings> {
  private final Provider<LegacyAccountStatusProvider> accountStatusProviderProvider;
  private final Provider<Features> featuresProvider;

  public SwipeChipCardsSettings_Factory(Provider<LegacyAccountStatusProvider> accountStatusProviderProvider,
      Provider<Features> featuresProvider) {
    this.accountStatusProviderProvider = accountStatusProviderProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SwipeChipCardsSettings get() {
    // Each get() reads both providers again, so whether two instances share a status provider or
    // features depends on how those providers are bound.
    return newInstance(accountStatusProviderProvider.get(), featuresProvider.get());
  }

  public static SwipeChipCardsSettings_Factory create(Provider<LegacyAccountStatusProvider> accountStatusProviderProvider,
      Provider<Features> featuresProvider) {
    return new SwipeChipCardsSettings_Factory(accountStatusProviderProvider, featuresProvider);
  }

  public static SwipeChipCardsSettings newInstance(LegacyAccountStatusProvider accountStatusProvider,
      Features features) {
    return new SwipeChipCardsSettings(accountStatusProvider, features);
  }
}
