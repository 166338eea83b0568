/*
 * Dagger Factory for CustomersMarketingService. get() resolves the ServiceCreator from its
 * provider and hands it to the module's static method, and the result passes through a null check.
 */
package com.squareup.checkoutflow.receipt;

import com.squareup.api.ServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomersMarketingServiceCommonModule_ProvideCustomersMarketingServiceFactory
    implements Factory<CustomersMarketingService> {
  private final Provider<ServiceCreator> serviceCreatorProvider;

  public CustomersMarketingServiceCommonModule_ProvideCustomersMarketingServiceFactory(
      Provider<ServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  /**
   * Nothing is cached: each call queries the provider again and runs create anew.
   */
  @Override
  public CustomersMarketingService get() {
    return provideCustomersMarketingService(serviceCreatorProvider.get());
  }

  public static CustomersMarketingServiceCommonModule_ProvideCustomersMarketingServiceFactory create(
      Provider<ServiceCreator> serviceCreatorProvider) {
    return new CustomersMarketingServiceCommonModule_ProvideCustomersMarketingServiceFactory(
        serviceCreatorProvider);
  }

  public static CustomersMarketingService provideCustomersMarketingService(
      ServiceCreator serviceCreator) {
    return Preconditions.checkNotNullFromProvides(
        CustomersMarketingServiceCommonModule.provideCustomersMarketingService(serviceCreator));
  }
}
