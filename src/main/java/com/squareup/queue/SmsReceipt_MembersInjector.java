/*
 * Fills an SMS receipt task's injected fields after it is constructed: the main scheduler through
 * the Retrofit2Task helper, then the payment service the receipt is sent through. It mirrors the
 * phone-id receipt injector field for field.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SmsReceipt_MembersInjector implements MembersInjector<SmsReceipt> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public SmsReceipt_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<SmsReceipt> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new SmsReceipt_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(SmsReceipt instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    // injectPaymentService is public and static, so it can also be called with a value that did
    // not come from a provider.
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(SmsReceipt instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
