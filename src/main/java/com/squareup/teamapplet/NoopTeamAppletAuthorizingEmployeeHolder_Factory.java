/*
 * Supplies NoopTeamAppletAuthorizingEmployeeHolder to Dagger. create() hands out one shared
 * factory, and each get() on it builds a new holder through newInstance().
 */
package com.squareup.teamapplet;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoopTeamAppletAuthorizingEmployeeHolder.
 */
public final class NoopTeamAppletAuthorizingEmployeeHolder_Factory implements Factory<NoopTeamAppletAuthorizingEmployeeHolder> {
  @Override
  public NoopTeamAppletAuthorizingEmployeeHolder get() {
    return newInstance();
  }

  public static NoopTeamAppletAuthorizingEmployeeHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopTeamAppletAuthorizingEmployeeHolder newInstance() {
    return new NoopTeamAppletAuthorizingEmployeeHolder();
  }

  /**
   * The JVM loads this holder class on the first create(), so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final NoopTeamAppletAuthorizingEmployeeHolder_Factory INSTANCE =
        new NoopTeamAppletAuthorizingEmployeeHolder_Factory();
  }
}
