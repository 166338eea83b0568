/*
 * Dagger factory for the Preference<Long> that DeviceSettingsModule.provideDailyPreference builds.
 * Each get fetches RxSharedPreferences from the provider and goes through the static
 * provideDailyPreference, which calls the module. create just wraps a provider in a new factory.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDailyPreferenceFactory implements Factory<Preference<Long>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideDailyPreferenceFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Long> get() {
    // Holds no instance, so repeated gets call the module repeatedly.
    return provideDailyPreference(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideDailyPreferenceFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideDailyPreferenceFactory(preferencesProvider);
  }

  public static Preference<Long> provideDailyPreference(RxSharedPreferences preferences) {
    // A null from the module throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDailyPreference(preferences));
  }
}
