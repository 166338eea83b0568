/*
 * Builds the nested Factory of EmoneyPaymentProcessingCancelDialogFactory for Dagger and hands it
 * the employee permission enforcer, the one constructor argument newInstance passes.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing;

import com.squareup.permissions.EmployeePermissionEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class EmoneyPaymentProcessingCancelDialogFactory_Factory_Factory implements Factory<EmoneyPaymentProcessingCancelDialogFactory.Factory> {
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public EmoneyPaymentProcessingCancelDialogFactory_Factory_Factory(Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public EmoneyPaymentProcessingCancelDialogFactory.Factory get() {
    // The enforcer is fetched from its provider at each get(), not at construction, so creating
    // this factory does not yet resolve the enforcer.
    return newInstance(employeePermissionEnforcerProvider.get());
  }

  public static EmoneyPaymentProcessingCancelDialogFactory_Factory_Factory create(Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new EmoneyPaymentProcessingCancelDialogFactory_Factory_Factory(employeePermissionEnforcerProvider);
  }

  /**
   * Static path for callers that already hold an enforcer, building the Factory without any
   * provider.
   */
  public static EmoneyPaymentProcessingCancelDialogFactory.Factory newInstance(EmployeePermissionEnforcer employeePermissionEnforcer) {
    return new EmoneyPaymentProcessingCancelDialogFactory.Factory(employeePermissionEnforcer);
  }
}
