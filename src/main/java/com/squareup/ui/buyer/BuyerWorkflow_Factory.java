/*
 * Builds BuyerWorkflow instances for Dagger out of twenty-three injected providers. The
 * constructor and create only store the providers, so nothing is resolved until get(). get() calls
 * twenty-two of the providers and hands the results to newInstance, which calls the BuyerWorkflow
 * constructor. The Locale provider is the one exception: it is passed through unresolved, so the
 * workflow reads the locale whenever it asks for it rather than once at construction. newInstance
 * also lets code that already holds the dependencies build a workflow without any providers.
 */
package com.squareup.ui.buyer;

import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.checkoutflow.datamodels.receipt.ReceiptAutoCloseProvider;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption;
import com.squareup.payment.PaymentCapturer;
import com.squareup.payment.PostReceiptOperations;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.TipDeterminerFactory;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.print.PrinterStations;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import java.util.Locale;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new BuyerWorkflow from what the providers return at that time.
 */
public final class BuyerWorkflow_Factory implements Factory<BuyerWorkflow> {
  /**
   * The fields are set once in the constructor and never reassigned. Each get() pulls from them
   * again, so a provider that returns a new object on each call gives every workflow fresh
   * dependencies, while a provider that returns one shared object gives every workflow that same
   * object.
   */
  private final Provider<PrinterStations> printerStationsProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<TipDeterminerFactory> tipDeterminerFactoryProvider;
  private final Provider<Features> featuresProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<PaymentCapturer> paymentCapturerProvider;
  private final Provider<Res> resProvider;
  private final Provider<PostReceiptOperations> postReceiptOperationsProvider;
  private final Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider;
  /**
   * Supplies the AccountStatusSettings that is passed as the settings argument, eleventh in the
   * constructor call.
   */
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<HudToaster> hudToasterProvider;
  private final Provider<TenderFactory> tenderFactoryProvider;
  /**
   * Resolved once per get(), so each workflow keeps the single money formatter it was built with.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;
  /**
   * This is a provider of a ReceiptAutoCloseProvider. get() resolves the outer provider, so the
   * workflow receives the inner ReceiptAutoCloseProvider object itself, not this Provider.
   */
  private final Provider<ReceiptAutoCloseProvider> receiptAutoCloseProviderProvider;
  private final Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider;
  /**
   * Like the receipt auto-close field, this is a provider of a provider. The workflow receives the
   * MerchantCountryCodeProvider object that get() resolves.
   */
  private final Provider<MerchantCountryCodeProvider> countryCodeProviderProvider;
  private final Provider<DisplayNameProvider> displayNameProviderProvider;
  /**
   * The currency code is resolved once per get(), so a workflow keeps the value current when it
   * was built, even if the provider would later return another.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;
  private final Provider<LoyaltySettings> loyaltySettingsProvider;
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;
  private final Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider;
  /**
   * Unlike every other field, this provider itself reaches the workflow. get() never calls
   * localeProvider.get(), so the locale is read each time the workflow asks for it, not at
   * construction.
   */
  private final Provider<Locale> localeProvider;

  /**
   * Only stores the providers without calling any of them, so creating the factory does no
   * injection work. The parameter order here is the same one create and newInstance use.
   */
  public BuyerWorkflow_Factory(Provider<PrinterStations> printerStationsProvider,
      Provider<Transaction> transactionProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentCapturer> paymentCapturerProvider,
      Provider<Res> resProvider,
      Provider<PostReceiptOperations> postReceiptOperationsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ReceiptAutoCloseProvider> receiptAutoCloseProviderProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<DisplayNameProvider> displayNameProviderProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<Locale> localeProvider) {
    // There are no null checks, so a null provider only shows up as a NullPointerException on the
    // first get().
    this.printerStationsProvider = printerStationsProvider;
    this.transactionProvider = transactionProvider;
    this.tipDeterminerFactoryProvider = tipDeterminerFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.paymentCapturerProvider = paymentCapturerProvider;
    this.resProvider = resProvider;
    this.postReceiptOperationsProvider = postReceiptOperationsProvider;
    this.skipReceiptScreenSettingsProvider = skipReceiptScreenSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.hudToasterProvider = hudToasterProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.receiptAutoCloseProviderProvider = receiptAutoCloseProviderProvider;
    this.buyerFlowReceiptManagerProvider = buyerFlowReceiptManagerProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
    this.displayNameProviderProvider = displayNameProviderProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.loyaltyCardLinkedRedemptionProvider = loyaltyCardLinkedRedemptionProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * This factory keeps no instance: each call builds a separate workflow, so any sharing comes
   * from whatever holds the factory.
   */
  @Override
  public BuyerWorkflow get() {
    // Java evaluates arguments left to right, so the providers are called in field order, from
    // printerStationsProvider to loyaltyCardLinkedRedemptionProvider. If one throws, the ones
    // after it are not called and no workflow is built. localeProvider goes in as is, unresolved.
    return newInstance(printerStationsProvider.get(), transactionProvider.get(), tipDeterminerFactoryProvider.get(), featuresProvider.get(), activeCardReaderProvider.get(), tenderInEditProvider.get(), paymentCapturerProvider.get(), resProvider.get(), postReceiptOperationsProvider.get(), skipReceiptScreenSettingsProvider.get(), settingsProvider.get(), hudToasterProvider.get(), tenderFactoryProvider.get(), moneyFormatterProvider.get(), receiptAutoCloseProviderProvider.get(), buyerFlowReceiptManagerProvider.get(), countryCodeProviderProvider.get(), displayNameProviderProvider.get(), currencyCodeProvider.get(), loyaltySettingsProvider.get(), customerManagementSettingsProvider.get(), loyaltyCardLinkedRedemptionProvider.get(), localeProvider);
  }

  /**
   * Equivalent to calling the constructor. Every call makes a new factory around the same
   * providers, so a caller that wants one factory has to keep the result.
   */
  public static BuyerWorkflow_Factory create(Provider<PrinterStations> printerStationsProvider,
      Provider<Transaction> transactionProvider,
      Provider<TipDeterminerFactory> tipDeterminerFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<PaymentCapturer> paymentCapturerProvider,
      Provider<Res> resProvider,
      Provider<PostReceiptOperations> postReceiptOperationsProvider,
      Provider<SkipReceiptScreenSettings> skipReceiptScreenSettingsProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<HudToaster> hudToasterProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<ReceiptAutoCloseProvider> receiptAutoCloseProviderProvider,
      Provider<BuyerFlowReceiptManager> buyerFlowReceiptManagerProvider,
      Provider<MerchantCountryCodeProvider> countryCodeProviderProvider,
      Provider<DisplayNameProvider> displayNameProviderProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<Locale> localeProvider) {
    return new BuyerWorkflow_Factory(printerStationsProvider, transactionProvider, tipDeterminerFactoryProvider, featuresProvider, activeCardReaderProvider, tenderInEditProvider, paymentCapturerProvider, resProvider, postReceiptOperationsProvider, skipReceiptScreenSettingsProvider, settingsProvider, hudToasterProvider, tenderFactoryProvider, moneyFormatterProvider, receiptAutoCloseProviderProvider, buyerFlowReceiptManagerProvider, countryCodeProviderProvider, displayNameProviderProvider, currencyCodeProvider, loyaltySettingsProvider, customerManagementSettingsProvider, loyaltyCardLinkedRedemptionProvider, localeProvider);
  }

  /**
   * Builds a workflow from values that are already resolved, with the locale still as a
   * Provider<Locale>. get() delegates here, so both paths construct the workflow the same way.
   */
  public static BuyerWorkflow newInstance(PrinterStations printerStations,
      Transaction transaction,
      TipDeterminerFactory tipDeterminerFactory,
      Features features,
      ActiveCardReader activeCardReader,
      TenderInEdit tenderInEdit,
      PaymentCapturer paymentCapturer,
      Res res,
      PostReceiptOperations postReceiptOperations,
      SkipReceiptScreenSettings skipReceiptScreenSettings,
      AccountStatusSettings settings,
      HudToaster hudToaster,
      TenderFactory tenderFactory,
      Formatter<Money> moneyFormatter,
      ReceiptAutoCloseProvider receiptAutoCloseProvider,
      BuyerFlowReceiptManager buyerFlowReceiptManager,
      MerchantCountryCodeProvider countryCodeProvider,
      DisplayNameProvider displayNameProvider,
      CurrencyCode currencyCode,
      LoyaltySettings loyaltySettings,
      CustomerManagementSettings customerManagementSettings,
      LoyaltyCardLinkedRedemption loyaltyCardLinkedRedemption,
      Provider<Locale> locale) {
    // Arguments are passed by position in the constructor's order. Reordering the BuyerWorkflow
    // constructor means reordering this call, the parameter list above, the get() call and create
    // together.
    return new BuyerWorkflow(printerStations, transaction, tipDeterminerFactory, features, activeCardReader, tenderInEdit, paymentCapturer, res, postReceiptOperations, skipReceiptScreenSettings, settings, hudToaster, tenderFactory, moneyFormatter, receiptAutoCloseProvider, buyerFlowReceiptManager, countryCodeProvider, displayNameProvider, currencyCode, loyaltySettings, customerManagementSettings, loyaltyCardLinkedRedemption, locale);
  }
}
