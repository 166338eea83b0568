/*
 * Builds RealOrderTicketAutoNumberingSetting objects for Dagger from providers of the feature
 * flags, the account status settings and the stored Boolean preference. The providers are held
 * from construction. Each get() reads all three at that moment and passes them to newInstance in
 * constructor order.
 */
package com.squareup.ticketprintsettings;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealOrderTicketAutoNumberingSetting.
 */
public final class RealOrderTicketAutoNumberingSetting_Factory implements Factory<RealOrderTicketAutoNumberingSetting> {
  private final Provider<Features> featuresProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;
  private final Provider<Preference<Boolean>> localSettingEnabledProvider;

  public RealOrderTicketAutoNumberingSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> localSettingEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.localSettingEnabledProvider = localSettingEnabledProvider;
  }

  @Override
  public RealOrderTicketAutoNumberingSetting get() {
    // Each provider is asked once per get(), so the setting holds whatever objects the providers
    // hand out at that moment. The order is features, account status, preference.
    return newInstance(featuresProvider.get(), accountStatusSettingsProvider.get(), localSettingEnabledProvider.get());
  }

  /**
   * Returns a new factory on every call, because each factory holds its own providers.
   */
  public static RealOrderTicketAutoNumberingSetting_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> localSettingEnabledProvider) {
    return new RealOrderTicketAutoNumberingSetting_Factory(featuresProvider, accountStatusSettingsProvider, localSettingEnabledProvider);
  }

  /**
   * Builds the setting straight from values, without providers, for callers that already hold
   * them.
   */
  public static RealOrderTicketAutoNumberingSetting newInstance(Features features,
      AccountStatusSettings accountStatusSettings,
      Preference<Boolean> localSettingEnabled) {
    return new RealOrderTicketAutoNumberingSetting(features, accountStatusSettings, localSettingEnabled);
  }
}
