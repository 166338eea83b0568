/*
 * Builds RealSoloSellerCashReceivedViewFactory instances for dependency injection. get() pulls a
 * SoloSellerCashReceivedLayoutRunner.Factory from the stored provider and passes it to
 * newInstance, which calls the constructor. create() only wraps a provider, so the lookup waits
 * until get() is called. Callers that already hold a runner factory can use newInstance and skip
 * the provider.
 */
package com.squareup.tenderpayment.sellercashreceived;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSoloSellerCashReceivedViewFactory_Factory
    implements Factory<RealSoloSellerCashReceivedViewFactory> {
  private final Provider<SoloSellerCashReceivedLayoutRunner.Factory>
      soloSellerCashReceivedLayoutRunnerFactoryProvider;

  public RealSoloSellerCashReceivedViewFactory_Factory(
      Provider<SoloSellerCashReceivedLayoutRunner.Factory>
          soloSellerCashReceivedLayoutRunnerFactoryProvider) {
    this.soloSellerCashReceivedLayoutRunnerFactoryProvider =
        soloSellerCashReceivedLayoutRunnerFactoryProvider;
  }

  @Override
  public RealSoloSellerCashReceivedViewFactory get() {
    // Nothing is cached: each call queries the provider again and returns a new view factory.
    return newInstance(soloSellerCashReceivedLayoutRunnerFactoryProvider.get());
  }

  public static RealSoloSellerCashReceivedViewFactory_Factory create(
      Provider<SoloSellerCashReceivedLayoutRunner.Factory>
          soloSellerCashReceivedLayoutRunnerFactoryProvider) {
    return new RealSoloSellerCashReceivedViewFactory_Factory(
        soloSellerCashReceivedLayoutRunnerFactoryProvider);
  }

  public static RealSoloSellerCashReceivedViewFactory newInstance(
      SoloSellerCashReceivedLayoutRunner.Factory soloSellerCashReceivedLayoutRunnerFactory) {
    return new RealSoloSellerCashReceivedViewFactory(soloSellerCashReceivedLayoutRunnerFactory);
  }
}
