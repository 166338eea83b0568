/*
 * Builds the RetrofitQueue that TasksQueueModule picks from two queue candidates plus analytics.
 * get() resolves the redundant queue, then the SQLite queue, then analytics. It passes all three
 * to the static method, which forwards them and refuses a null result.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Both queues are read on each get().
 */
public final class TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory implements Factory<RetrofitQueue> {
  private final Provider<RetrofitQueue> redundantQueueProvider;

  private final Provider<RetrofitQueue> sqliteQueueProvider;

  private final Provider<Analytics> analyticsProvider;

  public TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory(Provider<RetrofitQueue> redundantQueueProvider,
      Provider<RetrofitQueue> sqliteQueueProvider,
      Provider<Analytics> analyticsProvider) {
    this.redundantQueueProvider = redundantQueueProvider;
    this.sqliteQueueProvider = sqliteQueueProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public RetrofitQueue get() {
    // Both queue providers run before the module decides, so obtaining either queue, with its cost
    // or any failure, happens on every call, whatever the module returns.
    return provideMaybeSqliteTasksQueue(redundantQueueProvider.get(), sqliteQueueProvider.get(), analyticsProvider.get());
  }

  public static TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory create(
      Provider<RetrofitQueue> redundantQueueProvider,
      Provider<RetrofitQueue> sqliteQueueProvider,
      Provider<Analytics> analyticsProvider) {
    return new TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory(redundantQueueProvider, sqliteQueueProvider, analyticsProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so callers
   * never receive a null queue.
   */
  public static RetrofitQueue provideMaybeSqliteTasksQueue(RetrofitQueue redundantQueue, RetrofitQueue sqliteQueue, Analytics analytics) {
    return Preconditions.checkNotNull(TasksQueueModule.provideMaybeSqliteTasksQueue(redundantQueue, sqliteQueue, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
