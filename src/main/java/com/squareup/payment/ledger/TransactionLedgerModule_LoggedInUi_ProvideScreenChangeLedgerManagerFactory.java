/*
 * Dagger binding for ScreenChangeLedgerManager. get() resolves the MaybeTransactionLedgerManager
 * provider, passes its value to TransactionLedgerModule.LoggedInUi and returns the result.
 */
package com.squareup.payment.ledger;

import com.squareup.flowlegacy.ScreenChangeLedgerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Builds the screen change recorder over the main activity's ledger on each get(). */
public final class TransactionLedgerModule_LoggedInUi_ProvideScreenChangeLedgerManagerFactory
    implements Factory<ScreenChangeLedgerManager> {
  private final Provider<MaybeTransactionLedgerManager> ledgerProvider;

  public TransactionLedgerModule_LoggedInUi_ProvideScreenChangeLedgerManagerFactory(
      Provider<MaybeTransactionLedgerManager> ledgerProvider) {
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public ScreenChangeLedgerManager get() {
    // The maybe-ledger binding is unscoped, so each get() here also builds a fresh wrapper before
    // building the screen change manager.
    return provideScreenChangeLedgerManager(ledgerProvider.get());
  }

  public static TransactionLedgerModule_LoggedInUi_ProvideScreenChangeLedgerManagerFactory create(
      Provider<MaybeTransactionLedgerManager> ledgerProvider) {
    return new TransactionLedgerModule_LoggedInUi_ProvideScreenChangeLedgerManagerFactory(ledgerProvider);
  }

  public static ScreenChangeLedgerManager provideScreenChangeLedgerManager(
      MaybeTransactionLedgerManager ledger) {
    // The module's result is checked for null, and a NullPointerException is thrown if it is null,
    // so callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(
        TransactionLedgerModule.LoggedInUi.provideScreenChangeLedgerManager(ledger));
  }
}
