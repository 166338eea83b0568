/*
 * Dagger factory for RealSonicBrandingAudioPlayer. It keeps providers for the brand audio player,
 * analytics and payment sound settings, and each get call takes one value from every provider and
 * builds a new player through newInstance. Unlike a singleton factory, each create call builds a
 * new factory instance.
 */
package com.squareup.sonicbranding;

import com.squareup.brandaudio.PaymentSoundSettings;
import com.squareup.brandaudio.SinglePlayBrandAudioPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSonicBrandingAudioPlayer_Factory implements Factory<RealSonicBrandingAudioPlayer> {
  private final Provider<SinglePlayBrandAudioPlayer> brandingAudioPlayerProvider;

  private final Provider<SonicBrandingAudioPlayerAnalytics> analyticsProvider;

  private final Provider<PaymentSoundSettings> paymentSoundSettingsProvider;

  public RealSonicBrandingAudioPlayer_Factory(
      Provider<SinglePlayBrandAudioPlayer> brandingAudioPlayerProvider,
      Provider<SonicBrandingAudioPlayerAnalytics> analyticsProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    this.brandingAudioPlayerProvider = brandingAudioPlayerProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentSoundSettingsProvider = paymentSoundSettingsProvider;
  }

  /**
   * Every provider is queried on each call, so whether the dependencies are shared or fresh
   * depends on those providers, not on this factory.
   */
  @Override
  public RealSonicBrandingAudioPlayer get() {
    return newInstance(
        brandingAudioPlayerProvider.get(), analyticsProvider.get(), paymentSoundSettingsProvider.get());
  }

  public static RealSonicBrandingAudioPlayer_Factory create(
      Provider<SinglePlayBrandAudioPlayer> brandingAudioPlayerProvider,
      Provider<SonicBrandingAudioPlayerAnalytics> analyticsProvider,
      Provider<PaymentSoundSettings> paymentSoundSettingsProvider) {
    return new RealSonicBrandingAudioPlayer_Factory(
        brandingAudioPlayerProvider, analyticsProvider, paymentSoundSettingsProvider);
  }

  /**
   * Skips the providers, so callers can build a player from values they already hold.
   */
  public static RealSonicBrandingAudioPlayer newInstance(
      SinglePlayBrandAudioPlayer brandingAudioPlayer,
      SonicBrandingAudioPlayerAnalytics analytics,
      PaymentSoundSettings paymentSoundSettings) {
    return new RealSonicBrandingAudioPlayer(brandingAudioPlayer, analytics, paymentSoundSettings);
  }
}
