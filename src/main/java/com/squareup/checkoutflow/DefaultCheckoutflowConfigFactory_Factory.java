/*
 * Provides DefaultCheckoutflowConfigFactory instances to dependency injection from two providers,
 * for CustomerCheckoutSettings and TenderOptionListsFactory. get() resolves both in that order and
 * passes them to newInstance, the single constructor call.
 */
package com.squareup.checkoutflow;

import com.squareup.buyercheckout.CustomerCheckoutSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCheckoutflowConfigFactory_Factory
    implements Factory<DefaultCheckoutflowConfigFactory> {
  private final Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider;

  /**
   * TenderOptionListsFactory is a type from this package, resolved on every get() alongside the
   * settings.
   */
  private final Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider;

  public DefaultCheckoutflowConfigFactory_Factory(
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider) {
    this.customerCheckoutSettingsProvider = customerCheckoutSettingsProvider;
    this.tenderOptionListsFactoryProvider = tenderOptionListsFactoryProvider;
  }

  /**
   * Each call resolves both providers again and returns a new DefaultCheckoutflowConfigFactory.
   */
  @Override
  public DefaultCheckoutflowConfigFactory get() {
    return newInstance(
        customerCheckoutSettingsProvider.get(), tenderOptionListsFactoryProvider.get());
  }

  public static DefaultCheckoutflowConfigFactory_Factory create(
      Provider<CustomerCheckoutSettings> customerCheckoutSettingsProvider,
      Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider) {
    return new DefaultCheckoutflowConfigFactory_Factory(
        customerCheckoutSettingsProvider, tenderOptionListsFactoryProvider);
  }

  /**
   * Builds the object from resolved values directly, bypassing providers; argument order matches
   * the constructor's.
   */
  public static DefaultCheckoutflowConfigFactory newInstance(
      CustomerCheckoutSettings customerCheckoutSettings,
      TenderOptionListsFactory tenderOptionListsFactory) {
    return new DefaultCheckoutflowConfigFactory(
        customerCheckoutSettings, tenderOptionListsFactory);
  }
}
