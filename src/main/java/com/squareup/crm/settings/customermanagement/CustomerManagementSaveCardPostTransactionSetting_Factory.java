/*
 * A factory for CustomerManagementSaveCardPostTransactionSetting. get() reads the Features,
 * AccountStatusSettings and Boolean preference providers at call time. It passes the
 * AccountStatusResponse provider through as a provider, leaving it to the setting to resolve that
 * value. create() and newInstance are the static routes to a factory and to a directly built
 * setting.
 */
package com.squareup.crm.settings.customermanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerManagementSaveCardPostTransactionSetting_Factory implements Factory<CustomerManagementSaveCardPostTransactionSetting> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusResponse> accountStatusProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * This is the Boolean preference backing the save-card-after-transaction setting.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  public CustomerManagementSaveCardPostTransactionSetting_Factory(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.settingEnabledProvider = settingEnabledProvider;
  }

  @Override
  public CustomerManagementSaveCardPostTransactionSetting get() {
    // accountStatusProvider goes through as a Provider because the constructor expects one. Every
    // other dependency is resolved here, so each get() builds a new setting from current provider
    // values.
    return newInstance(featuresProvider.get(), accountStatusProvider, accountStatusSettingsProvider.get(), settingEnabledProvider.get());
  }

  public static CustomerManagementSaveCardPostTransactionSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    return new CustomerManagementSaveCardPostTransactionSetting_Factory(featuresProvider, accountStatusProvider, accountStatusSettingsProvider, settingEnabledProvider);
  }

  /**
   * The parameter order must stay aligned with the constructor, which takes features, the account
   * status provider, the account status settings and then the enabled preference.
   */
  public static CustomerManagementSaveCardPostTransactionSetting newInstance(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      AccountStatusSettings accountStatusSettings, Preference<Boolean> settingEnabled) {
    return new CustomerManagementSaveCardPostTransactionSetting(features, accountStatusProvider, accountStatusSettings, settingEnabled);
  }
}
