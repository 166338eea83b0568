/*
 * Dagger factory for RealMerchantLocationSettingsProvider: create() stores providers for the
 * logged-in status provider and the account status settings. Each get() reads both once and passes
 * them to newInstance(), which calls the constructor with them in the same order. The instance
 * receives the objects rather than their providers, so a later read of those providers does not
 * reach an instance already built.
 */
package com.squareup.settings.server;

import com.squareup.account.LoggedInStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMerchantLocationSettingsProvider_Factory implements Factory<RealMerchantLocationSettingsProvider> {
  private final Provider<LoggedInStatusProvider> loggedInStatusProvider;
  private final Provider<AccountStatusSettings> settingsProvider;

  public RealMerchantLocationSettingsProvider_Factory(
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealMerchantLocationSettingsProvider get() {
    // Both providers are read anew on each get(), so whether two instances share objects depends
    // on how those providers are bound.
    return newInstance(loggedInStatusProvider.get(), settingsProvider.get());
  }

  public static RealMerchantLocationSettingsProvider_Factory create(
      Provider<LoggedInStatusProvider> loggedInStatusProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new RealMerchantLocationSettingsProvider_Factory(loggedInStatusProvider, settingsProvider);
  }

  public static RealMerchantLocationSettingsProvider newInstance(
      LoggedInStatusProvider loggedInStatusProvider, AccountStatusSettings settings) {
    return new RealMerchantLocationSettingsProvider(loggedInStatusProvider, settings);
  }
}
