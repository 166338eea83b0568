/*
 * Supplies RxWatchdog instances to Dagger: create() keeps the scheduler and thread enforcer
 * providers, and get() resolves both and passes them to newInstance, which calls the constructor.
 */
package com.squareup.util;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/** Dagger factory; every get() builds a new RxWatchdog on the provided scheduler and enforcer. */
public final class RxWatchdog_Factory<T> implements Factory<RxWatchdog<T>> {
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<ThreadEnforcer> mainThreadProvider;

  public RxWatchdog_Factory(Provider<Scheduler> schedulerProvider,
      Provider<ThreadEnforcer> mainThreadProvider) {
    this.schedulerProvider = schedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public RxWatchdog<T> get() {
    // Both providers are read on every call, in constructor order, so each watchdog has its own
    // relay and timer but shares whatever scheduler and enforcer the providers return.
    return newInstance(schedulerProvider.get(), mainThreadProvider.get());
  }

  public static <T> RxWatchdog_Factory<T> create(Provider<Scheduler> schedulerProvider,
      Provider<ThreadEnforcer> mainThreadProvider) {
    return new RxWatchdog_Factory<T>(schedulerProvider, mainThreadProvider);
  }

  public static <T> RxWatchdog<T> newInstance(Scheduler scheduler, ThreadEnforcer mainThread) {
    return new RxWatchdog<T>(scheduler, mainThread);
  }
}
