/*
 * Fills RemoveTendersTask's two injected fields: the tender-removal service and the ledger
 * manager. create or the constructor stores the providers. Each injectMembers call then fetches
 * one value from each provider, the removal service first, and hands it to the matching static
 * setter, which assigns the field directly. The fields therefore cannot be private.
 */
package com.squareup.queue.bills;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.tenders.RemoveTenderService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link RemoveTendersTask}.
 */
public final class RemoveTendersTask_MembersInjector implements MembersInjector<RemoveTendersTask> {
  /**
   * Read through get on every injectMembers call and never stored as a value.
   */
  private final Provider<RemoveTenderService> removeTenderServiceProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  public RemoveTendersTask_MembersInjector(Provider<RemoveTenderService> removeTenderServiceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.removeTenderServiceProvider = removeTenderServiceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  public static MembersInjector<RemoveTendersTask> create(Provider<RemoveTenderService> removeTenderServiceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new RemoveTendersTask_MembersInjector(removeTenderServiceProvider, transactionLedgerManagerProvider);
  }

  @Override
  public void injectMembers(RemoveTendersTask instance) {
    // If this get throws, the ledger manager field stays unset.
    injectRemoveTenderService(instance, removeTenderServiceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
  }

  public static void injectRemoveTenderService(RemoveTendersTask instance, RemoveTenderService removeTenderService) {
    instance.removeTenderService = removeTenderService;
  }

  public static void injectTransactionLedgerManager(RemoveTendersTask instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }
}
