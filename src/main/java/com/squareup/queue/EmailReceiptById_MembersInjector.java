package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link EmailReceiptById}.
 */
public final class EmailReceiptById_MembersInjector implements MembersInjector<EmailReceiptById> {
  private final Provider<PaymentService> paymentServiceProvider;

  public EmailReceiptById_MembersInjector(Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<EmailReceiptById> create(Provider<PaymentService> paymentServiceProvider) {
    return new EmailReceiptById_MembersInjector(paymentServiceProvider);
  }

  @Override
  public void injectMembers(EmailReceiptById instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(EmailReceiptById instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
