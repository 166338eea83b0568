/*
 * Supplies a RedundantRetrofitQueue to Dagger. get() takes a RetrofitQueue from its provider and
 * passes it to the PendingCapturesQueueModule method of the same name. The static create and
 * provide methods let callers build the factory or run the provision on their own.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.retrofit.RetrofitQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory implements Factory<RedundantRetrofitQueue> {
  /**
   * get() reads this provider on every call, so whether the same queue is reused is up to the
   * provider's binding.
   */
  private final Provider<RetrofitQueue> queueProvider;

  public PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory(Provider<RetrofitQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  @Override
  public RedundantRetrofitQueue get() {
    return provideRedundantRetrofitPendingCapturesQueue(queueProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory create(Provider<RetrofitQueue> queueProvider) {
    return new PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory(queueProvider);
  }

  public static RedundantRetrofitQueue provideRedundantRetrofitPendingCapturesQueue(RetrofitQueue queue) {
    // A null from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.provideRedundantRetrofitPendingCapturesQueue(queue));
  }
}
