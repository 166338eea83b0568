/*
 * Supplies the MonitorSqliteQueue for local payments by handing the RetrofitQueue from its
 * provider to LocalPaymentsQueueModule.
 */
package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory implements Factory<MonitorSqliteQueue> {
  private final Provider<RetrofitQueue> queueProvider;

  public LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory(Provider<RetrofitQueue> queueProvider) {
    this.queueProvider = queueProvider;
  }

  @Override
  public MonitorSqliteQueue get() {
    // The queue is fetched on every call, and the module method decides what object comes back.
    return provideLocalMonitorSqliteQueue(queueProvider.get());
  }

  public static LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory create(Provider<RetrofitQueue> queueProvider) {
    return new LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory(queueProvider);
  }

  public static MonitorSqliteQueue provideLocalMonitorSqliteQueue(RetrofitQueue queue) {
    // A null from the module method throws NullPointerException here instead of reaching whoever
    // injects the monitor queue.
    return Preconditions.checkNotNullFromProvides(LocalPaymentsQueueModule.provideLocalMonitorSqliteQueue(queue));
  }
}
