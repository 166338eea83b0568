/*
 * Builds UseV2CardreadersFlag for Dagger from a Features provider. create wraps the given provider
 * in a new factory. get asks that provider for Features and passes them to newInstance, which
 * callers can also use directly with Features they already hold.
 */
package com.squareup.cardreaders;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new UseV2CardreadersFlag from the current Features.
 */
public final class UseV2CardreadersFlag_Factory implements Factory<UseV2CardreadersFlag> {
  private final Provider<? extends Features> featuresProvider;

  public UseV2CardreadersFlag_Factory(Provider<? extends Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public UseV2CardreadersFlag get() {
    return newInstance(featuresProvider.get());
  }

  public static UseV2CardreadersFlag_Factory create(Provider<? extends Features> featuresProvider) {
    return new UseV2CardreadersFlag_Factory(featuresProvider);
  }

  public static UseV2CardreadersFlag newInstance(Features features) {
    return new UseV2CardreadersFlag(features);
  }
}
