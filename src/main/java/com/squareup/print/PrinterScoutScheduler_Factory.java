/*
 * Builds PrinterScoutScheduler for dependency injection. The constructor stores four providers,
 * and get() resolves each of them on every call and passes the values to newInstance, which calls
 * the scheduler's constructor directly. create() only wraps the providers.
 */
package com.squareup.print;

import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PrinterScoutScheduler.
 */
public final class PrinterScoutScheduler_Factory implements Factory<PrinterScoutScheduler> {
  private final Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider;
  private final Provider<PrinterScoutsProvider> printerScoutsProviderProvider;
  /**
   * The wildcard accepts a provider of any Features subtype; its value reaches the scheduler typed
   * as Features.
   */
  private final Provider<? extends Features> featuresProvider;
  /**
   * Passed as the main-thread enforcer; the scheduler's result listener calls confine() on it.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  public PrinterScoutScheduler_Factory(Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<PrinterScoutsProvider> printerScoutsProviderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.printerScoutsProviderProvider = printerScoutsProviderProvider;
    this.featuresProvider = featuresProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
  }

  @Override
  public PrinterScoutScheduler get() {
    // Providers are resolved in parameter order; one that throws stops the build before the
    // scheduler exists.
    return newInstance(hardwarePrinterTrackerProvider.get(), printerScoutsProviderProvider.get(), featuresProvider.get(), mainThreadEnforcerProvider.get());
  }

  public static PrinterScoutScheduler_Factory create(Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<PrinterScoutsProvider> printerScoutsProviderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider) {
    return new PrinterScoutScheduler_Factory(hardwarePrinterTrackerProvider, printerScoutsProviderProvider, featuresProvider, mainThreadEnforcerProvider);
  }

  /**
   * Lets code that already holds the four values build a scheduler without providers; it adds no
   * null checks of its own.
   */
  public static PrinterScoutScheduler newInstance(HardwarePrinterTracker hardwarePrinterTracker,
      PrinterScoutsProvider printerScoutsProvider,
      Features features,
      ThreadEnforcer mainThreadEnforcer) {
    return new PrinterScoutScheduler(hardwarePrinterTracker, printerScoutsProvider, features, mainThreadEnforcer);
  }
}
