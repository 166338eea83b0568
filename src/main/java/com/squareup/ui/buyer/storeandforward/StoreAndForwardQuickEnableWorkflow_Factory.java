/*
 * Dagger factory that builds a StoreAndForwardQuickEnableWorkflow from five injected dependencies:
 * analytics, the merchant country code provider, account status settings, the offline mode monitor
 * and the employee permission enforcer. create stores the five providers. get pulls one value from
 * each provider and hands them to newInstance, which calls the workflow constructor. The argument
 * order in get and in newInstance must match the constructor's parameter order, because several of
 * these calls pass the values positionally.
 */
package com.squareup.ui.buyer.storeandforward;

import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAndForwardQuickEnableWorkflow_Factory
    implements Factory<StoreAndForwardQuickEnableWorkflow> {
  private final Provider<StoreAndForwardAnalytics> analyticsProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public StoreAndForwardQuickEnableWorkflow_Factory(
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.settingsProvider = settingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  /**
   * Resolves every provider again on each call and always constructs a new workflow, so this
   * factory does no caching of its own; any reuse depends on what each provider returns.
   */
  @Override
  public StoreAndForwardQuickEnableWorkflow get() {
    return newInstance(
        analyticsProvider.get(),
        merchantCountryCodeProvider.get(),
        settingsProvider.get(),
        offlineModeMonitorProvider.get(),
        employeePermissionEnforcerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static StoreAndForwardQuickEnableWorkflow_Factory create(
      Provider<StoreAndForwardAnalytics> analyticsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new StoreAndForwardQuickEnableWorkflow_Factory(
        analyticsProvider,
        merchantCountryCodeProvider,
        settingsProvider,
        offlineModeMonitorProvider,
        employeePermissionEnforcerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the workflow without going through
   * providers.
   */
  public static StoreAndForwardQuickEnableWorkflow newInstance(
      StoreAndForwardAnalytics analytics,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      AccountStatusSettings settings,
      OfflineModeMonitor offlineModeMonitor,
      EmployeePermissionEnforcer permissionEnforcer) {
    return new StoreAndForwardQuickEnableWorkflow(
        analytics,
        merchantCountryCodeProvider,
        settings,
        offlineModeMonitor,
        permissionEnforcer);
  }
}
