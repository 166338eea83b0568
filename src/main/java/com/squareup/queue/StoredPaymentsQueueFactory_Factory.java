/*
 * Dagger factory for the factory of stored payments queues. The queue factory is built from
 * analytics, feature flags, the data directory, shared preferences, the redundant and SQLite queue
 * factories and the main thread enforcer. Each get() resolves every provider except one and
 * constructs a new StoredPaymentsQueueFactory. The user id provider itself is handed over, so the
 * id is read only when the queue factory asks for it. newInstance does the same construction for
 * callers that already hold the values.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.analytics.Analytics;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

public final class StoredPaymentsQueueFactory_Factory implements Factory<StoredPaymentsQueueFactory> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Features> featuresProvider;
  /**
   * Passed on unresolved, so get() does not need a user id to exist; the built queue factory reads
   * it when it calls get() itself.
   */
  private final Provider<String> maybeUserIdProvider;
  private final Provider<File> dataDirectoryProvider;
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;
  private final Provider<RedundantStoredPaymentsQueueFactory> redundantStoredPaymentsQueueFactoryProvider;
  private final Provider<SqliteStoredPaymentsQueueFactory> sqliteStoredPaymentsQueueFactoryProvider;
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public StoredPaymentsQueueFactory_Factory(Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider, Provider<String> maybeUserIdProvider, Provider<File> dataDirectoryProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<RedundantStoredPaymentsQueueFactory> redundantStoredPaymentsQueueFactoryProvider, Provider<SqliteStoredPaymentsQueueFactory> sqliteStoredPaymentsQueueFactoryProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.maybeUserIdProvider = maybeUserIdProvider;
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    this.redundantStoredPaymentsQueueFactoryProvider = redundantStoredPaymentsQueueFactoryProvider;
    this.sqliteStoredPaymentsQueueFactoryProvider = sqliteStoredPaymentsQueueFactoryProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public StoredPaymentsQueueFactory get() {
    // Every other provider is resolved here in constructor order on each call, so no queue factory
    // is shared between calls unless the binding is scoped.
    return newInstance(analyticsProvider.get(), featuresProvider.get(), maybeUserIdProvider, dataDirectoryProvider.get(), rxSharedPreferencesProvider.get(), redundantStoredPaymentsQueueFactoryProvider.get(), sqliteStoredPaymentsQueueFactoryProvider.get(), mainThreadEnforcerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static StoredPaymentsQueueFactory_Factory create(Provider<Analytics> analyticsProvider, Provider<Features> featuresProvider, Provider<String> maybeUserIdProvider, Provider<File> dataDirectoryProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider, Provider<RedundantStoredPaymentsQueueFactory> redundantStoredPaymentsQueueFactoryProvider, Provider<SqliteStoredPaymentsQueueFactory> sqliteStoredPaymentsQueueFactoryProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new StoredPaymentsQueueFactory_Factory(analyticsProvider, featuresProvider, maybeUserIdProvider, dataDirectoryProvider, rxSharedPreferencesProvider, redundantStoredPaymentsQueueFactoryProvider, sqliteStoredPaymentsQueueFactoryProvider, mainThreadEnforcerProvider);
  }

  /**
   * Takes the user id as a provider, just as the constructor does, while every other argument is
   * an already resolved value.
   */
  public static StoredPaymentsQueueFactory newInstance(Analytics analytics, Features features, Provider<String> maybeUserIdProvider, File dataDirectory, RxSharedPreferences rxSharedPreferences, RedundantStoredPaymentsQueueFactory redundantStoredPaymentsQueueFactory, SqliteStoredPaymentsQueueFactory sqliteStoredPaymentsQueueFactory, ThreadEnforcer mainThreadEnforcer) {
    return new StoredPaymentsQueueFactory(analytics, features, maybeUserIdProvider, dataDirectory, rxSharedPreferences, redundantStoredPaymentsQueueFactory, sqliteStoredPaymentsQueueFactory, mainThreadEnforcer);
  }
}
