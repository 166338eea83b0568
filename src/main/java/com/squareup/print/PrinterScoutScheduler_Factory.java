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
  private final Provider<? extends Features> featuresProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PrinterScoutScheduler_Factory(Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<PrinterScoutsProvider> printerScoutsProviderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.printerScoutsProviderProvider = printerScoutsProviderProvider;
    this.featuresProvider = featuresProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public PrinterScoutScheduler get() {
    return newInstance(hardwarePrinterTrackerProvider.get(), printerScoutsProviderProvider.get(), featuresProvider.get(), threadEnforcerProvider.get());
  }

  public static PrinterScoutScheduler_Factory create(Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<PrinterScoutsProvider> printerScoutsProviderProvider,
      Provider<? extends Features> featuresProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PrinterScoutScheduler_Factory(hardwarePrinterTrackerProvider, printerScoutsProviderProvider, featuresProvider, threadEnforcerProvider);
  }

  public static PrinterScoutScheduler newInstance(HardwarePrinterTracker hardwarePrinterTracker,
      PrinterScoutsProvider printerScoutsProvider,
      Features features,
      ThreadEnforcer threadEnforcer) {
    return new PrinterScoutScheduler(hardwarePrinterTracker, printerScoutsProvider, features, threadEnforcer);
  }
}
