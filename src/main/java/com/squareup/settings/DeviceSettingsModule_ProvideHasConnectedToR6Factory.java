/*
 * Supplies the stored boolean preference that the device settings module builds from the shared
 * RxSharedPreferences. Each get() fetches the preferences from the provider and passes them
 * through the static provideHasConnectedToR6, which can also be called directly with preferences
 * already in hand.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideHasConnectedToR6Factory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideHasConnectedToR6Factory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideHasConnectedToR6(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideHasConnectedToR6Factory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideHasConnectedToR6Factory(preferencesProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null preference never
   * leaves here.
   */
  public static Preference<Boolean> provideHasConnectedToR6(RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideHasConnectedToR6(preferences));
  }
}
