/*
 * Builds EmvSchemeFallbackScreenHandler objects for dependency injection. The constructor, or the
 * static create(), stores five providers without calling any of them. Each get() then takes one
 * value from every provider and passes the values to newInstance(), which calls the handler's
 * constructor with them in the same order. Nothing is cached, so whether two handlers share a bus,
 * runner or resource set depends only on how each provider is scoped.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.hudtoaster.HudToaster;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.util.Res;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new EmvSchemeFallbackScreenHandler.
 */
public final class PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory implements Factory<PaymentScreenHandler.EmvSchemeFallbackScreenHandler> {
  /**
   * The swipe bus is only fetched inside get(), never at construction, so it reaches each handler
   * as its first constructor argument, named badBus.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;
  private final Provider<HudToaster> hudToasterProvider;
  private final Provider<EmvScope.Runner> emvRunnerProvider;
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;
  /**
   * Of the three handler factories in this package, only this one supplies Res.
   */
  private final Provider<Res> resProvider;

  public PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Res> resProvider) {
    this.badBusProvider = badBusProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PaymentScreenHandler.EmvSchemeFallbackScreenHandler get() {
    // All five argument types differ, so putting any two in the wrong order would fail to compile
    // rather than silently swap dependencies.
    return newInstance(badBusProvider.get(), hudToasterProvider.get(), emvRunnerProvider.get(), employeePermissionEnforcerProvider.get(), resProvider.get());
  }

  public static PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory create(Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider,
      Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider,
      Provider<Res> resProvider) {
    // A static alias for the constructor that keeps the providers exactly as given.
    return new PaymentScreenHandler_EmvSchemeFallbackScreenHandler_Factory(badBusProvider, hudToasterProvider, emvRunnerProvider, employeePermissionEnforcerProvider, resProvider);
  }

  public static PaymentScreenHandler.EmvSchemeFallbackScreenHandler newInstance(SwipeBusWhenVisible badBus,
      HudToaster hudToaster,
      EmvScope.Runner emvRunner,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      Res res) {
    // Lets a caller that already holds the five values build a handler without providers; get()
    // goes through this same path.
    return new PaymentScreenHandler.EmvSchemeFallbackScreenHandler(badBus, hudToaster, emvRunner, employeePermissionEnforcer, res);
  }
}
