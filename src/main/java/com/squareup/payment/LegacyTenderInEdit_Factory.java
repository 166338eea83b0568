/*
 * Lets Dagger build LegacyTenderInEdit, passing the transaction provider through unresolved and
 * resolving only the settings.
 */
package com.squareup.payment;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new LegacyTenderInEdit.
 */
public final class LegacyTenderInEdit_Factory implements Factory<LegacyTenderInEdit> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<AccountStatusSettings> settingsProvider;

  public LegacyTenderInEdit_Factory(Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.transactionProvider = transactionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LegacyTenderInEdit get() {
    // The provider itself is passed, not its get(), so LegacyTenderInEdit looks up the Transaction
    // only when tips are read. The settings are resolved now.
    return newInstance(transactionProvider, settingsProvider.get());
  }

  public static LegacyTenderInEdit_Factory create(Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    // Only stores the providers, and nothing resolves until get().
    return new LegacyTenderInEdit_Factory(transactionProvider, settingsProvider);
  }

  public static LegacyTenderInEdit newInstance(Provider<Transaction> transaction,
      AccountStatusSettings settings) {
    return new LegacyTenderInEdit(transaction, settings);
  }
}
