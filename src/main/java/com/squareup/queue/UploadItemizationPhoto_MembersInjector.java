/*
 * Fills the three injected fields of UploadItemizationPhoto from one provider each:
 * paymentService, picasso and fileThreadScheduler. injectMembers reads every provider on each call
 * and assigns the fields in that order through the static setters. photoTarget and the ids are
 * left alone.
 */
package com.squareup.queue;

import com.squareup.server.payment.PaymentService;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.com.squareup.picasso.Picasso;

/**
 * Dagger members injector of {@link UploadItemizationPhoto}.
 */
public final class UploadItemizationPhoto_MembersInjector implements MembersInjector<UploadItemizationPhoto> {
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Scheduler> fileThreadSchedulerProvider;

  public UploadItemizationPhoto_MembersInjector(Provider<PaymentService> paymentServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    this.paymentServiceProvider = paymentServiceProvider;
    this.picassoProvider = picassoProvider;
    this.fileThreadSchedulerProvider = fileThreadSchedulerProvider;
  }

  /**
   * Same as the constructor; it reads no provider.
   */
  public static MembersInjector<UploadItemizationPhoto> create(Provider<PaymentService> paymentServiceProvider,
      Provider<Picasso> picassoProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    return new UploadItemizationPhoto_MembersInjector(paymentServiceProvider, picassoProvider, fileThreadSchedulerProvider);
  }

  /**
   * No value is checked, so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(UploadItemizationPhoto instance) {
    injectPaymentService(instance, paymentServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFileThreadScheduler(instance, fileThreadSchedulerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without an injector instance. Direct
   * assignment works because the target fields are not private and share this package.
   */
  public static void injectPaymentService(UploadItemizationPhoto instance, PaymentService paymentService) {
    instance.paymentService = paymentService;
  }

  public static void injectPicasso(UploadItemizationPhoto instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFileThreadScheduler(UploadItemizationPhoto instance, Scheduler fileThreadScheduler) {
    instance.fileThreadScheduler = fileThreadScheduler;
  }
}
