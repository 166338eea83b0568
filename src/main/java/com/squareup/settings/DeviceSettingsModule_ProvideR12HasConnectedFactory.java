/*
 * Supplies the stored boolean preference that the device settings module builds for
 * provideR12HasConnected from the shared RxSharedPreferences. get() resolves the preferences from
 * the provider, then delegates to the static method below.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideR12HasConnectedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideR12HasConnectedFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideR12HasConnected(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideR12HasConnectedFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideR12HasConnectedFactory(preferencesProvider);
  }

  /**
   * A null result from the module method is turned into a NullPointerException here instead of
   * being handed on.
   */
  public static Preference<Boolean> provideR12HasConnected(RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideR12HasConnected(preferences));
  }
}
