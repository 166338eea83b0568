/*
 * Obtains the redundant tasks RetrofitQueue from TasksQueueModule, given the user directory and a
 * QueueCache of RetrofitQueue. Each get() reads the directory first, then the cache. The static
 * method forwards both and refuses a null result.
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
public final class TasksQueueModule_ProvideRedundantTasksQueueFactory implements Factory<RetrofitQueue> {
  /**
   * TasksQueueModule_ProvideSqliteQueueFactory takes the same File and QueueCache types. Which
   * cache instance arrives here depends only on what is passed to create.
   */
  private final Provider<File> userDirectoryProvider;

  private final Provider<QueueCache<RetrofitQueue>> cacheProvider;

  public TasksQueueModule_ProvideRedundantTasksQueueFactory(Provider<File> userDirectoryProvider,
      Provider<QueueCache<RetrofitQueue>> cacheProvider) {
    this.userDirectoryProvider = userDirectoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override public RetrofitQueue get() {
    return provideRedundantTasksQueue(userDirectoryProvider.get(), cacheProvider.get());
  }

  public static TasksQueueModule_ProvideRedundantTasksQueueFactory create(
      Provider<File> userDirectoryProvider,
      Provider<QueueCache<RetrofitQueue>> cacheProvider) {
    return new TasksQueueModule_ProvideRedundantTasksQueueFactory(userDirectoryProvider, cacheProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  public static RetrofitQueue provideRedundantTasksQueue(File userDirectory, QueueCache<RetrofitQueue> cache) {
    return Preconditions.checkNotNull(TasksQueueModule.provideRedundantTasksQueue(userDirectory, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
