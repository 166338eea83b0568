/*
 * Creates SelectRefundTenderPresenter from a BillHistoryFlow, a Clock and a Res supplied by
 * providers. create() keeps the three providers untouched. newInstance calls the package-private
 * @Inject constructor for callers that already have the values. The Clock is the one the presenter
 * later reads to tell whether a tender was taken today, yesterday or earlier.
 */
package com.squareup.ui.activity;

import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new SelectRefundTenderPresenter.
 */
public final class SelectRefundTenderPresenter_Factory implements Factory<SelectRefundTenderPresenter> {
  private final Provider<BillHistoryFlow> billHistoryFlowProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<Res> resProvider;

  public SelectRefundTenderPresenter_Factory(Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    this.billHistoryFlowProvider = billHistoryFlowProvider;
    this.clockProvider = clockProvider;
    this.resProvider = resProvider;
  }

  @Override
  public SelectRefundTenderPresenter get() {
    // The providers are resolved in constructor order (flow, clock, Res), and none of the values
    // is kept. Each get() yields a separate presenter.
    return newInstance(billHistoryFlowProvider.get(), clockProvider.get(), resProvider.get());
  }

  public static SelectRefundTenderPresenter_Factory create(Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    return new SelectRefundTenderPresenter_Factory(billHistoryFlowProvider, clockProvider, resProvider);
  }

  public static SelectRefundTenderPresenter newInstance(BillHistoryFlow billHistoryFlow,
      Clock clock,
      Res res) {
    return new SelectRefundTenderPresenter(billHistoryFlow, clock, res);
  }
}
