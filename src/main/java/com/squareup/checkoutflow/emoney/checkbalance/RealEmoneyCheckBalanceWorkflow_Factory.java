/*
 * Builds RealEmoneyCheckBalanceWorkflow for Dagger from a TmnStarterWorkflow and a
 * TmnObservablesHelper. The constructor or create() stores both providers. Each get() reads them
 * in that order, and newInstance hands the two to the workflow's constructor, so this factory
 * keeps nothing between calls besides the providers.
 */
package com.squareup.checkoutflow.emoney.checkbalance;

import com.squareup.tmn.TmnObservablesHelper;
import com.squareup.tmn.TmnStarterWorkflow;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealEmoneyCheckBalanceWorkflow.
 */
public final class RealEmoneyCheckBalanceWorkflow_Factory implements Factory<RealEmoneyCheckBalanceWorkflow> {
  private final Provider<TmnStarterWorkflow> tmnWorkflowProvider;
  private final Provider<TmnObservablesHelper> tmnObservablesHelperProvider;

  public RealEmoneyCheckBalanceWorkflow_Factory(Provider<TmnStarterWorkflow> tmnWorkflowProvider,
      Provider<TmnObservablesHelper> tmnObservablesHelperProvider) {
    this.tmnWorkflowProvider = tmnWorkflowProvider;
    this.tmnObservablesHelperProvider = tmnObservablesHelperProvider;
  }

  @Override
  public RealEmoneyCheckBalanceWorkflow get() {
    // Reads both providers on every call, so a provider without a scope gives each new workflow
    // its own instance.
    return newInstance(tmnWorkflowProvider.get(), tmnObservablesHelperProvider.get());
  }

  public static RealEmoneyCheckBalanceWorkflow_Factory create(Provider<TmnStarterWorkflow> tmnWorkflowProvider,
      Provider<TmnObservablesHelper> tmnObservablesHelperProvider) {
    return new RealEmoneyCheckBalanceWorkflow_Factory(tmnWorkflowProvider, tmnObservablesHelperProvider);
  }

  /**
   * Can be called with ready values, which bypasses the providers.
   */
  public static RealEmoneyCheckBalanceWorkflow newInstance(TmnStarterWorkflow tmnWorkflow,
      TmnObservablesHelper tmnObservablesHelper) {
    return new RealEmoneyCheckBalanceWorkflow(tmnWorkflow, tmnObservablesHelper);
  }
}
