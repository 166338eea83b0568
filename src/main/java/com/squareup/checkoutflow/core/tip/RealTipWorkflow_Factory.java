/*
 * Supplies RealTipWorkflow to Dagger from four providers: currency code, money locale helper,
 * analytics and the buyer action bar text creator. The constructor only stores them. get() reads
 * each one when it is called, in that order, and passes the values to newInstance, which calls the
 * workflow's constructor. create is the static way to build this factory, and newInstance builds a
 * workflow straight from values.
 */
package com.squareup.checkoutflow.core.tip;

import com.squareup.analytics.Analytics;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealTipWorkflow.
 */
public final class RealTipWorkflow_Factory implements Factory<RealTipWorkflow> {
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;
  /**
   * Analytics is the only wildcard here, so a provider of any Analytics subtype fits.
   */
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<BuyerActionBarTextCreator> textCreatorProvider;

  public RealTipWorkflow_Factory(Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.textCreatorProvider = textCreatorProvider;
  }

  @Override
  public RealTipWorkflow get() {
    // The currency code is read on every call, so each workflow gets the code the provider holds
    // when that workflow is built.
    return newInstance(currencyCodeProvider.get(), moneyLocaleHelperProvider.get(), analyticsProvider.get(), textCreatorProvider.get());
  }

  public static RealTipWorkflow_Factory create(Provider<CurrencyCode> currencyCodeProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider) {
    return new RealTipWorkflow_Factory(currencyCodeProvider, moneyLocaleHelperProvider, analyticsProvider, textCreatorProvider);
  }

  public static RealTipWorkflow newInstance(CurrencyCode currencyCode,
      MoneyLocaleHelper moneyLocaleHelper,
      Analytics analytics,
      BuyerActionBarTextCreator textCreator) {
    return new RealTipWorkflow(currencyCode, moneyLocaleHelper, analytics, textCreator);
  }
}
