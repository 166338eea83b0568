/*
 * Builds SonicBrandingAudioPlayerAnalytics for injection. create wraps an Analytics provider in a
 * new factory, and each get fetches an Analytics from it and passes that to newInstance, which
 * calls the constructor.
 */
package com.squareup.sonicbranding;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SonicBrandingAudioPlayerAnalytics.
 */
public final class SonicBrandingAudioPlayerAnalytics_Factory implements Factory<SonicBrandingAudioPlayerAnalytics> {
  private final Provider<Analytics> arg0Provider;

  public SonicBrandingAudioPlayerAnalytics_Factory(Provider<Analytics> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public SonicBrandingAudioPlayerAnalytics get() {
    // The provider is asked again on each call, so whether instances share one Analytics depends
    // on that provider's scope.
    return newInstance(arg0Provider.get());
  }

  public static SonicBrandingAudioPlayerAnalytics_Factory create(Provider<Analytics> arg0Provider) {
    return new SonicBrandingAudioPlayerAnalytics_Factory(arg0Provider);
  }

  public static SonicBrandingAudioPlayerAnalytics newInstance(Analytics arg0) {
    return new SonicBrandingAudioPlayerAnalytics(arg0);
  }
}
