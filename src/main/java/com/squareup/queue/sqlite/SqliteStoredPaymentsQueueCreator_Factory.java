/*
 * Supplies SqliteStoredPaymentsQueueCreator for dependency injection. get() reads the application,
 * the file-thread scheduler and the converter from their providers on each call and hands them to
 * newInstance, which calls the constructor. create wraps the three providers in a new factory.
 */
package com.squareup.queue.sqlite;

import android.app.Application;
import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SqliteStoredPaymentsQueueCreator_Factory implements Factory<SqliteStoredPaymentsQueueCreator> {
  private final Provider<Application> contextProvider;
  /**
   * The Kotlin parameter is qualified with FileThread but this type is not, so the caller has to
   * pass the provider bound under that qualifier.
   */
  private final Provider<Scheduler> fileSchedulerProvider;
  private final Provider<StoreAndForwardPaymentTaskConverter> converterProvider;

  public SqliteStoredPaymentsQueueCreator_Factory(Provider<Application> contextProvider, Provider<Scheduler> fileSchedulerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    this.contextProvider = contextProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SqliteStoredPaymentsQueueCreator get() {
    // Values are read fresh each time; whether they are shared depends on the providers.
    return newInstance(contextProvider.get(), fileSchedulerProvider.get(), converterProvider.get());
  }

  public static SqliteStoredPaymentsQueueCreator_Factory create(Provider<Application> contextProvider, Provider<Scheduler> fileSchedulerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    return new SqliteStoredPaymentsQueueCreator_Factory(contextProvider, fileSchedulerProvider, converterProvider);
  }

  public static SqliteStoredPaymentsQueueCreator newInstance(Application context, Scheduler fileScheduler, StoreAndForwardPaymentTaskConverter converter) {
    return new SqliteStoredPaymentsQueueCreator(context, fileScheduler, converter);
  }
}
