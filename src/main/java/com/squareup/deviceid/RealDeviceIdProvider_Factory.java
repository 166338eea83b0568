/*
 * Supplies RealDeviceIdProvider objects for dependency injection from four providers: the
 * Application, a TelephonyManager, an installation id string and RxSharedPreferences. Each get
 * resolves three of them and hands the installation id over as its Provider instead of a value.
 */
package com.squareup.deviceid;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDeviceIdProvider_Factory implements Factory<RealDeviceIdProvider> {
  private final Provider<Application> applicationProvider;
  private final Provider<TelephonyManager> telephonyManagerProvider;
  private final Provider<String> installationIdProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public RealDeviceIdProvider_Factory(Provider<Application> applicationProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<String> installationIdProvider, Provider<RxSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.installationIdProvider = installationIdProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RealDeviceIdProvider get() {
    // The installation id is not resolved here. Its Provider goes to the constructor, so the built
    // object decides when, or whether, to call get on it.
    return newInstance(applicationProvider.get(), telephonyManagerProvider.get(), installationIdProvider, preferencesProvider.get());
  }

  public static RealDeviceIdProvider_Factory create(Provider<Application> applicationProvider, Provider<TelephonyManager> telephonyManagerProvider, Provider<String> installationIdProvider, Provider<RxSharedPreferences> preferencesProvider) {
    return new RealDeviceIdProvider_Factory(applicationProvider, telephonyManagerProvider, installationIdProvider, preferencesProvider);
  }

  /**
   * The signature mirrors that split: the application, telephony manager and preferences come as
   * values, and the installation id comes as a Provider.
   */
  public static RealDeviceIdProvider newInstance(Application application, TelephonyManager telephonyManager, Provider<String> installationIdProvider, RxSharedPreferences preferences) {
    return new RealDeviceIdProvider(application, telephonyManager, installationIdProvider, preferences);
  }
}
