/*
 * Builds RealPaymentSoundSettings for Dagger from two providers. get() takes a fresh value from
 * each provider and passes them to newInstance, which calls the constructor. create() only stores
 * the providers for later get() calls, and newInstance() skips them for direct construction.
 * Nothing is cached, so one shared factory still yields a separate object on each get().
 */
package com.squareup.checkoutflow.settings.paymentsounds;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.settings.server.Features;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealPaymentSoundSettings.
 */
public final class RealPaymentSoundSettings_Factory implements Factory<RealPaymentSoundSettings> {
  private final Provider<RxSharedPreferences> preferencesProvider;
  /**
   * The wildcard lets a provider of any Features subtype be passed in; get() reads its value as a
   * plain Features.
   */
  private final Provider<? extends Features> featuresProvider;

  public RealPaymentSoundSettings_Factory(Provider<RxSharedPreferences> preferencesProvider,
      Provider<? extends Features> featuresProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealPaymentSoundSettings get() {
    return newInstance(preferencesProvider.get(), featuresProvider.get());
  }

  public static RealPaymentSoundSettings_Factory create(Provider<RxSharedPreferences> preferencesProvider,
      Provider<? extends Features> featuresProvider) {
    return new RealPaymentSoundSettings_Factory(preferencesProvider, featuresProvider);
  }

  public static RealPaymentSoundSettings newInstance(RxSharedPreferences preferences,
      Features features) {
    return new RealPaymentSoundSettings(preferences, features);
  }
}
