/*
 * Supplies the LocalPaymentsMonitor by passing the MonitorSqliteQueue from its provider to
 * LocalPaymentsQueueModule, so it depends on the monitor queue binding rather than on the
 * RetrofitQueue directly.
 */
package com.squareup.queue;

import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory implements Factory<LocalPaymentsMonitor> {
  private final Provider<MonitorSqliteQueue> queueProvider;

  public LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory(Provider<MonitorSqliteQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  @Override
  public LocalPaymentsMonitor get() {
    // Asks for the queue anew on each call; whether each call gets a new monitor or a shared one
    // is up to the scope of this binding.
    return provideLocalPaymentsMonitor(queueProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory create(Provider<MonitorSqliteQueue> queueProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory(queueProvider);
  }

  public static LocalPaymentsMonitor provideLocalPaymentsMonitor(MonitorSqliteQueue queue) {
    return Preconditions.checkNotNullFromProvides(LocalPaymentsQueueModule.provideLocalPaymentsMonitor(queue));
  }
}
