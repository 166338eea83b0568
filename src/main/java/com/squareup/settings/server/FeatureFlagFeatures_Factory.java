/*
 * Builds FeatureFlagFeatures from an account status provider, a service vertical, a lazily
 * resolved account status provider, the device and a Boolean flag. get() makes a new instance on
 * every call and has no static newInstance path; create() only stores the five providers.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.util.Device;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagFeatures_Factory implements Factory<FeatureFlagFeatures> {
  /**
   * Passed through unresolved; nothing in this factory calls get() on it.
   */
  private final Provider<AccountStatusResponse> accountStatusResponseProviderProvider;

  private final Provider<FeatureServiceVertical> verticalProvider;

  private final Provider<AccountStatusProvider> lazyAccountStatusProviderProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Resolved in get() together with the vertical and device, so a built instance keeps the values
   * it received at construction time.
   */
  private final Provider<Boolean> emailSupportLedgerEnabledProvider;

  public FeatureFlagFeatures_Factory(
      Provider<AccountStatusResponse> accountStatusResponseProviderProvider,
      Provider<FeatureServiceVertical> verticalProvider,
      Provider<AccountStatusProvider> lazyAccountStatusProviderProvider,
      Provider<Device> deviceProvider, Provider<Boolean> emailSupportLedgerEnabledProvider) {
    this.accountStatusResponseProviderProvider = accountStatusResponseProviderProvider;
    this.verticalProvider = verticalProvider;
    this.lazyAccountStatusProviderProvider = lazyAccountStatusProviderProvider;
    this.deviceProvider = deviceProvider;
    this.emailSupportLedgerEnabledProvider = emailSupportLedgerEnabledProvider;
  }

  @Override
  public FeatureFlagFeatures get() {
    // The status is read through its provider on each check; the account status provider is
    // resolved on first use.
    return new FeatureFlagFeatures(accountStatusResponseProviderProvider, verticalProvider.get(),
        DoubleCheck.lazy(lazyAccountStatusProviderProvider), deviceProvider.get(),
        emailSupportLedgerEnabledProvider.get());
  }

  /**
   * Only stores the providers; no provider is asked for a value until get() runs.
   */
  public static FeatureFlagFeatures_Factory create(
      Provider<AccountStatusResponse> accountStatusResponseProviderProvider,
      Provider<FeatureServiceVertical> verticalProvider,
      Provider<AccountStatusProvider> lazyAccountStatusProviderProvider,
      Provider<Device> deviceProvider, Provider<Boolean> emailSupportLedgerEnabledProvider) {
    return new FeatureFlagFeatures_Factory(accountStatusResponseProviderProvider, verticalProvider,
        lazyAccountStatusProviderProvider, deviceProvider, emailSupportLedgerEnabledProvider);
  }
}
