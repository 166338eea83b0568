/*
 * Dagger binding for MaybeTransactionLedgerManager. get() resolves the manager provider and hands
 * its value to TransactionLedgerModule.LoggedInUi; create only stores the provider.
 */
package com.squareup.payment.ledger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Wraps the logged-in user's ledger for the main activity on each get(). */
public final class TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory
    implements Factory<MaybeTransactionLedgerManager> {
  private final Provider<TransactionLedgerManager> managerProvider;

  public TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory(
      Provider<TransactionLedgerManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MaybeTransactionLedgerManager get() {
    return provideMaybeTransactionLedgerManager(managerProvider.get());
  }

  /**
   * Resolves nothing; the manager is first requested when get() runs.
   */
  public static TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory create(
      Provider<TransactionLedgerManager> managerProvider) {
    return new TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory(managerProvider);
  }

  public static MaybeTransactionLedgerManager provideMaybeTransactionLedgerManager(
      TransactionLedgerManager manager) {
    // Throws NullPointerException if the module method returns null. This keeps the binding
    // non-null even though MaybeTransactionLedgerManager itself accepts a null ledger.
    return Preconditions.checkNotNullFromProvides(
        TransactionLedgerModule.LoggedInUi.provideMaybeTransactionLedgerManager(manager));
  }
}
