/*
 * Builds the PendingCapturesMonitor from a single RetrofitQueue. get() takes the queue from its
 * provider and passes it to PendingCapturesQueueModule.providePendingCapturesMonitor. The provider
 * carries no qualifier in this class, so the component's binding decides which queue arrives.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory implements Factory<PendingCapturesMonitor> {
  private final Provider<RetrofitQueue> queueProvider;

  public PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory(Provider<RetrofitQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  @Override
  public PendingCapturesMonitor get() {
    return providePendingCapturesMonitor(queueProvider.get());
  }

  public static PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory create(Provider<RetrofitQueue> queueProvider) {
    return new PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory(queueProvider);
  }

  public static PendingCapturesMonitor providePendingCapturesMonitor(RetrofitQueue queue) {
    // checkNotNullFromProvides throws instead of returning null, so a call either hands out a
    // monitor or fails.
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.providePendingCapturesMonitor(queue));
  }
}
