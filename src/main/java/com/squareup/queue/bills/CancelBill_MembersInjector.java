/*
 * Fills the two injected fields of a CancelBill once the object exists, using two providers kept
 * since construction. injectMembers asks each provider for a value on every call, service first
 * and then the ledger manager, and passes each value to a static setter that writes the field
 * directly. The static setters can also be called alone to set a single field.
 */
package com.squareup.queue.bills;

import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.server.bills.BillCreationService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CancelBill}.
 */
public final class CancelBill_MembersInjector implements MembersInjector<CancelBill> {
  /**
   * Read through get on each injectMembers call. No value is kept here.
   */
  private final Provider<BillCreationService> serviceProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  public CancelBill_MembersInjector(Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  public static MembersInjector<CancelBill> create(Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new CancelBill_MembersInjector(serviceProvider, transactionLedgerManagerProvider);
  }

  @Override
  public void injectMembers(CancelBill instance) {
    injectService(instance, serviceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
  }

  public static void injectService(CancelBill instance, BillCreationService service) {
    instance.service = service;
  }

  public static void injectTransactionLedgerManager(CancelBill instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }
}
