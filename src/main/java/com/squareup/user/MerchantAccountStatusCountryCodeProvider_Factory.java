/*
 * Supplies MerchantAccountStatusCountryCodeProvider to Dagger. create() stores the provider of the
 * account status service, and each get() asks it for a service and wraps that service in a new
 * country code provider. newInstance skips the provider, for callers that already hold a service.
 */
package com.squareup.user;

import com.squareup.accountstatus.PersistentAccountStatusService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantAccountStatusCountryCodeProvider_Factory
    implements Factory<MerchantAccountStatusCountryCodeProvider> {
  private final Provider<PersistentAccountStatusService> accountStatusServiceProvider;

  public MerchantAccountStatusCountryCodeProvider_Factory(
      Provider<PersistentAccountStatusService> accountStatusServiceProvider) {
    this.accountStatusServiceProvider = accountStatusServiceProvider;
  }

  @Override
  public MerchantAccountStatusCountryCodeProvider get() {
    // The service is looked up at get(), not at create(), so building the factory does not ask for
    // it.
    return newInstance(accountStatusServiceProvider.get());
  }

  public static MerchantAccountStatusCountryCodeProvider_Factory create(
      Provider<PersistentAccountStatusService> accountStatusServiceProvider) {
    return new MerchantAccountStatusCountryCodeProvider_Factory(accountStatusServiceProvider);
  }

  public static MerchantAccountStatusCountryCodeProvider newInstance(
      PersistentAccountStatusService accountStatusService) {
    return new MerchantAccountStatusCountryCodeProvider(accountStatusService);
  }
}
