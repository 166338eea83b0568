/*
 * Builds RedundantStoredPaymentsQueueFactory instances from four providers. create and the
 * constructor only store the providers, and get asks each one for a value and passes the values to
 * newInstance in the constructor's order: SQLite queue creator, file thread enforcer, converter,
 * corrupt queue helper.
 */
package com.squareup.queue.redundant;

import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueCreator;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get call returns a new factory, so any sharing has to come from the code that holds this
 * class.
 */
public final class RedundantStoredPaymentsQueueFactory_Factory implements Factory<RedundantStoredPaymentsQueueFactory> {
  /**
   * Supplies the creator that turns a payments file into its SQLite queue.
   */
  private final Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider;
  private final Provider<ThreadEnforcer> fileThreadEnforcerProvider;
  /**
   * Supplies the converter that reads and writes stored payments in the tape file.
   */
  private final Provider<StoreAndForwardPaymentTaskConverter> converterProvider;
  /**
   * Supplies the helper that opens a tape file, or replaces it when the file is corrupt.
   */
  private final Provider<CorruptQueueHelper> corruptQueueHelperProvider;

  public RedundantStoredPaymentsQueueFactory_Factory(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider, Provider<CorruptQueueHelper> corruptQueueHelperProvider) {
    this.sqliteStoredPaymentsQueueCreatorProvider = sqliteStoredPaymentsQueueCreatorProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
    this.converterProvider = converterProvider;
    this.corruptQueueHelperProvider = corruptQueueHelperProvider;
  }

  @Override
  public RedundantStoredPaymentsQueueFactory get() {
    // No provider is asked until this call, and all four are asked again on every call.
    return newInstance(sqliteStoredPaymentsQueueCreatorProvider.get(), fileThreadEnforcerProvider.get(), converterProvider.get(), corruptQueueHelperProvider.get());
  }

  /**
   * Wraps the given providers without asking any of them.
   */
  public static RedundantStoredPaymentsQueueFactory_Factory create(Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider, Provider<ThreadEnforcer> fileThreadEnforcerProvider, Provider<StoreAndForwardPaymentTaskConverter> converterProvider, Provider<CorruptQueueHelper> corruptQueueHelperProvider) {
    return new RedundantStoredPaymentsQueueFactory_Factory(sqliteStoredPaymentsQueueCreatorProvider, fileThreadEnforcerProvider, converterProvider, corruptQueueHelperProvider);
  }

  /**
   * Passes its arguments straight through in the same order. Swapping the enforcer or converter
   * here would give queues the wrong thread check or format.
   */
  public static RedundantStoredPaymentsQueueFactory newInstance(SqliteStoredPaymentsQueueCreator sqliteStoredPaymentsQueueCreator, ThreadEnforcer fileThreadEnforcer, StoreAndForwardPaymentTaskConverter converter, CorruptQueueHelper corruptQueueHelper) {
    return new RedundantStoredPaymentsQueueFactory(sqliteStoredPaymentsQueueCreator, fileThreadEnforcer, converter, corruptQueueHelper);
  }
}
