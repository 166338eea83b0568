/*
 * Supplies a CrossSessionStoreAndForwardTasksQueueProvider built from six dependencies: the data
 * directory, the main thread enforcer, feature settings, the logged-out retrofit and logged-out
 * SQLite store-and-forward queue factories, and the queue service starter. get() draws a fresh
 * value from every provider on each call and passes them on in constructor order. create only
 * keeps the providers, and newInstance builds from values a caller already holds.
 */
package com.squareup.queue;

import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

public final class CrossSessionStoreAndForwardTasksQueueProvider_Factory implements Factory<CrossSessionStoreAndForwardTasksQueueProvider> {
  /**
   * Base directory handed to the built object; what it does with the directory is decided there.
   */
  private final Provider<File> dataDirectoryProvider;
  /**
   * Enforcer for the main thread, passed on unchanged.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<LoggedOutRetrofitQueueFactory> loggedOutRetrofitQueueFactoryProvider;
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;
  private final Provider<LoggedOutSqliteStoreAndForwardQueueFactory> loggedOutSqliteStoreAndForwardQueueFactoryProvider;

  /**
   * All six provider types differ, so a provider put in the wrong place fails to compile rather
   * than binding the wrong value.
   */
  public CrossSessionStoreAndForwardTasksQueueProvider_Factory(Provider<File> dataDirectoryProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<Features> featuresProvider, Provider<LoggedOutRetrofitQueueFactory> loggedOutRetrofitQueueFactoryProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<LoggedOutSqliteStoreAndForwardQueueFactory> loggedOutSqliteStoreAndForwardQueueFactoryProvider) {
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.featuresProvider = featuresProvider;
    this.loggedOutRetrofitQueueFactoryProvider = loggedOutRetrofitQueueFactoryProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.loggedOutSqliteStoreAndForwardQueueFactoryProvider = loggedOutSqliteStoreAndForwardQueueFactoryProvider;
  }

  /**
   * Builds a new object per call; keeping one instance for the app is up to the scope of this
   * binding.
   */
  @Override
  public CrossSessionStoreAndForwardTasksQueueProvider get() {
    return newInstance(dataDirectoryProvider.get(), mainThreadEnforcerProvider.get(), featuresProvider.get(), loggedOutRetrofitQueueFactoryProvider.get(), queueServiceStarterProvider.get(), loggedOutSqliteStoreAndForwardQueueFactoryProvider.get());
  }

  public static CrossSessionStoreAndForwardTasksQueueProvider_Factory create(Provider<File> dataDirectoryProvider, Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<Features> featuresProvider, Provider<LoggedOutRetrofitQueueFactory> loggedOutRetrofitQueueFactoryProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<LoggedOutSqliteStoreAndForwardQueueFactory> loggedOutSqliteStoreAndForwardQueueFactoryProvider) {
    return new CrossSessionStoreAndForwardTasksQueueProvider_Factory(dataDirectoryProvider, mainThreadEnforcerProvider, featuresProvider, loggedOutRetrofitQueueFactoryProvider, queueServiceStarterProvider, loggedOutSqliteStoreAndForwardQueueFactoryProvider);
  }

  /**
   * Argument order matches the constructor, and every method of this class keeps that same order.
   */
  public static CrossSessionStoreAndForwardTasksQueueProvider newInstance(File dataDirectory, ThreadEnforcer mainThreadEnforcer, Features features, LoggedOutRetrofitQueueFactory loggedOutRetrofitQueueFactory, QueueServiceStarter queueServiceStarter, LoggedOutSqliteStoreAndForwardQueueFactory loggedOutSqliteStoreAndForwardQueueFactory) {
    return new CrossSessionStoreAndForwardTasksQueueProvider(dataDirectory, mainThreadEnforcer, features, loggedOutRetrofitQueueFactory, queueServiceStarter, loggedOutSqliteStoreAndForwardQueueFactory);
  }
}
