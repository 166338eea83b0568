/*
 * Gives an Itemize task its main scheduler, through Retrofit2Task_MembersInjector, and its payment
 * service. receivedResponse calls paymentService.itemize, so the service must be injected before
 * the task runs.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class Itemize_MembersInjector implements MembersInjector<Itemize> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public Itemize_MembersInjector(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  /**
   * Holds the providers; values are fetched on each injectMembers call.
   */
  public static MembersInjector<Itemize> create(Provider<Scheduler> mainSchedulerProvider, Provider<PaymentService> paymentServiceProvider) {
    return new Itemize_MembersInjector(mainSchedulerProvider, paymentServiceProvider);
  }

  @Override
  public void injectMembers(Itemize instance) {
    Retrofit2Task_MembersInjector.injectMainScheduler(instance, mainSchedulerProvider.get());
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  /**
   * Writes the field directly; a caller holding a service can use it alone.
   */
  public static void injectPaymentService(Itemize instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
