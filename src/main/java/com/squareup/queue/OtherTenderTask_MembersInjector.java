/*
 * Fills the injectable fields of an OtherTenderTask. injectMembers() takes one value from each of
 * six providers and writes it into the task. The main scheduler goes through
 * Retrofit2Task_MembersInjector's static setter. The other five values are assigned by the static
 * methods in this class, straight into fields that this package can reach. No value is checked for
 * null, and each call overwrites whatever the fields held before.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.print.LocalTenderCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LastLocalPaymentServerId;
import com.squareup.tickets.Tickets;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Holds one provider for each injected field, stored by the constructor and read only in
 * injectMembers().
 */
public final class OtherTenderTask_MembersInjector implements MembersInjector<OtherTenderTask> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Preference<String>> lastLocalPaymentServerIdProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<Tickets> ticketsProvider;

  private final Provider<LocalTenderCache> localTenderCacheProvider;

  public OtherTenderTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<Preference<String>> lastLocalPaymentServerIdProvider, Provider<PaymentService> paymentServiceProvider, Provider<RetrofitQueue> taskQueueProvider, Provider<Tickets> ticketsProvider, Provider<LocalTenderCache> localTenderCacheProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.lastLocalPaymentServerIdProvider = lastLocalPaymentServerIdProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.ticketsProvider = ticketsProvider;
    this.localTenderCacheProvider = localTenderCacheProvider;
  }

  public static MembersInjector<OtherTenderTask> create(Provider<Scheduler> mainSchedulerProvider, Provider<Preference<String>> lastLocalPaymentServerIdProvider, Provider<PaymentService> paymentServiceProvider, Provider<RetrofitQueue> taskQueueProvider, Provider<Tickets> ticketsProvider, Provider<LocalTenderCache> localTenderCacheProvider) {
    return new OtherTenderTask_MembersInjector(mainSchedulerProvider, lastLocalPaymentServerIdProvider, paymentServiceProvider, taskQueueProvider, ticketsProvider, localTenderCacheProvider);
  }

  @Override
  public void injectMembers(OtherTenderTask instance) {
    // The scheduler is set first, through the other injector, and the other fields follow in the
    // constructor's order. Each provider is read exactly once per call.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectLastLocalPaymentServerId(instance, lastLocalPaymentServerIdProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectTaskQueue(instance, taskQueueProvider.get());
    injectTickets(instance, ticketsProvider.get());
    injectLocalTenderCache(instance, localTenderCacheProvider.get());
  }

  /**
   * The qualifier is carried on the setter as well, so it is clear which Preference<String>
   * binding this field expects.
   */
  @LastLocalPaymentServerId
  public static void injectLastLocalPaymentServerId(OtherTenderTask instance, Preference<String> lastLocalPaymentServerId) {
    instance.lastLocalPaymentServerId = lastLocalPaymentServerId;
  }

  public static void injectPaymentService(OtherTenderTask instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  @Tasks
  public static void injectTaskQueue(OtherTenderTask instance, RetrofitQueue taskQueue) {
    instance.taskQueue = taskQueue;
  }

  public static void injectTickets(OtherTenderTask instance, Tickets tickets) {
    instance.tickets = tickets;
  }

  /**
   * Plain field write, like the other setters. These static forms let code that already holds the
   * value inject a single field without a provider.
   */
  public static void injectLocalTenderCache(OtherTenderTask instance, LocalTenderCache localTenderCache) {
    instance.localTenderCache = localTenderCache;
  }
}
