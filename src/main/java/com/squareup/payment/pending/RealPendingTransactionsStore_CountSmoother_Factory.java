/*
 * Builds RealPendingTransactionsStore.CountSmoother from the main scheduler and four monitors: the
 * forwarded payment manager and the monitors of stored payments, pending captures and local
 * payments. These are the same kinds of transaction that PendingTransactionsStore counts as
 * pending. create() keeps the five providers, and get() reads each once and passes the values to
 * newInstance(), which calls the nested class's constructor in that order.
 */
package com.squareup.payment.pending;

import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new smoother over the provided monitors.
 */
public final class RealPendingTransactionsStore_CountSmoother_Factory implements Factory<RealPendingTransactionsStore.CountSmoother> {
  /**
   * Every argument has a type of its own, so a misplaced one fails to compile rather than reaching
   * the wrong parameter.
   */
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;
  private final Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider;
  private final Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider;
  private final Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider;

  public RealPendingTransactionsStore_CountSmoother_Factory(Provider<Scheduler> mainSchedulerProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.forwardedPaymentManagerProvider = forwardedPaymentManagerProvider;
    this.storedPaymentsMonitorProvider = storedPaymentsMonitorProvider;
    this.pendingCapturesMonitorProvider = pendingCapturesMonitorProvider;
    this.localPaymentsMonitorProvider = localPaymentsMonitorProvider;
  }

  @Override
  public RealPendingTransactionsStore.CountSmoother get() {
    // Makes a new smoother on every call. Two smoothers may still share monitors if those
    // providers return the same object each time.
    return newInstance(mainSchedulerProvider.get(),
      forwardedPaymentManagerProvider.get(),
      storedPaymentsMonitorProvider.get(),
      pendingCapturesMonitorProvider.get(),
      localPaymentsMonitorProvider.get());
  }

  public static RealPendingTransactionsStore_CountSmoother_Factory create(Provider<Scheduler> mainSchedulerProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider) {
    return new RealPendingTransactionsStore_CountSmoother_Factory(mainSchedulerProvider,
      forwardedPaymentManagerProvider,
      storedPaymentsMonitorProvider,
      pendingCapturesMonitorProvider,
      localPaymentsMonitorProvider);
  }

  /**
   * Takes plain values, so a smoother can be built without providers. get() goes through this
   * method too, so a change to the constructor needs changing only here and in the parameter
   * lists.
   */
  public static RealPendingTransactionsStore.CountSmoother newInstance(Scheduler mainScheduler,
      ForwardedPaymentManager forwardedPaymentManager,
      StoredPaymentsMonitor storedPaymentsMonitor,
      PendingCapturesMonitor pendingCapturesMonitor,
      LocalPaymentsMonitor localPaymentsMonitor) {
    return new RealPendingTransactionsStore.CountSmoother(mainScheduler,
      forwardedPaymentManager,
      storedPaymentsMonitor,
      pendingCapturesMonitor,
      localPaymentsMonitor);
  }
}
