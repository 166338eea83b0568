/*
 * Sets the two injected fields of an EmailReceipt task, whose receipt body carries the address
 * itself: the main scheduler via Retrofit2Task_MembersInjector and the payment service via the
 * setter here.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EmailReceipt_MembersInjector implements MembersInjector<EmailReceipt> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public EmailReceipt_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<EmailReceipt> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new EmailReceipt_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(EmailReceipt instance) {
    // One get() per provider per call, the scheduler before the service.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  /**
   * Assigns the field directly, so it needs package access; a caller already holding a service can
   * use it without the injector.
   */
  public static void injectPaymentService(EmailReceipt instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
