/*
 * Builds RealEmployeeManagementPasscodeStateProvider for Dagger from an EmployeeManagementSettings
 * provider and a PasscodeEmployeeManagement provider. The providers stay untouched until get()
 * reads both and passes them to newInstance.
 */
package com.squareup.permissions;

import com.squareup.settings.server.EmployeeManagementSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmployeeManagementPasscodeStateProvider_Factory
    implements Factory<RealEmployeeManagementPasscodeStateProvider> {
  /**
   * Kept as providers so that building this factory does not build either dependency.
   */
  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  public RealEmployeeManagementPasscodeStateProvider_Factory(
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
  }

  @Override
  public RealEmployeeManagementPasscodeStateProvider get() {
    // Reads each provider once per call, settings first, so every call returns a new state
    // provider holding whatever instances those providers hand out.
    return newInstance(employeeManagementSettingsProvider.get(),
        passcodeEmployeeManagementProvider.get());
  }

  public static RealEmployeeManagementPasscodeStateProvider_Factory create(
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    return new RealEmployeeManagementPasscodeStateProvider_Factory(
        employeeManagementSettingsProvider, passcodeEmployeeManagementProvider);
  }

  /**
   * Serves callers that already hold both dependencies; the arguments go to the constructor in the
   * same order.
   */
  public static RealEmployeeManagementPasscodeStateProvider newInstance(
      EmployeeManagementSettings employeeManagementSettings,
      PasscodeEmployeeManagement passcodeEmployeeManagement) {
    return new RealEmployeeManagementPasscodeStateProvider(employeeManagementSettings,
        passcodeEmployeeManagement);
  }
}
