/*
 * Supplies the stored preference holding a set of SystemPermission values, built by the device
 * settings module from the shared RxSharedPreferences. get() fetches the preferences and routes
 * them through the static provideRequestedPermissions.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.systempermissions.SystemPermission;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;
import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideRequestedPermissionsFactory implements Factory<Preference<Set<SystemPermission>>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideRequestedPermissionsFactory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Set<SystemPermission>> get() {
    return provideRequestedPermissions(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideRequestedPermissionsFactory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideRequestedPermissionsFactory(preferencesProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers always get a preference,
   * whose set value may still be empty.
   */
  public static Preference<Set<SystemPermission>> provideRequestedPermissions(RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideRequestedPermissions(preferences));
  }
}
