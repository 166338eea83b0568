/*
 * Builds a RealSafetyNetRunner from providers for the service, the RPC scheduler, the SafetyNet
 * wrapper and the features, in constructor order. get takes one value from each provider per call;
 * create and the constructor only store them.
 */
package com.squareup.safetynet;

import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSafetyNetRunner.
 */
public final class RealSafetyNetRunner_Factory implements Factory<RealSafetyNetRunner> {
  private final Provider<SafetyNetService> serviceProvider;
  /**
   * Nothing here checks which scheduler this is; the runner subscribes its attestation on whatever
   * this returns.
   */
  private final Provider<Scheduler> rpcSchedulerProvider;
  private final Provider<SafetyNetWrapper> safetyNetProvider;
  /**
   * Typed as a provider of any Features subtype, so a provider of a narrower Features binding can
   * be passed in; get still hands the runner a Features.
   */
  private final Provider<? extends Features> featuresProvider;

  public RealSafetyNetRunner_Factory(Provider<SafetyNetService> serviceProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<SafetyNetWrapper> safetyNetProvider,
      Provider<? extends Features> featuresProvider) {
    this.serviceProvider = serviceProvider;
    this.rpcSchedulerProvider = rpcSchedulerProvider;
    this.safetyNetProvider = safetyNetProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealSafetyNetRunner get() {
    return newInstance(serviceProvider.get(), rpcSchedulerProvider.get(), safetyNetProvider.get(), featuresProvider.get());
  }

  public static RealSafetyNetRunner_Factory create(Provider<SafetyNetService> serviceProvider,
      Provider<Scheduler> rpcSchedulerProvider,
      Provider<SafetyNetWrapper> safetyNetProvider,
      Provider<? extends Features> featuresProvider) {
    return new RealSafetyNetRunner_Factory(serviceProvider, rpcSchedulerProvider, safetyNetProvider, featuresProvider);
  }

  public static RealSafetyNetRunner newInstance(SafetyNetService service,
      Scheduler rpcScheduler,
      SafetyNetWrapper safetyNet,
      Features features) {
    return new RealSafetyNetRunner(service, rpcScheduler, safetyNet, features);
  }
}
