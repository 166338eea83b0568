package com.squareup.systempermissions;

import dagger.internal.Factory;

/**
 * Dagger factory. The checker has no dependencies, so every get() builds a fresh one.
 */
public final class RealSystemPermissionsChecker_Factory implements Factory<RealSystemPermissionsChecker> {
  private static final RealSystemPermissionsChecker_Factory INSTANCE =
      new RealSystemPermissionsChecker_Factory();

  @Override
  public RealSystemPermissionsChecker get() {
    return newInstance();
  }

  public static RealSystemPermissionsChecker_Factory create() {
    return INSTANCE;
  }

  public static RealSystemPermissionsChecker newInstance() {
    return new RealSystemPermissionsChecker();
  }
}
