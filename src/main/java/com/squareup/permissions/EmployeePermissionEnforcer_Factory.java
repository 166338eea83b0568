/*
 * Builds an EmployeePermissionEnforcer for Dagger out of seven providers, one per constructor
 * argument. The constructor and create only store the providers, so nothing is fetched until
 * get(). get() then asks each provider once, in the constructor's argument order, and hands the
 * values to newInstance, which calls the constructor directly. newInstance can also be called
 * without providers when the seven dependencies are already in hand.
 */
package com.squareup.permissions;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeePermissionEnforcer_Factory implements Factory<EmployeePermissionEnforcer> {
  /**
   * Providers are kept instead of values so each get() draws its dependencies anew; whether two
   * enforcers share an instance depends on how each provider is scoped.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<EmployeeManagement> employeeManagementProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<EmployeeManagementModeDecider> modeDeciderProvider;

  private final Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider;

  private final Provider<PasscodesSettings> passcodesSettingsProvider;

  public EmployeePermissionEnforcer_Factory(Provider<Analytics> analyticsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeeManagementModeDecider> modeDeciderProvider,
      Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.employeeManagementProvider = employeeManagementProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
    this.featuresProvider = featuresProvider;
    this.modeDeciderProvider = modeDeciderProvider;
    this.employeeCacheUpdaterProvider = employeeCacheUpdaterProvider;
    this.passcodesSettingsProvider = passcodesSettingsProvider;
  }

  @Override
  public EmployeePermissionEnforcer get() {
    // Calls all seven providers on every call, so each get() returns a new
    // EmployeePermissionEnforcer. A provider that throws fails this get() before any enforcer is
    // built.
    return newInstance(analyticsProvider.get(), employeeManagementProvider.get(),
        passcodeEmployeeManagementProvider.get(), featuresProvider.get(),
        modeDeciderProvider.get(), employeeCacheUpdaterProvider.get(),
        passcodesSettingsProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point so callers need not name the
   * constructor.
   */
  public static EmployeePermissionEnforcer_Factory create(Provider<Analytics> analyticsProvider,
      Provider<EmployeeManagement> employeeManagementProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider,
      Provider<Features> featuresProvider,
      Provider<EmployeeManagementModeDecider> modeDeciderProvider,
      Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider,
      Provider<PasscodesSettings> passcodesSettingsProvider) {
    return new EmployeePermissionEnforcer_Factory(analyticsProvider, employeeManagementProvider,
        passcodeEmployeeManagementProvider, featuresProvider, modeDeciderProvider,
        employeeCacheUpdaterProvider, passcodesSettingsProvider);
  }

  /**
   * Argument order must match EmployeePermissionEnforcer's constructor. Every parameter here has a
   * distinct type, so a mismatch fails to compile instead of silently swapping values.
   */
  public static EmployeePermissionEnforcer newInstance(Analytics analytics,
      EmployeeManagement employeeManagement,
      PasscodeEmployeeManagement passcodeEmployeeManagement, Features features,
      EmployeeManagementModeDecider modeDecider, EmployeeCacheUpdater employeeCacheUpdater,
      PasscodesSettings passcodesSettings) {
    return new EmployeePermissionEnforcer(analytics, employeeManagement,
        passcodeEmployeeManagement, features, modeDecider, employeeCacheUpdater,
        passcodesSettings);
  }
}
