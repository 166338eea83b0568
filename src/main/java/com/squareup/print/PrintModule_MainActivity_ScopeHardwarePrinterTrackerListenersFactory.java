/*
 * Dagger factory for the activity-scope Scoped object. get() resolves the tracker provider and the
 * listener-set provider, then delegates to the static method. That method calls
 * PrintModule.MainActivity.scopeHardwarePrinterTrackerListeners and rejects a null result through
 * checkNotNullFromProvides. The listener set is resolved once per get(), so the returned Scoped
 * adds and removes exactly that set instance.
 */
package com.squareup.print;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import shadow.mortar.Scoped;

public final class PrintModule_MainActivity_ScopeHardwarePrinterTrackerListenersFactory implements Factory<Scoped> {
  private final Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider;

  private final Provider<Set<HardwarePrinterTracker.Listener>> hardwarePrinterTrackerListenersProvider;

  public PrintModule_MainActivity_ScopeHardwarePrinterTrackerListenersFactory(
      Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<Set<HardwarePrinterTracker.Listener>> hardwarePrinterTrackerListenersProvider) {
    this.hardwarePrinterTrackerProvider = hardwarePrinterTrackerProvider;
    this.hardwarePrinterTrackerListenersProvider = hardwarePrinterTrackerListenersProvider;
  }

  @Override
  public Scoped get() {
    return scopeHardwarePrinterTrackerListeners(hardwarePrinterTrackerProvider.get(),
        hardwarePrinterTrackerListenersProvider.get());
  }

  public static PrintModule_MainActivity_ScopeHardwarePrinterTrackerListenersFactory create(
      Provider<HardwarePrinterTracker> hardwarePrinterTrackerProvider,
      Provider<Set<HardwarePrinterTracker.Listener>> hardwarePrinterTrackerListenersProvider) {
    return new PrintModule_MainActivity_ScopeHardwarePrinterTrackerListenersFactory(hardwarePrinterTrackerProvider, hardwarePrinterTrackerListenersProvider);
  }

  /**
   * Can be called directly when the tracker and listeners are already in hand. It throws instead
   * of returning null if the module method yields null.
   */
  public static Scoped scopeHardwarePrinterTrackerListeners(
      HardwarePrinterTracker hardwarePrinterTracker,
      Set<HardwarePrinterTracker.Listener> hardwarePrinterTrackerListeners) {
    return Preconditions.checkNotNullFromProvides(PrintModule.MainActivity.scopeHardwarePrinterTrackerListeners(hardwarePrinterTracker, hardwarePrinterTrackerListeners));
  }
}
