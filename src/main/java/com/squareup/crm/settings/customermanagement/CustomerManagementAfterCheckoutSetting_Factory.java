/*
 * A factory for CustomerManagementAfterCheckoutSetting. get() resolves the Features,
 * AccountStatusSettings and Boolean preference providers when it is called. It forwards the
 * AccountStatusResponse provider unresolved, so obtaining the account status is left to the
 * setting itself. create() wraps the four providers, and newInstance calls the constructor
 * directly.
 */
package com.squareup.crm.settings.customermanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerManagementAfterCheckoutSetting_Factory implements Factory<CustomerManagementAfterCheckoutSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * This supplies the stored on/off preference object that the setting is built with.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  public CustomerManagementAfterCheckoutSetting_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.settingEnabledProvider = settingEnabledProvider;
  }

  @Override
  public CustomerManagementAfterCheckoutSetting get() {
    // accountStatusProvider is passed without .get() because newInstance declares a Provider
    // parameter in that position. Resolving it here would not type-check.
    return newInstance(featuresProvider.get(), accountStatusProvider, accountStatusSettingsProvider.get(), settingEnabledProvider.get());
  }

  public static CustomerManagementAfterCheckoutSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    return new CustomerManagementAfterCheckoutSetting_Factory(featuresProvider, accountStatusProvider, accountStatusSettingsProvider, settingEnabledProvider);
  }

  /**
   * Three of the arguments are plain values and one is a Provider, so a direct caller must still
   * supply a provider for the account status response.
   */
  public static CustomerManagementAfterCheckoutSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      AccountStatusSettings accountStatusSettings, Preference<Boolean> settingEnabled) {
    return new CustomerManagementAfterCheckoutSetting(features, accountStatusProvider, accountStatusSettings, settingEnabled);
  }
}
