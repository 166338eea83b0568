/*
 * Builds the logged-in set of queues that QueueService reads through LoggedInComponent: get()
 * pulls the three queues and the watcher from their providers and passes them to newInstance,
 * which calls the constructor. The static create() and newInstance let a component build the
 * factory or the object directly.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of {@link QueueService.LoggedInDependencies}. The task watcher is taken as an
 * Object, as the logged-in component hands it over, and cast back.
 */
public final class QueueService_LoggedInDependencies_Factory
    implements Factory<QueueService.LoggedInDependencies> {
  private final Provider<RetrofitQueue> pendingCapturesQueueProvider;
  private final Provider<RetrofitQueue> tasksQueueProvider;
  private final Provider<RetrofitQueue> localPaymentsQueueProvider;
  /**
   * Wildcard-typed, so its value reaches newInstance as an Object; a value that is not a
   * TaskWatcher fails there with a ClassCastException.
   */
  private final Provider<?> taskWatcherProvider;

  public QueueService_LoggedInDependencies_Factory(
      Provider<RetrofitQueue> pendingCapturesQueueProvider,
      Provider<RetrofitQueue> tasksQueueProvider,
      Provider<RetrofitQueue> localPaymentsQueueProvider,
      Provider<?> taskWatcherProvider) {
    this.pendingCapturesQueueProvider = pendingCapturesQueueProvider;
    this.tasksQueueProvider = tasksQueueProvider;
    this.localPaymentsQueueProvider = localPaymentsQueueProvider;
    this.taskWatcherProvider = taskWatcherProvider;
  }

  @Override public QueueService.LoggedInDependencies get() {
    // Arguments follow the constructor order: pending captures, then tasks, then local payments.
    // That differs from the order queues() works through them (captures, local payments, tasks).
    // Swapping two queue providers here would still compile, since all three share one type.
    return newInstance(pendingCapturesQueueProvider.get(), tasksQueueProvider.get(),
        localPaymentsQueueProvider.get(), taskWatcherProvider.get());
  }

  public static QueueService_LoggedInDependencies_Factory create(
      Provider<RetrofitQueue> pendingCapturesQueueProvider,
      Provider<RetrofitQueue> tasksQueueProvider,
      Provider<RetrofitQueue> localPaymentsQueueProvider,
      Provider<?> taskWatcherProvider) {
    return new QueueService_LoggedInDependencies_Factory(pendingCapturesQueueProvider,
        tasksQueueProvider, localPaymentsQueueProvider, taskWatcherProvider);
  }

  public static QueueService.LoggedInDependencies newInstance(RetrofitQueue pendingCapturesQueue,
      RetrofitQueue tasksQueue, RetrofitQueue localPaymentsQueue, Object taskWatcher) {
    return new QueueService.LoggedInDependencies(pendingCapturesQueue, tasksQueue,
        localPaymentsQueue, (TaskWatcher) taskWatcher);
  }
}
