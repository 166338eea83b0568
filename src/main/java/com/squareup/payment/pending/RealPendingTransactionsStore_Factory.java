/*
 * Builds RealPendingTransactionsStore instances for Dagger. Each get() asks each of the ten
 * providers for one value and passes them through newInstance to the store's constructor. Whether
 * those collaborators are shared or fresh depends on how each provider is bound, not on this
 * class. create() wraps a set of providers in a factory, while newInstance() builds a store
 * straight from values the caller already holds. The factory keeps only its final provider
 * references and holds no store between calls.
 */
package com.squareup.payment.pending;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new store from the provided values.
 */
public final class RealPendingTransactionsStore_Factory implements Factory<RealPendingTransactionsStore> {
  /**
   * Each provider is asked for its value only when get() runs, never when the factory is
   * constructed.
   */
  private final Provider<ThreadEnforcer> mainThreadProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Res> resProvider;
  private final Provider<PerUnitFormatter> perUnitFormatterProvider;
  private final Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;
  private final Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider;
  private final Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider;
  private final Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider;
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  /**
   * CountSmoother is nested in the store, so its provider is typed with the qualified name.
   */
  private final Provider<RealPendingTransactionsStore.CountSmoother> countSmootherProvider;

  /**
   * Only keeps the providers; a binding that cannot supply its value fails later, inside get(),
   * not here.
   */
  public RealPendingTransactionsStore_Factory(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<RealPendingTransactionsStore.CountSmoother> countSmootherProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.resProvider = resProvider;
    this.perUnitFormatterProvider = perUnitFormatterProvider;
    this.forwardedPaymentManagerProvider = forwardedPaymentManagerProvider;
    this.storedPaymentsMonitorProvider = storedPaymentsMonitorProvider;
    this.pendingCapturesMonitorProvider = pendingCapturesMonitorProvider;
    this.localPaymentsMonitorProvider = localPaymentsMonitorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.countSmootherProvider = countSmootherProvider;
  }

  @Override
  public RealPendingTransactionsStore get() {
    // Java evaluates arguments left to right, so the main-thread provider is asked first and the
    // count smoother last; the order must match newInstance's parameters.
    return newInstance(mainThreadProvider.get(),
      mainSchedulerProvider.get(),
      resProvider.get(),
      perUnitFormatterProvider.get(),
      forwardedPaymentManagerProvider.get(),
      storedPaymentsMonitorProvider.get(),
      pendingCapturesMonitorProvider.get(),
      localPaymentsMonitorProvider.get(),
      connectivityMonitorProvider.get(),
      countSmootherProvider.get());
  }

  /**
   * Static entry point that wires the providers into a factory; it builds no store itself.
   */
  public static RealPendingTransactionsStore_Factory create(Provider<ThreadEnforcer> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Res> resProvider,
      Provider<PerUnitFormatter> perUnitFormatterProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<StoredPaymentsMonitor> storedPaymentsMonitorProvider,
      Provider<PendingCapturesMonitor> pendingCapturesMonitorProvider,
      Provider<LocalPaymentsMonitor> localPaymentsMonitorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<RealPendingTransactionsStore.CountSmoother> countSmootherProvider) {
    return new RealPendingTransactionsStore_Factory(mainThreadProvider,
      mainSchedulerProvider,
      resProvider,
      perUnitFormatterProvider,
      forwardedPaymentManagerProvider,
      storedPaymentsMonitorProvider,
      pendingCapturesMonitorProvider,
      localPaymentsMonitorProvider,
      connectivityMonitorProvider,
      countSmootherProvider);
  }

  /**
   * Builds a store without providers, for callers that already hold every value; the parameters
   * follow the store constructor's order.
   */
  public static RealPendingTransactionsStore newInstance(ThreadEnforcer mainThread,
      Scheduler mainScheduler,
      Res res,
      PerUnitFormatter perUnitFormatter,
      ForwardedPaymentManager forwardedPaymentManager,
      StoredPaymentsMonitor storedPaymentsMonitor,
      PendingCapturesMonitor pendingCapturesMonitor,
      LocalPaymentsMonitor localPaymentsMonitor,
      ConnectivityMonitor connectivityMonitor,
      RealPendingTransactionsStore.CountSmoother countSmoother) {
    return new RealPendingTransactionsStore(mainThread,
      mainScheduler,
      res,
      perUnitFormatter,
      forwardedPaymentManager,
      storedPaymentsMonitor,
      pendingCapturesMonitor,
      localPaymentsMonitor,
      connectivityMonitor,
      countSmoother);
  }
}
