/*
 * Makes RealSeparateTenderV2Workflow instances for Dagger from four providers: analytics, the
 * currency code, a money formatter and a money locale helper. create only stores the providers.
 * get resolves them and newInstance calls the constructor, so a caller that already holds the four
 * values can use newInstance without any providers.
 */
package com.squareup.checkoutflow.separatetender;

import com.squareup.analytics.Analytics;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSeparateTenderV2Workflow.
 */
public final class RealSeparateTenderV2Workflow_Factory implements Factory<RealSeparateTenderV2Workflow> {
  /**
   * The argN names mean only position: argN feeds the constructor's N-th parameter, in the order
   * newInstance passes them.
   */
  private final Provider<Analytics> arg0Provider;
  private final Provider<CurrencyCode> arg1Provider;
  private final Provider<Formatter<Money>> arg2Provider;
  private final Provider<MoneyLocaleHelper> arg3Provider;

  public RealSeparateTenderV2Workflow_Factory(Provider<Analytics> arg0Provider,
      Provider<CurrencyCode> arg1Provider,
      Provider<Formatter<Money>> arg2Provider,
      Provider<MoneyLocaleHelper> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public RealSeparateTenderV2Workflow get() {
    // Each provider is resolved once per get(), in parameter order. A new workflow therefore
    // receives whatever the providers return at that moment, and nothing is kept between calls.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static RealSeparateTenderV2Workflow_Factory create(Provider<Analytics> arg0Provider,
      Provider<CurrencyCode> arg1Provider,
      Provider<Formatter<Money>> arg2Provider,
      Provider<MoneyLocaleHelper> arg3Provider) {
    return new RealSeparateTenderV2Workflow_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static RealSeparateTenderV2Workflow newInstance(Analytics arg0,
      CurrencyCode arg1,
      Formatter<Money> arg2,
      MoneyLocaleHelper arg3) {
    return new RealSeparateTenderV2Workflow(arg0, arg1, arg2, arg3);
  }
}
