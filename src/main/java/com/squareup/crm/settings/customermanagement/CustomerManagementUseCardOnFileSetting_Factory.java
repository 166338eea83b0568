/*
 * Dagger factory that builds CustomerManagementUseCardOnFileSetting from three providers. Features
 * and the boolean preference are resolved at each get() call, but the account status provider is
 * passed on unresolved. The setting can therefore fetch account status when it needs it rather
 * than at construction.
 */
package com.squareup.crm.settings.customermanagement;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerManagementUseCardOnFileSetting_Factory
    implements Factory<CustomerManagementUseCardOnFileSetting> {
  private final Provider<Features> featuresProvider;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  /**
   * Supplies the stored on/off preference; it is resolved once per built instance.
   */
  private final Provider<Preference<Boolean>> settingEnabledProvider;

  public CustomerManagementUseCardOnFileSetting_Factory(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.accountStatusProvider = accountStatusProvider;
    this.settingEnabledProvider = settingEnabledProvider;
  }

  @Override
  public CustomerManagementUseCardOnFileSetting get() {
    // Builds a new instance on every call; no caching happens in this factory.
    return newInstance(
        featuresProvider.get(), accountStatusProvider, settingEnabledProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static CustomerManagementUseCardOnFileSetting_Factory create(
      Provider<Features> featuresProvider,
      Provider<AccountStatusResponse> accountStatusProvider,
      Provider<Preference<Boolean>> settingEnabledProvider) {
    return new CustomerManagementUseCardOnFileSetting_Factory(
        featuresProvider, accountStatusProvider, settingEnabledProvider);
  }

  /**
   * Direct construction path; callers pass values already resolved, except account status, which
   * stays a provider.
   */
  public static CustomerManagementUseCardOnFileSetting newInstance(
      Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      Preference<Boolean> settingEnabled) {
    return new CustomerManagementUseCardOnFileSetting(
        features, accountStatusProvider, settingEnabled);
  }
}
