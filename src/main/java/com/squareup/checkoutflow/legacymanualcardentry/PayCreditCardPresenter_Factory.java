/*
 * Builds the credit card entry presenter for injection. It holds one Provider for each constructor
 * argument of PayCreditCardPresenter. The constructor and the static create() only store these
 * providers, so nothing is resolved until get() runs. get() asks each provider for its value in
 * declaration order and passes the 24 results to newInstance(), which calls the presenter's
 * constructor. newInstance() can also be called directly when the values are already in hand. The
 * argument order is the same in every member here and must stay in step with the presenter's
 * constructor.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.api.ApiTransactionState;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler;
import com.squareup.cnp.LinkSpanDataHelper;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.RealSoftInputPresenter;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.payment.SwipeHandler;
import com.squareup.ui.tender.RealTenderScopeRunner;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new PayCreditCardPresenter.
 */
public final class PayCreditCardPresenter_Factory implements Factory<PayCreditCardPresenter> {
  /**
   * The fields keep the order of the presenter constructor's parameters. get() reads them in this
   * same order, so providers whose get() has side effects run in this sequence.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<Res> resProvider;
  private final Provider<SwipeHandler> swipeHandlerProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<GiftCards> giftCardsProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<RealSoftInputPresenter> softInputPresenterProvider;
  /**
   * This field and the one below share the type Provider<Preference<Boolean>>. Swapping them
   * anywhere in this class still compiles, but each preference then lands in the other's
   * constructor slot; only their position keeps them apart.
   */
  private final Provider<Preference<Boolean>> hasConnectedToR6Provider;
  private final Provider<Preference<Boolean>> nfcReaderHasConnectedProvider;
  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;
  private final Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<ReaderHudManager> readerHudManagerProvider;
  private final Provider<FeatureFlagFeatures> featuresProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<TutorialCore> tutorialCoreProvider;
  private final Provider<RealTenderScopeRunner> tenderScopeRunnerProvider;
  private final Provider<PaymentInputHandler> paymentInputHandlerProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  private final Provider<LinkSpanDataHelper> linkSpanDataHelperProvider;
  /**
   * The type is the general CardPanValidationStrategy. Which strategy actually arrives is decided
   * by the binding behind this provider; the field name only records the intended one.
   */
  private final Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProvider;
  private final Provider<BillManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider;

  /**
   * Stores the providers without calling them, so building the factory never resolves a
   * dependency.
   */
  public PayCreditCardPresenter_Factory(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<BadBus> busProvider,
      Provider<RealSoftInputPresenter> softInputPresenterProvider,
      Provider<Preference<Boolean>> hasConnectedToR6Provider,
      Provider<Preference<Boolean>> nfcReaderHasConnectedProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<FeatureFlagFeatures> featuresProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<RealTenderScopeRunner> tenderScopeRunnerProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider,
      Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<BillManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider) {
    // Plain assignment with no null checks: a null provider is stored as is and only fails with a
    // NullPointerException once get() calls it.
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.swipeHandlerProvider = swipeHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.busProvider = busProvider;
    this.softInputPresenterProvider = softInputPresenterProvider;
    this.hasConnectedToR6Provider = hasConnectedToR6Provider;
    this.nfcReaderHasConnectedProvider = nfcReaderHasConnectedProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.featuresProvider = featuresProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
    this.paymentInputHandlerProvider = paymentInputHandlerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.linkSpanDataHelperProvider = linkSpanDataHelperProvider;
    this.thirdPartyGiftCardStrategyProvider = thirdPartyGiftCardStrategyProvider;
    this.manualCardEntryProcessingStarterProvider = manualCardEntryProcessingStarterProvider;
  }

  /**
   * Factory extends javax.inject.Provider, so this factory can be passed wherever a
   * Provider<PayCreditCardPresenter> is expected.
   */
  @Override
  public PayCreditCardPresenter get() {
    // Each call resolves all 24 providers again. Whether a value is shared between presenters or
    // new each time depends on how each provider is scoped, not on this factory. Java evaluates
    // arguments left to right, so the provider calls happen in field order. An exception from any
    // of them aborts the build, and no presenter is made.
    return newInstance(activeCardReaderProvider.get(), transactionProvider.get(), resProvider.get(), swipeHandlerProvider.get(), settingsProvider.get(), giftCardsProvider.get(), busProvider.get(), softInputPresenterProvider.get(), hasConnectedToR6Provider.get(), nfcReaderHasConnectedProvider.get(), x2ScreenRunnerProvider.get(), emvDipScreenHandlerProvider.get(), apiTransactionStateProvider.get(), dippedCardTrackerProvider.get(), readerHudManagerProvider.get(), featuresProvider.get(), tenderInEditProvider.get(), tutorialCoreProvider.get(), tenderScopeRunnerProvider.get(), paymentInputHandlerProvider.get(), smartPaymentFlowStarterProvider.get(), linkSpanDataHelperProvider.get(), thirdPartyGiftCardStrategyProvider.get(), manualCardEntryProcessingStarterProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the same 24 providers in the same order.
   */
  public static PayCreditCardPresenter_Factory create(Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<Transaction> transactionProvider,
      Provider<Res> resProvider,
      Provider<SwipeHandler> swipeHandlerProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<BadBus> busProvider,
      Provider<RealSoftInputPresenter> softInputPresenterProvider,
      Provider<Preference<Boolean>> hasConnectedToR6Provider,
      Provider<Preference<Boolean>> nfcReaderHasConnectedProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<RealEmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<FeatureFlagFeatures> featuresProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<RealTenderScopeRunner> tenderScopeRunnerProvider,
      Provider<PaymentInputHandler> paymentInputHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<LinkSpanDataHelper> linkSpanDataHelperProvider,
      Provider<CardPanValidationStrategy> thirdPartyGiftCardStrategyProvider,
      Provider<BillManualCardEntryProcessingStarter> manualCardEntryProcessingStarterProvider) {
    // Returns a new factory on each call. A factory keeps no state beyond its providers, so
    // separate instances behave alike.
    return new PayCreditCardPresenter_Factory(activeCardReaderProvider, transactionProvider, resProvider, swipeHandlerProvider, settingsProvider, giftCardsProvider, busProvider, softInputPresenterProvider, hasConnectedToR6Provider, nfcReaderHasConnectedProvider, x2ScreenRunnerProvider, emvDipScreenHandlerProvider, apiTransactionStateProvider, dippedCardTrackerProvider, readerHudManagerProvider, featuresProvider, tenderInEditProvider, tutorialCoreProvider, tenderScopeRunnerProvider, paymentInputHandlerProvider, smartPaymentFlowStarterProvider, linkSpanDataHelperProvider, thirdPartyGiftCardStrategyProvider, manualCardEntryProcessingStarterProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no provider involved. get()
   * funnels through here, so both paths construct the presenter the same way.
   */
  public static PayCreditCardPresenter newInstance(ActiveCardReader activeCardReader,
      Transaction transaction,
      Res res,
      SwipeHandler swipeHandler,
      AccountStatusSettings settings,
      GiftCards giftCards,
      BadBus bus,
      RealSoftInputPresenter softInputPresenter,
      Preference<Boolean> hasConnectedToR6,
      Preference<Boolean> nfcReaderHasConnected,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      RealEmvDipScreenHandler emvDipScreenHandler,
      ApiTransactionState apiTransactionState,
      DippedCardTracker dippedCardTracker,
      ReaderHudManager readerHudManager,
      FeatureFlagFeatures features,
      TenderInEdit tenderInEdit,
      TutorialCore tutorialCore,
      RealTenderScopeRunner tenderScopeRunner,
      PaymentInputHandler paymentInputHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      LinkSpanDataHelper linkSpanDataHelper,
      CardPanValidationStrategy thirdPartyGiftCardStrategy,
      BillManualCardEntryProcessingStarter manualCardEntryProcessingStarter) {
    // Passes the arguments straight through in order. The two Preference<Boolean> values sit ninth
    // and tenth, and only their positions tell them apart.
    return new PayCreditCardPresenter(activeCardReader, transaction, res, swipeHandler, settings, giftCards, bus, softInputPresenter, hasConnectedToR6, nfcReaderHasConnected, x2ScreenRunner, emvDipScreenHandler, apiTransactionState, dippedCardTracker, readerHudManager, features, tenderInEdit, tutorialCore, tenderScopeRunner, paymentInputHandler, smartPaymentFlowStarter, linkSpanDataHelper, thirdPartyGiftCardStrategy, manualCardEntryProcessingStarter);
  }
}
