package com.squareup.ui.buyer.retry;

import com.squareup.payment.OfflineModeMonitor;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RetryTenderPresenter.
 */
public final class RetryTenderPresenter_Factory implements Factory<RetryTenderPresenter> {
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider;
  private final Provider<RetryTenderPresenter.RetryTenderStrategy> strategyProvider;

  public RetryTenderPresenter_Factory(Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider,
      Provider<RetryTenderPresenter.RetryTenderStrategy> strategyProvider) {
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.buyerAmountTextProviderProvider = buyerAmountTextProviderProvider;
    this.strategyProvider = strategyProvider;
  }

  @Override
  public RetryTenderPresenter get() {
    return newInstance(offlineModeMonitorProvider.get(), buyerAmountTextProviderProvider.get(), strategyProvider.get());
  }

  public static RetryTenderPresenter_Factory create(Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProviderProvider,
      Provider<RetryTenderPresenter.RetryTenderStrategy> strategyProvider) {
    return new RetryTenderPresenter_Factory(offlineModeMonitorProvider, buyerAmountTextProviderProvider, strategyProvider);
  }

  public static RetryTenderPresenter newInstance(OfflineModeMonitor offlineModeMonitor,
      BuyerAmountTextProvider buyerAmountTextProvider,
      RetryTenderPresenter.RetryTenderStrategy strategy) {
    return new RetryTenderPresenter(offlineModeMonitor, buyerAmountTextProvider, strategy);
  }
}
