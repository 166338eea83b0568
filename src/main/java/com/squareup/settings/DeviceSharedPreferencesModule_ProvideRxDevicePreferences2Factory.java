/*
 * Dagger factory that wraps the device SharedPreferences in RxSharedPreferences by calling the
 * static DeviceSharedPreferencesModule.provideRxDevicePreferences2 with whatever its provider
 * returns.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory implements Factory<RxSharedPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // Each call resolves the SharedPreferences provider again and asks the module for a wrapper
    // again, because this factory caches nothing.
    return provideRxDevicePreferences2(sharedPreferencesProvider.get());
  }

  public static DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory(sharedPreferencesProvider);
  }

  public static RxSharedPreferences provideRxDevicePreferences2(SharedPreferences preferences) {
    // Rejects a null wrapper with NullPointerException before it reaches injected code.
    return Preconditions.checkNotNullFromProvides(
        DeviceSharedPreferencesModule.provideRxDevicePreferences2(preferences));
  }
}
