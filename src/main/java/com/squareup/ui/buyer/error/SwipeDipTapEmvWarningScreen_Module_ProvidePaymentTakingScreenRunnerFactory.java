/*
 * Dagger factory that wraps the module's providePaymentTakingScreenRunner. It holds the module and
 * seven providers, one per argument of that method. get() takes a value from each provider in
 * argument order and passes them through the static providePaymentTakingScreenRunner, which calls
 * the module and rejects a null result. The module method constructs a new Runner, so each get()
 * yields a new runner with fresh values from the providers.
 */
package com.squareup.ui.buyer.error;

import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.ui.tender.TenderStarter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of SwipeDipTapEmvWarningScreen.Module#providePaymentTakingScreenRunner.
 */
public final class SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory implements Factory<PaymentTakingWarningScreenRunner> {
  private final SwipeDipTapEmvWarningScreen.Module module;
  private final Provider<ButtonFlowStarter> buttonFlowStarterProvider;
  private final Provider<WarningScreenData> initialViewDataProvider;
  /**
   * The input handler goes both to the base runner and to the Runner's cancel path.
   */
  private final Provider<EmvPaymentInputHandler> paymentInputHandlerProvider;
  /**
   * EMV runner whose cancelPayment the Runner calls once the permission check succeeds.
   */
  private final Provider<EmvScope.Runner> emvRunnerProvider;
  /**
   * The wildcard lets a binding of any TenderStarter subtype satisfy this argument.
   */
  private final Provider<? extends TenderStarter> tenderStarterProvider;
  /**
   * Enforcer that gates the Runner's cancel button and back handling.
   */
  private final Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  public SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory(SwipeDipTapEmvWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider, Provider<WarningScreenData> initialViewDataProvider, Provider<EmvPaymentInputHandler> paymentInputHandlerProvider, Provider<EmvScope.Runner> emvRunnerProvider, Provider<? extends TenderStarter> tenderStarterProvider, Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider, Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    this.module = module;
    this.buttonFlowStarterProvider = buttonFlowStarterProvider;
    this.initialViewDataProvider = initialViewDataProvider;
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.employeePermissionEnforcerProvider = employeePermissionEnforcerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
  }

  @Override
  public PaymentTakingWarningScreenRunner get() {
    // The order follows the module method: button flow starter, initial data, input handler, EMV
    // runner, tender starter, permission enforcer, smart payment flow starter.
    return providePaymentTakingScreenRunner(module, buttonFlowStarterProvider.get(), initialViewDataProvider.get(), paymentInputHandlerProvider.get(), emvRunnerProvider.get(), tenderStarterProvider.get(), employeePermissionEnforcerProvider.get(), smartPaymentFlowStarterProvider.get());
  }

  /**
   * create() and the constructor only store the module and providers; no provider is asked for a
   * value until get().
   */
  public static SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory create(SwipeDipTapEmvWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider, Provider<WarningScreenData> initialViewDataProvider, Provider<EmvPaymentInputHandler> paymentInputHandlerProvider, Provider<EmvScope.Runner> emvRunnerProvider, Provider<? extends TenderStarter> tenderStarterProvider, Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider, Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    return new SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory(module, buttonFlowStarterProvider, initialViewDataProvider, paymentInputHandlerProvider, emvRunnerProvider, tenderStarterProvider, employeePermissionEnforcerProvider, smartPaymentFlowStarterProvider);
  }

  public static PaymentTakingWarningScreenRunner providePaymentTakingScreenRunner(SwipeDipTapEmvWarningScreen.Module instance, ButtonFlowStarter buttonFlowStarter, WarningScreenData initialViewData, EmvPaymentInputHandler paymentInputHandler, EmvScope.Runner emvRunner, TenderStarter tenderStarter, EmployeePermissionEnforcer employeePermissionEnforcer, SmartPaymentFlowStarter smartPaymentFlowStarter) {
    // A null from the module method throws here instead of reaching the screen's scope.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentTakingScreenRunner(buttonFlowStarter, initialViewData, paymentInputHandler, emvRunner, tenderStarter, employeePermissionEnforcer, smartPaymentFlowStarter));
  }
}
