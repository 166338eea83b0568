/*
 * Dagger factory that turns a Resources provider into DefaultSupportedCountriesProvider instances,
 * asking the provider afresh on every get.
 */
package com.squareup.country;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DefaultSupportedCountriesProvider.
 */
public final class DefaultSupportedCountriesProvider_Factory implements Factory<DefaultSupportedCountriesProvider> {
  /**
   * Not resolved at construction; create and the constructor only store it.
   */
  private final Provider<Resources> resourcesProvider;

  public DefaultSupportedCountriesProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DefaultSupportedCountriesProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static DefaultSupportedCountriesProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new DefaultSupportedCountriesProvider_Factory(resourcesProvider);
  }

  /**
   * Builds the object straight from a Resources already in hand, with no provider involved; get
   * goes through here, so both paths construct it the same way.
   */
  public static DefaultSupportedCountriesProvider newInstance(Resources resources) {
    return new DefaultSupportedCountriesProvider(resources);
  }
}
