/*
 * Dagger factory that supplies the bus-type Preference by resolving RxSharedPreferences from its
 * provider on each get() and passing it to the static
 * DeviceSettingsModule.provideX2CommsUseLocalBus. Nothing is cached between calls, and no module
 * instance is needed.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideX2CommsUseLocalBusFactory implements Factory<Preference<X2CommsBusType>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideX2CommsUseLocalBusFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<X2CommsBusType> get() {
    return provideX2CommsUseLocalBus(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideX2CommsUseLocalBusFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideX2CommsUseLocalBusFactory(preferencesProvider);
  }

  public static Preference<X2CommsBusType> provideX2CommsUseLocalBus(
      RxSharedPreferences preferences) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        DeviceSettingsModule.provideX2CommsUseLocalBus(preferences));
  }
}
