/*
 * Builds the gift card entry presenter for injection, from one Provider for each constructor
 * argument of PayGiftCardPresenter. The constructor and create() only store the 18 providers.
 * get() resolves each one in field order and passes the values to newInstance(), which calls the
 * presenter's constructor. Compared with the credit card factory in this package, it adds
 * MoneyFormatter, CurrencyCode, EventStreamAnalytics and RealCustomerManagementSettings, and it
 * has no Preference providers. The parameter order must match the presenter's constructor in every
 * member here.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings;
import com.squareup.giftcard.GiftCards;
import com.squareup.money.MoneyFormatter;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.ui.tender.RealTenderScopeRunner;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PayGiftCardPresenter.
 */
public final class PayGiftCardPresenter_Factory implements Factory<PayGiftCardPresenter> {
  /**
   * The fields keep the order of the presenter constructor's parameters, which get() follows when
   * it resolves them.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<Res> resProvider;
  private final Provider<SwipeHandler> swipeHandlerProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<GiftCards> giftCardsProvider;
  private final Provider<MoneyFormatter> moneyFormatterProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<RealSoftInputPresenter> softInputPresenterProvider;
  /**
   * The currency arrives through a provider like every other value. It is read when a presenter is
   * built, not when the factory is built.
   */
  private final Provider<CurrencyCode> currencyProvider;
  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;
  private final Provider<FeatureFlagFeatures> featuresProvider;
  private final Provider<EventStreamAnalytics> analyticsProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<RealTenderScopeRunner> tenderScopeRunnerProvider;
  private final Provider<RealCustomerManagementSettings> customerManagementSettingsProvider;
  /**
   * The type is the general CardPanValidationStrategy; the binding behind the provider decides
   * which strategy this is.
   */
  private final Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProvider;
  private final Provider<BillManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider;

  /**
   * Stores each provider without calling it. A null provider is kept as is and only fails once
   * get() calls it.
   */
  public PayGiftCardPresenter_Factory(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<BadBus> busProvider,
      Provider<RealSoftInputPresenter> softInputPresenterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<FeatureFlagFeatures> featuresProvider,
      Provider<EventStreamAnalytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<RealTenderScopeRunner> tenderScopeRunnerProvider,
      Provider<RealCustomerManagementSettings> customerManagementSettingsProvider,
      Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<BillManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.busProvider = busProvider;
    this.softInputPresenterProvider = softInputPresenterProvider;
    this.currencyProvider = currencyProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
    this.manualCardEntryProcessingStarterProvider = manualCardEntryProcessingStarterProvider;
  }

  /**
   * Factory extends javax.inject.Provider, so this factory can stand in wherever a
   * Provider<PayGiftCardPresenter> is wanted.
   */
  @Override
  public PayGiftCardPresenter get() {
    // All 18 providers are resolved on every call, left to right. Whether a value is shared across
    // presenters depends on its provider's scope. An exception from any provider ends the build,
    // and no presenter is made.
    return newInstance(activeCardReaderProvider.get(), transactionProvider.get(), resProvider.get(), swipeHandlerProvider.get(), settingsProvider.get(), giftCardsProvider.get(), moneyFormatterProvider.get(), busProvider.get(), softInputPresenterProvider.get(), currencyProvider.get(), x2ScreenRunnerProvider.get(), featuresProvider.get(), analyticsProvider.get(), tenderInEditProvider.get(), tenderScopeRunnerProvider.get(), customerManagementSettingsProvider.get(), thirdPartyGiftCardStrategyProvider.get(), manualCardEntryProcessingStarterProvider.get());
  }

  /**
   * Same as the constructor, taking the providers in the same order. Each call returns a new
   * factory.
   */
  public static PayGiftCardPresenter_Factory create(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<BadBus> busProvider,
      Provider<RealSoftInputPresenter> softInputPresenterProvider,
      Provider<CurrencyCode> currencyProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<FeatureFlagFeatures> featuresProvider,
      Provider<EventStreamAnalytics> analyticsProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<RealTenderScopeRunner> tenderScopeRunnerProvider,
      Provider<RealCustomerManagementSettings> customerManagementSettingsProvider,
      Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<BillManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider) {
    return new PayGiftCardPresenter_Factory(activeCardReaderProvider, transactionProvider, resProvider, swipeHandlerProvider, settingsProvider, giftCardsProvider, moneyFormatterProvider, busProvider, softInputPresenterProvider, currencyProvider, x2ScreenRunnerProvider, featuresProvider, analyticsProvider, tenderInEditProvider, tenderScopeRunnerProvider, customerManagementSettingsProvider, thirdPartyGiftCardStrategyProvider, manualCardEntryProcessingStarterProvider);
  }

  /**
   * Constructs a presenter from resolved values, with no providers. get() goes through here, so
   * direct callers and injection build presenters the same way.
   */
  public static PayGiftCardPresenter newInstance(ActiveCardReader activeCardReader,
      Transaction transaction,
      Res res,
      SwipeHandler swipeHandler,
      AccountStatusSettings settings,
      GiftCards giftCards,
      MoneyFormatter moneyFormatter,
      BadBus bus,
      RealSoftInputPresenter softInputPresenter,
      CurrencyCode currency,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      FeatureFlagFeatures features,
      EventStreamAnalytics analytics,
      TenderInEdit tenderInEdit,
      RealTenderScopeRunner tenderScopeRunner,
      RealCustomerManagementSettings customerManagementSettings,
      CardPanValidationStrategy thirdPartyGiftCardStrategy,
      BillManualCardEntryProcessingStarter manualCardEntryProcessingStarter) {
    // The presenter's constructor is Kotlin internal, which compiles to a public constructor, so
    // this Java call can reach it.
    return new PayGiftCardPresenter(activeCardReader, transaction, res, swipeHandler, settings, giftCards, moneyFormatter, bus, softInputPresenter, currency, x2ScreenRunner, features, analytics, tenderInEdit, tenderScopeRunner, customerManagementSettings, thirdPartyGiftCardStrategy, manualCardEntryProcessingStarter);
  }
}
