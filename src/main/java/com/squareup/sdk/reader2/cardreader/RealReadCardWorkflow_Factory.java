/*
 * Dagger factory: get() reads CardreaderPayments from its provider and passes it to newInstance,
 * which calls the workflow's constructor.
 */
package com.squareup.sdk.reader2.cardreader;

import com.squareup.cdx.payment.CardreaderPayments;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealReadCardWorkflow.
 */
public final class RealReadCardWorkflow_Factory implements Factory<RealReadCardWorkflow> {
  private final Provider<CardreaderPayments> arg0Provider;

  public RealReadCardWorkflow_Factory(Provider<CardreaderPayments> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public RealReadCardWorkflow get() {
    // The provider is read on every get, so whether workflows share one CardreaderPayments depends
    // on that provider's scope.
    return newInstance(arg0Provider.get());
  }

  /**
   * create only wraps the provider; nothing is read until get is called.
   */
  public static RealReadCardWorkflow_Factory create(Provider<CardreaderPayments> arg0Provider) {
    return new RealReadCardWorkflow_Factory(arg0Provider);
  }

  public static RealReadCardWorkflow newInstance(CardreaderPayments arg0) {
    return new RealReadCardWorkflow(arg0);
  }
}
