/*
 * Provides RealCheckoutSettingConfigurationsFactory instances to dependency injection from three
 * providers, for AccountStatusSettings, Features and ReceiptAutoCloseProvider. The constructor and
 * create store them untouched. get() resolves all three in that order and hands them to
 * newInstance, which calls the constructor.
 */
package com.squareup.checkoutflow;

import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCheckoutSettingConfigurationsFactory_Factory
    implements Factory<RealCheckoutSettingConfigurationsFactory> {
  private final Provider<AccountStatusSettings> accountSettingsProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Despite its name, this field is a Provider of ReceiptAutoCloseProvider, so
   * receiptAutoCloseProvider.get() yields a ReceiptAutoCloseProvider object, not whatever that
   * object itself provides.
   */
  private final Provider<ReceiptAutoCloseProvider> receiptAutoCloseProvider;

  public RealCheckoutSettingConfigurationsFactory_Factory(
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<ReceiptAutoCloseProvider> receiptAutoCloseProvider) {
    this.accountSettingsProvider = accountSettingsProvider;
    this.featuresProvider = featuresProvider;
    this.receiptAutoCloseProvider = receiptAutoCloseProvider;
  }

  /**
   * Called once per needed instance; each call builds a new
   * RealCheckoutSettingConfigurationsFactory from freshly requested provider values.
   */
  @Override
  public RealCheckoutSettingConfigurationsFactory get() {
    return newInstance(
        accountSettingsProvider.get(), featuresProvider.get(), receiptAutoCloseProvider.get());
  }

  public static RealCheckoutSettingConfigurationsFactory_Factory create(
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Features> featuresProvider,
      Provider<ReceiptAutoCloseProvider> receiptAutoCloseProvider) {
    return new RealCheckoutSettingConfigurationsFactory_Factory(
        accountSettingsProvider, featuresProvider, receiptAutoCloseProvider);
  }

  /**
   * Here the same name denotes the resolved ReceiptAutoCloseProvider instance rather than its
   * Provider.
   */
  public static RealCheckoutSettingConfigurationsFactory newInstance(
      AccountStatusSettings accountSettings,
      Features features,
      ReceiptAutoCloseProvider receiptAutoCloseProvider) {
    return new RealCheckoutSettingConfigurationsFactory(
        accountSettings, features, receiptAutoCloseProvider);
  }
}
