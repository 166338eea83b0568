/*
 * Builds GlassSpinner objects for Dagger. The constructor stores three providers. Each get() pulls
 * one value from each provider and passes them to newInstance, which calls the GlassSpinner
 * constructor. create() wraps the providers in a new factory, and newInstance can be called
 * directly when the three values are already in hand.
 */
package com.squareup.register.widgets;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/** Dagger factory; every get() builds a new GlassSpinner on the providers' values. */
public final class GlassSpinner_Factory implements Factory<GlassSpinner> {
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public GlassSpinner_Factory(Provider<MainThread> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public GlassSpinner get() {
    // The providers are read in constructor-argument order on every call, so a provider that hands
    // out new objects gives each spinner its own arguments.
    return newInstance(mainThreadProvider.get(), mainSchedulerProvider.get(),
        threadEnforcerProvider.get());
  }

  public static GlassSpinner_Factory create(Provider<MainThread> mainThreadProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new GlassSpinner_Factory(mainThreadProvider, mainSchedulerProvider,
        threadEnforcerProvider);
  }

  public static GlassSpinner newInstance(MainThread mainThread, Scheduler mainScheduler,
      ThreadEnforcer threadEnforcer) {
    return new GlassSpinner(mainThread, mainScheduler, threadEnforcer);
  }
}
