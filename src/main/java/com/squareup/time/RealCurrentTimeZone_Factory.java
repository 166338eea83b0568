/*
 * Supplies RealCurrentTimeZone instances for injection, each wrapping a TimeInfoChangedMonitor.
 * get resolves the provider again on every call and builds a fresh instance, while newInstance
 * builds one straight from a monitor the caller already has.
 */
package com.squareup.time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCurrentTimeZone_Factory implements Factory<RealCurrentTimeZone> {
  private final Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider;

  public RealCurrentTimeZone_Factory(
      Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider) {
    this.timeInfoChangedMonitorProvider = timeInfoChangedMonitorProvider;
  }

  @Override public RealCurrentTimeZone get() {
    return newInstance(timeInfoChangedMonitorProvider.get());
  }

  public static RealCurrentTimeZone_Factory create(
      Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider) {
    return new RealCurrentTimeZone_Factory(timeInfoChangedMonitorProvider);
  }

  public static RealCurrentTimeZone newInstance(TimeInfoChangedMonitor monitor) {
    return new RealCurrentTimeZone(monitor);
  }
}
