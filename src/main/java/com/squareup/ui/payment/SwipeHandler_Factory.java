/*
 * Builds SwipeHandler objects for the dependency graph from 22 providers, one for each constructor
 * parameter. The constructor and create() only store the providers, and no dependency is looked up
 * until get() runs. get() asks each provider for its value and hands the 22 values to
 * newInstance(), the one place that calls the SwipeHandler constructor. Callers that already hold
 * the values can call newInstance() directly and skip the providers. Each call of get() returns a
 * new SwipeHandler. Whether two of them share a Transaction, Flow or other dependency depends on
 * the binding behind each provider, not on this class.
 */
package com.squareup.ui.payment;

import android.app.Application;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.container.GlassConfirmController;
import com.squareup.giftcard.GiftCards;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.pauses.PauseAndResumeRegistrar;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tenderpayment.CardSellerWorkflow;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.RealUserInteraction;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.utilities.ui.RealDevice;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Dagger factory. Each get() makes a new SwipeHandler.
 */
public final class SwipeHandler_Factory implements Factory<SwipeHandler> {
  /**
   * The providers are held rather than the values they give, so each dependency is resolved when a
   * SwipeHandler is built. A binding that gives a new object per request therefore gives each
   * SwipeHandler its own object.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<OnboardingDiverter> onboardingDiverterProvider;
  private final Provider<Flow> flowProvider;
  private final Provider<PaymentCounter> paymentCounterProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider;
  private final Provider<PaymentHudToaster> paymentHudToasterProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  private final Provider<BadKeyboardHider> badKeyboardHiderProvider;
  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;
  /**
   * RealDevice and RealUserInteraction are asked for as concrete types, so only a binding for
   * exactly those classes can satisfy these two providers.
   */
  private final Provider<RealDevice> deviceProvider;
  private final Provider<GiftCards> giftCardsProvider;
  private final Provider<GlassConfirmController> glassConfirmControllerProvider;
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;
  private final Provider<RealUserInteraction> userInteractionProvider;
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<CardSellerWorkflow> cardSellerWorkflowProvider;
  private final Provider<ApiTransactionState> apiTransactionStateProvider;
  private final Provider<TenderCompleter> tenderCompleterProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<SwipeValidator> swipeValidatorProvider;
  private final Provider<TenderStarter> tenderStarterProvider;

  /**
   * Takes the providers in the same order as the values passed on to SwipeHandler. No argument is
   * checked for null, so a null provider fails with a NullPointerException only when get() first
   * calls it.
   */
  public SwipeHandler_Factory(Provider<Application> applicationProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<Flow> flowProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Transaction> transactionProvider,
      Provider<PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BadKeyboardHider> badKeyboardHiderProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<RealDevice> deviceProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<GlassConfirmController> glassConfirmControllerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<RealUserInteraction> userInteractionProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardSellerWorkflow> cardSellerWorkflowProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<TenderStarter> tenderStarterProvider) {
    // These are plain field stores with no calls, so building the factory has no side effects and
    // cannot fail on a missing binding.
    this.applicationProvider = applicationProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.flowProvider = flowProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.transactionProvider = transactionProvider;
    this.pauseAndResumeRegistrarProvider = pauseAndResumeRegistrarProvider;
    this.paymentHudToasterProvider = paymentHudToasterProvider;
    this.settingsProvider = settingsProvider;
    this.badKeyboardHiderProvider = badKeyboardHiderProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.deviceProvider = deviceProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.glassConfirmControllerProvider = glassConfirmControllerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.cardSellerWorkflowProvider = cardSellerWorkflowProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.tenderStarterProvider = tenderStarterProvider;
  }

  @Override
  public SwipeHandler get() {
    // Calls every provider exactly once, left to right, then builds through newInstance(). Two
    // calls of get() therefore make 44 provider calls and two distinct SwipeHandler objects. The
    // arguments are passed by position, so their order must stay the same as the parameter order
    // of newInstance().
    return newInstance(applicationProvider.get(), onboardingDiverterProvider.get(), flowProvider.get(), paymentCounterProvider.get(), transactionProvider.get(), pauseAndResumeRegistrarProvider.get(), paymentHudToasterProvider.get(), settingsProvider.get(), badKeyboardHiderProvider.get(), orderEntryScreenStateProvider.get(), deviceProvider.get(), giftCardsProvider.get(), glassConfirmControllerProvider.get(), openTicketsSettingsProvider.get(), userInteractionProvider.get(), nfcProcessorProvider.get(), cardSellerWorkflowProvider.get(), apiTransactionStateProvider.get(), tenderCompleterProvider.get(), tenderInEditProvider.get(), swipeValidatorProvider.get(), tenderStarterProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order. Like the constructor,
   * it looks nothing up.
   */
  public static SwipeHandler_Factory create(Provider<Application> applicationProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider,
      Provider<Flow> flowProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Transaction> transactionProvider,
      Provider<PauseAndResumeRegistrar> pauseAndResumeRegistrarProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BadKeyboardHider> badKeyboardHiderProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<RealDevice> deviceProvider,
      Provider<GiftCards> giftCardsProvider,
      Provider<GlassConfirmController> glassConfirmControllerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<RealUserInteraction> userInteractionProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<CardSellerWorkflow> cardSellerWorkflowProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<TenderStarter> tenderStarterProvider) {
    // Makes a new factory on every call; nothing is cached at this level.
    return new SwipeHandler_Factory(applicationProvider, onboardingDiverterProvider, flowProvider, paymentCounterProvider, transactionProvider, pauseAndResumeRegistrarProvider, paymentHudToasterProvider, settingsProvider, badKeyboardHiderProvider, orderEntryScreenStateProvider, deviceProvider, giftCardsProvider, glassConfirmControllerProvider, openTicketsSettingsProvider, userInteractionProvider, nfcProcessorProvider, cardSellerWorkflowProvider, apiTransactionStateProvider, tenderCompleterProvider, tenderInEditProvider, swipeValidatorProvider, tenderStarterProvider);
  }

  /**
   * Builds one SwipeHandler from values already resolved, with no provider involved. get() also
   * goes through here, so a change to how a SwipeHandler is constructed is made once, in the call
   * below.
   */
  public static SwipeHandler newInstance(Application application,
      OnboardingDiverter onboardingDiverter,
      Flow flow,
      PaymentCounter paymentCounter,
      Transaction transaction,
      PauseAndResumeRegistrar pauseAndResumeRegistrar,
      PaymentHudToaster paymentHudToaster,
      AccountStatusSettings settings,
      BadKeyboardHider badKeyboardHider,
      LegacyOrderEntryScreenState orderEntryScreenState,
      RealDevice device,
      GiftCards giftCards,
      GlassConfirmController glassConfirmController,
      OpenTicketsSettings openTicketsSettings,
      RealUserInteraction userInteraction,
      NfcProcessor nfcProcessor,
      CardSellerWorkflow cardSellerWorkflow,
      ApiTransactionState apiTransactionState,
      TenderCompleter tenderCompleter,
      TenderInEdit tenderInEdit,
      SwipeValidator swipeValidator,
      TenderStarter tenderStarter) {
    // Passes the 22 values straight through in the same order, with no checks or defaults, so a
    // null here reaches the SwipeHandler constructor as is.
    return new SwipeHandler(application, onboardingDiverter, flow, paymentCounter, transaction, pauseAndResumeRegistrar, paymentHudToaster, settings, badKeyboardHider, orderEntryScreenState, device, giftCards, glassConfirmController, openTicketsSettings, userInteraction, nfcProcessor, cardSellerWorkflow, apiTransactionState, tenderCompleter, tenderInEdit, swipeValidator, tenderStarter);
  }
}
