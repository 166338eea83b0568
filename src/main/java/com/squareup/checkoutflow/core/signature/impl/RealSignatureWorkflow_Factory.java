/*
 * Supplies RealSignatureWorkflow instances to Dagger from eight providers, one per constructor
 * parameter. The constructor only stores the providers. get() calls each provider once, in the
 * order of the workflow's constructor parameters, and hands the values to newInstance, which calls
 * that constructor directly. The static create builds this factory from the same providers.
 * newInstance can also be called with ready values to build a workflow without any provider.
 */
package com.squareup.checkoutflow.core.signature.impl;

import com.squareup.analytics.Analytics;
import com.squareup.money.MoneyLocaleFormatter;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.text.PercentageFormatterFactory;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new RealSignatureWorkflow.
 */
public final class RealSignatureWorkflow_Factory implements Factory<RealSignatureWorkflow> {
  /**
   * The wildcard types accept providers of subtypes of Device, Analytics and
   * MerchantCountryCodeProvider; the other five fields need providers of the exact type.
   */
  private final Provider<? extends Device> deviceProvider;
  private final Provider<TutorialCore> tutorialCoreProvider;
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;
  private final Provider<? extends Analytics> analyticsProvider;
  private final Provider<BuyerActionBarTextCreator> textCreatorProvider;
  private final Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProviderProvider;
  private final Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider;
  private final Provider<PercentageFormatterFactory> percentageFormatterFactoryProvider;

  /**
   * No provider is called here, so building the factory costs nothing until get() runs.
   */
  public RealSignatureWorkflow_Factory(Provider<? extends Device> deviceProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProviderProvider,
      Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider,
      Provider<PercentageFormatterFactory> percentageFormatterFactoryProvider) {
    this.deviceProvider = deviceProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.textCreatorProvider = textCreatorProvider;
    this.merchantCountryCodeProviderProvider = merchantCountryCodeProviderProvider;
    this.moneyLocaleFormatterProvider = moneyLocaleFormatterProvider;
    this.percentageFormatterFactoryProvider = percentageFormatterFactoryProvider;
  }

  @Override
  public RealSignatureWorkflow get() {
    // Each call reads every provider anew, so whether one workflow shares its dependencies with
    // another depends only on how those providers are scoped.
    return newInstance(deviceProvider.get(), tutorialCoreProvider.get(), moneyLocaleHelperProvider.get(), analyticsProvider.get(), textCreatorProvider.get(), merchantCountryCodeProviderProvider.get(), moneyLocaleFormatterProvider.get(), percentageFormatterFactoryProvider.get());
  }

  /**
   * create only wraps the constructor, so a factory built this way behaves the same as one built
   * with new.
   */
  public static RealSignatureWorkflow_Factory create(Provider<? extends Device> deviceProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<? extends Analytics> analyticsProvider,
      Provider<BuyerActionBarTextCreator> textCreatorProvider,
      Provider<? extends MerchantCountryCodeProvider> merchantCountryCodeProviderProvider,
      Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider,
      Provider<PercentageFormatterFactory> percentageFormatterFactoryProvider) {
    return new RealSignatureWorkflow_Factory(deviceProvider, tutorialCoreProvider, moneyLocaleHelperProvider, analyticsProvider, textCreatorProvider, merchantCountryCodeProviderProvider, moneyLocaleFormatterProvider, percentageFormatterFactoryProvider);
  }

  /**
   * newInstance skips the providers entirely, for callers that already hold the eight values.
   */
  public static RealSignatureWorkflow newInstance(Device device,
      TutorialCore tutorialCore,
      MoneyLocaleHelper moneyLocaleHelper,
      Analytics analytics,
      BuyerActionBarTextCreator textCreator,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      MoneyLocaleFormatter moneyLocaleFormatter,
      PercentageFormatterFactory percentageFormatterFactory) {
    return new RealSignatureWorkflow(device, tutorialCore, moneyLocaleHelper, analytics, textCreator, merchantCountryCodeProvider, moneyLocaleFormatter, percentageFormatterFactory);
  }
}
