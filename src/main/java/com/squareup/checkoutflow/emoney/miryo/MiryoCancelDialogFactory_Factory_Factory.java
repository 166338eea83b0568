/*
 * Supplies MiryoCancelDialogFactory.Factory to Dagger, built around an EmployeePermissionEnforcer.
 * The constructor or create() stores the provider, get() reads it once on every call, and
 * newInstance builds a new Factory from the result each time.
 */
package com.squareup.checkoutflow.emoney.miryo;

import com.squareup.permissions.EmployeePermissionEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class MiryoCancelDialogFactory_Factory_Factory implements Factory<MiryoCancelDialogFactory.Factory> {
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public MiryoCancelDialogFactory_Factory_Factory(Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public MiryoCancelDialogFactory.Factory get() {
    // The enforcer is fetched again on each call, and the provider's scope decides whether
    // factories share it.
    return newInstance(employeePermissionEnforcerProvider.get());
  }

  public static MiryoCancelDialogFactory_Factory_Factory create(Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new MiryoCancelDialogFactory_Factory_Factory(employeePermissionEnforcerProvider);
  }

  public static MiryoCancelDialogFactory.Factory newInstance(EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new MiryoCancelDialogFactory.Factory(employeePermissionEnforcer);
  }
}
