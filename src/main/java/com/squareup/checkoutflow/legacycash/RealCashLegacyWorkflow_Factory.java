/*
 * Supplies RealCashLegacyWorkflow to Dagger from three providers: PayCashWorkflow,
 * MaybeX2SellerScreenRunner and TenderInEdit. It resolves them only when get() runs.
 */
package com.squareup.checkoutflow.legacycash;

import com.squareup.checkoutflow.core.cash.PayCashWorkflow;
import com.squareup.payment.TenderInEdit;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealCashLegacyWorkflow.
 */
public final class RealCashLegacyWorkflow_Factory implements Factory<RealCashLegacyWorkflow> {
  /**
   * Providers are named by position only; arg0 through arg2 follow the workflow's constructor
   * order of PayCashWorkflow, MaybeX2SellerScreenRunner and TenderInEdit.
   */
  private final Provider<PayCashWorkflow> arg0Provider;
  private final Provider<MaybeX2SellerScreenRunner> arg1Provider;
  private final Provider<TenderInEdit> arg2Provider;

  public RealCashLegacyWorkflow_Factory(Provider<PayCashWorkflow> arg0Provider,
      Provider<MaybeX2SellerScreenRunner> arg1Provider,
      Provider<TenderInEdit> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public RealCashLegacyWorkflow get() {
    // Each call asks all three providers again and builds a new workflow from them.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static RealCashLegacyWorkflow_Factory create(Provider<PayCashWorkflow> arg0Provider,
      Provider<MaybeX2SellerScreenRunner> arg1Provider,
      Provider<TenderInEdit> arg2Provider) {
    return new RealCashLegacyWorkflow_Factory(arg0Provider, arg1Provider, arg2Provider);
  }

  /**
   * Bypasses the providers for callers that already hold the three values.
   */
  public static RealCashLegacyWorkflow newInstance(PayCashWorkflow arg0,
      MaybeX2SellerScreenRunner arg1,
      TenderInEdit arg2) {
    return new RealCashLegacyWorkflow(arg0, arg1, arg2);
  }
}
