/*
 * Builds PaymentPromptWorkflow from providers of a Money formatter, buyer amount text, analytics,
 * feature flags and the tutorial core. The providers are stored unresolved and read only in get,
 * which forwards one value from each to newInstance. That static method calls the workflow
 * constructor and can be used on its own when the dependencies are already in hand.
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

public final class PaymentPromptWorkflow_Factory implements Factory<PaymentPromptWorkflow> {
  /**
   * Held as a Provider, so the formatter is looked up on each get call rather than once when this
   * factory is built.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<BuyerAmountText> buyerAmountTextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  public PaymentPromptWorkflow_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerAmountText> buyerAmountTextProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<TutorialCore> tutorialCoreProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
  }

  @Override
  public PaymentPromptWorkflow get() {
    // Providers are called in argument order, left to right. A failure in one stops the rest, and
    // no workflow is returned.
    return newInstance(moneyFormatterProvider.get(), buyerAmountTextProvider.get(), analyticsProvider.get(), featuresProvider.get(), tutorialCoreProvider.get());
  }

  public static PaymentPromptWorkflow_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<BuyerAmountText> buyerAmountTextProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<TutorialCore> tutorialCoreProvider) {
    return new PaymentPromptWorkflow_Factory(moneyFormatterProvider, buyerAmountTextProvider, analyticsProvider, featuresProvider, tutorialCoreProvider);
  }

  /**
   * Features is the fourth parameter here but the first in BuyerCartWorkflow's newInstance, so
   * argument order cannot be copied between the two factories.
   */
  public static PaymentPromptWorkflow newInstance(Formatter<Money> moneyFormatter,
      BuyerAmountText buyerAmountText, Analytics analytics, Features features,
      TutorialCore tutorialCore) {
    return new PaymentPromptWorkflow(moneyFormatter, buyerAmountText, analytics, features, tutorialCore);
  }
}
