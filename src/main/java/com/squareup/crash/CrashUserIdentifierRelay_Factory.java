/*
 * Dagger factory that builds a new CrashUserIdentifierRelay on every get(), while create() always
 * hands out one shared factory instance.
 */
package com.squareup.crash;

import dagger.internal.Factory;

public final class CrashUserIdentifierRelay_Factory implements Factory<CrashUserIdentifierRelay> {
  @Override
  public CrashUserIdentifierRelay get() {
    return newInstance();
  }

  public static CrashUserIdentifierRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashUserIdentifierRelay newInstance() {
    return new CrashUserIdentifierRelay();
  }

  /**
   * The JVM creates INSTANCE lazily and only once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CrashUserIdentifierRelay_Factory INSTANCE = new CrashUserIdentifierRelay_Factory();
  }
}
