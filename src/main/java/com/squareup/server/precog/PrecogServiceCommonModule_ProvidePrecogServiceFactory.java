/*
 * Dagger factory that supplies PrecogService by taking a ServiceCreator from its provider and
 * passing it to the static PrecogServiceCommonModule.providePrecogService, so no module instance
 * is held.
 */
package com.squareup.server.precog;

import com.squareup.api.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrecogServiceCommonModule_ProvidePrecogServiceFactory implements Factory<PrecogService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public PrecogServiceCommonModule_ProvidePrecogServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public PrecogService get() {
    // The provider is resolved on every call, and this factory caches nothing.
    return providePrecogService(serviceCreatorProvider.get());
  }

  public static PrecogServiceCommonModule_ProvidePrecogServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new PrecogServiceCommonModule_ProvidePrecogServiceFactory(serviceCreatorProvider);
  }

  public static PrecogService providePrecogService(ServiceCreator serviceCreator) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        PrecogServiceCommonModule.providePrecogService(serviceCreator));
  }
}
