/*
 * Restores the two injected fields of a DeclineReceipt task: the main scheduler, set through
 * Retrofit2Task_MembersInjector, and the payment service. Both providers are asked once per
 * injectMembers call.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DeclineReceipt_MembersInjector implements MembersInjector<DeclineReceipt> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public DeclineReceipt_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  /**
   * Keeps the providers only; nothing is fetched until a task is injected.
   */
  public static MembersInjector<DeclineReceipt> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new DeclineReceipt_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(DeclineReceipt instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  /**
   * Usable alone by a caller holding a service; it writes the field directly, so the field must
   * stay visible from this package.
   */
  public static void injectPaymentService(DeclineReceipt instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
