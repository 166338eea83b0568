/*
 * Dagger factory for the Preference<String> that DeviceSettingsModule.provideAdIdCache builds. get
 * fetches RxSharedPreferences from the stored provider and hands it to the static
 * provideAdIdCache, which calls the module. create only wraps a provider.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideAdIdCacheFactory implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideAdIdCacheFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // Nothing is cached here, so every get asks both the provider and the module again.
    return provideAdIdCache(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideAdIdCacheFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideAdIdCacheFactory(preferencesProvider);
  }

  public static Preference<String> provideAdIdCache(RxSharedPreferences preferences) {
    // Throws rather than passing on a null from the module.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideAdIdCache(preferences));
  }
}
