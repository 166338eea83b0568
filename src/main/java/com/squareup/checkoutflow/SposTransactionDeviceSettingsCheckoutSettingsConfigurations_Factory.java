/*
 * Builds SposTransactionDeviceSettingsCheckoutSettingsConfigurations from five injected
 * dependencies, and holds a Provider for each one rather than the dependency itself. The
 * constructor and create only store the providers, so nothing is resolved until get. get pulls one
 * value from every provider and hands them to newInstance, which calls the target constructor.
 * newInstance can also be called directly with ready objects, which skips the providers entirely.
 */
package com.squareup.checkoutflow;

import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SposTransactionDeviceSettingsCheckoutSettingsConfigurations_Factory implements Factory<SposTransactionDeviceSettingsCheckoutSettingsConfigurations> {
  /**
   * The providers are kept unresolved so that each get call asks them again. Whether that yields a
   * shared object or a fresh one depends on how each provider is scoped.
   */
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<CheckoutSettingConfigurationsFactory> checkoutSettingConfigurationsFactoryProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;

  private final Provider<Transaction> transactionProvider;

  public SposTransactionDeviceSettingsCheckoutSettingsConfigurations_Factory(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CheckoutSettingConfigurationsFactory> checkoutSettingConfigurationsFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Transaction> transactionProvider) {
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.checkoutSettingConfigurationsFactoryProvider = checkoutSettingConfigurationsFactoryProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.transactionProvider = transactionProvider;
  }

  @Override
  public SposTransactionDeviceSettingsCheckoutSettingsConfigurations get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // throws, the later ones are not called and no instance is built.
    return newInstance(accountStatusSettingsProvider.get(), checkoutSettingConfigurationsFactoryProvider.get(), paperSignatureSettingsProvider.get(), skipReceiptScreenSettingsProvider.get(), transactionProvider.get());
  }

  public static SposTransactionDeviceSettingsCheckoutSettingsConfigurations_Factory create(
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<CheckoutSettingConfigurationsFactory> checkoutSettingConfigurationsFactoryProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<Transaction> transactionProvider) {
    return new SposTransactionDeviceSettingsCheckoutSettingsConfigurations_Factory(accountStatusSettingsProvider, checkoutSettingConfigurationsFactoryProvider, paperSignatureSettingsProvider, skipReceiptScreenSettingsProvider, transactionProvider);
  }

  /**
   * Passes its arguments straight through, in the order the target constructor takes them. Adding
   * a dependency therefore means changing this signature, get, create, the constructor and a new
   * field together.
   */
  public static SposTransactionDeviceSettingsCheckoutSettingsConfigurations newInstance(
      AccountStatusSettings accountStatusSettings,
      CheckoutSettingConfigurationsFactory checkoutSettingConfigurationsFactory,
      PaperSignatureSettings paperSignatureSettings,
      SkipReceiptScreenSettings skipReceiptScreenSettings, Transaction transaction) {
    return new SposTransactionDeviceSettingsCheckoutSettingsConfigurations(accountStatusSettings, checkoutSettingConfigurationsFactory, paperSignatureSettings, skipReceiptScreenSettings, transaction);
  }
}
