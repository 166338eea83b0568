/*
 * Builds RealCashDrawerManager for Dagger, taking its CashDrawerTracker from a provider. Unlike
 * the factories that take no arguments, create makes a new factory on each call, because each
 * factory wraps its own provider.
 */
package com.squareup.cashdrawermanager;

import com.squareup.cashdrawer.CashDrawerTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealCashDrawerManager.
 */
public final class RealCashDrawerManager_Factory implements Factory<RealCashDrawerManager> {
  private final Provider<CashDrawerTracker> cashDrawerTrackerProvider;

  public RealCashDrawerManager_Factory(Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    this.cashDrawerTrackerProvider = cashDrawerTrackerProvider;
  }

  @Override
  public RealCashDrawerManager get() {
    // The provider is asked on every get, so whether managers share one tracker depends on how
    // that provider is scoped.
    return newInstance(cashDrawerTrackerProvider.get());
  }

  public static RealCashDrawerManager_Factory create(Provider<CashDrawerTracker> cashDrawerTrackerProvider) {
    return new RealCashDrawerManager_Factory(cashDrawerTrackerProvider);
  }

  public static RealCashDrawerManager newInstance(CashDrawerTracker cashDrawerTracker) {
    return new RealCashDrawerManager(cashDrawerTracker);
  }
}
