package com.squareup;

import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarterFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandlerFactory;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.adanalytics.AdAnalytics_NoAdAnalytics_Factory;
import com.squareup.address.workflow.ChooseCountryDialogFactory;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiAddCardOnFileController_Factory;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiReaderSettingsController_Factory;
import com.squareup.api.ApiRequestController;
import com.squareup.api.ApiRequestController_Factory;
import com.squareup.api.ApiSessionLogger;
import com.squareup.api.ApiSessionLogger_Factory;
import com.squareup.api.ApiTransactionController;
import com.squareup.api.ApiTransactionController_Factory;
import com.squareup.api.ApiTransactionState;
import com.squareup.api.ApiTransactionState_Factory;
import com.squareup.api.salesreport.SalesReportApiNoOpModule_ProvideSalesReportDetailLevelHolderFactory;
import com.squareup.buyer.language.RealBuyerLanguageSelectionWorkflow_Factory;
import com.squareup.buyer.language.RealBuyerLocaleEnglishSelector_Factory;
import com.squareup.buyer.language.RealGlobalStateBuyerLanguageSelectionWorkflow_Factory;
import com.squareup.buyercheckout.RealBillBuyerCheckoutWorkflow_Factory;
import com.squareup.buyercheckout.RealCustomerCheckoutSettings_Factory;
import com.squareup.card.ExpirationHelper;
import com.squareup.card.ExpirationHelper_Factory;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor_Factory;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.dipper.ReaderIssueNavigator;
import com.squareup.cardreader.dipper.RealEmvDipScreenHandler_Factory;
import com.squareup.cashdrawer.NoOpCashDrawerTracker_Factory;
import com.squareup.cashmanagement.CashDrawerShiftManagerForPayments_NoOp_Factory;
import com.squareup.checkoutflow.RealCheckoutSettingConfigurationsFactory_Factory;
import com.squareup.checkoutflow.RealPaymentProcessingEventSink_Factory;
import com.squareup.checkoutflow.SposTransactionDeviceSettingsCheckoutSettingsConfigurations_Factory;
import com.squareup.checkoutflow.core.buyercheckout.BuyerCartWorkflow;
import com.squareup.checkoutflow.core.buyercheckout.BuyerCartWorkflow_Factory;
import com.squareup.checkoutflow.core.buyercheckout.PaymentPromptWorkflow;
import com.squareup.checkoutflow.core.buyercheckout.PaymentPromptWorkflow_Factory;
import com.squareup.checkoutflow.core.buyercheckout.RealBuyerCheckoutWorkflow_Factory;
import com.squareup.checkoutflow.core.error.RealOrderPermissionWorkflow_Factory;
import com.squareup.checkoutflow.core.manualcardentry.RealManualCardEntryWorkflow_Factory;
import com.squareup.checkoutflow.core.tip.RealTipWorkflow_Factory;
import com.squareup.checkoutflow.customercheckout.RealBuyerCheckoutTenderOptionFactory_Factory;
import com.squareup.checkoutflow.emoney.RealEmoneyWorkflow_Factory;
import com.squareup.checkoutflow.emoney.brandselection.RealEmoneyBrandSelectionWorkflow_Factory;
import com.squareup.checkoutflow.emoney.checkbalance.RealEmoneyCheckBalanceWorkflow_Factory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.checkoutflow.legacymanualcardentry.BillManualCardEntryProcessingStarter;
import com.squareup.checkoutflow.legacymanualcardentry.BillManualCardEntryProcessingStarter_Factory;
import com.squareup.checkoutflow.receipt.ShortReceiptAutoCloseProvider_Factory;
import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.cnp.CnpFeesMessageHelper_Factory;
import com.squareup.cnp.LinkSpanDataHelper_Factory;
import com.squareup.container.PasscodeWorkflowFlags;
import com.squareup.container.PasscodeWorkflowFlags_Factory;
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings_Factory;
import com.squareup.experiments.config.NoopExperimentsConfigModule_ProvideExperimentsClientFactory;
import com.squareup.flowlegacy.ScreenChangeLedgerManager;
import com.squareup.gatekeeper.Gatekeeping;
import com.squareup.gatekeeper.Gatekeeping_Factory;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_EditInvoiceInTenderRunnerFactory;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_InvoicesAppletRunnerFactory;
import com.squareup.loyalty.NoLoyaltySettings_Factory;
import com.squareup.loyalty.cardlinked.redemption.NoopLoyaltyCardLinkedRedemption_Factory;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.money.MoneyLocaleHelper_Factory;
import com.squareup.navigation.ScreenNavigationES1Logger_Factory;
import com.squareup.notifications.NoPaymentIncompleteNotifier_Factory;
import com.squareup.orderentry.NoLegacyOrderEntryScreenState_Factory;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.pauses.PauseAndResumePresenter_Factory;
import com.squareup.payment.PaymentCapturer;
import com.squareup.payment.PaymentCapturer_Factory;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.PaymentHudToaster_Factory;
import com.squareup.payment.PostReceiptOperations;
import com.squareup.payment.PostReceiptOperations_Factory;
import com.squareup.payment.TipDeterminerFactory_Factory;
import com.squareup.payment.ledger.MaybeTransactionLedgerManager;
import com.squareup.payment.ledger.TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory;
import com.squareup.payment.ledger.TransactionLedgerModule_LoggedInUi_ProvideScreenChangeLedgerManagerFactory;
import com.squareup.payment.offline.EnqueueStoredPaymentRunner;
import com.squareup.payment.offline.EnqueueStoredPaymentRunner_Factory;
import com.squareup.payment.tender.TenderFactory_Factory;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.EmployeePermissionEnforcer_Factory;
import com.squareup.permissions.ui.NoLockScreenMonitor_Factory;
import com.squareup.permissionworkflow.NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory;
import com.squareup.permissionworkflow.NoPermissionWorkflowModule_ProvideNoPermissionWorkflowFactory;
import com.squareup.rootcontainer.NoopRootContainerConfiguration_Factory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.securetouch.NoopCurrentSecureTouchMode;
import com.squareup.securetouch.NoopCurrentSecureTouchMode_Factory;
import com.squareup.separatedprintouts.NeverHasSeparatedPrintouts_Factory;
import com.squareup.settings.server.SwipeChipCardsSettings_Factory;
import com.squareup.skipreceiptscreen.NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory;
import com.squareup.statusbar.workers.NoHideStatusBarWorker_Factory;
import com.squareup.swipe.SwipeValidator_Factory;
import com.squareup.systempermissions.RealSystemPermissionsChecker_Factory;
import com.squareup.teamapplet.NoopTeamAppletAuthorizingEmployeeHolder_Factory;
import com.squareup.tenderpayment.CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory;
import com.squareup.tenderpayment.CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory;
import com.squareup.tenderpayment.DefaultTenderCompleter;
import com.squareup.tenderpayment.DefaultTenderCompleter_Factory;
import com.squareup.tenderpayment.TenderServices_Factory;
import com.squareup.tenderpayment.ui.tender.SessionlessSynchronousLocalPaymentPresenter_Factory;
import com.squareup.tenderpayment.ui.tender.SynchronousLocalPaymentPresenter_Factory;
import com.squareup.text.RateFormatter;
import com.squareup.text.RateFormatter_Factory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.tmn.CardReaderHelper;
import com.squareup.tmn.CardReaderHelper_Factory;
import com.squareup.tmn.EmoneyAnalyticsLogger;
import com.squareup.tmn.EmoneyAnalyticsLogger_Factory;
import com.squareup.tmn.ProdMiryoWorkerDelayer;
import com.squareup.tmn.ProdMiryoWorkerDelayer_Factory;
import com.squareup.tmn.RealTmnObservablesHelper_Factory;
import com.squareup.tmn.RealTmnStarterWorkflow_Factory;
import com.squareup.tmn.RealTmnTransactionWorkflow_Factory;
import com.squareup.tmn.audio.TmnAudioPlayer_Factory;
import com.squareup.tutorialv2.NoopTutorialCore_Factory;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.AndroidNfcState_Factory;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerWorkflow;
import com.squareup.ui.buyer.BuyerWorkflow_Factory;
import com.squareup.ui.buyer.DisplayNameProvider;
import com.squareup.ui.buyer.DisplayNameProvider_Factory;
import com.squareup.ui.buyer.RealBuyerFlowEventNotifier_Factory;
import com.squareup.ui.buyer.RealBuyerFlowStarter_Factory;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator_Factory;
import com.squareup.ui.buyer.emoney.BillEmoneyAddTenderProcessor;
import com.squareup.ui.buyer.emoney.BillEmoneyAddTenderProcessor_Factory_Factory;
import com.squareup.ui.buyer.receiptlegacy.RealBuyerFlowReceiptManager_Factory;
import com.squareup.ui.buyer.tip.RealTipReaderHandler_Factory;
import com.squareup.ui.buyer.tip.TipReaderHandlerWorker_Factory;
import com.squareup.ui.cardreader.BatteryLevelToaster;
import com.squareup.ui.cardreader.BatteryLevelToaster_Factory;
import com.squareup.ui.cart.BuyerCartFormatter;
import com.squareup.ui.cart.BuyerCartFormatter_Factory;
import com.squareup.ui.main.ApiTransactionFactory_Parser_Factory;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.main.BadKeyboardHider_Factory;
import com.squareup.ui.main.BlankHomeScreenModule_ProvideHomeFactory;
import com.squareup.ui.main.CommonMainActivityModule_Companion_ProvideActivityVisibilityPresenterFactory;
import com.squareup.ui.main.CommonMainActivityModule_Companion_ProvideFlowFactory;
import com.squareup.ui.main.CommonMainActivityModule_Companion_ProvideGlassConfirmControllerFactory;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.EmvSwipePassthroughEnabler_Factory;
import com.squareup.ui.main.Historian;
import com.squareup.ui.main.Historian_Factory;
import com.squareup.ui.main.Historian_Factory_Impl;
import com.squareup.ui.main.MainActivityLoaded;
import com.squareup.ui.main.MainActivityLoaded_Factory;
import com.squareup.ui.main.ReaderSdkIntentParser_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory;
import com.squareup.ui.main.ReaderSdkRedirectPipelineDecorator_Factory;
import com.squareup.ui.main.RealPaymentCompletionMonitor_Factory;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.main.errors.PaymentInputHandler_Factory;
import com.squareup.ui.payment.SwipeHandler_Factory;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.reader_deprecation.SwipeInputTypeTracker_Factory;
import com.squareup.ui.seller.InstrumentOnFileSellerWorkflow;
import com.squareup.ui.seller.InstrumentOnFileSellerWorkflow_Factory;
import com.squareup.ui.seller.RealCardSellerWorkflow_Factory;
import com.squareup.ui.settings.signatureAndReceipt.DefaultChangeHudToaster;
import com.squareup.ui.settings.signatureAndReceipt.DefaultChangeHudToaster_Factory;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter_Factory;
import com.squareup.ui.tender.PayContactlessStarter;
import com.squareup.ui.tender.PayContactlessStarter_Factory;
import com.squareup.ui.tender.RealTenderPaymentResultHandler_Factory;
import com.squareup.ui.tender.RealTenderStarter;
import com.squareup.ui.ticket.api.NoOpenTicketsSettingsModule_BindOpenTicketsSettingsFactory;
import com.squareup.util.BuyerAmountText_Factory;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible_Factory;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import shadow.flow.Flow;

/**
 * Root component for the Reader SDK release build. Scoped bindings live as long as this instance.
 * The nested component classes reach this component's providers through an explicit reference
 * rather than through an enclosing instance.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * The numeric suffixes on factoryProvider, factoryProvider2 and so on only tell apart bindings
   * whose types share the simple name Factory. They carry no meaning beyond that, and each nested
   * component numbers its own from the start.
   */
  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  private Provider<ChooseCountryDialogFactory.Factory> factoryProvider2;

  /**
   * Self-reference kept under the component's own name. Code that builds the nested components
   * passes it down, and they read every app-level provider through it.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in subcomponent. It is static, so it has no implicit outer instance. It reaches
   * app-level bindings only through the readerSdkReleaseAppComponent field, which must be set
   * before any of its providers are built.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private Provider<ItemPhoto.Factory> factoryProvider;

    /**
     * Raw Provider type, so nothing checks at compile time what this provider returns. A mismatch
     * would surface as a ClassCastException where the value is used.
     */
    private Provider factoryProvider2;

    /**
     * Self-reference with the same role as readerSdkReleaseAppComponent in the root. The activity
     * component below reads logged-in bindings through a field of this name.
     */
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity-level subcomponent. Its scoped providers hold one instance per component, so a new
     * activity component starts with fresh controllers, presenters and workflows. App-level and
     * logged-in-level providers are shared across activity components.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<AndroidNfcState> androidNfcStateProvider;

      private Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider;

      private Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

      private Provider<ApiRequestController> apiRequestControllerProvider;

      private Provider<ApiSessionLogger> apiSessionLoggerProvider;

      private Provider<ApiTransactionController> apiTransactionControllerProvider;

      private Provider<ApiTransactionState> apiTransactionStateProvider;

      private Provider<BadKeyboardHider> badKeyboardHiderProvider;

      private Provider<BatteryLevelToaster> batteryLevelToasterProvider;

      private Provider<BillManualCardEntryProcessingStarter> billManualCardEntryProcessingStarterProvider;

      private Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider;

      private Provider<BuyerCartFormatter> buyerCartFormatterProvider;

      private Provider<BuyerCartWorkflow> buyerCartWorkflowProvider;

      private Provider<BuyerWorkflow> buyerWorkflowProvider;

      private Provider<CardReaderHelper> cardReaderHelperProvider;

      private Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider;

      private Provider<DefaultChangeHudToaster> defaultChangeHudToasterProvider;

      private Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider;

      private Provider<DefaultTenderCompleter> defaultTenderCompleterProvider;

      private Provider<DisplayNameProvider> displayNameProvider;

      private Provider<EmoneyAnalyticsLogger> emoneyAnalyticsLoggerProvider;

      private Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

      private Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider;

      private Provider<EnqueueStoredPaymentRunner> enqueueStoredPaymentRunnerProvider;

      private Provider<ExpirationHelper> expirationHelperProvider;

      /**
       * Holds the Historian.Factory built from historianProvider. Each Historian it creates comes
       * from that unscoped provider, so no two calls share an instance.
       */
      private Provider<Historian.Factory> factoryProvider;

      private Provider<BillEmoneyAddTenderProcessor.Factory> factoryProvider2;

      private Provider<Gatekeeping> gatekeepingProvider;

      /**
       * Typed as the concrete Historian_Factory rather than Provider, because that is the form in
       * which Historian_Factory_Impl.create receives it in initialize.
       */
      private Historian_Factory historianProvider;

      private Provider<InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider;

      private Provider<MainActivityLoaded> mainActivityLoadedProvider;

      private Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

      private Provider<NfcProcessor> nfcProcessorProvider;

      private Provider<NoopCurrentSecureTouchMode> noopCurrentSecureTouchModeProvider;

      /**
       * Raw Provider, like parserProvider's consumer ReaderSdkIntentParser_Factory expects. The
       * unchecked assignment is covered by the method-level suppression.
       */
      private Provider parserProvider;

      private Provider<PasscodeWorkflowFlags> passcodeWorkflowFlagsProvider;

      private Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider;

      private Provider<PayContactlessStarter> payContactlessStarterProvider;

      private Provider<PaymentCapturer> paymentCapturerProvider;

      private Provider<PaymentHudToaster> paymentHudToasterProvider;

      private Provider<PaymentInputHandler> paymentInputHandlerProvider;

      private Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider;

      private Provider<PostReceiptOperations> postReceiptOperationsProvider;

      private Provider<ProdMiryoWorkerDelayer> prodMiryoWorkerDelayerProvider;

      private Provider<ActivityVisibilityPresenter> provideActivityVisibilityPresenterProvider;

      private Provider<Preference<Boolean>> provideDefaultCustomerCheckoutEnabledProvider;

      private Provider<Flow> provideFlowProvider;

      private Provider<MaybeTransactionLedgerManager> provideMaybeTransactionLedgerManagerProvider;

      private Provider<ScreenChangeLedgerManager> provideScreenChangeLedgerManagerProvider;

      private Provider<Preference<Boolean>> provideSkipCartScreenEnabledProvider;

      private Provider<RateFormatter> rateFormatterProvider;

      private Provider<ReaderHudManager> readerHudManagerProvider;

      private Provider<ReaderIssueNavigator> readerIssueNavigatorProvider;

      private Provider<RealTenderStarter> realTenderStarterProvider;

      /**
       * Covers the raw (Provider) casts below. Those casts bridge a provider's declared type to
       * the type a factory's create method takes. They change nothing at runtime, so a wrong cast
       * would only show up as a ClassCastException when an instance is requested.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // Wrapped in DoubleCheck, so the first get() builds the runner and every later get() on
        // this component returns that same instance. The same holds for every DoubleCheck.provider
        // line below. Lines without the wrapper build a new object on each get().
        this.enqueueStoredPaymentRunnerProvider = DoubleCheck.provider(EnqueueStoredPaymentRunner_Factory.create(readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseAppComponent.provideSerialFileThreadExecutorProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.provideUserIdProvider, readerSdkReleaseLoggedInComponentImpl.provideStoredPaymentsQueueProvider, readerSdkReleaseAppComponent.crossSessionStoreAndForwardTasksQueueProvider, readerSdkReleaseLoggedInComponentImpl.provideTransactionLedgerManagerProvider));
        this.badKeyboardHiderProvider = DoubleCheck.provider(BadKeyboardHider_Factory.create());
        // Unscoped. Each get() on this provider builds a new ApiSessionLogger over the two event
        // stream providers.
        this.apiSessionLoggerProvider = ApiSessionLogger_Factory.create(readerSdkReleaseAppComponent.provideEventStreamProvider, readerSdkReleaseAppComponent.provideEventStreamV2Provider);
        this.pauseAndResumePresenterProvider = DoubleCheck.provider(PauseAndResumePresenter_Factory.create());
        // apiSessionLoggerProvider and pauseAndResumePresenterProvider are both assigned above, as
        // this line needs. The presenter is scoped, so the API request controller shares it with
        // the system permissions presenter, SwipeHandler and the payment completion monitor below.
        this.apiRequestControllerProvider = DoubleCheck.provider(ApiRequestController_Factory.create(apiSessionLoggerProvider, (Provider) pauseAndResumePresenterProvider, readerSdkReleaseAppComponent.provideLatestApiSequenceUuidProvider));
        // Scoped, so the transaction state seen by the API transaction controller, the intent
        // parser, the customer management settings and RealCardSellerWorkflow is one shared object
        // per activity component.
        this.apiTransactionStateProvider = DoubleCheck.provider(ApiTransactionState_Factory.create(ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.create()));
        // Empty placeholder for the workflow container, created before its first consumer on the
        // next line. Calling get() on it, or on anything holding it, before its delegate is set
        // throws an IllegalStateException. The same rule applies to every DelegateFactory in this
        // method.
        this.workflowPosContainerProvider = new DelegateFactory<>();
        // Receives workflowPosContainerProvider while it is still empty. Because the controller is
        // wrapped in DoubleCheck, nothing is built here; the container is only resolved once the
        // controller is first requested.
        this.apiTransactionControllerProvider = DoubleCheck.provider(ApiTransactionController_Factory.create(ClockModule_ProvideClockFactory.create(), readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideResourcesProvider, apiRequestControllerProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.create(), readerSdkReleaseLoggedInComponentImpl.provideUserTokenProvider, BlankHomeScreenModule_ProvideHomeFactory.create(), apiTransactionStateProvider, (Provider) workflowPosContainerProvider));
        this.provideMaybeTransactionLedgerManagerProvider = TransactionLedgerModule_LoggedInUi_ProvideMaybeTransactionLedgerManagerFactory.create(readerSdkReleaseLoggedInComponentImpl.provideTransactionLedgerManagerProvider);
        // Builds on the maybe-ledger provider from the line above. That provider must already be
        // assigned, or this factory would hold a null.
        this.provideScreenChangeLedgerManagerProvider = TransactionLedgerModule_LoggedInUi_ProvideScreenChangeLedgerManagerFactory.create(provideMaybeTransactionLedgerManagerProvider);
        this.employeePermissionEnforcerProvider = DoubleCheck.provider(EmployeePermissionEnforcer_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider, readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementModeDeciderProvider, readerSdkReleaseLoggedInComponentImpl.employeeCacheUpdaterProvider, readerSdkReleaseLoggedInComponentImpl.realPasscodesSettingsProvider));
        this.screenNavigationES1LoggerProvider = ScreenNavigationES1Logger_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider);
        this.systemPermissionsPresenterProvider = DoubleCheck.provider(SystemPermissionsPresenter_Factory.create(readerSdkReleaseAppComponent.provideRequestedPermissionsProvider, pauseAndResumePresenterProvider, (Provider) RealSystemPermissionsChecker_Factory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
        // The parser reads apiTransactionStateProvider and apiTransactionControllerProvider. Both
        // are assigned above and both are scoped, so the parser uses the same state and controller
        // as the rest of this component.
        this.parserProvider = ApiTransactionFactory_Parser_Factory.create(apiTransactionStateProvider, apiTransactionControllerProvider);
        this.apiReaderSettingsControllerProvider = DoubleCheck.provider(ApiReaderSettingsController_Factory.create(ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, apiRequestControllerProvider));
        this.apiAddCardOnFileControllerProvider = DoubleCheck.provider(ApiAddCardOnFileController_Factory.create(ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseAppComponent.provideResourcesProvider, apiRequestControllerProvider));
        // Needs parserProvider, apiReaderSettingsControllerProvider and
        // apiAddCardOnFileControllerProvider, which is why those three lines come first. Unscoped:
        // each get() builds a new intent parser.
        this.readerSdkIntentParserProvider = ReaderSdkIntentParser_Factory.create(parserProvider, apiReaderSettingsControllerProvider, apiAddCardOnFileControllerProvider);
        this.mainActivityLoadedProvider = DoubleCheck.provider(MainActivityLoaded_Factory.create());
        this.gatekeepingProvider = DoubleCheck.provider(Gatekeeping_Factory.create());
        this.passcodeWorkflowFlagsProvider = DoubleCheck.provider(PasscodeWorkflowFlags_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, gatekeepingProvider));
        // Every argument must already be assigned, including the two gatekeeping-related providers
        // from the lines just above. historianProvider is left unscoped because
        // Historian_Factory_Impl below creates a new Historian per call.
        this.historianProvider = Historian_Factory.create(apiTransactionControllerProvider, readerSdkReleaseLoggedInComponentImpl.provideJailKeeperProvider, ReaderSdkLoggedInModule_ProvideJailScreenProviderFactory.create(), provideScreenChangeLedgerManagerProvider, readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider, employeePermissionEnforcerProvider, (Provider) ReaderSdkRedirectPipelineDecorator_Factory.create(), screenNavigationES1LoggerProvider, systemPermissionsPresenterProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.provideTransactionMetricsProvider, (Provider) readerSdkIntentParserProvider, (Provider) NoLockScreenMonitor_Factory.create(), NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), BlankHomeScreenModule_ProvideHomeFactory.create(), SalesReportApiNoOpModule_ProvideSalesReportDetailLevelHolderFactory.create(), (Provider) NoopTeamAppletAuthorizingEmployeeHolder_Factory.create(), mainActivityLoadedProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider, gatekeepingProvider, passcodeWorkflowFlagsProvider);
        this.factoryProvider = Historian_Factory_Impl.create(historianProvider);
        // Holds workflowPosContainerProvider before its delegate exists. The enabler is scoped, so
        // the container is resolved only on its first get().
        this.emvSwipePassthroughEnablerProvider = DoubleCheck.provider(EmvSwipePassthroughEnabler_Factory.create(readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider, (Provider) workflowPosContainerProvider));
        this.realPaymentCompletionMonitorProvider = RealPaymentCompletionMonitor_Factory.create(readerSdkReleaseLoggedInComponentImpl.autoVoidProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, (Provider) pauseAndResumePresenterProvider, (Provider) NoPaymentIncompleteNotifier_Factory.create(), readerSdkReleaseLoggedInComponentImpl.transactionProvider);
        this.batteryLevelToasterProvider = BatteryLevelToaster_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.realHudToasterProvider);
        // The Flow binding is taken from the workflow container placeholder. Any get() on
        // provideFlowProvider before that placeholder is filled throws.
        this.provideFlowProvider = CommonMainActivityModule_Companion_ProvideFlowFactory.create((Provider) workflowPosContainerProvider);
        this.androidNfcStateProvider = DoubleCheck.provider(AndroidNfcState_Factory.create(readerSdkReleaseAppComponent.realNfcAdapterShimProvider));
        this.defaultChangeHudToasterProvider = DoubleCheck.provider(DefaultChangeHudToaster_Factory.create(readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory.create(), readerSdkReleaseLoggedInComponentImpl.deviceProfileOrLocalPaperSignatureSettingsProvider));
        // Unscoped, so every consumer that calls get() builds its own settings object. Those
        // consumers are the instrument-on-file workflow, the tender completer and the buyer
        // workflow. All copies read the same scoped apiTransactionStateProvider.
        this.realCustomerManagementSettingsProvider = RealCustomerManagementSettings_Factory.create(apiTransactionStateProvider, readerSdkReleaseAppComponent.realDeviceProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.customerManagementBeforeCheckoutSettingProvider, readerSdkReleaseLoggedInComponentImpl.customerManagementAfterCheckoutSettingProvider, readerSdkReleaseLoggedInComponentImpl.customerManagementUseCardOnFileSettingProvider, readerSdkReleaseLoggedInComponentImpl.customerManagementSaveCardPostTransactionSettingProvider, ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.create());
        // Placeholder for the NFC processor. The tender completer, SwipeHandler and
        // PaymentInputHandler all receive it before any delegate is set.
        this.nfcProcessorProvider = new DelegateFactory<>();
        // Unscoped tip determiner factory. TenderFactory, the seller workflows, the tender
        // completer and the buyer workflow each get their own instance on get().
        this.tipDeterminerFactoryProvider = TipDeterminerFactory_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.deviceProfileOrLocalPaperSignatureSettingsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider);
        this.swipeChipCardsSettingsProvider = SwipeChipCardsSettings_Factory.create(readerSdkReleaseAppComponent.legacyAccountStatusProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
        // Unscoped. tipDeterminerFactoryProvider and swipeChipCardsSettingsProvider must be
        // assigned first because this factory keeps both. Many providers below share this
        // provider, but not one TenderFactory instance.
        this.tenderFactoryProvider = TenderFactory_Factory.create(readerSdkReleaseLoggedInComponentImpl.provideMaybeSqliteTasksQueueProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider, readerSdkReleaseAppComponent.validatedLocationCacheProvider, readerSdkReleaseLoggedInComponentImpl.defaultTenderProtoFactoryProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseAppComponent.provideRemoteCardReaderProvider, (Provider) CashDrawerShiftManagerForPayments_NoOp_Factory.create(), readerSdkReleaseLoggedInComponentImpl.deviceProfileOrLocalPaperSignatureSettingsProvider, readerSdkReleaseLoggedInComponentImpl.localTenderCacheProvider, tipDeterminerFactoryProvider, swipeChipCardsSettingsProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider);
        this.paymentHudToasterProvider = PaymentHudToaster_Factory.create(readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider);
        this.expirationHelperProvider = ExpirationHelper_Factory.create(ClockModule_ProvideClockFactory.create());
        // Scoped. Its dependencies on tender factory, HUD toaster, expiration helper and customer
        // management settings are all assigned above.
        this.instrumentOnFileSellerWorkflowProvider = DoubleCheck.provider(InstrumentOnFileSellerWorkflow_Factory.create(tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, paymentHudToasterProvider, readerSdkReleaseLoggedInComponentImpl.storeAndForwardAnalyticsProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, tipDeterminerFactoryProvider, expirationHelperProvider, (Provider) realCustomerManagementSettingsProvider, readerSdkReleaseLoggedInComponentImpl.deviceProfileOrLocalPaperSignatureSettingsProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create()));
        this.postReceiptOperationsProvider = PostReceiptOperations_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, (Provider) NoopTutorialCore_Factory.create(), (Provider) AdAnalytics_NoAdAnalytics_Factory.create(), readerSdkReleaseAppComponent.accountStatusSettingsProvider, NoopExperimentsConfigModule_ProvideExperimentsClientFactory.create());
        // Placeholder that breaks a cycle. DefaultTenderCompleter needs
        // synchronousLocalPaymentPresenterProvider, and that provider needs the tender completer.
        // The placeholder is handed to the presenter first and filled a few lines below.
        this.defaultTenderCompleterProvider = new DelegateFactory<>();
        this.sessionlessSynchronousLocalPaymentPresenterProvider = SessionlessSynchronousLocalPaymentPresenter_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider);
        // Receives the empty tender-completer placeholder. A SynchronousLocalPaymentPresenter may
        // only be requested after the delegate is set.
        this.synchronousLocalPaymentPresenterProvider = SynchronousLocalPaymentPresenter_Factory.create((Provider) defaultTenderCompleterProvider, sessionlessSynchronousLocalPaymentPresenterProvider);
        this.realPaymentProcessingEventSinkProvider = DoubleCheck.provider(RealPaymentProcessingEventSink_Factory.create());
        // Fills the placeholder from above. The delegate is wrapped in DoubleCheck, so everything
        // that received defaultTenderCompleterProvider shares one completer per component. That
        // includes the presenter, SwipeHandler, TenderServices, the result handler and the bill
        // checkout workflow. A second setDelegate on the same DelegateFactory throws. The
        // arguments include nfcProcessorProvider while that placeholder is still unset.
        DelegateFactory.setDelegate(defaultTenderCompleterProvider, DoubleCheck.provider(DefaultTenderCompleter_Factory.create(readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, apiTransactionControllerProvider, (Provider) NoOpCashDrawerTracker_Factory.create(), readerSdkReleaseLoggedInComponentImpl.realCheckoutInformationEventLoggerProvider, (Provider) realCustomerManagementSettingsProvider, nfcProcessorProvider, instrumentOnFileSellerWorkflowProvider, readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider, postReceiptOperationsProvider, readerSdkReleaseLoggedInComponentImpl.realReceiptSenderProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory.create(), synchronousLocalPaymentPresenterProvider, tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.provideTransactionMetricsProvider, tipDeterminerFactoryProvider, readerSdkReleaseLoggedInComponentImpl.orderPrintingDispatcherProvider, (Provider) NoLoyaltySettings_Factory.create(), readerSdkReleaseLoggedInComponentImpl.paymentAccuracyLoggerProvider, (Provider) realPaymentProcessingEventSinkProvider)));
        // Scoped swipe input tracker, shared only by RealCardSellerWorkflow here.
        this.swipeInputTypeTrackerProvider = DoubleCheck.provider(SwipeInputTypeTracker_Factory.create());
        this.realCardSellerWorkflowProvider = DoubleCheck.provider(RealCardSellerWorkflow_Factory.create(tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, paymentHudToasterProvider, readerSdkReleaseLoggedInComponentImpl.storeAndForwardAnalyticsProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, swipeInputTypeTrackerProvider, tipDeterminerFactoryProvider, ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory.create(), apiTransactionStateProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
        this.swipeValidatorProvider = SwipeValidator_Factory.create(readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider);
        // Placeholder for the tender starter. SwipeHandler, PaymentInputHandler,
        // PayContactlessStarter and the tender result handler all receive it before a delegate is
        // set.
        this.realTenderStarterProvider = new DelegateFactory<>();
        // Holds three placeholders that are not yet filled: nfcProcessorProvider,
        // defaultTenderCompleterProvider and realTenderStarterProvider. The handler is scoped, so
        // none of them is read until SwipeHandler is first requested.
        this.swipeHandlerProvider = DoubleCheck.provider(SwipeHandler_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory.create(), provideFlowProvider, readerSdkReleaseLoggedInComponentImpl.paymentCounterProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, (Provider) pauseAndResumePresenterProvider, paymentHudToasterProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, badKeyboardHiderProvider, (Provider) NoLegacyOrderEntryScreenState_Factory.create(), readerSdkReleaseAppComponent.realDeviceProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, CommonMainActivityModule_Companion_ProvideGlassConfirmControllerFactory.create(), NoOpenTicketsSettingsModule_BindOpenTicketsSettingsFactory.create(), readerSdkReleaseLoggedInComponentImpl.realUserInteractionProvider, nfcProcessorProvider, (Provider) realCardSellerWorkflowProvider, apiTransactionStateProvider, (Provider) defaultTenderCompleterProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, swipeValidatorProvider, (Provider) realTenderStarterProvider));
        // Needs swipeHandlerProvider from the line above. Unscoped: each get() builds a new
        // starter over the shared SwipeHandler.
        this.billManualCardEntryProcessingStarterProvider = BillManualCardEntryProcessingStarter_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), swipeHandlerProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider);
        // Takes billManualCardEntryProcessingStarterProvider through a raw cast. That provider
        // must be assigned first, as the line above does.
        this.tenderServicesProvider = TenderServices_Factory.create((Provider) defaultTenderCompleterProvider, tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, (Provider) billManualCardEntryProcessingStarterProvider);
        // Scoped notifier, so the buyer flow starter below and any other holder see the same event
        // source.
        this.realBuyerFlowEventNotifierProvider = DoubleCheck.provider(RealBuyerFlowEventNotifier_Factory.create());
        this.paymentCapturerProvider = PaymentCapturer_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, readerSdkReleaseLoggedInComponentImpl.autoCaptureControlProvider, readerSdkReleaseLoggedInComponentImpl.realTicketAutoIdentifiersProvider, readerSdkReleaseLoggedInComponentImpl.provideCompletedPaymentProvider, readerSdkReleaseLoggedInComponentImpl.paymentAccuracyLoggerProvider);
        this.realBuyerFlowReceiptManagerProvider = RealBuyerFlowReceiptManager_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.deviceProfileOrLocalPaperSignatureSettingsProvider, readerSdkReleaseLoggedInComponentImpl.orderPrintingDispatcherProvider, readerSdkReleaseLoggedInComponentImpl.realReceiptSenderProvider, readerSdkReleaseLoggedInComponentImpl.receiptValidatorProvider, readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, (Provider) NeverHasSeparatedPrintouts_Factory.create());
        this.displayNameProvider = DoubleCheck.provider(DisplayNameProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider));
        // Unscoped. Each get() builds a new BuyerWorkflow. paymentCapturerProvider,
        // realBuyerFlowReceiptManagerProvider and displayNameProvider must be assigned above it.
        this.buyerWorkflowProvider = BuyerWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, tipDeterminerFactoryProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, paymentCapturerProvider, readerSdkReleaseAppComponent.provideResProvider, postReceiptOperationsProvider, NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory.create(), readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.realHudToasterProvider, tenderFactoryProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, (Provider) ShortReceiptAutoCloseProvider_Factory.create(), (Provider) realBuyerFlowReceiptManagerProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, displayNameProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, (Provider) NoLoyaltySettings_Factory.create(), (Provider) realCustomerManagementSettingsProvider, (Provider) NoopLoyaltyCardLinkedRedemption_Factory.create(), readerSdkReleaseAppComponent.provideLocaleProvider);
        this.noopCurrentSecureTouchModeProvider = DoubleCheck.provider(NoopCurrentSecureTouchMode_Factory.create());
        // Assisted factory for BillEmoneyAddTenderProcessor. It must be assigned before the buyer
        // flow starter on the next line, which keeps it.
        this.factoryProvider2 = BillEmoneyAddTenderProcessor_Factory_Factory.create(tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider);
        // Scoped. Holds buyerWorkflowProvider, so a new BuyerWorkflow is built whenever the
        // starter asks for one. It also holds workflowPosContainerProvider while that is still
        // empty.
        this.realBuyerFlowStarterProvider = DoubleCheck.provider(RealBuyerFlowStarter_Factory.create(apiTransactionControllerProvider, (Provider) realBuyerFlowEventNotifierProvider, BlankHomeScreenModule_ProvideHomeFactory.create(), provideFlowProvider, buyerWorkflowProvider, (Provider) workflowPosContainerProvider, (Provider) noopCurrentSecureTouchModeProvider, factoryProvider2));
        // Placeholder for the smart payment flow starter. The EMV processor, PaymentInputHandler,
        // PayContactlessStarter and the tender result handler receive it before it is filled.
        this.smartPaymentFlowStarterProvider = new DelegateFactory<>();
        this.provideActivityVisibilityPresenterProvider = DoubleCheck.provider(CommonMainActivityModule_Companion_ProvideActivityVisibilityPresenterFactory.create());
        // Filters the swipe bus by activity visibility. It needs the scoped visibility presenter
        // from the line above.
        this.swipeBusWhenVisibleProvider = SwipeBusWhenVisible_Factory.create(readerSdkReleaseAppComponent.swipeBusProvider, provideActivityVisibilityPresenterProvider);
        // Placeholder for the reader issue screen sink. It is shared by the EMV processor,
        // PaymentInputHandler and the tip reader handler.
        this.readerIssueScreenRequestSinkProvider = new DelegateFactory<>();
        // Scoped. Holds two placeholders that are not yet filled, so requesting this processor
        // before smartPaymentFlowStarterProvider and readerIssueScreenRequestSinkProvider have
        // delegates throws.
        this.defaultEmvCardInsertRemoveProcessorProvider = DoubleCheck.provider(DefaultEmvCardInsertRemoveProcessor_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerIssueScreenRequestSinkProvider, badKeyboardHiderProvider, smartPaymentFlowStarterProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, paymentHudToasterProvider));
        this.realEmvDipScreenHandlerProvider = DoubleCheck.provider(RealEmvDipScreenHandler_Factory.create(defaultEmvCardInsertRemoveProcessorProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
        // Two more placeholders, for the HUD manager and the issue navigator. Both are first
        // consumed by PaymentInputHandler below.
        this.readerHudManagerProvider = new DelegateFactory<>();
        this.readerIssueNavigatorProvider = new DelegateFactory<>();
        // Unscoped. Each get() builds a new PaymentInputHandler. The tender result handler and the
        // bill checkout workflow each hold this provider, not a shared instance. Five of its
        // arguments are placeholders that must be filled before it is used.
        this.paymentInputHandlerProvider = PaymentInputHandler_Factory.create(nfcProcessorProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, swipeBusWhenVisibleProvider, (Provider) realEmvDipScreenHandlerProvider, smartPaymentFlowStarterProvider, readerHudManagerProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, (Provider) realTenderStarterProvider, readerIssueScreenRequestSinkProvider, readerIssueNavigatorProvider, swipeValidatorProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider);
        this.payContactlessStarterProvider = PayContactlessStarter_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), smartPaymentFlowStarterProvider, (Provider) realTenderStarterProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider);
        // Needs paymentInputHandlerProvider, payContactlessStarterProvider and
        // swipeHandlerProvider, which are all assigned above. It also holds placeholders for the
        // tender starter, the smart payment flow starter and the workflow container.
        this.realTenderPaymentResultHandlerProvider = RealTenderPaymentResultHandler_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, (Provider) realTenderStarterProvider, NoInvoicesAppletModule_EditInvoiceInTenderRunnerFactory.create(), provideFlowProvider, (Provider) realCardSellerWorkflowProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, (Provider) realBuyerFlowStarterProvider, swipeHandlerProvider, smartPaymentFlowStarterProvider, paymentInputHandlerProvider, NoInvoicesAppletModule_InvoicesAppletRunnerFactory.create(), (Provider) defaultTenderCompleterProvider, (Provider) workflowPosContainerProvider, (Provider) realPaymentProcessingEventSinkProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, tenderFactoryProvider, ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupExternalpaymentsPaywithsquarecashNoOpPayWithCashAppTenderHandlerFactory.create(), payContactlessStarterProvider, (Provider) NoopRootContainerConfiguration_Factory.create(), ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCheckoutv2PaymentAuthNoOpOrderTicketNameEntryStarterFactory.create());
        // Both preference providers below are unscoped and read from the same rx2 user preferences
        // provider. RealCustomerCheckoutSettings receives them through its create call on the line
        // after.
        this.provideDefaultCustomerCheckoutEnabledProvider = CommonPaymentWorkflowModule_ProvideDefaultCustomerCheckoutEnabledFactory.create(readerSdkReleaseLoggedInComponentImpl.provideRx2UserPreferencesProvider);
        this.provideSkipCartScreenEnabledProvider = CommonPaymentWorkflowModule_ProvideSkipCartScreenEnabledFactory.create(readerSdkReleaseLoggedInComponentImpl.provideRx2UserPreferencesProvider);
        this.realCustomerCheckoutSettingsProvider = RealCustomerCheckoutSettings_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, provideDefaultCustomerCheckoutEnabledProvider, provideSkipCartScreenEnabledProvider);
        this.buyerCartFormatterProvider = BuyerCartFormatter_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.perUnitFormatterProvider, readerSdkReleaseAppComponent.providePercentageFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider);
        // Shares the scoped EMV dip handler and insert/remove processor with the payment input
        // path. It also receives the issue-sink placeholder.
        this.realTipReaderHandlerProvider = RealTipReaderHandler_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, (Provider) realEmvDipScreenHandlerProvider, defaultEmvCardInsertRemoveProcessorProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerIssueScreenRequestSinkProvider);
        this.tipReaderHandlerWorkerProvider = TipReaderHandlerWorker_Factory.create((Provider) realTipReaderHandlerProvider);
        this.realBuyerLanguageSelectionWorkflowProvider = RealBuyerLanguageSelectionWorkflow_Factory.create((Provider) NoHideStatusBarWorker_Factory.create(), (Provider) RealBuyerLocaleEnglishSelector_Factory.create());
        // Wraps the language selection workflow from the line above, so that line must come first.
        this.realGlobalStateBuyerLanguageSelectionWorkflowProvider = RealGlobalStateBuyerLanguageSelectionWorkflow_Factory.create((Provider) realBuyerLanguageSelectionWorkflowProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider);
        this.realOrderPermissionWorkflowProvider = RealOrderPermissionWorkflow_Factory.create(NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory.create());
        this.buyerCartWorkflowProvider = BuyerCartWorkflow_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, BuyerAmountText_Factory.create(), readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, (Provider) NoopTutorialCore_Factory.create());
        this.paymentPromptWorkflowProvider = PaymentPromptWorkflow_Factory.create(readerSdkReleaseAppComponent.moneyFormatterProvider, BuyerAmountText_Factory.create(), readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, (Provider) NoopTutorialCore_Factory.create());
        this.moneyLocaleHelperProvider = MoneyLocaleHelper_Factory.create(readerSdkReleaseLoggedInComponentImpl.provideMoneyScrubberProvider, readerSdkReleaseLoggedInComponentImpl.provideMoneyDigitsKeyListenerProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider);
        this.buyerActionBarTextCreatorProvider = BuyerActionBarTextCreator_Factory.create(BuyerAmountText_Factory.create());
        this.realTipWorkflowProvider = RealTipWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, moneyLocaleHelperProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, buyerActionBarTextCreatorProvider);
        // Assembled from the permission, cart, prompt and tip workflows built on the preceding
        // lines. Each is unscoped and can therefore yield a new instance per get().
        this.realBuyerCheckoutWorkflowProvider = RealBuyerCheckoutWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, (Provider) NoHideStatusBarWorker_Factory.create(), (Provider) realOrderPermissionWorkflowProvider, buyerCartWorkflowProvider, paymentPromptWorkflowProvider, (Provider) realTipWorkflowProvider, readerSdkReleaseLoggedInComponentImpl.realReadCardWorkflowProvider);
        this.realCheckoutSettingConfigurationsFactoryProvider = RealCheckoutSettingConfigurationsFactory_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, (Provider) ShortReceiptAutoCloseProvider_Factory.create());
        this.sposTransactionDeviceSettingsCheckoutSettingsConfigurationsProvider = SposTransactionDeviceSettingsCheckoutSettingsConfigurations_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, (Provider) realCheckoutSettingConfigurationsFactoryProvider, readerSdkReleaseLoggedInComponentImpl.deviceProfileOrLocalPaperSignatureSettingsProvider, NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory.create(), readerSdkReleaseLoggedInComponentImpl.transactionProvider);
        // Depends on nearly everything above, including paymentInputHandlerProvider,
        // tipReaderHandlerWorkerProvider and the buyer checkout and settings providers. It has to
        // stay after all of them.
        this.realBillBuyerCheckoutWorkflowProvider = RealBillBuyerCheckoutWorkflow_Factory.create(paymentInputHandlerProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, (Provider) defaultTenderCompleterProvider, (Provider) realCustomerCheckoutSettingsProvider, buyerCartFormatterProvider, NoPermissionWorkflowModule_ProvideNoPermissionWorkflowFactory.create(), paymentHudToasterProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, tipReaderHandlerWorkerProvider, tenderFactoryProvider, swipeValidatorProvider, (Provider) realGlobalStateBuyerLanguageSelectionWorkflowProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, (Provider) realBuyerCheckoutWorkflowProvider, (Provider) sposTransactionDeviceSettingsCheckoutSettingsConfigurationsProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, readerSdkReleaseAppComponent.provideResProvider);
        this.rateFormatterProvider = RateFormatter_Factory.create(readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideRealCentsMoneyFormatterProvider, readerSdkReleaseAppComponent.providePercentageFormatterProvider);
        this.cnpFeesMessageHelperProvider = CnpFeesMessageHelper_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, rateFormatterProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, LinkSpanDataHelper_Factory.create());
        this.realManualCardEntryWorkflowProvider = RealManualCardEntryWorkflow_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, cnpFeesMessageHelperProvider);
        // Needs realBillBuyerCheckoutWorkflowProvider and realTenderPaymentResultHandlerProvider,
        // so it must follow both.
        this.realBuyerCheckoutTenderOptionFactoryProvider = RealBuyerCheckoutTenderOptionFactory_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, (Provider) realBillBuyerCheckoutWorkflowProvider, (Provider) realTenderPaymentResultHandlerProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider);
        this.realEmoneyBrandSelectionWorkflowProvider = RealEmoneyBrandSelectionWorkflow_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider);
        // Card reader helper for the emoney chain below. Unscoped, so the transaction and starter
        // workflows each hold the provider and build their own helper on get().
        this.cardReaderHelperProvider = CardReaderHelper_Factory.create(readerSdkReleaseAppComponent.realCardReaderHubProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseAppComponent.readerSessionIdsProvider, readerSdkReleaseAppComponent.readerEventLoggerProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider);
        this.tmnAudioPlayerProvider = TmnAudioPlayer_Factory.create(readerSdkReleaseAppComponent.realBrandAudioPlayerProvider);
        this.realTmnObservablesHelperProvider = RealTmnObservablesHelper_Factory.create(readerSdkReleaseAppComponent.provideCardReaderListenersProvider);
        this.emoneyAnalyticsLoggerProvider = EmoneyAnalyticsLogger_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider);
        // Scoped. All transaction workflows built from this component share one delayer.
        this.prodMiryoWorkerDelayerProvider = DoubleCheck.provider(ProdMiryoWorkerDelayer_Factory.create());
        // Needs the helper, audio player, observables helper, analytics logger and delayer from
        // the lines above. Those are built first for that reason.
        this.realTmnTransactionWorkflowProvider = RealTmnTransactionWorkflow_Factory.create(readerSdkReleaseAppComponent.provideFelicaServiceProvider, readerSdkReleaseAppComponent.provideFelicaMediumTimeoutServiceProvider, readerSdkReleaseAppComponent.provideFelicaLongTimeoutServiceProvider, cardReaderHelperProvider, tmnAudioPlayerProvider, (Provider) realTmnObservablesHelperProvider, emoneyAnalyticsLoggerProvider, (Provider) prodMiryoWorkerDelayerProvider, readerSdkReleaseAppComponent.realTmnTimingsProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
        // The remaining lines go up the emoney chain: transaction, then starter, then
        // check-balance, then the top-level emoney workflow. Each step needs the provider from the
        // step before it, so their order cannot change.
        this.realTmnStarterWorkflowProvider = RealTmnStarterWorkflow_Factory.create((Provider) realTmnTransactionWorkflowProvider, cardReaderHelperProvider, emoneyAnalyticsLoggerProvider);
        this.realEmoneyCheckBalanceWorkflowProvider = RealEmoneyCheckBalanceWorkflow_Factory.create((Provider) realTmnStarterWorkflowProvider, (Provider) realTmnObservablesHelperProvider);
        this.realEmoneyWorkflowProvider = RealEmoneyWorkflow_Factory.create((Provider) realEmoneyBrandSelectionWorkflowProvider, (Provider) realEmoneyCheckBalanceWorkflowProvider);
      }
    }
  }
}
