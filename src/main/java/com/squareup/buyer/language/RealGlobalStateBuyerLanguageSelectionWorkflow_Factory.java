/*
 * Builds RealGlobalStateBuyerLanguageSelectionWorkflow objects for Dagger by pairing a
 * BuyerLanguageSelectionWorkflow with a BuyerLocaleOverride. get() resolves both providers on each
 * call, so whether the workflow or the override is shared between instances depends on how those
 * bindings are scoped.
 */
package com.squareup.buyer.language;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealGlobalStateBuyerLanguageSelectionWorkflow.
 */
public final class RealGlobalStateBuyerLanguageSelectionWorkflow_Factory implements Factory<RealGlobalStateBuyerLanguageSelectionWorkflow> {
  private final Provider<BuyerLanguageSelectionWorkflow> arg0Provider;
  /**
   * Any subtype of BuyerLocaleOverride may be provided, and newInstance() receives it as the
   * interface type.
   */
  private final Provider<? extends BuyerLocaleOverride> arg1Provider;

  public RealGlobalStateBuyerLanguageSelectionWorkflow_Factory(Provider<BuyerLanguageSelectionWorkflow> arg0Provider,
      Provider<? extends BuyerLocaleOverride> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public RealGlobalStateBuyerLanguageSelectionWorkflow get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RealGlobalStateBuyerLanguageSelectionWorkflow_Factory create(Provider<BuyerLanguageSelectionWorkflow> arg0Provider,
      Provider<? extends BuyerLocaleOverride> arg1Provider) {
    return new RealGlobalStateBuyerLanguageSelectionWorkflow_Factory(arg0Provider, arg1Provider);
  }

  public static RealGlobalStateBuyerLanguageSelectionWorkflow newInstance(BuyerLanguageSelectionWorkflow arg0,
      BuyerLocaleOverride arg1) {
    return new RealGlobalStateBuyerLanguageSelectionWorkflow(arg0, arg1);
  }
}
