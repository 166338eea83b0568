/*
 * Builds PaymentScreenHandler.DipRequiredFallbackHandler objects from two providers: the scope's
 * EmvScope.Runner and an EmployeePermissionEnforcer. The constructor and create only keep the
 * providers; get() resolves both and passes them on to newInstance.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.permissions.EmployeePermissionEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DipRequiredFallbackHandler.
 */
public final class PaymentScreenHandler_DipRequiredFallbackHandler_Factory implements Factory<PaymentScreenHandler.DipRequiredFallbackHandler> {
  private final Provider<EmvScope.Runner> runnerProvider;
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public PaymentScreenHandler_DipRequiredFallbackHandler_Factory(Provider<EmvScope.Runner> runnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public PaymentScreenHandler.DipRequiredFallbackHandler get() {
    // The runner is resolved before the enforcer, and each get() resolves both again instead of
    // reusing an earlier handler.
    return newInstance(runnerProvider.get(), employeePermissionEnforcerProvider.get());
  }

  public static PaymentScreenHandler_DipRequiredFallbackHandler_Factory create(Provider<EmvScope.Runner> runnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new PaymentScreenHandler_DipRequiredFallbackHandler_Factory(runnerProvider, employeePermissionEnforcerProvider);
  }

  public static PaymentScreenHandler.DipRequiredFallbackHandler newInstance(EmvScope.Runner runner,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    // Takes values already resolved, in the handler's constructor order, so callers that hold a
    // Runner and an enforcer can build the handler without providers.
    return new PaymentScreenHandler.DipRequiredFallbackHandler(runner, employeePermissionEnforcer);
  }
}
