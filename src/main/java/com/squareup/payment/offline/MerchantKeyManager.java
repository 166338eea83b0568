package com.squareup.payment.offline;

import com.squareup.settings.server.AccountStatusSettings;
import javax.inject.Inject;

/** The merchant's own credential for payments taken offline, as the account status hands it out. */
class MerchantKeyManager {
  private final AccountStatusSettings settings;

  @Inject MerchantKeyManager(AccountStatusSettings settings) {
    this.settings = settings;
  }

  /** Whether payments stored offline can be credited to the merchant when they are forwarded. */
  boolean hasUserCredential() {
    return settings.getStoreAndForwardSettings().getStoreAndForwardUserCredential() != null;
  }
}
