/*
 * Builds BillHistoryScreen presenters for Dagger. Each get() pulls a BillHistoryFlow from the
 * provider and passes it to newInstance, which callers that already hold a flow can also use
 * directly.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.crm.flow.BillHistoryFlow;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new Presenter.
 */
public final class BillHistoryScreen_Presenter_Factory implements Factory<BillHistoryScreen.Presenter> {
  private final Provider<BillHistoryFlow> flowProvider;

  public BillHistoryScreen_Presenter_Factory(Provider<BillHistoryFlow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public BillHistoryScreen.Presenter get() {
    return newInstance(flowProvider.get());
  }

  /**
   * This only wraps the provider; no flow is fetched until get().
   */
  public static BillHistoryScreen_Presenter_Factory create(Provider<BillHistoryFlow> flowProvider) {
    return new BillHistoryScreen_Presenter_Factory(flowProvider);
  }

  public static BillHistoryScreen.Presenter newInstance(BillHistoryFlow flow) {
    return new BillHistoryScreen.Presenter(flow);
  }
}
