/*
 * Dagger factory for the Preference<Boolean> that DeviceSettingsModule.provideDeviceInitialized
 * builds. get pulls RxSharedPreferences from its provider on each call and passes it to the static
 * provideDeviceInitialized. That method calls the module, and create wraps a provider.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceInitializedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideDeviceInitializedFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The factory caches nothing, so each call reaches the module again.
    return provideDeviceInitialized(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideDeviceInitializedFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideDeviceInitializedFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideDeviceInitialized(RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Preference.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDeviceInitialized(preferences));
  }
}
