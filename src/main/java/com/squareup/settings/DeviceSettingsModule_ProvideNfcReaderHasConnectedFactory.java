/*
 * Supplies the stored boolean preference that the device settings module makes for the NFC reader
 * from the shared RxSharedPreferences. get() resolves the preferences and routes them through the
 * static provideNfcReaderHasConnected; create() wraps the provider.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory implements Factory<Preference<Boolean>> {
  /**
   * Asked on each get() rather than at construction, so the preferences are fetched only when a
   * preference is wanted.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideNfcReaderHasConnected(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideNfcReaderHasConnected(RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideNfcReaderHasConnected(preferences));
  }
}
