package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link EmailReceipt}.
 */
public final class EmailReceipt_MembersInjector implements MembersInjector<EmailReceipt> {
  private final Provider<PaymentService> paymentServiceProvider;

  public EmailReceipt_MembersInjector(Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<EmailReceipt> create(Provider<PaymentService> paymentServiceProvider) {
    return new EmailReceipt_MembersInjector(paymentServiceProvider);
  }

  @Override
  public void injectMembers(EmailReceipt instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(EmailReceipt instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
