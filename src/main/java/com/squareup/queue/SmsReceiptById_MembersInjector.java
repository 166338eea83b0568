/*
 * Fills the injected fields of an SMS receipt task that is sent by phone id, after the task has
 * been constructed. The main scheduler is set through the Retrofit2Task base helper, then this
 * task's own payment service is set. Each injectMembers call reads both providers again.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SmsReceiptById_MembersInjector implements MembersInjector<SmsReceiptById> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public SmsReceiptById_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<SmsReceiptById> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new SmsReceiptById_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(SmsReceiptById instance) {
    // The scheduler field belongs to the base task, so the base injector's static helper sets it
    // and this class sets only its own field.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(SmsReceiptById instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
