/*
 * Fills the four injected fields of a CaptureTendersTask: its DanglingAuth, capture service, RPC
 * Scheduler and ledger manager. create and the constructor only store the providers, and nothing
 * is fetched until injectMembers runs. That method calls get on each provider in a fixed order and
 * passes each result to its static setter. Each setter writes straight into the task's field, so
 * those fields cannot be private.
 */
package com.squareup.queue.bills;

import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.server.tenders.CaptureTenderService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link CaptureTendersTask}.
 */
public final class CaptureTendersTask_MembersInjector implements MembersInjector<CaptureTendersTask> {
  private final Provider<DanglingAuth> danglingAuthProvider;
  private final Provider<CaptureTenderService> serviceProvider;
  /**
   * Whatever Scheduler the graph binds for this provider is what the task receives. This class
   * does not choose its threads.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  public CaptureTendersTask_MembersInjector(Provider<DanglingAuth> danglingAuthProvider,
      Provider<CaptureTenderService> serviceProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.danglingAuthProvider = danglingAuthProvider;
    this.serviceProvider = serviceProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  public static MembersInjector<CaptureTendersTask> create(Provider<DanglingAuth> danglingAuthProvider,
      Provider<CaptureTenderService> serviceProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new CaptureTendersTask_MembersInjector(danglingAuthProvider, serviceProvider, rpcSchedulerProvider, transactionLedgerManagerProvider);
  }

  @Override
  public void injectMembers(CaptureTendersTask instance) {
    // The get calls run in this order. If a provider throws, the task keeps the fields that were
    // already set, and the later ones stay unset.
    injectDanglingAuth(instance, danglingAuthProvider.get());
    injectService(instance, serviceProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
  }

  public static void injectDanglingAuth(CaptureTendersTask instance, DanglingAuth danglingAuth) {
    instance.danglingAuth = danglingAuth;
  }

  public static void injectService(CaptureTendersTask instance, CaptureTenderService service) {
    instance.service = service;
  }

  public static void injectRpcScheduler(CaptureTendersTask instance, Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }

  public static void injectTransactionLedgerManager(CaptureTendersTask instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }
}
