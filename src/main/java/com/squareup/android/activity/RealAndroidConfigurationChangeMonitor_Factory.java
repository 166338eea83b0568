package com.squareup.android.activity;

import dagger.internal.Factory;

/**
 * Dagger factory with no dependencies: every caller shares one factory, and each get builds a new
 * monitor.
 */
public final class RealAndroidConfigurationChangeMonitor_Factory
    implements Factory<RealAndroidConfigurationChangeMonitor> {
  @Override
  public RealAndroidConfigurationChangeMonitor get() {
    return newInstance();
  }

  public static RealAndroidConfigurationChangeMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealAndroidConfigurationChangeMonitor newInstance() {
    return new RealAndroidConfigurationChangeMonitor();
  }

  private static final class InstanceHolder {
    private static final RealAndroidConfigurationChangeMonitor_Factory INSTANCE =
        new RealAndroidConfigurationChangeMonitor_Factory();
  }
}
