/*
 * Supplies RealCheckoutCompleteWorkflow objects from a MerchantImageWorkflow and an Analytics.
 * get() resolves each provider on every call, the merchant image workflow first, and hands both to
 * newInstance. newInstance is also the path for callers that already hold the values.
 */
package com.squareup.checkoutflow.core.complete;

import com.squareup.analytics.Analytics;
import com.squareup.merchantimages.MerchantImageWorkflow;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealCheckoutCompleteWorkflow.
 */
public final class RealCheckoutCompleteWorkflow_Factory implements Factory<RealCheckoutCompleteWorkflow> {
  /**
   * Wildcard bounds on both providers accept providers of subtypes, and what they return is used
   * as the declared supertype.
   */
  private final Provider<? extends MerchantImageWorkflow> merchantImageWorkflowProvider;
  private final Provider<? extends Analytics> analyticsProvider;

  public RealCheckoutCompleteWorkflow_Factory(Provider<? extends MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<? extends Analytics> analyticsProvider) {
    this.merchantImageWorkflowProvider = merchantImageWorkflowProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealCheckoutCompleteWorkflow get() {
    return newInstance(merchantImageWorkflowProvider.get(), analyticsProvider.get());
  }

  public static RealCheckoutCompleteWorkflow_Factory create(Provider<? extends MerchantImageWorkflow> merchantImageWorkflowProvider,
      Provider<? extends Analytics> analyticsProvider) {
    return new RealCheckoutCompleteWorkflow_Factory(merchantImageWorkflowProvider, analyticsProvider);
  }

  public static RealCheckoutCompleteWorkflow newInstance(MerchantImageWorkflow merchantImageWorkflow,
      Analytics analytics) {
    return new RealCheckoutCompleteWorkflow(merchantImageWorkflow, analytics);
  }
}
