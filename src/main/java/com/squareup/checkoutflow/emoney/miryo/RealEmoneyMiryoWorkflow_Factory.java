/*
 * Supplies RealEmoneyMiryoWorkflow to the dependency graph. The factory holds a provider for the
 * TMN observables helper, and on each get() it pulls a helper from that provider and passes it to
 * the workflow's constructor through newInstance.
 */
package com.squareup.checkoutflow.emoney.miryo;

import com.squareup.tmn.TmnObservablesHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealEmoneyMiryoWorkflow.
 */
public final class RealEmoneyMiryoWorkflow_Factory implements Factory<RealEmoneyMiryoWorkflow> {
  private final Provider<TmnObservablesHelper> tmnObservablesHelperProvider;

  public RealEmoneyMiryoWorkflow_Factory(Provider<TmnObservablesHelper> tmnObservablesHelperProvider) {
    this.tmnObservablesHelperProvider = tmnObservablesHelperProvider;
  }

  @Override
  public RealEmoneyMiryoWorkflow get() {
    // The provider is asked again on every call, so whether two workflows share one helper depends
    // on how that provider is scoped.
    return newInstance(tmnObservablesHelperProvider.get());
  }

  public static RealEmoneyMiryoWorkflow_Factory create(Provider<TmnObservablesHelper> tmnObservablesHelperProvider) {
    return new RealEmoneyMiryoWorkflow_Factory(tmnObservablesHelperProvider);
  }

  public static RealEmoneyMiryoWorkflow newInstance(TmnObservablesHelper tmnObservablesHelper) {
    return new RealEmoneyMiryoWorkflow(tmnObservablesHelper);
  }
}
