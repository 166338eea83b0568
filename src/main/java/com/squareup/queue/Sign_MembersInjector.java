/*
 * Fills the two fields a Sign needs before it runs. injectMembers sets the main scheduler
 * inherited from Retrofit2Task through that class's static method, then sets the payment service
 * that receivedResponse calls.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class Sign_MembersInjector implements MembersInjector<Sign> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public Sign_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<Sign> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new Sign_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(Sign instance) {
    // Reuses the parent injector's static method, so the scheduler is set the same way as for any
    // other Retrofit2Task.
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(Sign instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
