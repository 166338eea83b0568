/*
 * Dagger factory for VoidCompSettings. It holds the Features provider and asks it once per get(),
 * so each call builds a new VoidCompSettings from the Features given then. newInstance skips the
 * provider for callers that already hold Features.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VoidCompSettings_Factory implements Factory<VoidCompSettings> {
  private final Provider<Features> featuresProvider;

  public VoidCompSettings_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public VoidCompSettings get() {
    return newInstance(featuresProvider.get());
  }

  public static VoidCompSettings_Factory create(Provider<Features> featuresProvider) {
    return new VoidCompSettings_Factory(featuresProvider);
  }

  public static VoidCompSettings newInstance(Features features) {
    return new VoidCompSettings(features);
  }
}
