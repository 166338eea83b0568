/*
 * Supplies SqliteStoredPaymentsQueueFactory for dependency injection. It holds providers for the
 * queue creator, the file-thread enforcer and the payment converter. get() reads each one per
 * call, and newInstance passes all three to the Kotlin constructor, whose open then builds each
 * queue through that creator.
 */
package com.squareup.queue.sqlite;

import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SqliteStoredPaymentsQueueFactory_Factory implements Factory<SqliteStoredPaymentsQueueFactory> {
  private final Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider;
  /**
   * This is a plain ThreadEnforcer; the FileThread qualifier on the Kotlin parameter decides which
   * binding the caller must provide.
   */
  private final Provider<ThreadEnforcer> fileThreadEnforcerProvider;
  private final Provider<StoreAndForwardPaymentTaskConverter> converterProvider;

  public SqliteStoredPaymentsQueueFactory_Factory(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    this.sqliteStoredPaymentsQueueCreatorProvider = sqliteStoredPaymentsQueueCreatorProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SqliteStoredPaymentsQueueFactory get() {
    // Each call makes a new factory object; the creator inside it is only as shared as its
    // provider makes it.
    return newInstance(sqliteStoredPaymentsQueueCreatorProvider.get(), fileThreadEnforcerProvider.get(), converterProvider.get());
  }

  public static SqliteStoredPaymentsQueueFactory_Factory create(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider) {
    return new SqliteStoredPaymentsQueueFactory_Factory(sqliteStoredPaymentsQueueCreatorProvider, fileThreadEnforcerProvider, converterProvider);
  }

  public static SqliteStoredPaymentsQueueFactory newInstance(SqliteStoredPaymentsQueueCreator sqliteStoredPaymentsQueueCreator, ThreadEnforcer fileThreadEnforcer, StoreAndForwardPaymentTaskConverter converter) {
    return new SqliteStoredPaymentsQueueFactory(sqliteStoredPaymentsQueueCreator, fileThreadEnforcer, converter);
  }
}
