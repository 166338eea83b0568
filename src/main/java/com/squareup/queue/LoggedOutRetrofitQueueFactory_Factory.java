/*
 * Builds LoggedOutRetrofitQueueFactory for Dagger from four providers, one for each constructor
 * parameter and in the same order. create() only stores the providers. Each get() asks every
 * provider for a value and hands the values to newInstance(), which calls the constructor. Nothing
 * is cached here, so whether callers share an instance depends on the scope the component gives
 * this binding.
 */
package com.squareup.queue;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;
import shadow.com.squareup.tape.TaskInjector;

/**
 * Dagger factory. The task injector and converter come raw, as the root module provides them.
 */
public final class LoggedOutRetrofitQueueFactory_Factory implements Factory<LoggedOutRetrofitQueueFactory> {
  private final Provider<TaskInjector<RetrofitTask>> taskInjectorProvider;

  private final Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoggedOutRetrofitQueueFactory_Factory(Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<Analytics> analyticsProvider) {
    this.taskInjectorProvider = taskInjectorProvider;
    this.converterProvider = converterProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Reads the providers left to right, once per call. If one of them throws, the constructor never
   * runs.
   */
  @Override public LoggedOutRetrofitQueueFactory get() {
    return newInstance(taskInjectorProvider.get(), converterProvider.get(), mainThreadEnforcerProvider.get(), analyticsProvider.get());
  }

  public static LoggedOutRetrofitQueueFactory_Factory create(
      Provider<TaskInjector<RetrofitTask>> taskInjectorProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> converterProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoggedOutRetrofitQueueFactory_Factory(taskInjectorProvider, converterProvider, mainThreadEnforcerProvider, analyticsProvider);
  }

  public static LoggedOutRetrofitQueueFactory newInstance(TaskInjector<RetrofitTask> taskInjector, FileObjectQueue.Converter<RetrofitTask> converter, ThreadEnforcer mainThreadEnforcer, Analytics analytics) {
    // The raw casts let an injector and a converter typed with raw RetrofitTask pass as the
    // constructor's RetrofitTask<*> parameters. Generics are erased, so nothing checks the element
    // type at runtime; a mismatch would show up only where a task is used.
    return new LoggedOutRetrofitQueueFactory((TaskInjector) taskInjector, (FileObjectQueue.Converter) converter, mainThreadEnforcer, analytics);
  }
}
