/*
 * Sets the main scheduler and payment service on an EmailReceiptById task, which carries the
 * server's id of the buyer's email rather than the address. The scheduler goes through
 * Retrofit2Task_MembersInjector's setter, the service through this class's.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EmailReceiptById_MembersInjector implements MembersInjector<EmailReceiptById> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public EmailReceiptById_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  /**
   * Stores the providers without calling them.
   */
  public static MembersInjector<EmailReceiptById> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new EmailReceiptById_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  /**
   * Each call asks both providers anew, so two tasks share a service only if its binding is
   * scoped.
   */
  @Override
  public void injectMembers(EmailReceiptById instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(EmailReceiptById instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
