/*
 * Dagger factory for the no-op lock screen monitor. It has no dependencies, so all create() calls
 * share one factory instance, while get() still builds a new monitor each time.
 */
package com.squareup.permissions.ui;

import dagger.internal.Factory;

public final class NoLockScreenMonitor_Factory implements Factory<NoLockScreenMonitor> {
  @Override
  public NoLockScreenMonitor get() {
    return newInstance();
  }

  public static NoLockScreenMonitor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoLockScreenMonitor newInstance() {
    return new NoLockScreenMonitor();
  }

  private static final class InstanceHolder {
    private static final NoLockScreenMonitor_Factory INSTANCE = new NoLockScreenMonitor_Factory();
  }
}
