/*
 * Dagger factory for HardwarePrinterTracker. get() resolves the Gson, RxSharedPreferences and
 * Analytics providers and forwards them to PrintModule.provideHardwarePrinterTracker, whose result
 * is checked for null by checkNotNullFromProvides. Nothing is cached here, so each get() calls the
 * module method again, and that method constructs a new tracker.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrintModule_ProvideHardwarePrinterTrackerFactory implements Factory<HardwarePrinterTracker> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public PrintModule_ProvideHardwarePrinterTrackerFactory(Provider<Gson> gsonProvider,
      Provider<RxSharedPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HardwarePrinterTracker get() {
    return provideHardwarePrinterTracker(gsonProvider.get(), preferencesProvider.get(), analyticsProvider.get());
  }

  public static PrintModule_ProvideHardwarePrinterTrackerFactory create(Provider<Gson> gsonProvider,
      Provider<RxSharedPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new PrintModule_ProvideHardwarePrinterTrackerFactory(gsonProvider, preferencesProvider, analyticsProvider);
  }

  /**
   * Passes the arguments straight through to the module method. A null result becomes an exception
   * instead of being injected.
   */
  public static HardwarePrinterTracker provideHardwarePrinterTracker(Gson gson,
      RxSharedPreferences rxSharedPreferences, Analytics analytics) {
    return Preconditions.checkNotNullFromProvides(PrintModule.provideHardwarePrinterTracker(gson, rxSharedPreferences, analytics));
  }
}
