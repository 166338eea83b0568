/*
 * Yields a QueueCache of RetrofitQueue that TasksQueueModule builds from a
 * RedundantRetrofitQueueFactory and a ThreadEnforcer. get() reads the file factory, then the
 * enforcer, and the static method forwards both and refuses a null result. The file factory type
 * is the output of TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory, and the cache type is
 * what the File-plus-cache queue factories take, so this sits between them.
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
public final class TasksQueueModule_ProvideTasksQueueCacheFactory implements Factory<QueueCache<RetrofitQueue>> {
  private final Provider<RedundantRetrofitQueueFactory> fileFactoryProvider;

  private final Provider<ThreadEnforcer> enforcerProvider;

  public TasksQueueModule_ProvideTasksQueueCacheFactory(Provider<RedundantRetrofitQueueFactory> fileFactoryProvider,
      Provider<ThreadEnforcer> enforcerProvider) {
    this.fileFactoryProvider = fileFactoryProvider;
    this.enforcerProvider = enforcerProvider;
  }

  @Override public QueueCache<RetrofitQueue> get() {
    return provideTasksQueueCache(fileFactoryProvider.get(), enforcerProvider.get());
  }

  public static TasksQueueModule_ProvideTasksQueueCacheFactory create(
      Provider<RedundantRetrofitQueueFactory> fileFactoryProvider,
      Provider<ThreadEnforcer> enforcerProvider) {
    return new TasksQueueModule_ProvideTasksQueueCacheFactory(fileFactoryProvider, enforcerProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module returns null.
   */
  public static QueueCache<RetrofitQueue> provideTasksQueueCache(RedundantRetrofitQueueFactory fileFactory, ThreadEnforcer enforcer) {
    return Preconditions.checkNotNull(TasksQueueModule.provideTasksQueueCache(fileFactory, enforcer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
