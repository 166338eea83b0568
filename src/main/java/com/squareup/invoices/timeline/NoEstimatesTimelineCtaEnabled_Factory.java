/*
 * Builds NoEstimatesTimelineCtaEnabled objects for Dagger from a Features provider. create() wraps
 * the given provider in a new factory, and get() passes what the provider yields to newInstance().
 */
package com.squareup.invoices.timeline;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoEstimatesTimelineCtaEnabled_Factory implements Factory<NoEstimatesTimelineCtaEnabled> {
  private final Provider<Features> featuresProvider;

  public NoEstimatesTimelineCtaEnabled_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public NoEstimatesTimelineCtaEnabled get() {
    // The provider is asked again on every get(), so each new object wraps whatever Features the
    // provider returns at that call.
    return newInstance(featuresProvider.get());
  }

  public static NoEstimatesTimelineCtaEnabled_Factory create(Provider<Features> featuresProvider) {
    return new NoEstimatesTimelineCtaEnabled_Factory(featuresProvider);
  }

  public static NoEstimatesTimelineCtaEnabled newInstance(Features features) {
    return new NoEstimatesTimelineCtaEnabled(features);
  }
}
