/*
 * Builds NoPaymentWarningScreenRunner objects for Dagger. On every get() it takes a
 * ButtonFlowStarter and a WarningScreenData from its two providers and hands them to the
 * constructor through newInstance.
 */
package com.squareup.ui.main.errors;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new NoPaymentWarningScreenRunner.
 */
public final class NoPaymentWarningScreenRunner_Factory implements Factory<NoPaymentWarningScreenRunner> {
  private final Provider<ButtonFlowStarter> buttonFlowStarterProvider;
  private final Provider<WarningScreenData> initialViewDataProvider;

  public NoPaymentWarningScreenRunner_Factory(Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider) {
    this.buttonFlowStarterProvider = buttonFlowStarterProvider;
    this.initialViewDataProvider = initialViewDataProvider;
  }

  @Override
  public NoPaymentWarningScreenRunner get() {
    // Both providers are asked on each call, so every runner gets whatever the bindings yield at
    // that moment. In the NoPaymentWarningScreen subcomponent, the WarningScreenData comes from
    // that screen's Module.
    return newInstance(buttonFlowStarterProvider.get(), initialViewDataProvider.get());
  }

  public static NoPaymentWarningScreenRunner_Factory create(Provider<ButtonFlowStarter> buttonFlowStarterProvider,
      Provider<WarningScreenData> initialViewDataProvider) {
    return new NoPaymentWarningScreenRunner_Factory(buttonFlowStarterProvider, initialViewDataProvider);
  }

  public static NoPaymentWarningScreenRunner newInstance(ButtonFlowStarter buttonFlowStarter,
      WarningScreenData initialViewData) {
    return new NoPaymentWarningScreenRunner(buttonFlowStarter, initialViewData);
  }
}
