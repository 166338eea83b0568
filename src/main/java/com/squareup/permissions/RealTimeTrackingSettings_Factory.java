/*
 * Dagger factory for RealTimeTrackingSettings. get() asks the provider for the employee management
 * settings and passes them to newInstance, which calls the constructor. create() only wraps a
 * provider, and newInstance can build an instance without Dagger.
 */
package com.squareup.permissions;

import com.squareup.settings.server.EmployeeManagementSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTimeTrackingSettings_Factory implements Factory<RealTimeTrackingSettings> {
  private final Provider<EmployeeManagementSettings> employeeManagementSettingsProvider;

  public RealTimeTrackingSettings_Factory(
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider) {
    this.employeeManagementSettingsProvider = employeeManagementSettingsProvider;
  }

  @Override
  public RealTimeTrackingSettings get() {
    // Builds a new instance on every call and fetches the settings from the provider each time.
    return newInstance(employeeManagementSettingsProvider.get());
  }

  public static RealTimeTrackingSettings_Factory create(
      Provider<EmployeeManagementSettings> employeeManagementSettingsProvider) {
    return new RealTimeTrackingSettings_Factory(employeeManagementSettingsProvider);
  }

  public static RealTimeTrackingSettings newInstance(
      EmployeeManagementSettings employeeManagementSettings) {
    return new RealTimeTrackingSettings(employeeManagementSettings);
  }
}
