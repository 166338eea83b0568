/*
 * Dagger factory that provides the writable service name by calling
 * SyncModule.provideWritableServiceName on the endpoint set from its provider. It reruns the
 * uniqueness and single-writable checks on every get().
 */
package shadow.com.squareup.shared.serum.sync;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import shadow.com.squareup.shared.serum.network.SerumEndpoint;

public final class SyncModule_ProvideWritableServiceNameFactory implements Factory<String> {
  private final Provider<Set<SerumEndpoint>> endpointsProvider;

  public SyncModule_ProvideWritableServiceNameFactory(
      Provider<Set<SerumEndpoint>> endpointsProvider) {  
    this.endpointsProvider = endpointsProvider;
  }

  @Override public String get() {  
    // A fresh endpoint set is read on each call, so an invalid set throws AssertionError here
    // instead of when the factory is built.
    return SyncModule.provideWritableServiceName(endpointsProvider.get());
  }

  public static SyncModule_ProvideWritableServiceNameFactory create(Provider<Set<SerumEndpoint>> endpointsProvider) {  
    return new SyncModule_ProvideWritableServiceNameFactory(endpointsProvider);
  }

  /** Proxies {@link SyncModule#provideWritableServiceName} */
  public static String proxyProvideWritableServiceName(Set<SerumEndpoint> endpoints) {  
    return SyncModule.provideWritableServiceName(endpoints);
  }
}
