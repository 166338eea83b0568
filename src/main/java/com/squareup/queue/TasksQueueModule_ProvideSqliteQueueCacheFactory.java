/*
 * Yields the QueueCache of RetrofitQueue that TasksQueueModule builds from a
 * SqliteRetrofitQueueFactory and a ThreadEnforcer. get() reads the file factory, then the
 * enforcer, and the static method forwards both and refuses a null result. The result type matches
 * the cache parameter of the queue factories in this package that take a File and a QueueCache.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Queues opened through the cache are SQLite queues.
 */
public final class TasksQueueModule_ProvideSqliteQueueCacheFactory implements Factory<QueueCache<RetrofitQueue>> {
  /**
   * Typed as the SQLite factory. TasksQueueModule_ProvideTasksQueueCacheFactory has the same shape
   * but takes a RedundantRetrofitQueueFactory here.
   */
  private final Provider<SqliteRetrofitQueueFactory> fileFactoryProvider;

  private final Provider<ThreadEnforcer> enforcerProvider;

  public TasksQueueModule_ProvideSqliteQueueCacheFactory(Provider<SqliteRetrofitQueueFactory> fileFactoryProvider,
      Provider<ThreadEnforcer> enforcerProvider) {
    this.fileFactoryProvider = fileFactoryProvider;
    this.enforcerProvider = enforcerProvider;
  }

  @Override public QueueCache<RetrofitQueue> get() {
    return provideSqliteQueueCache(fileFactoryProvider.get(), enforcerProvider.get());
  }

  public static TasksQueueModule_ProvideSqliteQueueCacheFactory create(
      Provider<SqliteRetrofitQueueFactory> fileFactoryProvider,
      Provider<ThreadEnforcer> enforcerProvider) {
    return new TasksQueueModule_ProvideSqliteQueueCacheFactory(fileFactoryProvider, enforcerProvider);
  }

  /**
   * Passes the enforcer through unchanged and throws a NullPointerException with the message below
   * if the module returns null.
   */
  public static QueueCache<RetrofitQueue> provideSqliteQueueCache(SqliteRetrofitQueueFactory fileFactory, ThreadEnforcer enforcer) {
    return Preconditions.checkNotNull(TasksQueueModule.provideSqliteQueueCache(fileFactory, enforcer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
