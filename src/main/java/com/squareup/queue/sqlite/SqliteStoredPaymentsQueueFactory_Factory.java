package com.squareup.queue.sqlite;

import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SqliteStoredPaymentsQueueFactory_Factory implements Factory<SqliteStoredPaymentsQueueFactory> {
  private final Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider;
  private final Provider<ThreadEnforcer> fileThreadEnforcerProvider;

  public SqliteStoredPaymentsQueueFactory_Factory(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider) {
    this.sqliteStoredPaymentsQueueCreatorProvider = sqliteStoredPaymentsQueueCreatorProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
  }

  @Override
  public SqliteStoredPaymentsQueueFactory get() {
    return newInstance(sqliteStoredPaymentsQueueCreatorProvider.get(), fileThreadEnforcerProvider.get());
  }

  public static SqliteStoredPaymentsQueueFactory_Factory create(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider) {
    return new SqliteStoredPaymentsQueueFactory_Factory(sqliteStoredPaymentsQueueCreatorProvider, fileThreadEnforcerProvider);
  }

  public static SqliteStoredPaymentsQueueFactory newInstance(SqliteStoredPaymentsQueueCreator sqliteStoredPaymentsQueueCreator, ThreadEnforcer fileThreadEnforcer) {
    return new SqliteStoredPaymentsQueueFactory(sqliteStoredPaymentsQueueCreator, fileThreadEnforcer);
  }
}
