/*
 * Dagger factory for the Preference<String> that DeviceSettingsModule.provideDeviceNameSetting
 * builds from RxSharedPreferences. Its result can serve as the Preference<String> input to the
 * device name factory. get fetches the preferences from its provider on every call.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceNameSettingFactory implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideDeviceNameSettingFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // No instance is kept, so each get calls the module again.
    return provideDeviceNameSetting(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideDeviceNameSettingFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideDeviceNameSettingFactory(preferencesProvider);
  }

  public static Preference<String> provideDeviceNameSetting(RxSharedPreferences preferences) {
    // A null return from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDeviceNameSetting(preferences));
  }
}
