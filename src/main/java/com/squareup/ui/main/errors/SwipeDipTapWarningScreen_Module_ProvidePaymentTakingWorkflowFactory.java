/*
 * Builds a PaymentTakingWarningScreenRunner by passing the held Module five objects taken from
 * providers. get() pulls the button flow starter, the initial view data, the payment input
 * handler, the tender starter and the smart payment flow starter, in that order. It then calls the
 * static providePaymentTakingWorkflow(), which invokes the module method and rejects a null
 * result. The module is stored as it was given, while the other inputs are resolved fresh from
 * their providers on every call.
 */
package com.squareup.ui.main.errors;

import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.tender.TenderStarter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of SwipeDipTapWarningScreen.Module#providePaymentTakingWorkflow.
 */
public final class SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory implements Factory<PaymentTakingWarningScreenRunner> {
  private final SwipeDipTapWarningScreen.Module module;
  private final Provider<ButtonFlowStarter> buttonFlowStarterProvider;
  private final Provider<WarningScreenData> initialViewDataProvider;
  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;
  /**
   * The wildcard lets a provider of any TenderStarter subtype be passed in, and its get() still
   * yields something usable as a TenderStarter for the module call.
   */
  private final Provider<? extends TenderStarter> tenderStarterProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  public SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory(SwipeDipTapWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider, Provider<WarningScreenData> initialViewDataProvider, Provider<PaymentInputHandler> paymentInputHandlerProvider, Provider<? extends TenderStarter> tenderStarterProvider, Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    this.module = module;
    this.buttonFlowStarterProvider = buttonFlowStarterProvider;
    this.initialViewDataProvider = initialViewDataProvider;
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
  }

  /**
   * Holds no runner between calls, so each call takes fresh values from the providers and gets a
   * new runner from the module.
   */
  @Override
  public PaymentTakingWarningScreenRunner get() {
    return providePaymentTakingWorkflow(module, buttonFlowStarterProvider.get(), initialViewDataProvider.get(), paymentInputHandlerProvider.get(), tenderStarterProvider.get(), smartPaymentFlowStarterProvider.get());
  }

  public static SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory create(SwipeDipTapWarningScreen.Module module, Provider<ButtonFlowStarter> buttonFlowStarterProvider, Provider<WarningScreenData> initialViewDataProvider, Provider<PaymentInputHandler> paymentInputHandlerProvider, Provider<? extends TenderStarter> tenderStarterProvider, Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider) {
    return new SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory(module, buttonFlowStarterProvider, initialViewDataProvider, paymentInputHandlerProvider, tenderStarterProvider, smartPaymentFlowStarterProvider);
  }

  /**
   * Static, so callers that already hold the five objects can build the runner without providers.
   * The module's result goes through checkNotNullFromProvides, which throws on null.
   */
  public static PaymentTakingWarningScreenRunner providePaymentTakingWorkflow(SwipeDipTapWarningScreen.Module instance, ButtonFlowStarter buttonFlowStarter, WarningScreenData initialViewData, PaymentInputHandler paymentInputHandler, TenderStarter tenderStarter, SmartPaymentFlowStarter smartPaymentFlowStarter) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentTakingWorkflow(buttonFlowStarter, initialViewData, paymentInputHandler, tenderStarter, smartPaymentFlowStarter));
  }
}
