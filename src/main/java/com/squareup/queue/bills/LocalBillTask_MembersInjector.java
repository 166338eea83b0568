/*
 * Dagger members injector for LocalBillTask, a BillTask subclass. It fills the inherited scheduler
 * and BillTask fields through the parent injectors' static methods. It then sets LocalBillTask's
 * own dependencies: two preferences, the bill creation service, the transaction ledger, the local
 * tender cache, the tender proto factory and an RPC scheduler.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.tender.TenderProtoFactory;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.bills.BillCreationService;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rpc;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocalBillTask_MembersInjector implements MembersInjector<LocalBillTask> {
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Tickets> ticketsProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Features> featuresProvider;
  /**
   * The preferences are injected as Preference objects, not values, so the task reads or writes
   * their current value when it uses them.
   */
  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;
  private final Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider;
  private final Provider<BillCreationService> billCreationServiceProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;
  private final Provider<LocalTenderCache> localTenderCacheProvider;
  private final Provider<TenderProtoFactory> tenderProtoFactoryProvider;
  /**
   * This is a second Scheduler provider with the same type as mainSchedulerProvider. Only argument
   * position tells them apart.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;

  /**
   * Argument order matters: both Provider<Scheduler> parameters have the same type, so swapping
   * them would compile and give the task the wrong schedulers.
   */
  public LocalBillTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.addTendersRequestServerIdsProvider = addTendersRequestServerIdsProvider;
    this.billCreationServiceProvider = billCreationServiceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.tenderProtoFactoryProvider = tenderProtoFactoryProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  public static MembersInjector<LocalBillTask> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TenderProtoFactory> tenderProtoFactoryProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    // Same order as the constructor, so the two scheduler providers must stay in matching
    // positions.
    return new LocalBillTask_MembersInjector(mainSchedulerProvider, ticketsProvider, analyticsProvider, featuresProvider, lastLocalPaymentServerIdProvider, addTendersRequestServerIdsProvider, billCreationServiceProvider, transactionLedgerManagerProvider, localTenderCacheProvider, tenderProtoFactoryProvider, rpcSchedulerProvider);
  }

  @Override
  public void injectMembers(LocalBillTask instance) {
    // Parent fields are set first through the shared static injectors, then this class's fields,
    // one provider get each.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BillTask_MembersInjector.injectTickets(instance, ticketsProvider.get());
    BillTask_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BillTask_MembersInjector.injectFeatures(instance, featuresProvider.get());
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectAddTendersRequestServerIds(instance, addTendersRequestServerIdsProvider.get());
    injectBillCreationService(instance, billCreationServiceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
    injectTenderProtoFactory(instance, tenderProtoFactoryProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
  }

  /**
   * The qualifier annotation selects which Preference<String> binding is meant, since a plain
   * String preference type would be ambiguous.
   */
  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(LocalBillTask instance,
      Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectAddTendersRequestServerIds(LocalBillTask instance,
      Preference<AddTendersRequestServerIds> addTendersRequestServerIds) {
    instance.addTendersRequestServerIds = addTendersRequestServerIds;
  }

  public static void injectBillCreationService(LocalBillTask instance,
      BillCreationService billCreationService) {
    instance.billCreationService = billCreationService;
  }

  public static void injectTransactionLedgerManager(LocalBillTask instance,
      TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  public static void injectLocalTenderCache(LocalBillTask instance,
      LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }

  public static void injectTenderProtoFactory(LocalBillTask instance,
      TenderProtoFactory tenderProtoFactory) {
    instance.tenderProtoFactory = tenderProtoFactory;
  }

  /**
   * The Rpc qualifier is what separates this scheduler binding from the main scheduler injected
   * through Retrofit2Task_MembersInjector.
   */
  @Rpc
  public static void injectRpcScheduler(LocalBillTask instance, Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }
}
