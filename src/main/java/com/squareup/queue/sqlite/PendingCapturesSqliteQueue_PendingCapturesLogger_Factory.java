/*
 * Dagger Factory that builds PendingCapturesSqliteQueue.PendingCapturesLogger from three
 * providers. get() asks each provider for a value on every call and builds a new logger each time.
 * create wraps the providers in a factory, and newInstance builds a logger from values the caller
 * already holds; both paths end in the same constructor.
 */
package com.squareup.queue.sqlite;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.queue.QueueServiceStarter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingCapturesSqliteQueue_PendingCapturesLogger_Factory
    implements Factory<PendingCapturesSqliteQueue.PendingCapturesLogger> {
  private final Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider;
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;
  /**
   * Supplies the Long preference passed to the logger as lastQueueServiceStart.
   */
  private final Provider<Preference<Long>> lastQueueServiceStartProvider;

  public PendingCapturesSqliteQueue_PendingCapturesLogger_Factory(
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider) {
    this.pendingCapturesMonitorProvider = pendingCapturesMonitorProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.lastQueueServiceStartProvider = lastQueueServiceStartProvider;
  }

  @Override
  public PendingCapturesSqliteQueue.PendingCapturesLogger get() {
    // The providers are read in constructor order: the monitor, then the service starter, then the
    // preference.
    return newInstance(pendingCapturesMonitorProvider.get(), queueServiceStarterProvider.get(),
        lastQueueServiceStartProvider.get());
  }

  public static PendingCapturesSqliteQueue_PendingCapturesLogger_Factory create(
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<QueueServiceStarter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider) {
    return new PendingCapturesSqliteQueue_PendingCapturesLogger_Factory(
        pendingCapturesMonitorProvider, queueServiceStarterProvider, lastQueueServiceStartProvider);
  }

  public static PendingCapturesSqliteQueue.PendingCapturesLogger newInstance(
      PendingCapturesMonitor pendingCapturesMonitor, QueueServiceStarter queueServiceStarter,
      Preference<Long> lastQueueServiceStart) {
    // The arguments go to the constructor unchanged and in the same order.
    return new PendingCapturesSqliteQueue.PendingCapturesLogger(pendingCapturesMonitor,
        queueServiceStarter, lastQueueServiceStart);
  }
}
