/*
 * Builds a QueueConformer.TapeQueueListener of RetrofitTask through TasksQueueModule, from a
 * QueueServiceStarter and a ThreadEnforcer. get() reads the starter, then the enforcer. The static
 * method forwards both and refuses a null result.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new listener.
 */
public final class TasksQueueModule_ProvideTasksQueueListenerFactory implements Factory<QueueConformer.TapeQueueListener<RetrofitTask>> {
  /**
   * Read only inside get(), so building this factory does not touch the service starter.
   */
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public TasksQueueModule_ProvideTasksQueueListenerFactory(Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override public QueueConformer.TapeQueueListener<RetrofitTask> get() {
    return provideTasksQueueListener(queueServiceStarterProvider.get(), threadEnforcerProvider.get());
  }

  public static TasksQueueModule_ProvideTasksQueueListenerFactory create(
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new TasksQueueModule_ProvideTasksQueueListenerFactory(queueServiceStarterProvider, threadEnforcerProvider);
  }

  /**
   * The listener is typed on raw RetrofitTask, like the tape converter in the logged-in queue
   * factory, while the task injector there uses RetrofitTask<?>. This method passes types through
   * unchanged and throws a NullPointerException on a null result.
   */
  public static QueueConformer.TapeQueueListener<RetrofitTask> provideTasksQueueListener(QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
    return Preconditions.checkNotNull(TasksQueueModule.provideTasksQueueListener(queueServiceStarter, threadEnforcer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
