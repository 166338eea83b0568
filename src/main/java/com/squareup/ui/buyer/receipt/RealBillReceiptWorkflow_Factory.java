/*
 * Supplies RealBillReceiptWorkflow instances to Dagger by holding one javax.inject.Provider per
 * constructor argument. Each get() call asks every provider for a value and passes the nine
 * results to newInstance, which calls the constructor in the same order. Nothing is cached here,
 * so every call yields a new workflow. The static create method builds the factory from providers,
 * and newInstance lets code that already has the dependencies build the workflow directly.
 */
package com.squareup.ui.buyer.receipt;

import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.checkoutflow.receipt.ReceiptWorkflow;
import com.squareup.customers.marketing.CustomersMarketingSettings;
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter;
import com.squareup.customers.marketing.ReceiptEmailOptInMarketingSender;
import com.squareup.settings.server.Features;
import com.squareup.ui.buyer.BillPaymentTypeInfo;
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBillReceiptWorkflow_Factory implements Factory<RealBillReceiptWorkflow> {
  private final Provider<ReceiptWorkflow> receiptWorkflowProvider;

  private final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;

  private final Provider<CustomersMarketingSettings> customersMarketingSettingsProvider;

  /**
   * The two wildcard providers accept a provider of any subtype of BuyerLocaleOverride or
   * Features; the value from get() is still assignable to the declared parameter type.
   */
  private final Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider;

  private final Provider<? extends Features> featuresProvider;

  private final Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider;

  private final Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider;

  private final Provider<EmailMarketingOptInCopyFormatter>
      emailMarketingOptInCopyFormatterProvider;

  private final Provider<ReceiptEmailOptInMarketingSender>
      receiptEmailOptInMarketingSenderProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency;
   * values are fetched only in get().
   */
  public RealBillReceiptWorkflow_Factory(Provider<ReceiptWorkflow> receiptWorkflowProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<CustomersMarketingSettings> customersMarketingSettingsProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<? extends Features> featuresProvider,
      Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<EmailMarketingOptInCopyFormatter> emailMarketingOptInCopyFormatterProvider,
      Provider<ReceiptEmailOptInMarketingSender> receiptEmailOptInMarketingSenderProvider) {
    this.receiptWorkflowProvider = receiptWorkflowProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
    this.customersMarketingSettingsProvider = customersMarketingSettingsProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
    this.featuresProvider = featuresProvider;
    this.showAddCardConfigurationProvider = showAddCardConfigurationProvider;
    this.billPaymentTypeInfoProvider = billPaymentTypeInfoProvider;
    this.emailMarketingOptInCopyFormatterProvider = emailMarketingOptInCopyFormatterProvider;
    this.receiptEmailOptInMarketingSenderProvider = receiptEmailOptInMarketingSenderProvider;
  }

  /**
   * Fetches each dependency again on every call; whether those values are shared between workflows
   * depends only on how each provider scopes them. For example, two get() calls make two workflows
   * and call receiptWorkflowProvider.get() twice.
   */
  @Override
  public RealBillReceiptWorkflow get() {
    // Arguments are matched by position, so this order must stay the same as the parameter order
    // of newInstance and of the constructor it calls.
    return newInstance(
        receiptWorkflowProvider.get(),
        buyerFlowReceiptManagerProvider.get(),
        customersMarketingSettingsProvider.get(),
        buyerLocaleOverrideProvider.get(),
        featuresProvider.get(),
        showAddCardConfigurationProvider.get(),
        billPaymentTypeInfoProvider.get(),
        emailMarketingOptInCopyFormatterProvider.get(),
        receiptEmailOptInMarketingSenderProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory, with no lookups and no checks; a null
   * provider fails only when get() reaches it.
   */
  public static RealBillReceiptWorkflow_Factory create(
      Provider<ReceiptWorkflow> receiptWorkflowProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<CustomersMarketingSettings> customersMarketingSettingsProvider,
      Provider<? extends BuyerLocaleOverride> buyerLocaleOverrideProvider,
      Provider<? extends Features> featuresProvider,
      Provider<CustomersShowAddCardConfiguration> showAddCardConfigurationProvider,
      Provider<BillPaymentTypeInfo> billPaymentTypeInfoProvider,
      Provider<EmailMarketingOptInCopyFormatter> emailMarketingOptInCopyFormatterProvider,
      Provider<ReceiptEmailOptInMarketingSender> receiptEmailOptInMarketingSenderProvider) {
    return new RealBillReceiptWorkflow_Factory(
        receiptWorkflowProvider,
        buyerFlowReceiptManagerProvider,
        customersMarketingSettingsProvider,
        buyerLocaleOverrideProvider,
        featuresProvider,
        showAddCardConfigurationProvider,
        billPaymentTypeInfoProvider,
        emailMarketingOptInCopyFormatterProvider,
        receiptEmailOptInMarketingSenderProvider);
  }

  /**
   * Builds the workflow from already-resolved values without touching any provider, for callers
   * that supply the dependencies themselves; it returns a new RealBillReceiptWorkflow on every
   * call.
   */
  public static RealBillReceiptWorkflow newInstance(ReceiptWorkflow receiptWorkflow,
      BuyerFlowReceiptManager buyerFlowReceiptManager,
      CustomersMarketingSettings customersMarketingSettings,
      BuyerLocaleOverride buyerLocaleOverride, Features features,
      CustomersShowAddCardConfiguration showAddCardConfiguration,
      BillPaymentTypeInfo billPaymentTypeInfo,
      EmailMarketingOptInCopyFormatter emailMarketingOptInCopyFormatter,
      ReceiptEmailOptInMarketingSender receiptEmailOptInMarketingSender) {
    return new RealBillReceiptWorkflow(
        receiptWorkflow,
        buyerFlowReceiptManager,
        customersMarketingSettings,
        buyerLocaleOverride,
        features,
        showAddCardConfiguration,
        billPaymentTypeInfo,
        emailMarketingOptInCopyFormatter,
        receiptEmailOptInMarketingSender);
  }
}
