/*
 * Supplies SqliteStoreAndForwardQueueCreator for dependency injection. The four providers are held
 * from construction, and each get() reads every provider once and passes the values to
 * newInstance, which calls the Kotlin constructor. create is a static shortcut for the
 * constructor.
 */
package com.squareup.queue.sqlite;

import android.app.Application;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Dagger factory. The converter comes raw, as the root module provides it.
 */
public final class SqliteStoreAndForwardQueueCreator_Factory implements Factory<SqliteStoreAndForwardQueueCreator> {
  private final Provider<Application> contextProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The Kotlin parameter carries the LegacyMainScheduler qualifier and this type does not, so the
   * caller must supply the provider bound under that qualifier.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Declared with the raw RetrofitTask, while the Kotlin constructor wants
   * Converter<RetrofitTask<*>>.
   */
  private final Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider;

  public SqliteStoreAndForwardQueueCreator_Factory(Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.taskConverterProvider = taskConverterProvider;
  }

  @Override public SqliteStoreAndForwardQueueCreator get() {
    // New values are read on each call; whether they are shared objects depends on the providers.
    return newInstance(contextProvider.get(), clockProvider.get(), mainSchedulerProvider.get(), taskConverterProvider.get());
  }

  public static SqliteStoreAndForwardQueueCreator_Factory create(
      Provider<Application> contextProvider,
      Provider<Clock> clockProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<FileObjectQueue.Converter<RetrofitTask>> taskConverterProvider) {
    return new SqliteStoreAndForwardQueueCreator_Factory(contextProvider, clockProvider, mainSchedulerProvider, taskConverterProvider);
  }

  public static SqliteStoreAndForwardQueueCreator newInstance(Application context, Clock clock, Scheduler mainScheduler, FileObjectQueue.Converter<RetrofitTask> taskConverter) {
    // The cast to the raw Converter type lets the raw-typed value pass as the star-projected type,
    // unchecked at compile time.
    return new SqliteStoreAndForwardQueueCreator(context, clock, mainScheduler, (FileObjectQueue.Converter) taskConverter);
  }
}
