/*
 * Supplies RealSeparateTenderViewFactory instances for Dagger, built from two coordinator
 * factories: SeparateTenderCoordinator.Factory and SeparateCustomEvenCoordinator.Factory. create
 * is the static entry that wraps the two providers. get resolves both providers and passes them to
 * newInstance, which calls the constructor with the same two values in the same order.
 */
package com.squareup.checkoutflow.separatetender;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSeparateTenderViewFactory.
 */
public final class RealSeparateTenderViewFactory_Factory implements Factory<RealSeparateTenderViewFactory> {
  private final Provider<SeparateTenderCoordinator.Factory> separateTenderFactoryProvider;
  private final Provider<SeparateCustomEvenCoordinator.Factory> separateCustomEvenFactoryProvider;

  public RealSeparateTenderViewFactory_Factory(Provider<SeparateTenderCoordinator.Factory> separateTenderFactoryProvider,
      Provider<SeparateCustomEvenCoordinator.Factory> separateCustomEvenFactoryProvider) {
    this.separateTenderFactoryProvider = separateTenderFactoryProvider;
    this.separateCustomEvenFactoryProvider = separateCustomEvenFactoryProvider;
  }

  @Override
  public RealSeparateTenderViewFactory get() {
    // The separate tender factory goes first and the custom even factory second, as the
    // constructor expects. Both are fetched again on each call, so every view factory gets
    // whatever its providers return at that moment.
    return newInstance(separateTenderFactoryProvider.get(), separateCustomEvenFactoryProvider.get());
  }

  public static RealSeparateTenderViewFactory_Factory create(Provider<SeparateTenderCoordinator.Factory> separateTenderFactoryProvider,
      Provider<SeparateCustomEvenCoordinator.Factory> separateCustomEvenFactoryProvider) {
    return new RealSeparateTenderViewFactory_Factory(separateTenderFactoryProvider, separateCustomEvenFactoryProvider);
  }

  public static RealSeparateTenderViewFactory newInstance(SeparateTenderCoordinator.Factory separateTenderFactory,
      SeparateCustomEvenCoordinator.Factory separateCustomEvenFactory) {
    return new RealSeparateTenderViewFactory(separateTenderFactory, separateCustomEvenFactory);
  }
}
