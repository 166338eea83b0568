/*
 * Supplies the SqliteRetrofitQueueFactory for local payments by passing eight dependencies to
 * LocalPaymentsQueueModule: the application, a clock, the task injector and the tape converter for
 * RetrofitTask, the store scheduler, the main thread enforcer, the queue service starter and
 * analytics. get() asks every provider afresh and passes the values in constructor order. create
 * only keeps the providers, and provideLocalPaymentsSqliteQueueFactory builds from values a caller
 * already holds.
 */
package com.squareup.queue;

import android.app.Application;
import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Dagger factory. Each get() makes a new factory of the local payments SQLite queues.
 */
public final class LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory implements Factory<SqliteRetrofitQueueFactory> {
  /**
   * The Application is what the module receives as its context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Injector for RetrofitTask values, passed through to the module unchanged.
   */
  private final Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider;

  /**
   * Tape FileObjectQueue converter for RetrofitTask, passed through unchanged like the injector.
   */
  private final Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider;

  /**
   * Scheduler the module receives as its store scheduler; which thread it stands for is set by its
   * binding.
   */
  private final Provider<Scheduler> storeSchedulerProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<QueueServiceStarter> queueServiceStarterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Eight providers, in the same order every method here keeps; all eight types differ, so a
   * misplaced argument fails to compile.
   */
  public LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory(Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider,
      Provider<Scheduler> storeSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.taskInjectorProvider = taskInjectorProvider;
    this.taskConverterProvider = taskConverterProvider;
    this.storeSchedulerProvider = storeSchedulerProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every provider is asked on each call, in the order the fields are declared.
   */
  @Override public SqliteRetrofitQueueFactory get() {
    return provideLocalPaymentsSqliteQueueFactory(contextProvider.get(), clockProvider.get(), taskInjectorProvider.get(), taskConverterProvider.get(), storeSchedulerProvider.get(), mainThreadEnforcerProvider.get(), queueServiceStarterProvider.get(), analyticsProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory create(
      Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<TaskInjector<RetrofitTask<?>>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider,
      Provider<Scheduler> storeSchedulerProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Analytics> analyticsProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsSqliteQueueFactoryFactory(contextProvider, clockProvider, taskInjectorProvider, taskConverterProvider, storeSchedulerProvider, mainThreadEnforcerProvider, queueServiceStarterProvider, analyticsProvider);
  }

  public static SqliteRetrofitQueueFactory provideLocalPaymentsSqliteQueueFactory(Application context, Clock clock, TaskInjector<RetrofitTask<?>> taskInjector, FileObjectQueue.Converter<RetrofitTask> taskConverter, Scheduler storeScheduler, ThreadEnforcer mainThreadEnforcer, QueueServiceStarter queueServiceStarter, Analytics analytics) {
    // A null from the module throws NullPointerException carrying this message, so no null factory
    // reaches its users.
    return Preconditions.checkNotNull(LocalPaymentsQueueModule.provideLocalPaymentsSqliteQueueFactory(context, clock, taskInjector, taskConverter, storeScheduler, mainThreadEnforcer, queueServiceStarter, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
