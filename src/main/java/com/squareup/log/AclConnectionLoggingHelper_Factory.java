/*
 * Supplies AclConnectionLoggingHelper, which has no dependencies. create hands out one shared
 * factory, while get builds a new helper on each call.
 */
package com.squareup.log;

import dagger.internal.Factory;

public final class AclConnectionLoggingHelper_Factory implements Factory<AclConnectionLoggingHelper> {
  @Override
  public AclConnectionLoggingHelper get() {
    return newInstance();
  }

  public static AclConnectionLoggingHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AclConnectionLoggingHelper newInstance() {
    return new AclConnectionLoggingHelper();
  }

  /**
   * The holder class is initialised on first access, so the shared factory is built the first time
   * create runs.
   */
  private static final class InstanceHolder {
    private static final AclConnectionLoggingHelper_Factory INSTANCE =
        new AclConnectionLoggingHelper_Factory();
  }
}
