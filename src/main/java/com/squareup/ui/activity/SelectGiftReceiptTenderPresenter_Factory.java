/*
 * Builds SelectGiftReceiptTenderPresenter from a BillHistoryFlow and a Res pulled from their
 * providers. create() only wraps the providers and resolves nothing. newInstance calls the
 * package-private @Inject constructor directly.
 */
package com.squareup.ui.activity;

import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SelectGiftReceiptTenderPresenter.
 */
public final class SelectGiftReceiptTenderPresenter_Factory implements Factory<SelectGiftReceiptTenderPresenter> {
  private final Provider<BillHistoryFlow> billHistoryFlowProvider;
  private final Provider<Res> resProvider;

  public SelectGiftReceiptTenderPresenter_Factory(Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Res> resProvider) {
    this.billHistoryFlowProvider = billHistoryFlowProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SelectGiftReceiptTenderPresenter get() {
    // The flow is resolved before Res, and neither value is kept. Each get() therefore makes a new
    // presenter from whatever the providers return at that call.
    return newInstance(billHistoryFlowProvider.get(), resProvider.get());
  }

  public static SelectGiftReceiptTenderPresenter_Factory create(Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Res> resProvider) {
    return new SelectGiftReceiptTenderPresenter_Factory(billHistoryFlowProvider, resProvider);
  }

  public static SelectGiftReceiptTenderPresenter newInstance(BillHistoryFlow billHistoryFlow,
      Res res) {
    return new SelectGiftReceiptTenderPresenter(billHistoryFlow, res);
  }
}
