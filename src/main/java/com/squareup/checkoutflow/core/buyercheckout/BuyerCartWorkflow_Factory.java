/*
 * Builds BuyerCartWorkflow from providers of feature flags, a Money formatter, buyer amount text,
 * analytics and the tutorial core. The constructor only stores the providers. get resolves each
 * one at call time and passes the results, in constructor order, to newInstance, which invokes the
 * workflow's constructor and can also be called directly.
 */
package com.squareup.checkoutflow.core.buyercheckout;

import com.squareup.analytics.Analytics;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.BuyerAmountText;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyerCartWorkflow_Factory implements Factory<BuyerCartWorkflow> {
  private final Provider<Features> featuresProvider;

  /**
   * The provider is typed on the parameterized Formatter<Money>, not a raw Formatter, so what it
   * supplies must match the workflow constructor's parameter exactly.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BuyerAmountText> buyerAmountTextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public BuyerCartWorkflow_Factory(Provider<Features> featuresProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerAmountText> buyerAmountTextProvider, Provider<Analytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    this.featuresProvider = featuresProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.analyticsProvider = analyticsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public BuyerCartWorkflow get() {
    // Features comes first here, while PaymentPromptWorkflow_Factory passes it fourth. The two
    // workflows' constructors take the same dependency types in different orders.
    return newInstance(featuresProvider.get(), moneyFormatterProvider.get(), buyerAmountTextProvider.get(), analyticsProvider.get(), tutorialCoreProvider.get());
  }

  public static BuyerCartWorkflow_Factory create(Provider<Features> featuresProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerAmountText> buyerAmountTextProvider, Provider<Analytics> analyticsProvider,
      Provider<TutorialCore> tutorialCoreProvider) {
    return new BuyerCartWorkflow_Factory(featuresProvider, moneyFormatterProvider, buyerAmountTextProvider, analyticsProvider, tutorialCoreProvider);
  }

  public static BuyerCartWorkflow newInstance(Features features,
      Formatter<Money> moneyFormatter, BuyerAmountText buyerAmountText, Analytics analytics,
      TutorialCore tutorialCore) {
    return new BuyerCartWorkflow(features, moneyFormatter, buyerAmountText, analytics, tutorialCore);
  }
}
