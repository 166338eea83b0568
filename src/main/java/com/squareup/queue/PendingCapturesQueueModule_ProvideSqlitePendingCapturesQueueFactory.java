/*
 * Supplies the pending-captures RetrofitQueue to Dagger. get() reads a directory and a queue cache
 * from their providers, directory first, and passes both to
 * PendingCapturesQueueModule.provideSqlitePendingCapturesQueue. The static method rejects a null
 * result, so callers never receive null.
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
public final class PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory implements Factory<RetrofitQueue> {
  /**
   * Passed to the module unchanged; this factory neither opens nor checks the directory.
   */
  private final Provider<File> tapeDirectoryProvider;

  private final Provider<QueueCache<RetrofitQueue>> cacheProvider;

  public PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory(Provider<File> tapeDirectoryProvider,
      Provider<QueueCache<RetrofitQueue>> cacheProvider) {
    this.tapeDirectoryProvider = tapeDirectoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override public RetrofitQueue get() {
    return provideSqlitePendingCapturesQueue(tapeDirectoryProvider.get(), cacheProvider.get());
  }

  public static PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory create(
      Provider<File> tapeDirectoryProvider,
      Provider<QueueCache<RetrofitQueue>> cacheProvider) {
    return new PendingCapturesQueueModule_ProvideSqlitePendingCapturesQueueFactory(tapeDirectoryProvider, cacheProvider);
  }

  public static RetrofitQueue provideSqlitePendingCapturesQueue(File tapeDirectory, QueueCache<RetrofitQueue> cache) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null to the queue's users.
    return Preconditions.checkNotNull(PendingCapturesQueueModule.provideSqlitePendingCapturesQueue(tapeDirectory, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
