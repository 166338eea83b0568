/*
 * Supplies RealCurrent24HourClockMode instances for injection, each built around a
 * TimeInfoChangedMonitor. get asks the provider for a monitor on every call and builds a new
 * instance from it, while newInstance skips the provider when the caller already holds a monitor.
 */
package com.squareup.time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCurrent24HourClockMode_Factory implements Factory<RealCurrent24HourClockMode> {
  private final Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider;

  public RealCurrent24HourClockMode_Factory(
      Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider) {
    this.timeInfoChangedMonitorProvider = timeInfoChangedMonitorProvider;
  }

  @Override public RealCurrent24HourClockMode get() {
    return newInstance(timeInfoChangedMonitorProvider.get());
  }

  public static RealCurrent24HourClockMode_Factory create(
      Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider) {
    return new RealCurrent24HourClockMode_Factory(timeInfoChangedMonitorProvider);
  }

  public static RealCurrent24HourClockMode newInstance(TimeInfoChangedMonitor monitor) {
    return new RealCurrent24HourClockMode(monitor);
  }
}
