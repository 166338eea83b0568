/*
 * Builds RealCrmScopeTransactionsHistoryHelper for Dagger from a provider of the refund bill
 * history wrapper and one of Res. create only stores the providers; nothing is resolved until
 * get(), which takes a value from each and passes them through newInstance to the constructor.
 */
package com.squareup.ui.crm.flow;

import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealCrmScopeTransactionsHistoryHelper.
 */
public final class RealCrmScopeTransactionsHistoryHelper_Factory implements Factory<RealCrmScopeTransactionsHistoryHelper> {
  private final Provider<? extends RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;
  private final Provider<? extends Res> resProvider;

  public RealCrmScopeTransactionsHistoryHelper_Factory(Provider<? extends RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<? extends Res> resProvider) {
    this.refundBillHistoryWrapperProvider = refundBillHistoryWrapperProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealCrmScopeTransactionsHistoryHelper get() {
    // The helper publishes refunded bills on this wrapper's relay, so subscribers see them only if
    // they hold the same wrapper instance.
    return newInstance(refundBillHistoryWrapperProvider.get(), resProvider.get());
  }

  public static RealCrmScopeTransactionsHistoryHelper_Factory create(Provider<? extends RefundBillHistoryWrapper> refundBillHistoryWrapperProvider,
      Provider<? extends Res> resProvider) {
    return new RealCrmScopeTransactionsHistoryHelper_Factory(refundBillHistoryWrapperProvider, resProvider);
  }

  public static RealCrmScopeTransactionsHistoryHelper newInstance(RefundBillHistoryWrapper refundBillHistoryWrapper,
      Res res) {
    return new RealCrmScopeTransactionsHistoryHelper(refundBillHistoryWrapper, res);
  }
}
