/*
 * Supplies RegisterPayloadRenderer to the dependency graph. get() reads a bitmap builder factory
 * and an Analytics from their providers and passes them to newInstance, which builds a new
 * renderer each time.
 */
package com.squareup.print;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new renderer.
 */
public final class RegisterPayloadRenderer_Factory implements Factory<RegisterPayloadRenderer> {
  private final Provider<ThermalBitmapBuilder.Factory> thermalBitmapBuilderFactoryProvider;

  /**
   * The wildcard lets a provider of any Analytics subtype be passed in. Its value is still handed
   * to the renderer as a plain Analytics.
   */
  private final Provider<? extends Analytics> analyticsProvider;

  public RegisterPayloadRenderer_Factory(Provider<ThermalBitmapBuilder.Factory> thermalBitmapBuilderFactoryProvider,
      Provider<? extends Analytics> analyticsProvider) {
    this.thermalBitmapBuilderFactoryProvider = thermalBitmapBuilderFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public RegisterPayloadRenderer get() {
    return newInstance(thermalBitmapBuilderFactoryProvider.get(), analyticsProvider.get());
  }

  public static RegisterPayloadRenderer_Factory create(
      Provider<ThermalBitmapBuilder.Factory> thermalBitmapBuilderFactoryProvider,
      Provider<? extends Analytics> analyticsProvider) {
    return new RegisterPayloadRenderer_Factory(thermalBitmapBuilderFactoryProvider, analyticsProvider);
  }

  public static RegisterPayloadRenderer newInstance(ThermalBitmapBuilder.Factory thermalBitmapBuilderFactory, Analytics analytics) {
    return new RegisterPayloadRenderer(thermalBitmapBuilderFactory, analytics);
  }
}
