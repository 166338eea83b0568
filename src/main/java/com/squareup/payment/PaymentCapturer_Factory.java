package com.squareup.payment;

import com.squareup.autocapture.AutoCaptureControl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PaymentCapturer.
 */
public final class PaymentCapturer_Factory implements Factory<PaymentCapturer> {
  private final Provider<Transaction> transactionProvider;
  private final Provider<AutoCaptureControl> autoCaptureControlProvider;

  public PaymentCapturer_Factory(Provider<Transaction> transactionProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider) {
    this.transactionProvider = transactionProvider;
    this.autoCaptureControlProvider = autoCaptureControlProvider;
  }

  @Override
  public PaymentCapturer get() {
    return newInstance(transactionProvider.get(), autoCaptureControlProvider.get());
  }

  public static PaymentCapturer_Factory create(Provider<Transaction> transactionProvider,
      Provider<AutoCaptureControl> autoCaptureControlProvider) {
    return new PaymentCapturer_Factory(transactionProvider, autoCaptureControlProvider);
  }

  public static PaymentCapturer newInstance(Transaction transaction,
      AutoCaptureControl autoCaptureControl) {
    return new PaymentCapturer(transaction, autoCaptureControl);
  }
}
