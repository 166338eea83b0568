package com.squareup.tenderpayment;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new NfcStateFactory.
 */
public final class NfcStateFactory_Factory implements Factory<NfcStateFactory> {
  private final Provider<AccountStatusSettings> arg0Provider;

  public NfcStateFactory_Factory(Provider<AccountStatusSettings> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public NfcStateFactory get() {
    return newInstance(arg0Provider.get());
  }

  public static NfcStateFactory_Factory create(Provider<AccountStatusSettings> arg0Provider) {
    return new NfcStateFactory_Factory(arg0Provider);
  }

  public static NfcStateFactory newInstance(AccountStatusSettings arg0) {
    return new NfcStateFactory(arg0);
  }
}
