package com.squareup;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.address.workflow.AddressLayoutRunner;
import com.squareup.address.workflow.ChooseCountryDialogFactory;
import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiRequestController;
import com.squareup.api.ApiSessionLogger;
import com.squareup.api.ApiTransactionController;
import com.squareup.api.ApiTransactionState;
import com.squareup.card.ExpirationHelper;
import com.squareup.cardreader.dipper.DefaultEmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.FirmwareUpdateScreenHandler;
import com.squareup.cardreader.dipper.LegacyReaderUiEventSink;
import com.squareup.checkoutflow.BillsCheckoutWorkflow;
import com.squareup.checkoutflow.BlockedByBuyerFacingDisplayWorkflow;
import com.squareup.checkoutflow.DefaultCheckoutflowConfigFactory;
import com.squareup.checkoutflow.OrdersOrBillsDelegateCheckoutWorkflow;
import com.squareup.checkoutflow.core.buyercheckout.BuyerCartWorkflow;
import com.squareup.checkoutflow.core.buyercheckout.PaymentPromptWorkflow;
import com.squareup.checkoutflow.core.cash.PayCashLayoutRunner;
import com.squareup.checkoutflow.core.complete.CheckoutCompleteLayoutRunner;
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodCoordinator;
import com.squareup.checkoutflow.core.signature.impl.SignatureLayoutRunner;
import com.squareup.checkoutflow.core.tip.TipInputLayoutRunner;
import com.squareup.checkoutflow.core.tip.TipLayoutRunner;
import com.squareup.checkoutflow.emoney.EmoneyViewFactory;
import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionLayoutRunner;
import com.squareup.checkoutflow.emoney.miryo.MiryoCancelDialogFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingCancelDialogFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.checkoutflow.legacymanualcardentry.BillManualCardEntryProcessingStarter;
import com.squareup.checkoutflow.payother.PayOtherLayoutRunner;
import com.squareup.checkoutflow.receipt.BillDigitalReceiptSender;
import com.squareup.checkoutflow.receipt.BillPaperReceiptSender;
import com.squareup.checkoutflow.receipt.BillReceiptDecliner;
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputLayoutRunner;
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionLayoutRunner;
import com.squareup.checkoutflow.selecttender.SelectTenderCoordinator;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionFactory;
import com.squareup.checkoutflow.separatetender.SeparateCustomEvenCoordinator;
import com.squareup.checkoutflow.separatetender.SeparateTenderCoordinator;
import com.squareup.cnp.CnpFeesMessageHelper;
import com.squareup.container.PasscodeWorkflowFlags;
import com.squareup.crm.groups.ChooseGroupsViewFactory;
import com.squareup.crm.groups.choose.ChooseGroupsLayoutRunner;
import com.squareup.crm.services.RealRolodexServiceHelper;
import com.squareup.gatekeeper.Gatekeeping;
import com.squareup.listpicker.ListPickerLayoutRunner;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentViewFactory;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentWorkflow;
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionEvents;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.payment.BillPayment;
import com.squareup.payment.InvoicePayment;
import com.squareup.payment.PaymentCapturer;
import com.squareup.payment.PaymentFlowTaskProvider;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.PostReceiptOperations;
import com.squareup.payment.offline.EnqueueStoredPaymentRunner;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.TicketPayload;
import com.squareup.queue.Retrofit2Task_MembersInjector;
import com.squareup.queue.SkipReceipt;
import com.squareup.queue.UpdateProfileImage;
import com.squareup.queue.UploadItemizationPhoto;
import com.squareup.queue.UploadItemizationPhoto_MembersInjector;
import com.squareup.queue.crm.EmailCollectionTask;
import com.squareup.queue.crm.EmailCollectionTask_MembersInjector;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask;
import com.squareup.queue.crm.SendBuyerLoyaltyStatusTask_MembersInjector;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.register.widgets.LegacyNohoDatePickerRunner;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.rootworkflow.NoAppletsRootWorkflow;
import com.squareup.rootworkflow.NoAppletsRootWorkflowProvider;
import com.squareup.securetouch.NoopCurrentSecureTouchMode;
import com.squareup.securetouch.NoopSecureTouchWorkflowResultRelay;
import com.squareup.server.loyalty.LoyaltyService;
import com.squareup.server.payment.PaymentService;
import com.squareup.tenderpayment.CardOnFileSummaryFactory;
import com.squareup.tenderpayment.DefaultTenderCompleter;
import com.squareup.tenderpayment.NfcStateFactory;
import com.squareup.tenderpayment.sellercashreceived.SoloSellerCashReceivedLayoutRunner;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.tmn.CardReaderHelper;
import com.squareup.tmn.EmoneyAnalyticsLogger;
import com.squareup.tmn.ProdMiryoWorkerDelayer;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.BuyerScopeWorkflow;
import com.squareup.ui.buyer.BuyerWorkflow;
import com.squareup.ui.buyer.DisplayNameProvider;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration;
import com.squareup.ui.buyer.emoney.BillEmoneyAddTenderProcessor;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableLayoutRunner;
import com.squareup.ui.buyer.workflow.BuyerScopeViewFactory;
import com.squareup.ui.cardreader.BatteryLevelToaster;
import com.squareup.ui.cart.BuyerCartFormatter;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.edit.EditCustomerInternalViewFactory;
import com.squareup.ui.crm.edit.EditCustomerLayoutRunner;
import com.squareup.ui.crm.edit.contactbook.ContactBookLayoutRunner;
import com.squareup.ui.crm.edit.contactbook.ContactBookWorker;
import com.squareup.ui.crm.edit.contactbook.ContactBookWorkflow;
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneWorkflow;
import com.squareup.ui.crm.emv.PosCofDippedCardInfoProcessor;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.GatekeepersRootWorkflow;
import com.squareup.ui.main.GatekeepersRootWorkflow_Factory;
import com.squareup.ui.main.Historian;
import com.squareup.ui.main.Historian_Factory;
import com.squareup.ui.main.JailKeeperGatekeeper;
import com.squareup.ui.main.LocationPresenter;
import com.squareup.ui.main.MainActivityLoaded;
import com.squareup.ui.main.MainActivityScopeRegistrar;
import com.squareup.ui.main.PasscodeGatekeeper;
import com.squareup.ui.main.PaymentFlowHistoryFactoryStarter;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.errors.PaymentInputHandler;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.seller.InstrumentOnFileSellerWorkflow;
import com.squareup.ui.settings.signatureAndReceipt.DefaultChangeHudToaster;
import com.squareup.ui.tender.PayContactlessStarter;
import com.squareup.util.PosBrowserLauncher;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import com.squareup.workflow.pos.PosViewBuilder;
import java.util.Set;

import javax.inject.Provider;
import shadow.com.squareup.picasso.Picasso;
import shadow.flow.Flow;
import shadow.mortar.Scoped;

/**
 * Dagger component for the app scope. Each dependency sits behind a Provider, so nothing is built
 * until its first get(). The nested subcomponents reach app-level bindings through a reference
 * back to this instance, not through copies.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * The numeric suffixes on the factoryProvider fields carry no meaning, and the same names appear
   * again in the nested components with different types. Go by the declared type, not the name.
   */
  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  private Provider<ChooseCountryDialogFactory.Factory> factoryProvider2;

  private Provider<AddressLayoutRunner.Factory> factoryProvider3;

  private Provider<ListPickerLayoutRunner.Factory> factoryProvider4;

  /**
   * The nested components are static and capture no outer instance. They get this reference handed
   * to them, and it is the only route they have to app-level providers.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Subcomponent for the logged-in scope. Its providers live only as long as this instance does.
   * Bindings that belong to the whole app are read through readerSdkReleaseAppComponent.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private Provider<ItemPhoto.Factory> factoryProvider;

    /**
     * This field and the two below it are raw Provider types, so get() returns Object and any
     * caller has to cast.
     */
    private Provider factoryProvider2;

    private Provider factoryProvider3;

    private Provider factoryProvider4;

    private Provider<BillPayment.Factory> factoryProvider5;

    private Provider<InvoicePayment.Factory> factoryProvider6;

    private Provider<PaymentFlowTaskProvider.Factory> factoryProvider7;

    private Provider<ThermalBitmapBuilder.Factory> factoryProvider8;

    private Provider<TicketPayload.Factory> factoryProvider9;

    /**
     * These are the Mortar Scoped services for the logged-in scope. The activity component keeps
     * its own set under the same field name, and the two sets are separate.
     */
    private Provider<Set<Scoped>> forScopeSetOfScopedProvider;

    /**
     * The inject methods below use this reference to reach the Picasso provider, the loyalty
     * service provider and fileThreadScheduler().
     */
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private Provider<PaymentService> providePaymentServiceProvider;

    private Provider<RealRolodexServiceHelper> realRolodexServiceHelperProvider;

    /**
     * SkipReceipt gets no members here, so calling this method leaves the instance unchanged.
     */
    @Override
    public void inject(SkipReceipt skipReceipt) {
    }

    /**
     * UpdateProfileImage also gets no members. The method exists only to satisfy the interface.
     */
    @Override
    public void inject(UpdateProfileImage updateProfileImage) {
    }

    /**
     * The Retrofit2Task base-class member is set first, then the UploadItemizationPhoto members.
     * Each provider's get() runs at injection time. The same instance comes back so the call can
     * be used inline.
     */
    private UploadItemizationPhoto injectUploadItemizationPhoto(UploadItemizationPhoto instance) {
      // The main scheduler comes straight from the static factory method, not from a stored
      // provider. Every task injected here receives it the same way.
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      UploadItemizationPhoto_MembersInjector.injectPaymentService(instance, providePaymentServiceProvider.get());
      UploadItemizationPhoto_MembersInjector.injectPicasso(instance, (Picasso) readerSdkReleaseAppComponent.providePicassoProvider.get());
      // fileThreadScheduler() is a method on the app component, not a provider field, so it runs
      // on every injection.
      UploadItemizationPhoto_MembersInjector.injectFileThreadScheduler(instance, readerSdkReleaseAppComponent.fileThreadScheduler());
      return instance;
    }

    /**
     * Same order as the photo upload: the base-task scheduler first, then the loyalty service from
     * the app scope.
     */
    private SendBuyerLoyaltyStatusTask injectSendBuyerLoyaltyStatusTask(
        SendBuyerLoyaltyStatusTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      SendBuyerLoyaltyStatusTask_MembersInjector.injectLoyalty(instance, (LoyaltyService) readerSdkReleaseAppComponent.provideLoyaltyServiceProvider.get());
      return instance;
    }

    /**
     * The rolodex helper comes from this logged-in component's provider, not from the app
     * component. An email collection task therefore picks up whatever this session's provider
     * returns.
     */
    private EmailCollectionTask injectEmailCollectionTask(EmailCollectionTask instance) {
      Retrofit2Task_MembersInjector.injectMainScheduler(instance, Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
      EmailCollectionTask_MembersInjector.injectRolodex(instance, realRolodexServiceHelperProvider.get());
      return instance;
    }

    /**
     * Subcomponent for the main activity, nested inside the logged-in one. It is static, so it has
     * to be handed any outer component it needs.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      /**
       * Written fully qualified because AddressLayoutRunner from the address.workflow package is
       * imported at the top of the file. The two types share a simple name and cannot both be
       * imported.
       */
      private Provider<com.squareup.address.AddressLayoutRunner> addressLayoutRunnerProvider;

      private Provider<AndroidNfcState> androidNfcStateProvider;

      private Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider;

      private Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

      private Provider<ApiRequestController> apiRequestControllerProvider;

      private Provider<ApiSessionLogger> apiSessionLoggerProvider;

      private Provider<ApiTransactionController> apiTransactionControllerProvider;

      private Provider<ApiTransactionState> apiTransactionStateProvider;

      private Provider<BadKeyboardHider> badKeyboardHiderProvider;

      private Provider<BatteryLevelToaster> batteryLevelToasterProvider;

      private Provider<BillDigitalReceiptSender> billDigitalReceiptSenderProvider;

      private Provider<BillManualCardEntryProcessingStarter> billManualCardEntryProcessingStarterProvider;

      private Provider<BillPaperReceiptSender> billPaperReceiptSenderProvider;

      private Provider<BillReceiptDecliner> billReceiptDeclinerProvider;

      private Provider<BillsAgreementBuilder> billsAgreementBuilderProvider;

      private Provider<BillsCheckoutWorkflow> billsCheckoutWorkflowProvider;

      private Provider<BlockedByBuyerFacingDisplayWorkflow> blockedByBuyerFacingDisplayWorkflowProvider;

      private Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider;

      private Provider<BuyerCartFormatter> buyerCartFormatterProvider;

      private Provider<BuyerCartWorkflow> buyerCartWorkflowProvider;

      private Provider<BuyerScopeViewFactory> buyerScopeViewFactoryProvider;

      private Provider<BuyerScopeWorkflow> buyerScopeWorkflowProvider;

      private Provider<BuyerWorkflow> buyerWorkflowProvider;

      private Provider<CardOnFileSummaryFactory> cardOnFileSummaryFactoryProvider;

      private Provider<CardReaderHelper> cardReaderHelperProvider;

      private Provider<ChooseCustomerFlow> chooseCustomerFlowProvider;

      private Provider<ChooseGroupsViewFactory> chooseGroupsViewFactoryProvider;

      private Provider<CnpFeesMessageHelper> cnpFeesMessageHelperProvider;

      private Provider<ContactBookWorkflow> contactBookWorkflowProvider;

      private Provider<CustomersShowAddCardConfiguration> customersShowAddCardConfigurationProvider;

      private Provider<DefaultChangeHudToaster> defaultChangeHudToasterProvider;

      private Provider<DefaultCheckoutflowConfigFactory> defaultCheckoutflowConfigFactoryProvider;

      private Provider<DefaultEmvCardInsertRemoveProcessor> defaultEmvCardInsertRemoveProcessorProvider;

      private Provider<DefaultTenderCompleter> defaultTenderCompleterProvider;

      private Provider<DisplayNameProvider> displayNameProvider;

      private Provider<EditCustomerInternalViewFactory> editCustomerInternalViewFactoryProvider;

      private Provider<EditCustomerPhoneWorkflow> editCustomerPhoneWorkflowProvider;

      private Provider<EmoneyAnalyticsLogger> emoneyAnalyticsLoggerProvider;

      private Provider<EmoneyViewFactory> emoneyViewFactoryProvider;

      private Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

      private Provider<EmvSwipePassthroughEnabler> emvSwipePassthroughEnablerProvider;

      private Provider<EnqueueStoredPaymentRunner> enqueueStoredPaymentRunnerProvider;

      private Provider<ExpirationHelper> expirationHelperProvider;

      /**
       * The factoryProvider numbers follow text sort order, not type or creation order. That is
       * why factoryProvider2 appears after factoryProvider19. Check the declared type before
       * reusing any of these fields.
       */
      private Provider<Historian.Factory> factoryProvider;

      private Provider<SelectTenderCoordinator.Factory> factoryProvider10;

      private Provider<PayCashLayoutRunner.Factory> factoryProvider11;

      private Provider<PayOtherLayoutRunner.Factory> factoryProvider12;

      private Provider<NoAppletsRootWorkflow.Factory> factoryProvider13;

      private Provider<GatekeepersRootWorkflow.Factory> factoryProvider14;

      private Provider<EditCustomerLayoutRunner.Factory> factoryProvider15;

      private Provider<ContactBookLayoutRunner.Factory> factoryProvider16;

      private Provider<ChooseGroupsLayoutRunner.Factory> factoryProvider17;

      private Provider<ContactBookWorker.Factory> factoryProvider18;

      private Provider<StoreAndForwardQuickEnableLayoutRunner.Factory> factoryProvider19;

      private Provider<BillEmoneyAddTenderProcessor.Factory> factoryProvider2;

      private Provider<TipLayoutRunner.Factory> factoryProvider20;

      private Provider<TipInputLayoutRunner.Factory> factoryProvider21;

      private Provider<SignatureLayoutRunner.Factory> factoryProvider22;

      private Provider<CheckoutCompleteLayoutRunner.Factory> factoryProvider23;

      private Provider<ReceiptSelectionLayoutRunner.Factory> factoryProvider24;

      private Provider<ReceiptInputLayoutRunner.Factory> factoryProvider25;

      private Provider<SelectMethodCoordinator.Factory> factoryProvider3;

      private Provider<SoloSellerCashReceivedLayoutRunner.Factory> factoryProvider4;

      private Provider<SeparateTenderCoordinator.Factory> factoryProvider5;

      private Provider<SeparateCustomEvenCoordinator.Factory> factoryProvider6;

      private Provider<EmoneyBrandSelectionLayoutRunner.Factory> factoryProvider7;

      private Provider<EmoneyPaymentProcessingCancelDialogFactory.Factory> factoryProvider8;

      private Provider<MiryoCancelDialogFactory.Factory> factoryProvider9;

      private Provider<FailureMessageFactory> failureMessageFactoryProvider;

      private Provider<FirmwareUpdateScreenHandler> firmwareUpdateScreenHandlerProvider;

      /**
       * The forBuyer and forPayment providers are two distinct Set<PosViewBuilder> bindings with
       * the same type. Swapping them would still compile but hand over the wrong builders.
       */
      private Provider<Set<PosViewBuilder>> forBuyerSetOfPosViewBuilderProvider;

      private Provider<Set<PosViewBuilder>> forPaymentSetOfPosViewBuilderProvider;

      /**
       * These are the Scoped services for the activity scope. This set is separate from the
       * logged-in component's set of the same name.
       */
      private Provider<Set<Scoped>> forScopeSetOfScopedProvider;

      /**
       * Holds the set of TenderOptionFactory values bound for this scope. The provider may return
       * an empty set.
       */
      private Provider<Set<TenderOptionFactory>> forScopeSetOfTenderOptionFactoryProvider;

      /**
       * Held as the concrete factory class rather than as Provider. Dagger factories implement
       * Provider, so this field can still be passed where a Provider is expected.
       */
      private GatekeepersRootWorkflow_Factory gatekeepersRootWorkflowProvider;

      private Provider<Gatekeeping> gatekeepingProvider;

      /**
       * Typed as the concrete factory class, like gatekeepersRootWorkflowProvider. The separate
       * Historian.Factory provider above is a different binding.
       */
      private Historian_Factory historianProvider;

      private Provider<InstrumentOnFileSellerWorkflow> instrumentOnFileSellerWorkflowProvider;

      private Provider<JailKeeperGatekeeper> jailKeeperGatekeeperProvider;

      private Provider<LegacyNohoDatePickerRunner> legacyNohoDatePickerRunnerProvider;

      private Provider<LegacyReaderUiEventSink> legacyReaderUiEventSinkProvider;

      private Provider<LocationPresenter> locationPresenterProvider;

      private Provider<LoyaltyFrontOfTransactionEvents> loyaltyFrontOfTransactionEventsProvider;

      private Provider<MainActivityLoaded> mainActivityLoadedProvider;

      private Provider<MainActivityScopeRegistrar> mainActivityScopeRegistrarProvider;

      private Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

      private Provider<NfcProcessor> nfcProcessorProvider;

      private Provider<NfcStateFactory> nfcStateFactoryProvider;

      private Provider<NoAppletsRootWorkflowProvider> noAppletsRootWorkflowProvider;

      private Provider<NohoDurationPickerRunner> nohoDurationPickerRunnerProvider;

      private Provider<NoopCurrentSecureTouchMode> noopCurrentSecureTouchModeProvider;

      private Provider<NoopSecureTouchWorkflowResultRelay> noopSecureTouchWorkflowResultRelayProvider;

      private Provider<OrdersOrBillsDelegateCheckoutWorkflow> ordersOrBillsDelegateCheckoutWorkflowProvider;

      /**
       * Declared as a raw Provider, so get() yields Object and a caller must cast.
       */
      private Provider parserProvider;

      private Provider<PasscodeGatekeeper> passcodeGatekeeperProvider;

      private Provider<PasscodeWorkflowFlags> passcodeWorkflowFlagsProvider;

      private Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider;

      private Provider<PayContactlessStarter> payContactlessStarterProvider;

      private Provider<PaymentCapturer> paymentCapturerProvider;

      private Provider<PaymentFlowHistoryFactoryStarter> paymentFlowHistoryFactoryStarterProvider;

      private Provider<PaymentHudToaster> paymentHudToasterProvider;

      private Provider<PaymentInputHandler> paymentInputHandlerProvider;

      private Provider<PaymentPromptWorkflow> paymentPromptWorkflowProvider;

      private Provider<PosBrowserLauncher> posBrowserLauncherProvider;

      private Provider<PosCofDippedCardInfoProcessor> posCofDippedCardInfoProcessorProvider;

      private Provider<PostReceiptOperations> postReceiptOperationsProvider;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private Provider<ProdMiryoWorkerDelayer> prodMiryoWorkerDelayerProvider;

      private Provider<ActivityVisibilityPresenter> provideActivityVisibilityPresenterProvider;

      /**
       * This provider supplies a single Scoped value. It is a separate binding from the
       * Set<Scoped> provider.
       */
      private Provider<Scoped> provideAdditionalMainActivityScopeServicesAsSetProvider;

      /**
       * This is an rx-preferences Preference, so its value is stored and read through the
       * preference rather than held in memory here.
       */
      private Provider<Preference<Set<String>>> provideCollectCashModalShownProvider;

      /**
       * Also an rx-preferences Preference, holding a Boolean. get() on the Provider returns the
       * Preference object itself, not its current value.
       */
      private Provider<Preference<Boolean>> provideDefaultCustomerCheckoutEnabledProvider;

      private Provider<Flow> provideFlowProvider;

      private Provider<LoyaltyEnrollmentViewFactory> provideLoyaltyEnrollmentViewFactoryProvider;

      private Provider<LoyaltyEnrollmentWorkflow> provideLoyaltyEnrollmentWorkflowProvider;

    }
  }
}
