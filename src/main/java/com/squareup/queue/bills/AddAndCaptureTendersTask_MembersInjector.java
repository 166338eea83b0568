/*
 * Sets the nine injected fields of AddAndCaptureTendersTask from nine providers. injectMembers
 * reads each provider once per call, in the order the fields are declared here. It hands each
 * value to a matching static setter, which assigns the field directly. The values are two stored
 * preferences, a scheduler, Features, two server services, Tickets, a LocalTenderCache and a
 * TransactionLedgerManager. How and when they are used is decided in the task.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.print.LocalTenderCache;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.tenders.CaptureTenderService;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.server.Features;
import com.squareup.tickets.Tickets;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link AddAndCaptureTendersTask}.
 */
public final class AddAndCaptureTendersTask_MembersInjector implements MembersInjector<AddAndCaptureTendersTask> {
  /**
   * The two Preference providers give preference handles, not stored values. With rx-preferences,
   * the task reads the current value each time it calls get() on the handle.
   */
  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;
  private final Provider<Scheduler> rpcSchedulerProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<BillCreationService> billCreationServiceProvider;
  private final Provider<CaptureTenderService> captureTenderServiceProvider;
  private final Provider<Tickets> ticketsProvider;
  private final Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider;
  private final Provider<LocalTenderCache> localTenderCacheProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  /**
   * Stores the providers only. None is read until injectMembers, so constructing the injector
   * reads no preference or service.
   */
  public AddAndCaptureTendersTask_MembersInjector(Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Features> featuresProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<CaptureTenderService> captureTenderServiceProvider,
      Provider<Tickets> ticketsProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.featuresProvider = featuresProvider;
    this.billCreationServiceProvider = billCreationServiceProvider;
    this.captureTenderServiceProvider = captureTenderServiceProvider;
    this.ticketsProvider = ticketsProvider;
    this.addTendersRequestServerIdsProvider = addTendersRequestServerIdsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  /**
   * Equivalent to the constructor, for callers that build injectors through a static method.
   */
  public static MembersInjector<AddAndCaptureTendersTask> create(Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<Features> featuresProvider,
      Provider<BillCreationService> billCreationServiceProvider,
      Provider<CaptureTenderService> captureTenderServiceProvider,
      Provider<Tickets> ticketsProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new AddAndCaptureTendersTask_MembersInjector(lastLocalPaymentServerIdProvider, rpcSchedulerProvider, featuresProvider, billCreationServiceProvider, captureTenderServiceProvider, ticketsProvider, addTendersRequestServerIdsProvider, localTenderCacheProvider, transactionLedgerManagerProvider);
  }

  /**
   * Each call reads every provider again, so two tasks injected in turn get whatever each provider
   * yields at that moment. A provider that throws stops the fields after it from being set and
   * leaves them as they were.
   */
  @Override
  public void injectMembers(AddAndCaptureTendersTask instance) {
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectBillCreationService(instance, billCreationServiceProvider.get());
    injectCaptureTenderService(instance, captureTenderServiceProvider.get());
    injectTickets(instance, ticketsProvider.get());
    injectAddTendersRequestServerIds(instance, addTendersRequestServerIdsProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
  }

  /**
   * Assigns the field directly, so AddAndCaptureTendersTask must make it reachable from this
   * package. A null value is stored as given.
   */
  public static void injectLastLocalPaymentServerId(AddAndCaptureTendersTask instance, Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectRpcScheduler(AddAndCaptureTendersTask instance, Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }

  public static void injectFeatures(AddAndCaptureTendersTask instance, Features features) {
    instance.features = features;
  }

  /**
   * Public and static like every setter here, so a caller can set this service alone without an
   * injector instance.
   */
  public static void injectBillCreationService(AddAndCaptureTendersTask instance, BillCreationService billCreationService) {
    instance.billCreationService = billCreationService;
  }

  public static void injectCaptureTenderService(AddAndCaptureTendersTask instance, CaptureTenderService captureTenderService) {
    instance.captureTenderService = captureTenderService;
  }

  public static void injectTickets(AddAndCaptureTendersTask instance, Tickets tickets) {
    instance.tickets = tickets;
  }

  /**
   * A Preference handle, like lastLocalPaymentServerId. After injection, the task can read and set
   * AddTendersRequestServerIds through it.
   */
  public static void injectAddTendersRequestServerIds(AddAndCaptureTendersTask instance, Preference<AddTendersRequestServerIds> addTendersRequestServerIds) {
    instance.addTendersRequestServerIds = addTendersRequestServerIds;
  }

  public static void injectLocalTenderCache(AddAndCaptureTendersTask instance, LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }

  public static void injectTransactionLedgerManager(AddAndCaptureTendersTask instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }
}
