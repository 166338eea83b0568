/*
 * Fills every injected field of an AddTendersAndCompleteBillTask. injectMembers first reuses the
 * static setters of the Retrofit2Task, BillTask and AbstractCompleteBillTask injectors for
 * inherited fields. It then sets the task's own preferences, cache, settings, events and scheduler
 * through the setters in this class. Each of the fourteen providers is read once per call, in the
 * order the fields are set.
 */
package com.squareup.queue.bills;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.BillPaymentEvents;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.bills.BillCreationService;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rpc;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddTendersAndCompleteBillTask_MembersInjector implements MembersInjector<AddTendersAndCompleteBillTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BillCreationService> serviceProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<DanglingAuth> danglingAuthProvider;

  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider;

  private final Provider<LocalTenderCache> localTenderCacheProvider;

  /**
   * Both this and featuresProvider are Provider<Features>. featuresProvider goes to
   * BillTask_MembersInjector and this one to this class's injectFeatures, so only constructor
   * argument order tells them apart.
   */
  private final Provider<Features> featuresProvider2;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<BillPaymentEvents> billPaymentEventsProvider;

  private final Provider<Scheduler> rpcSchedulerProvider;

  public AddTendersAndCompleteBillTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider, Provider<Features> featuresProvider2,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.serviceProvider = serviceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.danglingAuthProvider = danglingAuthProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.addTendersRequestServerIdsProvider = addTendersRequestServerIdsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
    this.featuresProvider2 = featuresProvider2;
    this.settingsProvider = settingsProvider;
    this.billPaymentEventsProvider = billPaymentEventsProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
  }

  /**
   * Arguments must follow the constructor's order. Several parameters share a type, so a swap
   * would not be caught by the compiler.
   */
  public static MembersInjector<AddTendersAndCompleteBillTask> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Tickets> ticketsProvider,
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider,
      Provider<Preference<String>> lastLocalPaymentServerIdProvider,
      Provider<Preference<AddTendersRequestServerIds>> addTendersRequestServerIdsProvider,
      Provider<LocalTenderCache> localTenderCacheProvider, Provider<Features> featuresProvider2,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BillPaymentEvents> billPaymentEventsProvider,
      Provider<Scheduler> rpcSchedulerProvider) {
    return new AddTendersAndCompleteBillTask_MembersInjector(
        mainSchedulerProvider,
        ticketsProvider,
        analyticsProvider,
        featuresProvider,
        serviceProvider,
        transactionLedgerManagerProvider,
        danglingAuthProvider,
        lastLocalPaymentServerIdProvider,
        addTendersRequestServerIdsProvider,
        localTenderCacheProvider,
        featuresProvider2,
        settingsProvider,
        billPaymentEventsProvider,
        rpcSchedulerProvider);
  }

  @Override
  public void injectMembers(AddTendersAndCompleteBillTask instance) {
    // Inherited fields go first, through the superclass injectors' public static setters, so this
    // method repeats none of their assignments.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BillTask_MembersInjector.injectTickets(instance, ticketsProvider.get());
    BillTask_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BillTask_MembersInjector.injectFeatures(instance, featuresProvider.get());
    AbstractCompleteBillTask_MembersInjector.injectService(instance, serviceProvider.get());
    AbstractCompleteBillTask_MembersInjector.injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    AbstractCompleteBillTask_MembersInjector.injectDanglingAuth(instance, danglingAuthProvider.get());
    // Fields declared for the add-tenders task follow. Each get is called here, so a provider that
    // creates values hands this task fresh instances.
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectAddTendersRequestServerIds(instance, addTendersRequestServerIdsProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
    // Sets features through the AddTendersAndCompleteBillTask type after BillTask_MembersInjector
    // has set BillTask's, using a value from a separate provider.
    injectFeatures(instance, featuresProvider2.get());
    injectSettings(instance, settingsProvider.get());
    injectBillPaymentEvents(instance, billPaymentEventsProvider.get());
    injectRpcScheduler(instance, rpcSchedulerProvider.get());
  }

  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(AddTendersAndCompleteBillTask instance,
      Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  /**
   * Stores the preference object holding AddTendersRequestServerIds. The injector neither reads
   * nor changes its value.
   */
  public static void injectAddTendersRequestServerIds(AddTendersAndCompleteBillTask instance,
      Preference<AddTendersRequestServerIds> addTendersRequestServerIds) {
    instance.addTendersRequestServerIds = addTendersRequestServerIds;
  }

  public static void injectLocalTenderCache(AddTendersAndCompleteBillTask instance,
      LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }

  public static void injectFeatures(AddTendersAndCompleteBillTask instance, Features features) {
    instance.features = features;
  }

  public static void injectSettings(AddTendersAndCompleteBillTask instance,
      AccountStatusSettings settings) {
    instance.settings = settings;
  }

  public static void injectBillPaymentEvents(AddTendersAndCompleteBillTask instance,
      BillPaymentEvents billPaymentEvents) {
    instance.billPaymentEvents = billPaymentEvents;
  }

  @Rpc
  public static void injectRpcScheduler(AddTendersAndCompleteBillTask instance,
      Scheduler rpcScheduler) {
    instance.rpcScheduler = rpcScheduler;
  }
}
