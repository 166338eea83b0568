/*
 * Supplies MerchantKeyManager, whose constructor is package-private, by calling it directly from
 * the same package.
 */
package com.squareup.payment.offline;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new MerchantKeyManager.
 */
public final class MerchantKeyManager_Factory implements Factory<MerchantKeyManager> {
  private final Provider<AccountStatusSettings> settingsProvider;

  public MerchantKeyManager_Factory(Provider<AccountStatusSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MerchantKeyManager get() {
    // There is no newInstance helper here; the manager consults the settings passed in each time
    // hasUserCredential runs.
    return new MerchantKeyManager(settingsProvider.get());
  }

  public static MerchantKeyManager_Factory create(Provider<AccountStatusSettings> settingsProvider) {
    return new MerchantKeyManager_Factory(settingsProvider);
  }
}
