package com.squareup.tenderpayment;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new TenderSettingsManager.
 */
public final class TenderSettingsManager_Factory implements Factory<TenderSettingsManager> {
  private final Provider<AccountStatusSettings> arg0Provider;

  public TenderSettingsManager_Factory(Provider<AccountStatusSettings> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public TenderSettingsManager get() {
    return newInstance(arg0Provider.get());
  }

  public static TenderSettingsManager_Factory create(Provider<AccountStatusSettings> arg0Provider) {
    return new TenderSettingsManager_Factory(arg0Provider);
  }

  public static TenderSettingsManager newInstance(AccountStatusSettings arg0) {
    return new TenderSettingsManager(arg0);
  }
}
