/*
 * Builds EmvTechnicalFallbackScreenHandler objects for dependency injection. Four providers are
 * stored at construction without being called. Each get() takes one fresh value from each provider
 * and passes the values, in constructor order, to newInstance(), which calls the handler's
 * constructor. Nothing is cached here, so each get() yields a new handler, and any sharing of the
 * bus, toaster, runner or enforcer comes from the providers' own scoping.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new EmvTechnicalFallbackScreenHandler.
 */
public final class PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory implements Factory<PaymentScreenHandler.EmvTechnicalFallbackScreenHandler> {
  /**
   * The dependencies match the scheme-fallback factory's, minus the Res provider.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;
  private final Provider<HudToaster> hudToasterProvider;
  private final Provider<EmvScope.Runner> emvRunnerProvider;
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

  public PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    this.badBusProvider = badBusProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
  }

  @Override
  public PaymentScreenHandler.EmvTechnicalFallbackScreenHandler get() {
    // The four argument types are all distinct, so a wrong order would not compile.
    return newInstance(badBusProvider.get(), hudToasterProvider.get(), emvRunnerProvider.get(), employeePermissionEnforcerProvider.get());
  }

  public static PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory create(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider) {
    // The static entry point only wraps the constructor; no provider is called until get().
    return new PaymentScreenHandler_EmvTechnicalFallbackScreenHandler_Factory(badBusProvider, hudToasterProvider, emvRunnerProvider, employeePermissionEnforcerProvider);
  }

  public static PaymentScreenHandler.EmvTechnicalFallbackScreenHandler newInstance(SwipeBusWhenVisible badBus,
      HudToaster hudToaster,
      EmvScope.Runner emvRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer) {
    // Direct construction for callers that already hold the four values.
    return new PaymentScreenHandler.EmvTechnicalFallbackScreenHandler(badBus, hudToaster, emvRunner, employeePermissionEnforcer);
  }
}
