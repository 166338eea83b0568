/*
 * Builds RetryableErrorScreenHandler objects from two providers, the EMV scope runner and the
 * permission enforcer. Each get() reads both providers once and passes the values to
 * newInstance(), which calls the handler's constructor. No handler is cached, so every get()
 * yields a new one.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.permissions.EmployeePermissionEnforcer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RetryableErrorScreenHandler.
 */
public final class PaymentScreenHandler_RetryableErrorScreenHandler_Factory implements Factory<PaymentScreenHandler.RetryableErrorScreenHandler> {
  /**
   * The runner is fetched per get(), so handlers share it only if its provider is scoped.
   */
  private final Provider<EmvScope.Runner> runnerProvider;
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public PaymentScreenHandler_RetryableErrorScreenHandler_Factory(Provider<EmvScope.Runner> runnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public PaymentScreenHandler.RetryableErrorScreenHandler get() {
    // Runner first, enforcer second, matching the handler's constructor.
    return newInstance(runnerProvider.get(), employeePermissionEnforcerProvider.get());
  }

  public static PaymentScreenHandler_RetryableErrorScreenHandler_Factory create(Provider<EmvScope.Runner> runnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    return new PaymentScreenHandler_RetryableErrorScreenHandler_Factory(runnerProvider, employeePermissionEnforcerProvider);
  }

  public static PaymentScreenHandler.RetryableErrorScreenHandler newInstance(EmvScope.Runner runner,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    // The same path get() uses, open to callers that hold the two values directly.
    return new PaymentScreenHandler.RetryableErrorScreenHandler(runner, employeePermissionEnforcer);
  }
}
