/*
 * Dagger factory that builds a RealPinPadWorkflow. Each get() resolves the BuyerLocaleOverride
 * provider and passes the value to newInstance, which invokes the constructor.
 */
package com.squareup.pinpad.dialog;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPinPadWorkflow_Factory implements Factory<RealPinPadWorkflow> {
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public RealPinPadWorkflow_Factory(Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  @Override
  public RealPinPadWorkflow get() {
    // The provider is queried on every get(), and nothing is cached in this factory.
    return newInstance(buyerLocaleOverrideProvider.get());
  }

  public static RealPinPadWorkflow_Factory create(
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new RealPinPadWorkflow_Factory(buyerLocaleOverrideProvider);
  }

  public static RealPinPadWorkflow newInstance(BuyerLocaleOverride buyerLocaleOverride) {
    return new RealPinPadWorkflow(buyerLocaleOverride);
  }
}
