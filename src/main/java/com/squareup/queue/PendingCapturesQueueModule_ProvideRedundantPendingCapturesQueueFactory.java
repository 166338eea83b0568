/*
 * Hands Dagger the pending-captures RetrofitQueue. get() takes the tape directory and the queue
 * cache from their providers and asks
 * PendingCapturesQueueModule.provideRedundantPendingCapturesQueue for the queue. The module method
 * receives both the directory and the cache and returns the queue.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.io.File;
import javax.inject.Provider;

/**
 * Dagger factory. The cache hands out the same queue for the same file.
 */
public final class PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory implements Factory<RetrofitQueue> {
  private final Provider<File> tapeDirectoryProvider;

  private final Provider<QueueCache<RetrofitQueue>> cacheProvider;

  public PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory(Provider<File> tapeDirectoryProvider,
      Provider<QueueCache<RetrofitQueue>> cacheProvider) {
    this.tapeDirectoryProvider = tapeDirectoryProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Reads the directory before the cache. The module needs both before it can return a queue.
   */
  @Override public RetrofitQueue get() {
    return provideRedundantPendingCapturesQueue(tapeDirectoryProvider.get(), cacheProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory create(
      Provider<File> tapeDirectoryProvider,
      Provider<QueueCache<RetrofitQueue>> cacheProvider) {
    return new PendingCapturesQueueModule_ProvideRedundantPendingCapturesQueueFactory(tapeDirectoryProvider, cacheProvider);
  }

  /**
   * Callable with ready values, without the providers.
   */
  public static RetrofitQueue provideRedundantPendingCapturesQueue(File tapeDirectory, QueueCache<RetrofitQueue> cache) {
    // A null queue from the module throws NullPointerException with this message instead of
    // reaching a caller.
    return Preconditions.checkNotNull(PendingCapturesQueueModule.provideRedundantPendingCapturesQueue(tapeDirectory, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
