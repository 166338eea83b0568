/*
 * Creates CrashReportingLogger instances from one Provider per constructor argument. create stores
 * the providers, and get resolves them and hands the values to newInstance, which calls the
 * constructor directly. newInstance can therefore also be used where the values are already at
 * hand. The two hierarchy Providers are never resolved here: they are passed through whole, so the
 * logger can ask for fresh text each time it logs a crash.
 */
package com.squareup.log;

import android.app.Application;
import android.content.res.Resources;

import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.firebase.versions.PlayServicesVersions;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReportingLogger_Factory implements Factory<CrashReportingLogger> {
  private final Provider<Resources> resourcesProvider;

  /**
   * The fields follow the constructor's argument order. The two hierarchy providers share the type
   * Provider<String>, and so do installationIdProvider and userAgentProvider. Swapping either pair
   * still compiles but puts the wrong text under a report key.
   */
  private final Provider<String> mortarScopeHierarchyProvider;

  private final Provider<String> viewHierarchyProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<FeatureFlagsForLogs> featureFlagsForLogsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<String> installationIdProvider;

  private final Provider<String> userAgentProvider;

  /**
   * The resolved Long is unboxed into the constructor's long parameter, so a provider returning
   * null makes get() throw NullPointerException.
   */
  private final Provider<Long> startUptimeMsProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<PlayServicesVersions> playServicesVersionsProvider;

  private final Provider<CrashReportingCountryCodeProvider> countryCodeProvider;

  private final Provider<CrashReportingMerchantTokenProvider> merchantTokenProvider;

  private final Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until get() runs.
   */
  public CrashReportingLogger_Factory(Provider<Resources> resourcesProvider,
      Provider<String> mortarScopeHierarchyProvider, Provider<String> viewHierarchyProvider,
      Provider<Features> featuresProvider, Provider<FeatureFlagsForLogs> featureFlagsForLogsProvider,
      Provider<Device> deviceProvider, Provider<Application> applicationProvider,
      Provider<String> installationIdProvider, Provider<String> userAgentProvider,
      Provider<Long> startUptimeMsProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PlayServicesVersions> playServicesVersionsProvider,
      Provider<CrashReportingCountryCodeProvider> countryCodeProvider,
      Provider<CrashReportingMerchantTokenProvider> merchantTokenProvider,
      Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.mortarScopeHierarchyProvider = mortarScopeHierarchyProvider;
    this.viewHierarchyProvider = viewHierarchyProvider;
    this.featuresProvider = featuresProvider;
    this.featureFlagsForLogsProvider = featureFlagsForLogsProvider;
    this.deviceProvider = deviceProvider;
    this.applicationProvider = applicationProvider;
    this.installationIdProvider = installationIdProvider;
    this.userAgentProvider = userAgentProvider;
    this.startUptimeMsProvider = startUptimeMsProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.playServicesVersionsProvider = playServicesVersionsProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.activityTouchEventsInterceptorProvider = activityTouchEventsInterceptorProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public CrashReportingLogger get() {
    // Each call resolves every provider except the two hierarchy ones and returns a new logger. No
    // instance is cached in this class, so every get() also repeats the lookups of the other
    // fourteen providers.
    return newInstance(resourcesProvider.get(), mortarScopeHierarchyProvider, viewHierarchyProvider,
        featuresProvider.get(), featureFlagsForLogsProvider.get(), deviceProvider.get(),
        applicationProvider.get(), installationIdProvider.get(), userAgentProvider.get(),
        startUptimeMsProvider.get(), deviceIdProvider.get(), playServicesVersionsProvider.get(),
        countryCodeProvider.get(), merchantTokenProvider.get(),
        activityTouchEventsInterceptorProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes and stores the providers in the same order.
   */
  public static CrashReportingLogger_Factory create(Provider<Resources> resourcesProvider,
      Provider<String> mortarScopeHierarchyProvider, Provider<String> viewHierarchyProvider,
      Provider<Features> featuresProvider, Provider<FeatureFlagsForLogs> featureFlagsForLogsProvider,
      Provider<Device> deviceProvider, Provider<Application> applicationProvider,
      Provider<String> installationIdProvider, Provider<String> userAgentProvider,
      Provider<Long> startUptimeMsProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<PlayServicesVersions> playServicesVersionsProvider,
      Provider<CrashReportingCountryCodeProvider> countryCodeProvider,
      Provider<CrashReportingMerchantTokenProvider> merchantTokenProvider,
      Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CrashReportingLogger_Factory(resourcesProvider, mortarScopeHierarchyProvider,
        viewHierarchyProvider, featuresProvider, featureFlagsForLogsProvider, deviceProvider,
        applicationProvider, installationIdProvider, userAgentProvider, startUptimeMsProvider,
        deviceIdProvider, playServicesVersionsProvider, countryCodeProvider, merchantTokenProvider,
        activityTouchEventsInterceptorProvider, threadEnforcerProvider);
  }

  /**
   * Builds the logger from values that are already resolved while keeping the two hierarchy
   * arguments as Providers. The argument order matches the CrashReportingLogger constructor one
   * for one.
   */
  public static CrashReportingLogger newInstance(Resources resources,
      Provider<String> mortarScopeHierarchyProvider, Provider<String> viewHierarchyProvider,
      Features features, FeatureFlagsForLogs featureFlagsForLogs, Device device,
      Application application, String installationId, String userAgent, long startUptimeMs,
      DeviceIdProvider deviceIdProvider, PlayServicesVersions playServicesVersions,
      CrashReportingCountryCodeProvider countryCodeProvider,
      CrashReportingMerchantTokenProvider merchantTokenProvider,
      ActivityTouchEventsInterceptor activityTouchEventsInterceptor, ThreadEnforcer threadEnforcer) {
    return new CrashReportingLogger(resources, mortarScopeHierarchyProvider, viewHierarchyProvider,
        features, featureFlagsForLogs, device, application, installationId, userAgent, startUptimeMs,
        deviceIdProvider, playServicesVersions, countryCodeProvider, merchantTokenProvider,
        activityTouchEventsInterceptor, threadEnforcer);
  }
}
