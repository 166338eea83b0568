/*
 * Hands a general RetrofitQueue to TasksQueueModule and returns its RedundantRetrofitQueue. The
 * single queue provider is read on each get(), and a null result is refused.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.retrofit.RetrofitQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Casts the tasks queue on each get().
 */
public final class TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory implements Factory<RedundantRetrofitQueue> {
  private final Provider<RetrofitQueue> queueProvider;

  public TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory(Provider<RetrofitQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  @Override public RedundantRetrofitQueue get() {
    return provideRedundantRetrofitTasksQueue(queueProvider.get());
  }

  public static TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory create(
      Provider<RetrofitQueue> queueProvider) {
    return new TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory(queueProvider);
  }

  /**
   * Any narrowing from RetrofitQueue to RedundantRetrofitQueue happens inside TasksQueueModule,
   * not here. This method only forwards the queue and throws a NullPointerException if the module
   * returns null.
   */
  public static RedundantRetrofitQueue provideRedundantRetrofitTasksQueue(RetrofitQueue queue) {
    return Preconditions.checkNotNull(TasksQueueModule.provideRedundantRetrofitTasksQueue(queue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
