/*
 * Dagger factory for the monitor of the user's stored payments. Each get() takes the queue from
 * its provider and asks the module to pull the SQLite queue out of it, whichever of the two known
 * queue kinds it is.
 */
package com.squareup.queue;

import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory implements Factory<StoredPaymentsMonitor> {
  private final Provider<StoredPaymentsQueue> queueProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory(Provider<StoredPaymentsQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  @Override
  public StoredPaymentsMonitor get() {
    return provideStoredPaymentsMonitor(queueProvider.get());
  }

  public static StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory create(Provider<StoredPaymentsQueue> queueProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory(queueProvider);
  }

  public static StoredPaymentsMonitor provideStoredPaymentsMonitor(StoredPaymentsQueue queue) {
    // An unknown queue type makes the module throw IllegalStateException before the null check is
    // reached.
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideStoredPaymentsMonitor(queue));
  }
}
