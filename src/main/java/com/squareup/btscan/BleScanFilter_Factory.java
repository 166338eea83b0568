/*
 * Supplies a new BleScanFilter on every get(); the factory itself holds no state, so create()
 * reuses one shared instance.
 */
package com.squareup.btscan;

import dagger.internal.Factory;

public final class BleScanFilter_Factory implements Factory<BleScanFilter> {
  @Override
  public BleScanFilter get() {
    return newInstance();
  }

  public static BleScanFilter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BleScanFilter newInstance() {
    return new BleScanFilter();
  }

  /**
   * INSTANCE is built the first time create() touches this holder class, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final BleScanFilter_Factory INSTANCE = new BleScanFilter_Factory();
  }
}
