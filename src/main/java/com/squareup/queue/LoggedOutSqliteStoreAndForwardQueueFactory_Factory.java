/*
 * Supplies LoggedOutSqliteStoreAndForwardQueueFactory to Dagger from six providers, one for each
 * constructor parameter and in the same order. create() keeps the providers. get() reads each one
 * and passes the values to newInstance(), which calls the constructor, so nothing is cached in
 * this class. newInstance() can also be called directly with ready values, skipping the providers.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Dagger factory. The task injector and converter come raw, as the root module provides them.
 */
public final class LoggedOutSqliteStoreAndForwardQueueFactory_Factory implements Factory<LoggedOutSqliteStoreAndForwardQueueFactory> {
  private final Provider<TaskInjector<RetrofitTask>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<SqliteStoreAndForwardQueueCreator> queueCreatorProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoggedOutSqliteStoreAndForwardQueueFactory_Factory(Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<SqliteStoreAndForwardQueueCreator> queueCreatorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    this.taskInjectorProvider = taskInjectorProvider;
    this.converterProvider = converterProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.queueCreatorProvider = queueCreatorProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are read left to right in constructor order. If one throws, the rest are not read
   * and no factory is built. Whether the six values are shared or fresh on each call depends on
   * how the component binds them.
   */
  @Override public LoggedOutSqliteStoreAndForwardQueueFactory get() {
    return newInstance(taskInjectorProvider.get(), converterProvider.get(), mainThreadEnforcerProvider.get(), queueCreatorProvider.get(), queueServiceStarterProvider.get(), analyticsProvider.get());
  }

  /**
   * Only stores the providers; no provider is read until get() is called.
   */
  public static LoggedOutSqliteStoreAndForwardQueueFactory_Factory create(
      Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<SqliteStoreAndForwardQueueCreator> queueCreatorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoggedOutSqliteStoreAndForwardQueueFactory_Factory(taskInjectorProvider, converterProvider, mainThreadEnforcerProvider, queueCreatorProvider, queueServiceStarterProvider, analyticsProvider);
  }

  public static LoggedOutSqliteStoreAndForwardQueueFactory newInstance(TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter, ThreadEnforcer mainThreadEnforcer, SqliteStoreAndForwardQueueCreator queueCreator, QueueServiceStarter queueServiceStarter, Analytics analytics) {
    // The raw casts let the raw-typed injector and converter stand for the RetrofitTask<*>
    // parameters. Because generics are erased, no element type is checked here at runtime.
    return new LoggedOutSqliteStoreAndForwardQueueFactory((TaskInjector) taskInjector, (FileObjectQueue.Converter) converter, mainThreadEnforcer, queueCreator, queueServiceStarter, analytics);
  }
}
