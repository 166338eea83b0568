/*
 * Builds the PrintSpooler for dependency injection. The constructor only stores eleven providers,
 * and get() resolves each of them and passes the values to PrintModule.providePrintSpooler, whose
 * result is checked for null. create() is a plain constructor call, and the static
 * providePrintSpooler lets code that already holds the values skip the providers.
 */
package com.squareup.print;

import com.squareup.analytics.Analytics;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new spooler with the listeners attached.
 */
public final class PrintModule_ProvidePrintSpoolerFactory implements Factory<PrintSpooler> {
  private final Provider<PayloadRenderer> payloadRendererProvider;

  private final Provider<PrintTargetRouter> targetRouterProvider;

  private final Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider;

  private final Provider<HardwarePrinterExecutor> hardwarePrinterExecutorProvider;

  private final Provider<PrintQueueExecutor> printQueueExecutorProvider;

  /**
   * Resolved as one Set on each get() and passed whole to the module.
   */
  private final Provider<Set<PrintSpooler.PrintJobStatusListener>> listenersProvider;

  /**
   * The wildcard accepts a provider of any Analytics subtype; its value is passed on typed as
   * Analytics.
   */
  private final Provider<? extends Analytics> analyticsProvider;

  private final Provider<BlockedPrinterLogRunner> blockedPrinterLogRunnerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The spooler calls confine() on this enforcer before it touches its listeners or enqueues a
   * job, so this has to be the main-thread enforcer.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get().
   */
  public PrintModule_ProvidePrintSpoolerFactory(Provider<PayloadRenderer> payloadRendererProvider,
      Provider<PrintTargetRouter> targetRouterProvider,
      Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<HardwarePrinterExecutor> hardwarePrinterExecutorProvider,
      Provider<PrintQueueExecutor> printQueueExecutorProvider,
      Provider<Set<PrintSpooler.PrintJobStatusListener>> listenersProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<BlockedPrinterLogRunner> blockedPrinterLogRunnerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Clock> clockProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.payloadRendererProvider = payloadRendererProvider;
    this.targetRouterProvider = targetRouterProvider;
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.hardwarePrinterExecutorProvider = hardwarePrinterExecutorProvider;
    this.printQueueExecutorProvider = printQueueExecutorProvider;
    this.listenersProvider = listenersProvider;
    this.analyticsProvider = analyticsProvider;
    this.blockedPrinterLogRunnerProvider = blockedPrinterLogRunnerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.clockProvider = clockProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  /**
   * Resolves the providers in parameter order on every call; if one throws, the later ones are not
   * resolved and no spooler is built.
   */
  @Override public PrintSpooler get() {
    return providePrintSpooler(payloadRendererProvider.get(), targetRouterProvider.get(), hardwarePrinterTrackerProvider.get(), hardwarePrinterExecutorProvider.get(), printQueueExecutorProvider.get(), listenersProvider.get(), analyticsProvider.get(), blockedPrinterLogRunnerProvider.get(), mainThreadProvider.get(), clockProvider.get(), mainThreadEnforcerProvider.get());
  }

  public static PrintModule_ProvidePrintSpoolerFactory create(
      Provider<PayloadRenderer> payloadRendererProvider,
      Provider<PrintTargetRouter> targetRouterProvider,
      Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<HardwarePrinterExecutor> hardwarePrinterExecutorProvider,
      Provider<PrintQueueExecutor> printQueueExecutorProvider,
      Provider<Set<PrintSpooler.PrintJobStatusListener>> listenersProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<BlockedPrinterLogRunner> blockedPrinterLogRunnerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Clock> clockProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new PrintModule_ProvidePrintSpoolerFactory(payloadRendererProvider, targetRouterProvider, hardwarePrinterTrackerProvider, hardwarePrinterExecutorProvider, printQueueExecutorProvider, listenersProvider, analyticsProvider, blockedPrinterLogRunnerProvider, mainThreadProvider, clockProvider, mainThreadEnforcerProvider);
  }

  /**
   * Takes ready values, so callers that hold them need no providers; nothing is cached between
   * calls.
   */
  public static PrintSpooler providePrintSpooler(PayloadRenderer payloadRenderer, PrintTargetRouter targetRouter, HardwarePrinterTracker hardwarePrinterTracker, HardwarePrinterExecutor hardwarePrinterExecutor, PrintQueueExecutor printQueueExecutor, Set<PrintSpooler.PrintJobStatusListener> listeners, Analytics analytics, BlockedPrinterLogRunner blockedPrinterLogRunner, MainThread mainThread, Clock clock, ThreadEnforcer mainThreadEnforcer) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to the injector.
    return Preconditions.checkNotNull(PrintModule.providePrintSpooler(payloadRenderer, targetRouter, hardwarePrinterTracker, hardwarePrinterExecutor, printQueueExecutor, listeners, analytics, blockedPrinterLogRunner, mainThread, clock, mainThreadEnforcer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
