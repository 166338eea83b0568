/*
 * Dagger members injector for Cancel. Each injectMembers call asks both providers for a value. It
 * sets the main scheduler through the base task's injector and the payment service through its own
 * static method. The static method lets other generated code set the field on an instance it
 * already has.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class Cancel_MembersInjector implements MembersInjector<Cancel> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public Cancel_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<Cancel> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new Cancel_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(Cancel instance) {
    // The main scheduler field belongs to the Retrofit2Task base, so that class's injector sets
    // it, before the payment service.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(Cancel instance, PaymentService paymentService) {
    // The field is assigned directly, so it has to stay visible within this package.
    instance.paymentService = paymentService;
  }
}
