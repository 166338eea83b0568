/*
 * Dagger factory for AfterCapture. get() asks both providers for a value on each call and builds a
 * new AfterCapture from what they return. create() only wraps the providers. newInstance() builds
 * directly from values the caller already holds, with no provider lookups.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.retrofit.RetrofitQueue;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AfterCapture_Factory implements Factory<AfterCapture> {
  private final Provider<Preference<String>> lastCapturePaymentIdProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  public AfterCapture_Factory(Provider<Preference<String>> lastCapturePaymentIdProvider,
      Provider<RetrofitQueue> taskQueueProvider) {
    this.lastCapturePaymentIdProvider = lastCapturePaymentIdProvider;
    this.taskQueueProvider = taskQueueProvider;
  }

  @Override
  public AfterCapture get() {
    // The preference and the queue are whatever the providers hand out at this moment; any scoping
    // is up to those providers.
    return newInstance(lastCapturePaymentIdProvider.get(), taskQueueProvider.get());
  }

  public static AfterCapture_Factory create(
      Provider<Preference<String>> lastCapturePaymentIdProvider,
      Provider<RetrofitQueue> taskQueueProvider) {
    return new AfterCapture_Factory(lastCapturePaymentIdProvider, taskQueueProvider);
  }

  public static AfterCapture newInstance(Preference<String> lastCapturePaymentId,
      RetrofitQueue taskQueue) {
    return new AfterCapture(lastCapturePaymentId, taskQueue);
  }
}
