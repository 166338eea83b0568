package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link SmsReceiptById}.
 */
public final class SmsReceiptById_MembersInjector implements MembersInjector<SmsReceiptById> {
  private final Provider<PaymentService> paymentServiceProvider;

  public SmsReceiptById_MembersInjector(Provider<PaymentService> paymentServiceProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
  }

  public static MembersInjector<SmsReceiptById> create(Provider<PaymentService> paymentServiceProvider) {
    return new SmsReceiptById_MembersInjector(paymentServiceProvider);
  }

  @Override
  public void injectMembers(SmsReceiptById instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
  }

  public static void injectPaymentService(SmsReceiptById instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }
}
