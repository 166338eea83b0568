/*
 * Supplies no-op navigation-bar runner factories: create() always returns the one shared factory,
 * while get() and newInstance() each build a new NoopHideNavigationBarScopeRunnerFactory, which
 * takes no arguments.
 */
package com.squareup.navigationbar.legacy;

import dagger.internal.Factory;

public final class NoopHideNavigationBarScopeRunnerFactory_Factory implements Factory<NoopHideNavigationBarScopeRunnerFactory> {
  @Override
  public NoopHideNavigationBarScopeRunnerFactory get() {
    return newInstance();
  }

  public static NoopHideNavigationBarScopeRunnerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopHideNavigationBarScopeRunnerFactory newInstance() {
    return new NoopHideNavigationBarScopeRunnerFactory();
  }

  /**
   * A nested holder, so the shared factory is built when create() is first used.
   */
  private static final class InstanceHolder {
    private static final NoopHideNavigationBarScopeRunnerFactory_Factory INSTANCE = new NoopHideNavigationBarScopeRunnerFactory_Factory();
  }
}
