/*
 * Supplies ScreenNavigationES1Logger instances. The factory keeps only the analytics provider, and
 * each get() asks it for an Analytics and builds a new logger with it.
 */
package com.squareup.navigation;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new ScreenNavigationES1Logger.
 */
public final class ScreenNavigationES1Logger_Factory implements Factory<ScreenNavigationES1Logger> {
  private final Provider<Analytics> analyticsProvider;

  public ScreenNavigationES1Logger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ScreenNavigationES1Logger get() {
    return newInstance(analyticsProvider.get());
  }

  /**
   * Returns a new factory on each call. It stores the provider and resolves nothing until get().
   */
  public static ScreenNavigationES1Logger_Factory create(Provider<Analytics> analyticsProvider) {
    return new ScreenNavigationES1Logger_Factory(analyticsProvider);
  }

  public static ScreenNavigationES1Logger newInstance(Analytics analytics) {
    return new ScreenNavigationES1Logger(analytics);
  }
}
