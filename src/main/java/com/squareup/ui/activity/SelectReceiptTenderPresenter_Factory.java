/*
 * Makes SelectReceiptTenderPresenter from a BillHistoryFlow and a Res taken from two providers.
 * create() stores the providers without calling them. newInstance reaches the package-private
 * @Inject constructor for callers that already hold both values.
 */
package com.squareup.ui.activity;

import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SelectReceiptTenderPresenter.
 */
public final class SelectReceiptTenderPresenter_Factory implements Factory<SelectReceiptTenderPresenter> {
  private final Provider<BillHistoryFlow> billHistoryFlowProvider;
  private final Provider<Res> resProvider;

  public SelectReceiptTenderPresenter_Factory(Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Res> resProvider) {
    this.billHistoryFlowProvider = billHistoryFlowProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SelectReceiptTenderPresenter get() {
    // The flow provider is called before the Res provider, and nothing is cached. Two get() calls
    // give two separate presenters.
    return newInstance(billHistoryFlowProvider.get(), resProvider.get());
  }

  public static SelectReceiptTenderPresenter_Factory create(Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Res> resProvider) {
    return new SelectReceiptTenderPresenter_Factory(billHistoryFlowProvider, resProvider);
  }

  public static SelectReceiptTenderPresenter newInstance(BillHistoryFlow billHistoryFlow,
      Res res) {
    return new SelectReceiptTenderPresenter(billHistoryFlow, res);
  }
}
