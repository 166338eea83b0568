/*
 * Dagger members injector for Capture. injectMembers asks each of its eight providers for a value
 * and sets one field of the task with it. The main scheduler goes through the Retrofit2Task base's
 * injector, and the other seven go through this class's static methods. The qualifier annotations
 * on two of those methods match the qualifiers on Capture's fields. Capture's own injectTask
 * reaches this code through component.inject, which sets the transient fields after the task is
 * created or restored.
 */
package com.squareup.queue;

import android.os.MessageQueue;
import com.f2prateek.rx.preferences2.Preference;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.LastCapturePaymentId;
import com.squareup.tickets.Tickets;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class Capture_MembersInjector implements MembersInjector<Capture> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AfterCapture> afterCaptureProvider;

  private final Provider<Preference<String>> lastCapturePaymentIdProvider;

  private final Provider<MessageQueue> messageQueueProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  private final Provider<Tickets> ticketsProvider;

  /**
   * Each provider supplies one injected field; they are stored only, and none is read until
   * injectMembers runs.
   */
  public Capture_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<AfterCapture> afterCaptureProvider, Provider<Preference<String>> lastCapturePaymentIdProvider, Provider<MessageQueue> messageQueueProvider, Provider<PaymentService> paymentServiceProvider, Provider<RetrofitQueue> taskQueueProvider, Provider<TransactionLedgerManager> transactionLedgerManagerProvider, Provider<Tickets> ticketsProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.afterCaptureProvider = afterCaptureProvider;
    this.lastCapturePaymentIdProvider = lastCapturePaymentIdProvider;
    this.messageQueueProvider = messageQueueProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.ticketsProvider = ticketsProvider;
  }

  /**
   * This is the entry point generated component code uses to get an injector for Capture.
   */
  public static MembersInjector<Capture> create(Provider<Scheduler> mainSchedulerProvider, Provider<AfterCapture> afterCaptureProvider, Provider<Preference<String>> lastCapturePaymentIdProvider, Provider<MessageQueue> messageQueueProvider, Provider<PaymentService> paymentServiceProvider, Provider<RetrofitQueue> taskQueueProvider, Provider<TransactionLedgerManager> transactionLedgerManagerProvider, Provider<Tickets> ticketsProvider) {
    return new Capture_MembersInjector(mainSchedulerProvider, afterCaptureProvider, lastCapturePaymentIdProvider, messageQueueProvider, paymentServiceProvider, taskQueueProvider, transactionLedgerManagerProvider, ticketsProvider);
  }

  @Override
  public void injectMembers(Capture instance) {
    // The base field is set first, then Capture's own fields in alphabetical order; none of the
    // setters depends on another, so the order has no effect on the result.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    // Each provider is asked again on every injection, so two tasks share an instance only if that
    // provider hands out the same one.
    injectAfterCapture(instance, afterCaptureProvider.get());
    injectLastCapturePaymentId(instance, lastCapturePaymentIdProvider.get());
    injectMessageQueue(instance, messageQueueProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
    injectTaskQueue(instance, taskQueueProvider.get());
    injectTransactionLedgerManager(instance, transactionLedgerManagerProvider.get());
    injectTickets(instance, ticketsProvider.get());
  }

  public static void injectAfterCapture(Capture instance, AfterCapture afterCapture) {
    instance.afterCapture = afterCapture;
  }

  /**
   * The qualifier matches the one on the field, so the preference holding the last captured
   * payment id is injected, not some other String preference.
   */
  @LastCapturePaymentId
  public static void injectLastCapturePaymentId(Capture instance, Preference<String> lastCapturePaymentId) {
    instance.lastCapturePaymentId = lastCapturePaymentId;
  }

  public static void injectMessageQueue(Capture instance, MessageQueue messageQueue) {
    instance.messageQueue = messageQueue;
  }

  /**
   * This is the service that receivedResponse calls to capture the authorization.
   */
  public static void injectPaymentService(Capture instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  @Tasks
  public static void injectTaskQueue(Capture instance, RetrofitQueue taskQueue) {
    instance.taskQueue = taskQueue;
  }

  public static void injectTransactionLedgerManager(Capture instance, TransactionLedgerManager transactionLedgerManager) {
    instance.transactionLedgerManager = transactionLedgerManager;
  }

  /**
   * These are the tickets whose terminal ids are updated after a successful capture.
   */
  public static void injectTickets(Capture instance, Tickets tickets) {
    instance.tickets = tickets;
  }
}
