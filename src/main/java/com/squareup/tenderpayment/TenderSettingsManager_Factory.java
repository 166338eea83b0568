/*
 * Builds TenderSettingsManager instances for Dagger from a provider of the account status settings
 * and a provider of the feature flags. The factory only stores the providers. Each get() asks both
 * of them again, so every manager receives whatever instances the providers hand out at that
 * moment. newInstance builds a manager directly for callers that already hold both values.
 */
package com.squareup.tenderpayment;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TenderSettingsManager.
 */
public final class TenderSettingsManager_Factory implements Factory<TenderSettingsManager> {
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<Features> featuresProvider;

  public TenderSettingsManager_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider) {
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public TenderSettingsManager get() {
    // Both providers are read once per call, in the order of the manager's constructor arguments.
    return newInstance(settingsProvider.get(), featuresProvider.get());
  }

  public static TenderSettingsManager_Factory create(Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider) {
    return new TenderSettingsManager_Factory(settingsProvider, featuresProvider);
  }

  public static TenderSettingsManager newInstance(AccountStatusSettings settings,
      Features features) {
    return new TenderSettingsManager(settings, features);
  }
}
