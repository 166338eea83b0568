/*
 * Dagger factory for a plain String that DeviceSettingsModule.provideDeviceName derives from a
 * Preference<String>. That Preference comes from the stored provider rather than from
 * RxSharedPreferences. Each get repeats both steps.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceNameFactory implements Factory<String> {
  private final Provider<Preference<String>> deviceNameProvider;

  public DeviceSettingsModule_ProvideDeviceNameFactory(Provider<Preference<String>> deviceNameProvider) {
    this.deviceNameProvider = deviceNameProvider;
  }

  @Override
  public String get() {
    // The Preference is fetched anew on every call, and nothing is cached.
    return provideDeviceName(deviceNameProvider.get());
  }

  public static DeviceSettingsModule_ProvideDeviceNameFactory create(Provider<Preference<String>> deviceNameProvider) {
    return new DeviceSettingsModule_ProvideDeviceNameFactory(deviceNameProvider);
  }

  public static String provideDeviceName(Preference<String> deviceName) {
    // Throws if the module returns null for the name.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDeviceName(deviceName));
  }
}
