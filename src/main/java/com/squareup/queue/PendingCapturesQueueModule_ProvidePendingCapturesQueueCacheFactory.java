/*
 * Gives Dagger the QueueCache of RetrofitQueues for pending captures. It passes a
 * RedundantRetrofitQueueFactory and a ThreadEnforcer to
 * PendingCapturesQueueModule.providePendingCapturesQueueCache. create() stores both providers, and
 * get() reads them in that order on every call.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Queues opened through the cache are tape queues mirrored in SQLite.
 */
public final class PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory implements Factory<QueueCache<RetrofitQueue>> {
  private final Provider<RedundantRetrofitQueueFactory> fileFactoryProvider;

  private final Provider<ThreadEnforcer> enforcerProvider;

  public PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory(Provider<RedundantRetrofitQueueFactory> fileFactoryProvider,
      Provider<ThreadEnforcer> enforcerProvider) {
    this.fileFactoryProvider = fileFactoryProvider;
    this.enforcerProvider = enforcerProvider;
  }

  /**
   * Each get() asks the module again. Whether callers share one cache, and so its queues, depends
   * on the scope the component gives this binding.
   */
  @Override public QueueCache<RetrofitQueue> get() {
    return providePendingCapturesQueueCache(fileFactoryProvider.get(), enforcerProvider.get());
  }

  public static PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory create(
      Provider<RedundantRetrofitQueueFactory> fileFactoryProvider,
      Provider<ThreadEnforcer> enforcerProvider) {
    return new PendingCapturesQueueModule_ProvidePendingCapturesQueueCacheFactory(fileFactoryProvider, enforcerProvider);
  }

  /**
   * Static so that code holding both values can build the cache without providers.
   */
  public static QueueCache<RetrofitQueue> providePendingCapturesQueueCache(RedundantRetrofitQueueFactory fileFactory, ThreadEnforcer enforcer) {
    // A null cache from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(PendingCapturesQueueModule.providePendingCapturesQueueCache(fileFactory, enforcer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
