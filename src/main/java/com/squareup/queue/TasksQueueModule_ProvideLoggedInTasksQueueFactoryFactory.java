/*
 * Defers building a RedundantRetrofitQueueFactory until get() by holding eight providers and
 * reading them only then. get() passes the eight values, in parameter order, to the static
 * provideLoggedInTasksQueueFactory. That method hands them to TasksQueueModule and rejects a null
 * result. The output type is the file factory that TasksQueueModule_ProvideTasksQueueCacheFactory
 * takes, so a component can chain the two.
 */
package com.squareup.queue;

import android.app.Application;
import com.squareup.analytics.Analytics;
import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Dagger factory. Each get() makes a new factory of the logged-in tasks queues.
 */
public final class TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory implements Factory<RedundantRetrofitQueueFactory> {
  /**
   * The providers are kept, not resolved, so building this factory reads no dependency, and get()
   * reads every one of them again on each call.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider;

  private final Provider<Scheduler> storeSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<CorruptQueueHelper> corruptQueueHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers. A null provider is not checked here; it fails with a
   * NullPointerException at the first get().
   */
  public TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory(Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider,
      Provider<Scheduler> storeSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.taskInjectorProvider = taskInjectorProvider;
    this.taskConverterProvider = taskConverterProvider;
    this.storeSchedulerProvider = storeSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.corruptQueueHelperProvider = corruptQueueHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public RedundantRetrofitQueueFactory get() {
    // Java evaluates arguments left to right, so the providers are called from contextProvider
    // through analyticsProvider. If one throws, the later ones are not read and the module is
    // never called. Two get() calls make two calls to each provider.
    return provideLoggedInTasksQueueFactory(contextProvider.get(), clockProvider.get(), taskInjectorProvider.get(), taskConverterProvider.get(), storeSchedulerProvider.get(), mainThreadEnforcerProvider.get(), corruptQueueHelperProvider.get(), analyticsProvider.get());
  }

  /**
   * Gives the same result as the constructor and, like it, reads no provider.
   */
  public static TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory create(
      Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider,
      Provider<Scheduler> storeSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CorruptQueueHelper> corruptQueueHelperProvider,
      Provider<Analytics> analyticsProvider) {
    return new TasksQueueModule_ProvideLoggedInTasksQueueFactoryFactory(contextProvider, clockProvider, taskInjectorProvider, taskConverterProvider, storeSchedulerProvider, mainThreadEnforcerProvider, corruptQueueHelperProvider, analyticsProvider);
  }

  /**
   * Can be called without an instance when the values are already in hand. If TasksQueueModule
   * returns null, checkNotNull throws a NullPointerException with the message below instead of
   * passing null on.
   */
  public static RedundantRetrofitQueueFactory provideLoggedInTasksQueueFactory(Application context, Clock clock, TaskInjector<RetrofitTask<?>> taskInjector, FileObjectQueue.Converter<RetrofitTask> taskConverter, Scheduler storeScheduler, ThreadEnforcer mainThreadEnforcer, CorruptQueueHelper corruptQueueHelper, Analytics analytics) {
    return Preconditions.checkNotNull(TasksQueueModule.provideLoggedInTasksQueueFactory(context, clock, taskInjector, taskConverter, storeScheduler, mainThreadEnforcer, corruptQueueHelper, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
