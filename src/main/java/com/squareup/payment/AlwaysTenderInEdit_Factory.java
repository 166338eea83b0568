/*
 * Holds the two providers the tender in edit needs and builds one from them on each get(). The
 * Transaction provider is handed on unresolved, so the tender in edit looks the transaction up
 * itself; the settings are taken from their provider at each get().
 */
package com.squareup.payment;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new AlwaysTenderInEdit.
 */
public final class AlwaysTenderInEdit_Factory implements Factory<AlwaysTenderInEdit> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<AccountStatusSettings> settingsProvider;

  public AlwaysTenderInEdit_Factory(Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.transactionProvider = transactionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AlwaysTenderInEdit get() {
    return newInstance(transactionProvider, settingsProvider.get());
  }

  /**
   * create() and the constructor do the same; neither resolves a provider.
   */
  public static AlwaysTenderInEdit_Factory create(Provider<Transaction> transactionProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new AlwaysTenderInEdit_Factory(transactionProvider, settingsProvider);
  }

  public static AlwaysTenderInEdit newInstance(Provider<Transaction> transaction,
      AccountStatusSettings settings) {
    return new AlwaysTenderInEdit(transaction, settings);
  }
}
