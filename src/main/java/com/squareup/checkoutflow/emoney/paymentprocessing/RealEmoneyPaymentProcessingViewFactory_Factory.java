/*
 * Supplies RealEmoneyPaymentProcessingViewFactory to Dagger, giving it an
 * EmoneyPaymentProcessingLayoutRunner.Factory pulled from a provider on each get().
 */
package com.squareup.checkoutflow.emoney.paymentprocessing;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealEmoneyPaymentProcessingViewFactory_Factory implements Factory<RealEmoneyPaymentProcessingViewFactory> {
  private final Provider<EmoneyPaymentProcessingLayoutRunner.Factory> emoneyPaymentProcessingFactoryProvider;

  public RealEmoneyPaymentProcessingViewFactory_Factory(
      Provider<EmoneyPaymentProcessingLayoutRunner.Factory> emoneyPaymentProcessingFactoryProvider) {
    this.emoneyPaymentProcessingFactoryProvider = emoneyPaymentProcessingFactoryProvider;
  }

  @Override
  public RealEmoneyPaymentProcessingViewFactory get() {
    // Each call builds a new view factory; whether the runner factory inside is shared between
    // calls depends on how its provider is bound.
    return newInstance(emoneyPaymentProcessingFactoryProvider.get());
  }

  public static RealEmoneyPaymentProcessingViewFactory_Factory create(
      Provider<EmoneyPaymentProcessingLayoutRunner.Factory> emoneyPaymentProcessingFactoryProvider) {
    return new RealEmoneyPaymentProcessingViewFactory_Factory(emoneyPaymentProcessingFactoryProvider);
  }

  /**
   * Builds the view factory directly from a runner factory the caller already holds, bypassing the
   * provider.
   */
  public static RealEmoneyPaymentProcessingViewFactory newInstance(
      EmoneyPaymentProcessingLayoutRunner.Factory emoneyPaymentProcessingFactory) {
    return new RealEmoneyPaymentProcessingViewFactory(emoneyPaymentProcessingFactory);
  }
}
