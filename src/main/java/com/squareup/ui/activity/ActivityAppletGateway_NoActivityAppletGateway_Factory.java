/*
 * Supplies ActivityAppletGateway.NoActivityAppletGateway to Dagger. create() returns the one
 * factory held in InstanceHolder, which the JVM builds on first access. The factory holds no
 * state, so that single instance can serve every binding.
 */
package com.squareup.ui.activity;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoActivityAppletGateway.
 */
public final class ActivityAppletGateway_NoActivityAppletGateway_Factory implements Factory<ActivityAppletGateway.NoActivityAppletGateway> {
  @Override
  public ActivityAppletGateway.NoActivityAppletGateway get() {
    return newInstance();
  }

  public static ActivityAppletGateway_NoActivityAppletGateway_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityAppletGateway.NoActivityAppletGateway newInstance() {
    return new ActivityAppletGateway.NoActivityAppletGateway();
  }

  private static final class InstanceHolder {
    private static final ActivityAppletGateway_NoActivityAppletGateway_Factory INSTANCE =
        new ActivityAppletGateway_NoActivityAppletGateway_Factory();
  }
}
