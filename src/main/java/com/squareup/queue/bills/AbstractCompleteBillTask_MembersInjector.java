/*
 * Fills the injected fields of an AbstractCompleteBillTask for Dagger. injectMembers works down
 * the class chain: first the Retrofit2Task scheduler, then BillTask's tickets, analytics and
 * features through that class's injector, then the three fields declared on
 * AbstractCompleteBillTask. Each provider is asked once per call, so a provider that creates new
 * objects gives every task its own.
 */
package com.squareup.queue.bills;

import com.squareup.analytics.Analytics;
import com.squareup.checkoutflow.datamodels.payment.DanglingAuth;
import com.squareup.payment.DanglingPayment;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.server.bills.BillCreationService;
import com.squareup.settings.server.Features;
import com.squareup.tickets.Tickets;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AbstractCompleteBillTask_MembersInjector implements MembersInjector<AbstractCompleteBillTask> {
  /**
   * Providers are only stored here. No value is fetched until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BillCreationService> serviceProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<DanglingAuth> danglingAuthProvider;

  public AbstractCompleteBillTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<Tickets> ticketsProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.serviceProvider = serviceProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.danglingAuthProvider = danglingAuthProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<AbstractCompleteBillTask> create(
      Provider<Scheduler> mainSchedulerProvider, Provider<Tickets> ticketsProvider,
      Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider,
      Provider<BillCreationService> serviceProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<DanglingAuth> danglingAuthProvider) {
    return new AbstractCompleteBillTask_MembersInjector(
        mainSchedulerProvider,
        ticketsProvider,
        analyticsProvider,
        featuresProvider,
        serviceProvider,
        transactionLedgerManagerProvider,
        danglingAuthProvider);
  }

  @Override
  public void injectMembers(AbstractCompleteBillTask instance) {
    // Superclass fields are set first, through their own injectors' static setters, so this method
    // holds no assignments for fields it does not declare.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    BillTask_MembersInjector.injectTickets(instance, ticketsProvider.get());
    BillTask_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BillTask_MembersInjector.injectFeatures(instance, featuresProvider.get());
    injectService(instance, serviceProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectDanglingAuth(instance, danglingAuthProvider.get());
  }

  /**
   * Public static setters let subclass injectors, such as the one for
   * AddTendersAndCompleteBillTask, set these fields without repeating the assignment.
   */
  public static void injectService(AbstractCompleteBillTask instance,
      BillCreationService service) {
    instance.service = service;
  }

  public static void injectTransactionLedgerManager(AbstractCompleteBillTask instance,
      TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  /**
   * Carries the same qualifier as the danglingAuth field it sets.
   */
  @DanglingPayment
  public static void injectDanglingAuth(AbstractCompleteBillTask instance,
      DanglingAuth danglingAuth) {
    instance.danglingAuth = danglingAuth;
  }
}
