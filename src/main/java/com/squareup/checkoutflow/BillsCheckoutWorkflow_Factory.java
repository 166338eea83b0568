/*
 * Supplies BillsCheckoutWorkflow instances to dependency injection from twenty-six javax.inject
 * providers, covering the bus, transaction, tender payment, separate tender, loyalty,
 * order-payment, analytics and settings collaborators the workflow takes. The constructor and
 * create only store providers. get() resolves twenty-two of them immediately and wraps the other
 * four in Dagger Lazy handles via DoubleCheck.lazy, then passes everything to newInstance, the
 * single call to the BillsCheckoutWorkflow constructor. Because the providers live as long as the
 * factory, each get() repeats this resolution and builds a new workflow.
 */
package com.squareup.checkoutflow;

import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger;
import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier;
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow;
import com.squareup.checkoutflow.orderbillpaymentfork.BillsToOrdersConverter;
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider;
import com.squareup.checkoutflow.separatetender.SeparateTenderV2Workflow;
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionEvents;
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter;
import com.squareup.payment.CardConverter;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.tenderpayment.ManualCardEntryScreenDataHelper;
import com.squareup.tenderpayment.TenderPaymentResultHandler;
import com.squareup.tenderpayment.TenderPaymentV2Workflow;
import com.squareup.tenderpayment.TenderServices;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedWorkflow;
import com.squareup.tenderpayment.separatetender.SeparateTenderHandler;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.TransactionMetrics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so this object can itself be handed to
 * other factories as a Provider<BillsCheckoutWorkflow>.
 */
public final class BillsCheckoutWorkflow_Factory implements Factory<BillsCheckoutWorkflow> {
  /**
   * Fields mirror BillsCheckoutWorkflow's constructor parameters one for one and in the same
   * order. The constructor, create, get and newInstance all repeat that order, so adding, removing
   * or moving a dependency means editing all four at the same position.
   */
  private final Provider<BadBus> busProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * First of four providers that get() does not call directly but wraps in a Lazy; the others are
   * tenderServicesProvider, tenderPaymentResultHandlerProvider and tenderPaymentWorkflowProvider.
   */
  private final Provider<ChangeHudToaster> changeHudToasterProvider;

  private final Provider<TenderServices> tenderServicesProvider;

  private final Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * Supplies a TenderPaymentV2Workflow. newInstance receives it as Lazy<TenderPaymentV2Workflow>,
   * so the workflow is only obtained when BillsCheckoutWorkflow first asks the Lazy for it.
   */
  private final Provider<TenderPaymentV2Workflow> tenderPaymentWorkflowProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<BlockedByBuyerFacingDisplayWorkflow>
      blockedByBuyerFacingDisplayWorkflowProvider;

  /**
   * The two loyalty providers, banner formatter and front-of-transaction events, are resolved
   * eagerly like every other non-Lazy dependency.
   */
  private final Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider;

  private final Provider<LoyaltyFrontOfTransactionEvents> loyaltyFrontOfTransactionEventsProvider;

  private final Provider<SeparateTenderHandler> separateTenderHandlerProvider;

  /**
   * Field names here drop the V2 of their types: this one yields SeparateTenderV2Workflow, just as
   * tenderPaymentWorkflowProvider yields TenderPaymentV2Workflow.
   */
  private final Provider<SeparateTenderV2Workflow> separateTenderWorkflowProvider;

  private final Provider<PaymentProcessDecider> paymentProcessDeciderProvider;

  private final Provider<OrderFallbackErrorNotifier> orderFallbackErrorNotifierProvider;

  /**
   * Yields an OrderPaymentRunnerWorkflow. It and the neighbouring decider, fallback notifier and
   * BillsToOrdersConverter providers are all resolved eagerly in get().
   */
  private final Provider<OrderPaymentRunnerWorkflow> orderPaymentWorkflowProvider;

  private final Provider<BillsToOrdersConverter> billsToOrdersConverterProvider;

  private final Provider<RealCheckoutflowEventSink> realCheckoutflowEventSinkProvider;

  /**
   * Named for quick cash but typed SoloSellerCashReceivedWorkflow; the matching newInstance
   * parameter keeps the same sellerQuickCashWorkflow name.
   */
  private final Provider<SoloSellerCashReceivedWorkflow> sellerQuickCashWorkflowProvider;

  private final Provider<AccountStatusSettings> accountSettingsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider;

  private final Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider;

  /**
   * Yields SposCheckoutSettingsConfigurations, a type from this package, although the field says
   * checkoutSettingConfigurations.
   */
  private final Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider;

  private final Provider<TransactionMetrics> transactionMetricsProvider;

  /**
   * Last constructor parameter. A dependency appended after it must also be appended at the end of
   * get(), create and newInstance.
   */
  private final Provider<CardConverter> cardConverterProvider;

  /**
   * Only assigns fields. No provider is called here, so creating the factory builds none of the
   * twenty-six dependencies, and any failure inside a provider first appears in get().
   */
  public BillsCheckoutWorkflow_Factory(
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<TenderServices> tenderServicesProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<PosContainer> containerProvider,
      Provider<TenderPaymentV2Workflow> tenderPaymentWorkflowProvider,
      Provider<Features> featuresProvider,
      Provider<BlockedByBuyerFacingDisplayWorkflow> blockedByBuyerFacingDisplayWorkflowProvider,
      Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider,
      Provider<LoyaltyFrontOfTransactionEvents> loyaltyFrontOfTransactionEventsProvider,
      Provider<SeparateTenderHandler> separateTenderHandlerProvider,
      Provider<SeparateTenderV2Workflow> separateTenderWorkflowProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<OrderFallbackErrorNotifier> orderFallbackErrorNotifierProvider,
      Provider<OrderPaymentRunnerWorkflow> orderPaymentWorkflowProvider,
      Provider<BillsToOrdersConverter> billsToOrdersConverterProvider,
      Provider<RealCheckoutflowEventSink> realCheckoutflowEventSinkProvider,
      Provider<SoloSellerCashReceivedWorkflow> sellerQuickCashWorkflowProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CardConverter> cardConverterProvider) {
    // Assignments follow the declaration order above; every field is final, so the providers
    // cannot be replaced after construction.
    this.busProvider = busProvider;
    this.transactionProvider = transactionProvider;
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.tenderServicesProvider = tenderServicesProvider;
    this.tenderPaymentResultHandlerProvider = tenderPaymentResultHandlerProvider;
    this.containerProvider = containerProvider;
    this.tenderPaymentWorkflowProvider = tenderPaymentWorkflowProvider;
    this.featuresProvider = featuresProvider;
    this.blockedByBuyerFacingDisplayWorkflowProvider = blockedByBuyerFacingDisplayWorkflowProvider;
    this.loyaltySellerCartBannerFormatterProvider = loyaltySellerCartBannerFormatterProvider;
    this.loyaltyFrontOfTransactionEventsProvider = loyaltyFrontOfTransactionEventsProvider;
    this.separateTenderHandlerProvider = separateTenderHandlerProvider;
    this.separateTenderWorkflowProvider = separateTenderWorkflowProvider;
    this.paymentProcessDeciderProvider = paymentProcessDeciderProvider;
    this.orderFallbackErrorNotifierProvider = orderFallbackErrorNotifierProvider;
    this.orderPaymentWorkflowProvider = orderPaymentWorkflowProvider;
    this.billsToOrdersConverterProvider = billsToOrdersConverterProvider;
    this.realCheckoutflowEventSinkProvider = realCheckoutflowEventSinkProvider;
    this.sellerQuickCashWorkflowProvider = sellerQuickCashWorkflowProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.checkoutInformationEventLoggerProvider = checkoutInformationEventLoggerProvider;
    this.manualCardEntryScreenDataHelperProvider = manualCardEntryScreenDataHelperProvider;
    this.checkoutSettingConfigurationsProvider = checkoutSettingConfigurationsProvider;
    this.transactionMetricsProvider = transactionMetricsProvider;
    this.cardConverterProvider = cardConverterProvider;
  }

  /**
   * Builds a new BillsCheckoutWorkflow per call. Java evaluates arguments left to right, so the
   * eager providers are called in parameter order, from busProvider to cardConverterProvider,
   * while the four Lazy-wrapped ones are not called at all during get().
   */
  @Override
  public BillsCheckoutWorkflow get() {
    // DoubleCheck.lazy gives each workflow its own Lazy: the first Lazy.get() calls the provider,
    // and later calls return that cached result. Two workflows from two get() calls therefore each
    // trigger their own first lookup; for example, the ChangeHudToaster provider is called once
    // per workflow that uses it, not once per factory.
    return newInstance(
        busProvider.get(),
        transactionProvider.get(),
        DoubleCheck.lazy(changeHudToasterProvider),
        DoubleCheck.lazy(tenderServicesProvider),
        DoubleCheck.lazy(tenderPaymentResultHandlerProvider),
        containerProvider.get(),
        DoubleCheck.lazy(tenderPaymentWorkflowProvider),
        featuresProvider.get(),
        blockedByBuyerFacingDisplayWorkflowProvider.get(),
        loyaltySellerCartBannerFormatterProvider.get(),
        loyaltyFrontOfTransactionEventsProvider.get(),
        separateTenderHandlerProvider.get(),
        separateTenderWorkflowProvider.get(),
        paymentProcessDeciderProvider.get(),
        orderFallbackErrorNotifierProvider.get(),
        orderPaymentWorkflowProvider.get(),
        billsToOrdersConverterProvider.get(),
        realCheckoutflowEventSinkProvider.get(),
        sellerQuickCashWorkflowProvider.get(),
        accountSettingsProvider.get(),
        analyticsProvider.get(),
        checkoutInformationEventLoggerProvider.get(),
        manualCardEntryScreenDataHelperProvider.get(),
        checkoutSettingConfigurationsProvider.get(),
        transactionMetricsProvider.get(),
        cardConverterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same twenty-six providers in the same order; it
   * performs no resolution either.
   */
  public static BillsCheckoutWorkflow_Factory create(
      Provider<BadBus> busProvider,
      Provider<Transaction> transactionProvider,
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<TenderServices> tenderServicesProvider,
      Provider<TenderPaymentResultHandler> tenderPaymentResultHandlerProvider,
      Provider<PosContainer> containerProvider,
      Provider<TenderPaymentV2Workflow> tenderPaymentWorkflowProvider,
      Provider<Features> featuresProvider,
      Provider<BlockedByBuyerFacingDisplayWorkflow> blockedByBuyerFacingDisplayWorkflowProvider,
      Provider<LoyaltySellerCartBannerFormatter> loyaltySellerCartBannerFormatterProvider,
      Provider<LoyaltyFrontOfTransactionEvents> loyaltyFrontOfTransactionEventsProvider,
      Provider<SeparateTenderHandler> separateTenderHandlerProvider,
      Provider<SeparateTenderV2Workflow> separateTenderWorkflowProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<OrderFallbackErrorNotifier> orderFallbackErrorNotifierProvider,
      Provider<OrderPaymentRunnerWorkflow> orderPaymentWorkflowProvider,
      Provider<BillsToOrdersConverter> billsToOrdersConverterProvider,
      Provider<RealCheckoutflowEventSink> realCheckoutflowEventSinkProvider,
      Provider<SoloSellerCashReceivedWorkflow> sellerQuickCashWorkflowProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CheckoutInformationEventLogger> checkoutInformationEventLoggerProvider,
      Provider<ManualCardEntryScreenDataHelper> manualCardEntryScreenDataHelperProvider,
      Provider<SposCheckoutSettingsConfigurations> checkoutSettingConfigurationsProvider,
      Provider<TransactionMetrics> transactionMetricsProvider,
      Provider<CardConverter> cardConverterProvider) {
    // Delegates to the public constructor, passing the providers through untouched.
    return new BillsCheckoutWorkflow_Factory(
        busProvider,
        transactionProvider,
        changeHudToasterProvider,
        tenderServicesProvider,
        tenderPaymentResultHandlerProvider,
        containerProvider,
        tenderPaymentWorkflowProvider,
        featuresProvider,
        blockedByBuyerFacingDisplayWorkflowProvider,
        loyaltySellerCartBannerFormatterProvider,
        loyaltyFrontOfTransactionEventsProvider,
        separateTenderHandlerProvider,
        separateTenderWorkflowProvider,
        paymentProcessDeciderProvider,
        orderFallbackErrorNotifierProvider,
        orderPaymentWorkflowProvider,
        billsToOrdersConverterProvider,
        realCheckoutflowEventSinkProvider,
        sellerQuickCashWorkflowProvider,
        accountSettingsProvider,
        analyticsProvider,
        checkoutInformationEventLoggerProvider,
        manualCardEntryScreenDataHelperProvider,
        checkoutSettingConfigurationsProvider,
        transactionMetricsProvider,
        cardConverterProvider);
  }

  /**
   * Direct construction path taking resolved objects. Four parameters are Lazy handles, so a
   * caller bypassing get() must supply Lazy instances itself, for example from DoubleCheck.lazy,
   * to match what get() passes.
   */
  public static BillsCheckoutWorkflow newInstance(
      BadBus bus,
      Transaction transaction,
      Lazy<ChangeHudToaster> changeHudToaster,
      Lazy<TenderServices> tenderServices,
      Lazy<TenderPaymentResultHandler> tenderPaymentResultHandler,
      PosContainer container,
      Lazy<TenderPaymentV2Workflow> tenderPaymentWorkflow,
      Features features,
      BlockedByBuyerFacingDisplayWorkflow blockedByBuyerFacingDisplayWorkflow,
      LoyaltySellerCartBannerFormatter loyaltySellerCartBannerFormatter,
      LoyaltyFrontOfTransactionEvents loyaltyFrontOfTransactionEvents,
      SeparateTenderHandler separateTenderHandler,
      SeparateTenderV2Workflow separateTenderWorkflow,
      PaymentProcessDecider paymentProcessDecider,
      OrderFallbackErrorNotifier orderFallbackErrorNotifier,
      OrderPaymentRunnerWorkflow orderPaymentWorkflow,
      BillsToOrdersConverter billsToOrdersConverter,
      RealCheckoutflowEventSink realCheckoutflowEventSink,
      SoloSellerCashReceivedWorkflow sellerQuickCashWorkflow,
      AccountStatusSettings accountSettings,
      Analytics analytics,
      CheckoutInformationEventLogger checkoutInformationEventLogger,
      ManualCardEntryScreenDataHelper manualCardEntryScreenDataHelper,
      SposCheckoutSettingsConfigurations checkoutSettingConfigurations,
      TransactionMetrics transactionMetrics,
      CardConverter cardConverter) {
    // The only place this factory constructs BillsCheckoutWorkflow, and get() reaches it through
    // newInstance, so constructor changes need editing here and in the parameter list above.
    return new BillsCheckoutWorkflow(
        bus,
        transaction,
        changeHudToaster,
        tenderServices,
        tenderPaymentResultHandler,
        container,
        tenderPaymentWorkflow,
        features,
        blockedByBuyerFacingDisplayWorkflow,
        loyaltySellerCartBannerFormatter,
        loyaltyFrontOfTransactionEvents,
        separateTenderHandler,
        separateTenderWorkflow,
        paymentProcessDecider,
        orderFallbackErrorNotifier,
        orderPaymentWorkflow,
        billsToOrdersConverter,
        realCheckoutflowEventSink,
        sellerQuickCashWorkflow,
        accountSettings,
        analytics,
        checkoutInformationEventLogger,
        manualCardEntryScreenDataHelper,
        checkoutSettingConfigurations,
        transactionMetrics,
        cardConverter);
  }
}
