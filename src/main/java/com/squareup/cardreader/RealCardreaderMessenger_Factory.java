/*
 * Dagger factory that builds RealCardreaderMessenger from four providers: two Handlers, Analytics
 * and a FeatureHolderFactory. get resolves every provider on each call, so each call makes a new
 * messenger. create wraps the providers in a factory, and newInstance builds directly from
 * resolved values.
 */
package com.squareup.cardreader;

import android.os.Handler;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCardreaderMessenger_Factory implements Factory<RealCardreaderMessenger> {
  /**
   * The lcr and pos handlers share the type Handler and are told apart only by position, so
   * swapping them at any call site would still compile.
   */
  private final Provider<Handler> lcrHandlerProvider;

  private final Provider<Handler> posHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureHolderFactory> featureHolderFactoryProvider;

  public RealCardreaderMessenger_Factory(Provider<Handler> lcrHandlerProvider,
      Provider<Handler> posHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureHolderFactory> featureHolderFactoryProvider) {
    this.lcrHandlerProvider = lcrHandlerProvider;
    this.posHandlerProvider = posHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureHolderFactoryProvider = featureHolderFactoryProvider;
  }

  @Override
  public RealCardreaderMessenger get() {
    // Argument order must match the constructor's lcr-then-pos handler order.
    return newInstance(lcrHandlerProvider.get(), posHandlerProvider.get(), analyticsProvider.get(), featureHolderFactoryProvider.get());
  }

  public static RealCardreaderMessenger_Factory create(Provider<Handler> lcrHandlerProvider,
      Provider<Handler> posHandlerProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureHolderFactory> featureHolderFactoryProvider) {
    return new RealCardreaderMessenger_Factory(lcrHandlerProvider, posHandlerProvider, analyticsProvider, featureHolderFactoryProvider);
  }

  public static RealCardreaderMessenger newInstance(Handler lcrHandler, Handler posHandler,
      Analytics analytics, FeatureHolderFactory featureHolderFactory) {
    return new RealCardreaderMessenger(lcrHandler, posHandler, analytics, featureHolderFactory);
  }
}
