/*
 * Supplies NoopMessagesDashboardLauncherVisibility objects. create() hands out one shared factory,
 * made lazily by a holder class, and each get() or newInstance() builds a new visibility.
 */
package com.squareup.messages.dashboardlauncher;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoopMessagesDashboardLauncherVisibility.
 */
public final class NoopMessagesDashboardLauncherVisibility_Factory implements Factory<NoopMessagesDashboardLauncherVisibility> {
  @Override
  public NoopMessagesDashboardLauncherVisibility get() {
    // A new object each time. Every one answers false, so sharing one would behave the same.
    return newInstance();
  }

  public static NoopMessagesDashboardLauncherVisibility_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopMessagesDashboardLauncherVisibility newInstance() {
    return new NoopMessagesDashboardLauncherVisibility();
  }

  /**
   * Built once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final NoopMessagesDashboardLauncherVisibility_Factory INSTANCE =
        new NoopMessagesDashboardLauncherVisibility_Factory();
  }
}
