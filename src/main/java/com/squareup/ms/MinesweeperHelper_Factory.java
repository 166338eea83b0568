/*
 * Supplies MinesweeperHelper instances built from a service, a ticket store, analytics and a
 * clock. The constructor and create() only keep the four providers. Each get() asks every provider
 * once, in constructor order, and hands the results to newInstance(), so a helper holds what the
 * providers return at that moment, not the providers themselves.
 */
package com.squareup.ms;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new MinesweeperHelper.
 */
public final class MinesweeperHelper_Factory implements Factory<MinesweeperHelper> {
  /**
   * Providers are kept instead of their values so that nothing is resolved until a helper is asked
   * for.
   */
  private final Provider<MinesweeperService> minesweeperServiceProvider;
  private final Provider<MinesweeperTicket> minesweeperTicketProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Clock> clockProvider;

  public MinesweeperHelper_Factory(Provider<MinesweeperService> minesweeperServiceProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    this.minesweeperServiceProvider = minesweeperServiceProvider;
    this.minesweeperTicketProvider = minesweeperTicketProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public MinesweeperHelper get() {
    return newInstance(minesweeperServiceProvider.get(), minesweeperTicketProvider.get(), analyticsProvider.get(), clockProvider.get());
  }

  public static MinesweeperHelper_Factory create(Provider<MinesweeperService> minesweeperServiceProvider,
      Provider<MinesweeperTicket> minesweeperTicketProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider) {
    return new MinesweeperHelper_Factory(minesweeperServiceProvider, minesweeperTicketProvider, analyticsProvider, clockProvider);
  }

  /**
   * Builds a helper from values that are already resolved, for callers that hold them without
   * providers.
   */
  public static MinesweeperHelper newInstance(MinesweeperService minesweeperService,
      MinesweeperTicket minesweeperTicket,
      Analytics analytics,
      Clock clock) {
    return new MinesweeperHelper(minesweeperService, minesweeperTicket, analytics, clock);
  }
}
