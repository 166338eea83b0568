package com.squareup;

import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactoryFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflowFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupListpickerRealListPickerWorkflowFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilderFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflowFactory;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.buyer.language.RealBuyerLanguageSelectionViewFactory_Factory;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.checkoutflow.core.complete.CheckoutCompleteLayoutRunner;
import com.squareup.checkoutflow.core.complete.CheckoutCompleteLayoutRunner_Factory_Factory;
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteViewFactory;
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteViewFactory_Factory;
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteWorkflow;
import com.squareup.checkoutflow.core.complete.RealCheckoutCompleteWorkflow_Factory;
import com.squareup.checkoutflow.core.error.RealOrderErrorScreenWorkflowViewFactory_Factory;
import com.squareup.checkoutflow.core.signature.impl.RealSignatureViewFactory_Factory;
import com.squareup.checkoutflow.core.signature.impl.RealSignatureWorkflow_Factory;
import com.squareup.checkoutflow.core.signature.impl.SignatureLayoutRunner;
import com.squareup.checkoutflow.core.signature.impl.SignatureLayoutRunner_Factory_Factory;
import com.squareup.checkoutflow.core.tip.RealTipViewFactory_Factory;
import com.squareup.checkoutflow.core.tip.TipInputLayoutRunner;
import com.squareup.checkoutflow.core.tip.TipInputLayoutRunner_Factory_Factory;
import com.squareup.checkoutflow.core.tip.TipLayoutRunner;
import com.squareup.checkoutflow.core.tip.TipLayoutRunner_Factory_Factory;
import com.squareup.checkoutflow.emoney.EmoneyViewFactory;
import com.squareup.checkoutflow.emoney.miryo.RealEmoneyMiryoWorkflow_Factory;
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingWorkflow_Factory;
import com.squareup.checkoutflow.receipt.BillDigitalReceiptSender;
import com.squareup.checkoutflow.receipt.BillDigitalReceiptSender_Factory;
import com.squareup.checkoutflow.receipt.BillPaperReceiptSender;
import com.squareup.checkoutflow.receipt.BillPaperReceiptSender_Factory;
import com.squareup.checkoutflow.receipt.BillReceiptDecliner;
import com.squareup.checkoutflow.receipt.BillReceiptDecliner_Factory;
import com.squareup.checkoutflow.receipt.BillReceiptModule_ProvideReceiptWorkflowFactory;
import com.squareup.checkoutflow.receipt.RealCheckoutCompleteGlyphData_Factory;
import com.squareup.checkoutflow.receipt.RealReceiptViewFactory_Factory;
import com.squareup.checkoutflow.receipt.ReceiptWorkflow;
import com.squareup.checkoutflow.receipt.YieldToFlowWorker_Factory;
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputLayoutRunner;
import com.squareup.checkoutflow.receipt.receiptinput.ReceiptInputLayoutRunner_Factory_Factory;
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionLayoutRunner;
import com.squareup.checkoutflow.receipt.receiptselection.ReceiptSelectionLayoutRunner_Factory_Factory;
import com.squareup.crm.RealRolodexGroupLoader_Factory;
import com.squareup.crm.RealRolodexMerchantLoader_Factory;
import com.squareup.crm.groups.ChooseGroupsViewFactory;
import com.squareup.crm.groups.ChooseGroupsViewFactory_Factory;
import com.squareup.crm.groups.RealGroupsViewFactory_Factory;
import com.squareup.crm.groups.choose.ChooseGroupsLayoutRunner;
import com.squareup.crm.groups.choose.ChooseGroupsLayoutRunner_Factory_Factory;
import com.squareup.crm.groups.choose.RealChooseGroupsWorkflow;
import com.squareup.crm.groups.choose.RealChooseGroupsWorkflow_Factory;
import com.squareup.crm.groups.edit.RealEditGroupWorkflow_Factory;
import com.squareup.crm.settings.customermanagement.RealCustomerManagementSettings;
import com.squareup.crm.settings.emailcollection.RealEmailCollectionSettings_Factory;
import com.squareup.crm.util.RealDirectoryPermissionChecker;
import com.squareup.crm.util.RealDirectoryPermissionChecker_Factory;
import com.squareup.customers.marketing.impl.noop.NoCustomersMarketingSettings_Factory;
import com.squareup.customers.marketing.impl.noop.NoOpEmailMarketingOptInCopyFormatter_Factory;
import com.squareup.customers.marketing.impl.noop.NoOpReceiptEmailOptInMarketingSender_Factory;
import com.squareup.customers.smsmarketing.NoopSmsMarketingWorkflow_Factory;
import com.squareup.externalpayments.paywithsquarecash.NoOpCashAppAuthWorklow_Factory;
import com.squareup.loyalty.cardlinked.redemption.NoopCardLinkedRedemptionViewFactory_Factory;
import com.squareup.loyalty.cardlinked.redemption.NoopCardLinkedRedemptionWorkflow_Factory;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentViewFactory;
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentWorkflow;
import com.squareup.loyalty.enrollment.NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentViewFactoryFactory;
import com.squareup.loyalty.enrollment.NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentWorkflowFactory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.messagebar.ReaderStatusAndMessageBar_Presenter_Factory;
import com.squareup.money.MoneyLocaleFormatter_Factory;
import com.squareup.money.MoneyLocaleHelper;
import com.squareup.orderentry.NoLegacyOrderEntryScreenState_Factory;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissionworkflow.NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory;
import com.squareup.pinpad.dialog.RealPinPadViewFactory_Factory;
import com.squareup.pinpad.dialog.RealPinPadWorkflowRunner_Factory;
import com.squareup.pinpad.dialog.RealPinPadWorkflow_Factory;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.receiving.FailureMessageFactory_Factory;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.rootcontainer.NoopRootContainerConfiguration_Factory;
import com.squareup.securetouch.NoopSecureTouchWorkflowResultRelay;
import com.squareup.securetouch.NoopSecureTouchWorkflowResultRelay_Factory;
import com.squareup.separatedprintouts.NoSeparatedPrintoutsViewFactory_Factory;
import com.squareup.separatedprintouts.NoSeparatedPrintoutsWorkflow_Factory;
import com.squareup.systempermissions.workflow.NoopSystemPermissionsViewBuilder_Factory;
import com.squareup.text.PercentageFormatterFactory_Factory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideRpcDispatcherFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.tmn.EmoneyAnalyticsLogger;
import com.squareup.tutorialv2.NoopTutorialCore_Factory;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.RealSoftInputPresenter_Factory;
import com.squareup.ui.buyer.BillPaymentTypeInfo_Factory;
import com.squareup.ui.buyer.BuyerScopeWorkflow;
import com.squareup.ui.buyer.BuyerScopeWorkflow_Factory;
import com.squareup.ui.buyer.actionbar.BuyerActionBarTextCreator;
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration;
import com.squareup.ui.buyer.addcard.CustomersShowAddCardConfiguration_Factory;
import com.squareup.ui.buyer.checkoutcomplete.RealBillCheckoutCompleteWorkflow;
import com.squareup.ui.buyer.checkoutcomplete.RealBillCheckoutCompleteWorkflow_Factory;
import com.squareup.ui.buyer.emv.RealEmvPaymentStarter_Factory;
import com.squareup.ui.buyer.receipt.RealBillReceiptWorkflow;
import com.squareup.ui.buyer.receipt.RealBillReceiptWorkflow_Factory;
import com.squareup.ui.buyer.receiptlegacy.RealBuyerFlowReceiptManager;
import com.squareup.ui.buyer.signature.AgreementBuilder_Factory;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder;
import com.squareup.ui.buyer.signature.BillsAgreementBuilder_Factory;
import com.squareup.ui.buyer.signature.RealBillSignatureWorkflow;
import com.squareup.ui.buyer.signature.RealBillSignatureWorkflow_Factory;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableLayoutRunner;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableLayoutRunner_Factory_Factory;
import com.squareup.ui.buyer.storeandforward.StoreAndForwardQuickEnableWorkflow_Factory;
import com.squareup.ui.buyer.tip.RealBillTipWorkflow;
import com.squareup.ui.buyer.tip.RealBillTipWorkflow_Factory;
import com.squareup.ui.buyer.workflow.BuyerScopeViewFactory;
import com.squareup.ui.buyer.workflow.BuyerScopeViewFactory_Factory;
import com.squareup.ui.buyer.workflow.RealBuyerFlowWorkflowRunner;
import com.squareup.ui.buyer.workflow.RealBuyerFlowWorkflowRunner_Factory;
import com.squareup.ui.crm.ChooseCustomerFlow;
import com.squareup.ui.crm.ChooseCustomerFlow_Factory;
import com.squareup.ui.crm.MaybeContactAddressBookEnabled_NoContactAddressBook_Factory;
import com.squareup.ui.crm.edit.EditCustomerInternalViewFactory;
import com.squareup.ui.crm.edit.RealEditCustomerFlow;
import com.squareup.ui.crm.edit.RealEditCustomerFlow_Factory;
import com.squareup.ui.crm.edit.RealEditCustomerViewFactory_Factory;
import com.squareup.ui.crm.edit.RealEditCustomerWorkflowRunner_Factory;
import com.squareup.ui.crm.edit.RealEditCustomerWorkflow_Factory;
import com.squareup.ui.crm.edit.contactbook.ContactBookWorker;
import com.squareup.ui.crm.edit.contactbook.ContactBookWorker_Factory_Factory;
import com.squareup.ui.crm.edit.contactbook.ContactBookWorkflow;
import com.squareup.ui.crm.edit.contactbook.ContactBookWorkflow_Factory;
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneWorkflow;
import com.squareup.ui.crm.edit.phone.EditCustomerPhoneWorkflow_Factory;
import com.squareup.ui.crm.emv.PosCofDippedCardInfoProcessor;
import com.squareup.ui.crm.emv.PosCofDippedCardInfoProcessor_Factory;
import com.squareup.ui.crm.eventnotifiers.ViewCustomerWrapperWorkflowEventNotifier_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.workflow.pos.PosViewBuilder;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Not final. It must be assigned before any activity component's initialize3 runs, because the
   * choose-groups layout runner factory captures its current value.
   */
  private Provider<RecyclerFactory> recyclerFactoryProvider;

  /**
   * Always this same instance. Nested components and this class reach app-level providers under
   * the one field name.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    /**
     * Always this same instance. Code in this class reads logged-in providers through it.
     */
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    /**
     * App-level providers are read through this field. The class is static, so there is no
     * implicit outer instance to fall back on.
     */
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity-level component. Its DoubleCheck providers each hold one instance for the lifetime
     * of this object. Its plain factories create a new instance on every get().
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<BillDigitalReceiptSender> billDigitalReceiptSenderProvider;

      private Provider<BillPaperReceiptSender> billPaperReceiptSenderProvider;

      private Provider<BillReceiptDecliner> billReceiptDeclinerProvider;

      private Provider<BillsAgreementBuilder> billsAgreementBuilderProvider;

      private Provider<BuyerActionBarTextCreator> buyerActionBarTextCreatorProvider;

      private Provider<BuyerScopeViewFactory> buyerScopeViewFactoryProvider;

      private Provider<BuyerScopeWorkflow> buyerScopeWorkflowProvider;

      private Provider<ChooseCustomerFlow> chooseCustomerFlowProvider;

      private Provider<ChooseGroupsViewFactory> chooseGroupsViewFactoryProvider;

      private Provider<ContactBookWorkflow> contactBookWorkflowProvider;

      private Provider<CustomersShowAddCardConfiguration> customersShowAddCardConfigurationProvider;

      private Provider<EditCustomerInternalViewFactory> editCustomerInternalViewFactoryProvider;

      private Provider<EditCustomerPhoneWorkflow> editCustomerPhoneWorkflowProvider;

      private Provider<EmoneyAnalyticsLogger> emoneyAnalyticsLoggerProvider;

      private Provider<EmoneyViewFactory> emoneyViewFactoryProvider;

      private Provider<EmployeePermissionEnforcer> employeePermissionEnforcerProvider;

      /**
       * Each of these holds a provider of a layout runner's nested Factory. None is wrapped in
       * DoubleCheck, so each get() yields a new Factory.
       */
      private Provider<ChooseGroupsLayoutRunner.Factory> factoryProvider17;

      private Provider<ContactBookWorker.Factory> factoryProvider18;

      private Provider<StoreAndForwardQuickEnableLayoutRunner.Factory> factoryProvider19;

      private Provider<TipLayoutRunner.Factory> factoryProvider20;

      private Provider<TipInputLayoutRunner.Factory> factoryProvider21;

      private Provider<SignatureLayoutRunner.Factory> factoryProvider22;

      private Provider<CheckoutCompleteLayoutRunner.Factory> factoryProvider23;

      private Provider<ReceiptSelectionLayoutRunner.Factory> factoryProvider24;

      private Provider<ReceiptInputLayoutRunner.Factory> factoryProvider25;

      private Provider<FailureMessageFactory> failureMessageFactoryProvider;

      /**
       * Assigned in initialize3 from nine view builders. Each get() returns a newly built set.
       */
      private Provider<Set<PosViewBuilder>> forBuyerSetOfPosViewBuilderProvider;

      private Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

      private Provider<NfcProcessor> nfcProcessorProvider;

      private Provider<NoopSecureTouchWorkflowResultRelay> noopSecureTouchWorkflowResultRelayProvider;

      private Provider<PosCofDippedCardInfoProcessor> posCofDippedCardInfoProcessorProvider;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private Provider<LoyaltyEnrollmentViewFactory> provideLoyaltyEnrollmentViewFactoryProvider;

      private Provider<LoyaltyEnrollmentWorkflow> provideLoyaltyEnrollmentWorkflowProvider;

      private Provider<ReceiptWorkflow> provideReceiptWorkflowProvider;

      private Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

      private Provider<ReaderStatusMonitor> readerStatusMonitorProvider;

      private Provider<RealBillCheckoutCompleteWorkflow> realBillCheckoutCompleteWorkflowProvider;

      private Provider<RealBillReceiptWorkflow> realBillReceiptWorkflowProvider;

      private Provider<RealBillSignatureWorkflow> realBillSignatureWorkflowProvider;

      private Provider<RealBillTipWorkflow> realBillTipWorkflowProvider;

      private Provider<RealBuyerFlowReceiptManager> realBuyerFlowReceiptManagerProvider;

      private Provider<RealBuyerFlowWorkflowRunner> realBuyerFlowWorkflowRunnerProvider;

      private Provider<RealCheckoutCompleteViewFactory> realCheckoutCompleteViewFactoryProvider;

      private Provider<RealCheckoutCompleteWorkflow> realCheckoutCompleteWorkflowProvider;

      private Provider<RealChooseGroupsWorkflow> realChooseGroupsWorkflowProvider;

      private Provider<RealCustomerManagementSettings> realCustomerManagementSettingsProvider;

      private Provider<RealDirectoryPermissionChecker> realDirectoryPermissionCheckerProvider;

      private Provider<RealEditCustomerFlow> realEditCustomerFlowProvider;

      // Wires the providers for customer editing, the buyer checkout flow, the pin pad and card handling.
      private void initialize3() {
        // Each create call stores the provider reference it is given at that moment. Any field
        // read in this method must already be assigned. Fields set further down must stay below
        // their first use, for example chooseGroupsViewFactoryProvider before
        // realGroupsViewFactoryProvider. Fields not assigned here, such as
        // editCustomerInternalViewFactoryProvider, employeePermissionEnforcerProvider or
        // workflowPosContainerProvider, must be set before this method runs, or the consumer keeps
        // a null.
        factoryProvider17 = ChooseGroupsLayoutRunner_Factory_Factory.create(readerSdkReleaseAppComponent.recyclerFactoryProvider);
        // DoubleCheck memoizes the first get(), so one ChooseGroupsViewFactory exists per activity
        // component, even though the layout runner factory beneath it is unscoped.
        chooseGroupsViewFactoryProvider = DoubleCheck.provider(ChooseGroupsViewFactory_Factory.create(factoryProvider17));
        realGroupsViewFactoryProvider = RealGroupsViewFactory_Factory.create(chooseGroupsViewFactoryProvider);
        // The raw (Provider) casts let a provider of a concrete type fill a parameter typed for
        // its interface. They switch off the generic check, so a wrong provider in one of these
        // slots still compiles and only fails with a ClassCastException when its value is used.
        realEditCustomerViewFactoryProvider = RealEditCustomerViewFactory_Factory.create(editCustomerInternalViewFactoryProvider, (Provider) realGroupsViewFactoryProvider, readerSdkReleaseAppComponent.realAddressViewBuilderProvider, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogViewBuilderFactory.create(), readerSdkReleaseAppComponent.realListPickerViewBuilderProvider, (Provider) NoopSystemPermissionsViewBuilder_Factory.create());
        realEditGroupWorkflowProvider = RealEditGroupWorkflow_Factory.create(NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider);
        realChooseGroupsWorkflowProvider = RealChooseGroupsWorkflow_Factory.create((Provider) realEditGroupWorkflowProvider, NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
        editCustomerPhoneWorkflowProvider = EditCustomerPhoneWorkflow_Factory.create(ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupListpickerRealListPickerWorkflowFactory.create(), readerSdkReleaseAppComponent.realPhoneNumberHelperFactoryProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.defaultSupportedCountriesProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider);
        factoryProvider18 = ContactBookWorker_Factory_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, CoroutineDispatcherModule_Companion_ProvideRpcDispatcherFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create());
        contactBookWorkflowProvider = ContactBookWorkflow_Factory.create(ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupSystempermissionsWorkflowNoopSystemPermissionsWorkflowFactory.create(), factoryProvider18);
        // Both loaders are memoized and use the main scheduler. Only the group loader also
        // receives the main thread enforcer.
        realRolodexGroupLoaderProvider = DoubleCheck.provider(RealRolodexGroupLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
        realRolodexMerchantLoaderProvider = DoubleCheck.provider(RealRolodexMerchantLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create()));
        realDirectoryPermissionCheckerProvider = DoubleCheck.provider(RealDirectoryPermissionChecker_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, employeePermissionEnforcerProvider));
        // Scoped: the edit-customer workflow is built once per activity component. Its group
        // loader, merchant loader and directory permission checker are memoized too. The instances
        // it receives are the same ones given to the workflow runner and to RealEditCustomerFlow.
        realEditCustomerWorkflowProvider = DoubleCheck.provider(RealEditCustomerWorkflow_Factory.create(ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupListpickerRealListPickerWorkflowFactory.create(), (Provider) realChooseGroupsWorkflowProvider, readerSdkReleaseAppComponent.realAddressWorkflowProvider, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupNohoDatepickerRealNohoDatePickerDialogWorkflowFactory.create(), editCustomerPhoneWorkflowProvider, contactBookWorkflowProvider, NoPermissionWorkflowModule_ProvideNoPermissionWorkflow1Factory.create(), (Provider) realRolodexGroupLoaderProvider, (Provider) realRolodexMerchantLoaderProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, readerSdkReleaseAppComponent.provideLocalDateProvider, readerSdkReleaseAppComponent.provideLongDateFormatNoYearProvider, readerSdkReleaseAppComponent.provideLongDateFormatterProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, (Provider) MaybeContactAddressBookEnabled_NoContactAddressBook_Factory.create(), (Provider) realDirectoryPermissionCheckerProvider, readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
        // Gets the same memoized group loader as the workflow above, and shares
        // workflowPosContainerProvider with the buyer flow runner, the presenter and the pin pad
        // runner.
        realEditCustomerWorkflowRunnerProvider = DoubleCheck.provider(RealEditCustomerWorkflowRunner_Factory.create((Provider) realEditCustomerViewFactoryProvider, (Provider) realEditCustomerWorkflowProvider, (Provider) workflowPosContainerProvider, (Provider) realRolodexGroupLoaderProvider));
        storeAndForwardQuickEnableWorkflowProvider = StoreAndForwardQuickEnableWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.storeAndForwardAnalyticsProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, employeePermissionEnforcerProvider);
        yieldToFlowWorkerProvider = YieldToFlowWorker_Factory.create(CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create());
        billDigitalReceiptSenderProvider = BillDigitalReceiptSender_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.realReceiptSenderProvider);
        // realBuyerFlowReceiptManagerProvider is not assigned in this method. It is read here and
        // by the bill receipt workflow, so it must be set before this method runs.
        billPaperReceiptSenderProvider = BillPaperReceiptSender_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.realPrinterStationsProvider, readerSdkReleaseLoggedInComponentImpl.realOrderPrintSettingsProvider, (Provider) realBuyerFlowReceiptManagerProvider);
        billReceiptDeclinerProvider = BillReceiptDecliner_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.realReceiptSenderProvider);
        // Unscoped: each get() asks the module for a new ReceiptWorkflow. The digital sender,
        // paper sender and decliner it takes are unscoped as well. Arguments are positional and
        // must follow the module method's parameter order.
        provideReceiptWorkflowProvider = BillReceiptModule_ProvideReceiptWorkflowFactory.create(readerSdkReleaseLoggedInComponentImpl.realMerchantImageWorkflowProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, (Provider) NoopSmsMarketingWorkflow_Factory.create(), yieldToFlowWorkerProvider, buyerActionBarTextCreatorProvider, billDigitalReceiptSenderProvider, billPaperReceiptSenderProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, billReceiptDeclinerProvider, (Provider) NoopTutorialCore_Factory.create(), readerSdkReleaseLoggedInComponentImpl.realCheckoutInformationEventLoggerProvider, readerSdkReleaseLoggedInComponentImpl.realReadCardWorkflowProvider);
        // Must stay above the bill receipt and bill checkout-complete workflows, which both take
        // this provider.
        customersShowAddCardConfigurationProvider = CustomersShowAddCardConfiguration_Factory.create((Provider) realCustomerManagementSettingsProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider);
        realBillReceiptWorkflowProvider = RealBillReceiptWorkflow_Factory.create(provideReceiptWorkflowProvider, (Provider) realBuyerFlowReceiptManagerProvider, (Provider) NoCustomersMarketingSettings_Factory.create(), readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, customersShowAddCardConfigurationProvider, BillPaymentTypeInfo_Factory.create(), (Provider) NoOpEmailMarketingOptInCopyFormatter_Factory.create(), (Provider) NoOpReceiptEmailOptInMarketingSender_Factory.create());
        realBillTipWorkflowProvider = RealBillTipWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, tipReaderHandlerWorkerProvider, (Provider) realTipWorkflowProvider, (Provider) realGlobalStateBuyerLanguageSelectionWorkflowProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider);
        realSignatureWorkflowProvider = RealSignatureWorkflow_Factory.create(readerSdkReleaseAppComponent.realDeviceProvider, (Provider) NoopTutorialCore_Factory.create(), moneyLocaleHelperProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, buyerActionBarTextCreatorProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, MoneyLocaleFormatter_Factory.create(), PercentageFormatterFactory_Factory.create());
        billsAgreementBuilderProvider = BillsAgreementBuilder_Factory.create(readerSdkReleaseAppComponent.provideResProvider, AgreementBuilder_Factory.create());
        realBillSignatureWorkflowProvider = RealBillSignatureWorkflow_Factory.create((Provider) realSignatureWorkflowProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, tipDeterminerFactoryProvider, billsAgreementBuilderProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider);
        realEmoneyMiryoWorkflowProvider = RealEmoneyMiryoWorkflow_Factory.create((Provider) realTmnObservablesHelperProvider);
        failureMessageFactoryProvider = FailureMessageFactory_Factory.create(readerSdkReleaseAppComponent.provideResProvider);
        // realTmnObservablesHelperProvider feeds both the miryo workflow and this
        // payment-processing workflow. realTmnStarterWorkflowProvider,
        // emoneyAnalyticsLoggerProvider and readerIssueScreenRequestSinkProvider come from outside
        // this method and must already be set.
        realEmoneyPaymentProcessingWorkflowProvider = RealEmoneyPaymentProcessingWorkflow_Factory.create((Provider) realTmnStarterWorkflowProvider, (Provider) realEmoneyMiryoWorkflowProvider, (Provider) realTmnObservablesHelperProvider, failureMessageFactoryProvider, emoneyAnalyticsLoggerProvider, readerIssueScreenRequestSinkProvider, readerSdkReleaseLoggedInComponentImpl.realDanglingMiryoProvider);
        realCheckoutCompleteWorkflowProvider = RealCheckoutCompleteWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.realMerchantImageWorkflowProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider);
        realBillCheckoutCompleteWorkflowProvider = RealBillCheckoutCompleteWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, (Provider) realCheckoutCompleteWorkflowProvider, customersShowAddCardConfigurationProvider, buyerActionBarTextCreatorProvider, BillPaymentTypeInfo_Factory.create(), (Provider) RealCheckoutCompleteGlyphData_Factory.create());
        // Both loyalty enrollment providers go through the noopLoyaltyEnrollmentModule instance,
        // which must be non-null when this runs. Neither provider is memoized.
        provideLoyaltyEnrollmentWorkflowProvider = NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentWorkflowFactory.create(noopLoyaltyEnrollmentModule);
        // Unscoped: every get() builds a new BuyerScopeWorkflow. Through the unscoped child
        // providers it also gets new receipt, tip, signature, e-money and checkout-complete
        // workflows. Only the runner that wraps it, realBuyerFlowWorkflowRunnerProvider, is
        // memoized.
        buyerScopeWorkflowProvider = BuyerScopeWorkflow_Factory.create(storeAndForwardQuickEnableWorkflowProvider, (Provider) realBillReceiptWorkflowProvider, (Provider) realBillTipWorkflowProvider, (Provider) realBillSignatureWorkflowProvider, (Provider) realEmoneyPaymentProcessingWorkflowProvider, (Provider) NoOpCashAppAuthWorklow_Factory.create(), (Provider) NoSeparatedPrintoutsWorkflow_Factory.create(), (Provider) realBillCheckoutCompleteWorkflowProvider, provideLoyaltyEnrollmentWorkflowProvider, (Provider) NoopCardLinkedRedemptionWorkflow_Factory.create());
        factoryProvider19 = StoreAndForwardQuickEnableLayoutRunner_Factory_Factory.create(readerSdkReleaseAppComponent.provideResProvider);
        factoryProvider20 = TipLayoutRunner_Factory_Factory.create((Provider) NoopTutorialCore_Factory.create());
        factoryProvider21 = TipInputLayoutRunner_Factory_Factory.create(moneyLocaleHelperProvider);
        // The tip layout runner factory takes the tutorial core. The tip input factory takes
        // moneyLocaleHelperProvider, which must already be set.
        realTipViewFactoryProvider = RealTipViewFactory_Factory.create(factoryProvider20, factoryProvider21);
        factoryProvider22 = SignatureLayoutRunner_Factory_Factory.create(readerSdkReleaseAppComponent.providePicassoMemoryCacheProvider, moneyLocaleHelperProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider);
        realSignatureViewFactoryProvider = RealSignatureViewFactory_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, factoryProvider22);
        factoryProvider23 = CheckoutCompleteLayoutRunner_Factory_Factory.create(readerSdkReleaseLoggedInComponentImpl.realCuratedImageProvider);
        realCheckoutCompleteViewFactoryProvider = RealCheckoutCompleteViewFactory_Factory.create(factoryProvider23);
        provideLoyaltyEnrollmentViewFactoryProvider = NoopLoyaltyEnrollmentModule_ProvideLoyaltyEnrollmentViewFactoryFactory.create(noopLoyaltyEnrollmentModule);
        factoryProvider24 = ReceiptSelectionLayoutRunner_Factory_Factory.create(readerSdkReleaseLoggedInComponentImpl.realCuratedImageProvider, (Provider) NoopTutorialCore_Factory.create());
        factoryProvider25 = ReceiptInputLayoutRunner_Factory_Factory.create(readerSdkReleaseAppComponent.phoneNumberScrubberProvider, readerSdkReleaseLoggedInComponentImpl.realCuratedImageProvider, (Provider) NoopTutorialCore_Factory.create());
        realReceiptViewFactoryProvider = RealReceiptViewFactory_Factory.create(factoryProvider24, factoryProvider25, ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCustomersSmsmarketingNoopSmsMarketingViewFactoryFactory.create());
        // The builder sizes are (single-element providers, collection providers). Nine addProvider
        // calls and no collection provider, so both numbers must change whenever a view builder is
        // added or removed. Each get() calls all nine providers and builds a new Set. A null from
        // any of them fails, and equal builders collapse into one element. The order of the calls
        // here is not an order consumers can rely on.
        forBuyerSetOfPosViewBuilderProvider = SetFactory.builder(9, 0).addProvider(realTipViewFactoryProvider).addProvider(realSignatureViewFactoryProvider).addProvider(RealOrderErrorScreenWorkflowViewFactory_Factory.create()).addProvider(realCheckoutCompleteViewFactoryProvider).addProvider(provideLoyaltyEnrollmentViewFactoryProvider).addProvider(NoopCardLinkedRedemptionViewFactory_Factory.create()).addProvider(realReceiptViewFactoryProvider).addProvider(emoneyViewFactoryProvider).addProvider(RealBuyerLanguageSelectionViewFactory_Factory.create()).build();
        // The store-and-forward layout runner factory and the separated printouts view factory go
        // in as their own arguments, not through the buyer view builder set.
        buyerScopeViewFactoryProvider = BuyerScopeViewFactory_Factory.create(factoryProvider19, (Provider) NoSeparatedPrintoutsViewFactory_Factory.create(), forBuyerSetOfPosViewBuilderProvider);
        realBuyerFlowWorkflowRunnerProvider = DoubleCheck.provider(RealBuyerFlowWorkflowRunner_Factory.create(buyerScopeWorkflowProvider, (Provider) workflowPosContainerProvider, buyerScopeViewFactoryProvider));
        // Scoped presenter: one per activity component, shared by everything that injects it. It
        // reads workflowPosContainerProvider, readerStatusMonitorProvider and
        // statusBarHelperProvider, none of which this method assigns.
        presenterProvider = DoubleCheck.provider(ReaderStatusAndMessageBar_Presenter_Factory.create(readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, (Provider) NoLegacyOrderEntryScreenState_Factory.create(), readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseAppComponent.provideResProvider, (Provider) workflowPosContainerProvider, readerStatusMonitorProvider, statusBarHelperProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, (Provider) NoopRootContainerConfiguration_Factory.create()));
        realPinPadWorkflowProvider = RealPinPadWorkflow_Factory.create(readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider);
        // A scoped pin pad runner over an unscoped pin pad workflow and view factory.
        realPinPadWorkflowRunnerProvider = DoubleCheck.provider(RealPinPadWorkflowRunner_Factory.create((Provider) realPinPadWorkflowProvider, (Provider) RealPinPadViewFactory_Factory.create(), (Provider) workflowPosContainerProvider));
        realSoftInputPresenterProvider = DoubleCheck.provider(RealSoftInputPresenter_Factory.create(readerSdkReleaseAppComponent.realDeviceProvider));
        realEmailCollectionSettingsProvider = RealEmailCollectionSettings_Factory.create(readerSdkReleaseLoggedInComponentImpl.emailCollectionEnabledSettingProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
        // Scoped, so there is one processor per activity component. It and the EMV payment starter
        // below both read activeCardReaderProvider, paymentCounterProvider,
        // readerSessionIdsProvider and the clock. nfcProcessorProvider and
        // realEmvDipScreenHandlerProvider must already be assigned when this line runs.
        posCofDippedCardInfoProcessorProvider = DoubleCheck.provider(PosCofDippedCardInfoProcessor_Factory.create(readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseAppComponent.readerSessionIdsProvider, readerSdkReleaseLoggedInComponentImpl.paymentCounterProvider, ClockModule_ProvideClockFactory.create(), (Provider) realEmvDipScreenHandlerProvider, readerSdkReleaseAppComponent.provideCardReaderListenersProvider, nfcProcessorProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider));
        // Scoped and without dependencies: one ChooseCustomerFlow per activity component.
        chooseCustomerFlowProvider = DoubleCheck.provider(ChooseCustomerFlow_Factory.create());
        // Receives the same memoized directory permission checker as the edit-customer workflow.
        realEditCustomerFlowProvider = DoubleCheck.provider(RealEditCustomerFlow_Factory.create((Provider) realDirectoryPermissionCheckerProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create()));
        viewCustomerWrapperWorkflowEventNotifierProvider = DoubleCheck.provider(ViewCustomerWrapperWorkflowEventNotifier_Factory.create());
        noopSecureTouchWorkflowResultRelayProvider = DoubleCheck.provider(NoopSecureTouchWorkflowResultRelay_Factory.create());
        // Unscoped: each get() returns a new starter. tenderFactoryProvider comes from outside
        // this method.
        realEmvPaymentStarterProvider = RealEmvPaymentStarter_Factory.create(readerSdkReleaseAppComponent.readerSessionIdsProvider, readerSdkReleaseAppComponent.readerEventLoggerProvider, readerSdkReleaseLoggedInComponentImpl.paymentCounterProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
      }
    }
  }
}
