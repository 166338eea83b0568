/*
 * Supplies RealSquareHeaders to dependency injection by holding one Provider for each constructor
 * argument. get() resolves some of them to instances and hands the rest on as Providers, which
 * RealSquareHeaders then reads each time it builds headers. create() wraps this class's
 * constructor, and newInstance() calls the RealSquareHeaders constructor directly. The argument
 * order in all three matches the RealSquareHeaders constructor, so adding or reordering a
 * dependency there must be mirrored here.
 */
package com.squareup.http.interceptor;

import android.app.Application;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.drmid.DrmId;
import com.squareup.location.LocationProvider;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealSquareHeaders_Factory implements Factory<RealSquareHeaders> {
  /**
   * One Provider per dependency, kept unresolved until get() runs. Each get() builds a new
   * RealSquareHeaders, so the cached MAC hashes and SIM string belong to that instance only.
   */
  private final Provider<Application> applicationProvider;

  /**
   * The android ID, serial, installation ID, device name and user agent String providers are told
   * apart only by position, so their order must match in every signature.
   */
  private final Provider<String> androidIdProvider;

  private final Provider<String> androidSerialProvider;

  private final Provider<String> installationIdProvider;

  /**
   * Resolved in get(), since RealSquareHeaders takes a MacAddressProvider instance rather than a
   * Provider.
   */
  private final Provider<MacAddressProvider> macAddressProvider;

  private final Provider<String> persistentDeviceNameProvider;

  private final Provider<String> userAgentProvider;

  /**
   * Passed through unresolved as geoProvider, so the location source is looked up on each header
   * build.
   */
  private final Provider<LocationProvider> locationProvider;

  /**
   * Resolved once per get(); RealSquareHeaders then uses that single TelephonyManager for both SIM
   * and cell queries.
   */
  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<Telephony> telephonyProvider;

  /**
   * Passed through as a Provider; RegisterHttpInterceptor calls get() on it for each request.
   */
  private final Provider<ConnectivityManager> connectivityProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Both Preference providers are resolved once per get(), and the Preference objects themselves
   * are read on each header build.
   */
  private final Provider<Preference<String>> onboardRedirectSettingsProvider;

  private final Provider<Preference<String>> adIdCacheProvider;

  private final Provider<SpeleoIdGenerator> speleoIdGeneratorProvider;

  private final Provider<DrmId> drmIdProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get().
   */
  public RealSquareHeaders_Factory(
      Provider<Application> applicationProvider,
      Provider<String> androidIdProvider,
      Provider<String> androidSerialProvider,
      Provider<String> installationIdProvider,
      Provider<MacAddressProvider> macAddressProvider,
      Provider<String> persistentDeviceNameProvider,
      Provider<String> userAgentProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<Telephony> telephonyProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<Locale> localeProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Clock> clockProvider,
      Provider<Preference<String>> onboardRedirectSettingsProvider,
      Provider<Preference<String>> adIdCacheProvider,
      Provider<SpeleoIdGenerator> speleoIdGeneratorProvider,
      Provider<DrmId> drmIdProvider) {
    this.applicationProvider = applicationProvider;
    this.androidIdProvider = androidIdProvider;
    this.androidSerialProvider = androidSerialProvider;
    this.installationIdProvider = installationIdProvider;
    this.macAddressProvider = macAddressProvider;
    this.persistentDeviceNameProvider = persistentDeviceNameProvider;
    this.userAgentProvider = userAgentProvider;
    this.locationProvider = locationProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.telephonyProvider = telephonyProvider;
    this.connectivityProvider = connectivityProvider;
    this.localeProvider = localeProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.clockProvider = clockProvider;
    this.onboardRedirectSettingsProvider = onboardRedirectSettingsProvider;
    this.adIdCacheProvider = adIdCacheProvider;
    this.speleoIdGeneratorProvider = speleoIdGeneratorProvider;
    this.drmIdProvider = drmIdProvider;
  }

  /**
   * Calls get() on the providers whose constructor parameter is a plain type and passes the others
   * on unchanged. Swapping one kind for the other changes whether a value is captured once or
   * re-read for each request.
   */
  @Override
  public RealSquareHeaders get() {
    return newInstance(
        applicationProvider.get(),
        androidIdProvider,
        androidSerialProvider,
        installationIdProvider,
        macAddressProvider.get(),
        persistentDeviceNameProvider,
        userAgentProvider,
        locationProvider,
        telephonyManagerProvider.get(),
        telephonyProvider.get(),
        connectivityProvider,
        localeProvider,
        deviceIdProvider.get(),
        clockProvider.get(),
        onboardRedirectSettingsProvider.get(),
        adIdCacheProvider.get(),
        speleoIdGeneratorProvider.get(),
        drmIdProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static RealSquareHeaders_Factory create(
      Provider<Application> applicationProvider,
      Provider<String> androidIdProvider,
      Provider<String> androidSerialProvider,
      Provider<String> installationIdProvider,
      Provider<MacAddressProvider> macAddressProvider,
      Provider<String> persistentDeviceNameProvider,
      Provider<String> userAgentProvider,
      Provider<LocationProvider> locationProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<Telephony> telephonyProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<Locale> localeProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Clock> clockProvider,
      Provider<Preference<String>> onboardRedirectSettingsProvider,
      Provider<Preference<String>> adIdCacheProvider,
      Provider<SpeleoIdGenerator> speleoIdGeneratorProvider,
      Provider<DrmId> drmIdProvider) {
    return new RealSquareHeaders_Factory(applicationProvider, androidIdProvider, androidSerialProvider, installationIdProvider, macAddressProvider, persistentDeviceNameProvider, userAgentProvider, locationProvider, telephonyManagerProvider, telephonyProvider, connectivityProvider, localeProvider, deviceIdProvider, clockProvider, onboardRedirectSettingsProvider, adIdCacheProvider, speleoIdGeneratorProvider, drmIdProvider);
  }

  /**
   * Telephony and SpeleoIdGenerator arrive as Object and are cast in the constructor call, so
   * passing any other type fails with ClassCastException at creation time.
   */
  public static RealSquareHeaders newInstance(
      Application application,
      Provider<String> androidIdProvider,
      Provider<String> androidSerialProvider,
      Provider<String> installationIdProvider,
      MacAddressProvider macAddressProvider,
      Provider<String> persistentDeviceName,
      Provider<String> userAgent,
      Provider<LocationProvider> geoProvider,
      TelephonyManager telephonyManager,
      Object telephony,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<Locale> localeProvider,
      DeviceIdProvider deviceId,
      Clock clock,
      Preference<String> onboardRedirectSettings,
      Preference<String> adIdCache,
      Object speleoIdGenerator,
      DrmId drmId) {
    return new RealSquareHeaders(application, androidIdProvider, androidSerialProvider, installationIdProvider, macAddressProvider, persistentDeviceName, userAgent, geoProvider, telephonyManager, (Telephony) telephony, connectivityProvider, localeProvider, deviceId, clock, onboardRedirectSettings, adIdCache, (SpeleoIdGenerator) speleoIdGenerator, drmId);
  }
}
