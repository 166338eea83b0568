/*
 * Supplies DrmIdFeatureFlag objects for dependency injection by pulling a Features and a
 * WidevineDrmId from two providers on each get and passing both to the constructor.
 */
package com.squareup.drmid;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmIdFeatureFlag_Factory implements Factory<DrmIdFeatureFlag> {
  private final Provider<Features> featuresProvider;
  private final Provider<WidevineDrmId> drmIdProvider;

  public DrmIdFeatureFlag_Factory(Provider<Features> featuresProvider, Provider<WidevineDrmId> drmIdProvider) {
    this.featuresProvider = featuresProvider;
    this.drmIdProvider = drmIdProvider;
  }

  @Override
  public DrmIdFeatureFlag get() {
    // Nothing is cached here, so each call builds a new flag from the current provider values.
    return newInstance(featuresProvider.get(), drmIdProvider.get());
  }

  public static DrmIdFeatureFlag_Factory create(Provider<Features> featuresProvider, Provider<WidevineDrmId> drmIdProvider) {
    return new DrmIdFeatureFlag_Factory(featuresProvider, drmIdProvider);
  }

  public static DrmIdFeatureFlag newInstance(Features features, WidevineDrmId drmId) {
    return new DrmIdFeatureFlag(features, drmId);
  }
}
