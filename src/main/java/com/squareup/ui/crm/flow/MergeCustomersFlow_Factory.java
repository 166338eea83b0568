/*
 * Builds MergeCustomersFlow for Dagger from two providers: one of the navigation Flow and one of
 * ChooseCustomerFlow. create only stores the providers, and get() takes a value from each and
 * passes them through newInstance to the constructor.
 */
package com.squareup.ui.crm.flow;

import com.squareup.ui.crm.ChooseCustomerFlow;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new MergeCustomersFlow.
 */
public final class MergeCustomersFlow_Factory implements Factory<MergeCustomersFlow> {
  private final Provider<? extends Flow> flowProvider;
  private final Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider;

  public MergeCustomersFlow_Factory(Provider<? extends Flow> flowProvider,
      Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider) {
    this.flowProvider = flowProvider;
    this.chooseCustomerFlowProvider = chooseCustomerFlowProvider;
  }

  @Override
  public MergeCustomersFlow get() {
    // Both providers are read again on every call, so whether two flows share their arguments
    // depends on how those providers are scoped.
    return newInstance(flowProvider.get(), chooseCustomerFlowProvider.get());
  }

  public static MergeCustomersFlow_Factory create(Provider<? extends Flow> flowProvider,
      Provider<? extends ChooseCustomerFlow> chooseCustomerFlowProvider) {
    return new MergeCustomersFlow_Factory(flowProvider, chooseCustomerFlowProvider);
  }

  public static MergeCustomersFlow newInstance(Flow flow,
      ChooseCustomerFlow chooseCustomerFlow) {
    return new MergeCustomersFlow(flow, chooseCustomerFlow);
  }
}
