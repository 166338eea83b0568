/*
 * Supplies RealDirectoryPermissionChecker objects for dependency injection by keeping a Provider
 * for Features and one for EmployeePermissionEnforcer. Each get pulls one value from each provider
 * and passes both to the checker's constructor.
 */
package com.squareup.crm.util;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDirectoryPermissionChecker_Factory implements Factory<RealDirectoryPermissionChecker> {
  private final Provider<Features> featuresProvider;
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public RealDirectoryPermissionChecker_Factory(Provider<Features> featuresProvider, Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.featuresProvider = featuresProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public RealDirectoryPermissionChecker get() {
    // No instance is kept here, so each call asks both providers again and constructs a new
    // checker.
    return newInstance(featuresProvider.get(), employeePermissionEnforcerProvider.get());
  }

  public static RealDirectoryPermissionChecker_Factory create(Provider<Features> featuresProvider, Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new RealDirectoryPermissionChecker_Factory(featuresProvider, employeePermissionEnforcerProvider);
  }

  /**
   * Builds a checker straight from values that are already resolved, with no providers involved;
   * get also routes through this method.
   */
  public static RealDirectoryPermissionChecker newInstance(Features features, EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new RealDirectoryPermissionChecker(features, employeePermissionEnforcer);
  }
}
