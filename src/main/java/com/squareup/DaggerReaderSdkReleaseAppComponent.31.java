package com.squareup;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupInvoicesAnalyticsNoopInvoicesCdpLoggerFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopNativeMessagesVisibilityFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory;
import com.squareup.appointmentsapi.NoAppointmentLinkingHandler_Factory;
import com.squareup.crm.RealRolodexAttachmentLoader;
import com.squareup.crm.RealRolodexAttachmentLoader_Factory;
import com.squareup.crm.RealRolodexEventLoader;
import com.squareup.crm.RealRolodexEventLoader_Factory;
import com.squareup.crm.viewcustomerconfiguration.api.DefaultViewCustomerConfiguration_Factory;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.ClientInvoiceServiceHelper_Factory;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.InvoicesCustomerLoader_Factory;
import com.squareup.loyalty.NoLoyaltySettings_Factory;
import com.squareup.messages.dashboardlauncher.NoopMessagesDashboardLauncherVisibility_Factory;
import com.squareup.orderentry.NoOrderEntryAppletGateway_Factory;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.server.bills.BillListServiceHelper_Factory;
import com.squareup.text.Formatter;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.activity.ExchangesHost_NoExchangesHost_Factory;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.ChooseCustomerScope;
import com.squareup.ui.crm.PosProfileAttachmentsVisibility_Factory;
import com.squareup.ui.crm.cards.AllAppointmentsCoordinator;
import com.squareup.ui.crm.cards.AllAppointmentsScreen;
import com.squareup.ui.crm.cards.AllNotesScreen;
import com.squareup.ui.crm.cards.ConversationCardScreen;
import com.squareup.ui.crm.cards.CreateNoteScreen;
import com.squareup.ui.crm.cards.CustomerActivityHelper;
import com.squareup.ui.crm.cards.CustomerActivityHelper_Factory;
import com.squareup.ui.crm.cards.CustomerActivityScreen;
import com.squareup.ui.crm.cards.CustomerInvoiceCoordinator;
import com.squareup.ui.crm.cards.CustomerInvoiceCoordinator_Factory;
import com.squareup.ui.crm.cards.CustomerInvoiceScreen;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.ReminderScreen;
import com.squareup.ui.crm.cards.SendMessageScreen;
import com.squareup.ui.crm.cards.ViewNoteScreen;
import com.squareup.ui.crm.cards.loyalty.AdjustPointsScreen;
import com.squareup.ui.crm.cards.loyalty.ViewLoyaltyBalanceScreen;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.ui.crm.coupon.AddCouponState_Factory;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.AddCardOnFileFlow_Factory;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.ui.crm.flow.BillHistoryFlow_Factory;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.MergeCustomersFlow;
import com.squareup.ui.crm.flow.MergeCustomersFlow_Factory;
import com.squareup.ui.crm.flow.RealCrmScopeTransactionsHistoryHelper;
import com.squareup.ui.crm.flow.RealCrmScopeTransactionsHistoryHelper_Factory;
import com.squareup.ui.crm.flow.RefundBillHistoryWrapper;
import com.squareup.ui.crm.flow.RefundBillHistoryWrapper_Factory;
import com.squareup.ui.crm.flow.ViewCustomerProfileRunner_Factory;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow;
import com.squareup.ui.crm.v2.flow.AdjustPointsFlow_Factory;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow;
import com.squareup.ui.crm.v2.flow.ManageCouponsAndRewardsFlow_Factory;
import com.squareup.ui.crm.v2.profile.ActivityListSectionPresenter_Factory;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory;
import com.squareup.util.Res;
import com.squareup.x2.NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component tree. Each nested component keeps references to every enclosing component,
 * so it can reach providers of any outer scope directly without going through intermediate
 * objects.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Holds a reference to itself so it can be passed to child components the same way their other
   * parent references are.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl =
        this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Component for the customer-profile view within a transaction. Providers wrapped in
         * DoubleCheck here live as long as one instance of this component, so each instance gets
         * its own set of them.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          /**
           * Passed as the innermost parent to every child screen component created below.
           */
          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private Provider activityListSectionPresenterProvider;

          private Provider<AddCardOnFileFlow> addCardOnFileFlowProvider;

          private Provider<AddCouponState> addCouponStateProvider;

          private Provider<AdjustPointsFlow> adjustPointsFlowProvider;

          private Provider<BillHistoryFlow> billHistoryFlowProvider;

          private Provider<BillListServiceHelper> billListServiceHelperProvider;

          private Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

          private Provider<CustomerActivityHelper> customerActivityHelperProvider;

          private Provider<InvoicesCustomerLoader> invoicesCustomerLoaderProvider;

          private Provider<ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider;

          private Provider<MergeCustomersFlow> mergeCustomersFlowProvider;

          private Provider<RealCrmScopeTransactionsHistoryHelper> realCrmScopeTransactionsHistoryHelperProvider;

          private Provider<RealRolodexAttachmentLoader> realRolodexAttachmentLoaderProvider;

          private Provider<RealRolodexEventLoader> realRolodexEventLoaderProvider;

          private Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;

          private Provider viewCustomerProfileRunnerProvider;

          /**
           * Assignment order matters. Each factory captures the provider fields as they are when
           * it runs, and unassigned fields are null. A provider must therefore be set before any
           * line that passes it on. For example, billHistoryFlowProvider needs
           * billListServiceHelperProvider and refundBillHistoryWrapperProvider assigned above it.
           * viewCustomerProfileRunnerProvider needs the seven providers built before it.
           */
          private void initialize(
              final CrmScope.BaseViewCustomerProfileWithRefundHelperModule module) {
            // DoubleCheck.provider returns the same instance on every get() after the first. This
            // one event loader is shared by viewCustomerProfileRunnerProvider and
            // activityListSectionPresenterProvider, so both see the same loaded events.
            this.realRolodexEventLoaderProvider = DoubleCheck.provider(RealRolodexEventLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
            // A single shared instance for this component, consumed by the profile runner.
            this.realRolodexAttachmentLoaderProvider = DoubleCheck.provider(RealRolodexAttachmentLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
            // Not wrapped in DoubleCheck, so each get() builds a new helper. It is only consumed
            // by billHistoryFlowProvider, which is cached, so in practice it is built once per
            // component.
            this.billListServiceHelperProvider = BillListServiceHelper_Factory.create(readerSdkReleaseLoggedInComponentImpl.provideBillListServiceProvider);
            // Shared by billHistoryFlowProvider and realCrmScopeTransactionsHistoryHelperProvider.
            // Both therefore work on the same wrapper instance within this component.
            this.refundBillHistoryWrapperProvider = DoubleCheck.provider(RefundBillHistoryWrapper_Factory.create());
            this.billHistoryFlowProvider = DoubleCheck.provider(BillHistoryFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, billListServiceHelperProvider, readerSdkReleaseLoggedInComponentImpl.voidCompSettingsProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.orderPrintingDispatcherProvider, readerSdkReleaseAppComponent.realHudToasterProvider, refundBillHistoryWrapperProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.provideMerchantTokenProvider, (Provider) ExchangesHost_NoExchangesHost_Factory.create(), readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider, readerSdkReleaseAppComponent.realMerchantLocationSettingsProvider));
            this.addCardOnFileFlowProvider = DoubleCheck.provider(AddCardOnFileFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkMainActivityComponentImpl.posCofDippedCardInfoProcessorProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            this.manageCouponsAndRewardsFlowProvider = DoubleCheck.provider(ManageCouponsAndRewardsFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider));
            this.mergeCustomersFlowProvider = DoubleCheck.provider(MergeCustomersFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.chooseCustomerFlowProvider));
            // Not cached. invoicesCustomerLoaderProvider and viewCustomerProfileRunnerProvider
            // each get their own helper from it.
            this.clientInvoiceServiceHelperProvider = ClientInvoiceServiceHelper_Factory.create(readerSdkReleaseAppComponent.provideClientInvoiceServiceProvider, readerSdkReleaseAppComponent.realConnectivityMonitorProvider);
            this.invoicesCustomerLoaderProvider = DoubleCheck.provider(InvoicesCustomerLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), clientInvoiceServiceHelperProvider));
            this.adjustPointsFlowProvider = DoubleCheck.provider(AdjustPointsFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            // The runner is cached, so one instance backs baseRunner(),
            // customerInvoiceCoordinator() and allAppointmentsCoordinatorFactory(). State it holds
            // is shared across those screens for the life of this component. Its inputs include
            // the cached flows and loaders built above, so it must stay after them.
            this.viewCustomerProfileRunnerProvider = DoubleCheck.provider(ViewCustomerProfileRunner_Factory.create((Provider) NoOrderEntryAppletGateway_Factory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, (Provider) realRolodexEventLoaderProvider, (Provider) realRolodexAttachmentLoaderProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkReleaseLoggedInComponentImpl.provideMaybeSqliteTasksQueueProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), billHistoryFlowProvider, addCardOnFileFlowProvider, manageCouponsAndRewardsFlowProvider, mergeCustomersFlowProvider, invoicesCustomerLoaderProvider, (Provider) DefaultViewCustomerConfiguration_Factory.create(), clientInvoiceServiceHelperProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory.create(), (Provider) NoAppointmentLinkingHandler_Factory.create(), readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.realEditCustomerFlowProvider, adjustPointsFlowProvider, (Provider) NoLoyaltySettings_Factory.create(), (Provider) PosProfileAttachmentsVisibility_Factory.create(), ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory.create(), readerSdkMainActivityComponentImpl.chooseCustomerFlowProvider, readerSdkMainActivityComponentImpl.viewCustomerWrapperWorkflowEventNotifierProvider, ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupInvoicesAnalyticsNoopInvoicesCdpLoggerFactory.create(), (Provider) NoopMessagesDashboardLauncherVisibility_Factory.create(), ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupMessagesAppletNoopNativeMessagesVisibilityFactory.create()));
            // No dependencies, but cached so every consumer in this component sees one coupon
            // state.
            this.addCouponStateProvider = DoubleCheck.provider(AddCouponState_Factory.create());
            // Not cached. A new helper is built whenever the presenter provider is first resolved.
            this.customerActivityHelperProvider = CustomerActivityHelper_Factory.create(readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideServerProvider);
            // Reuses the shared realRolodexEventLoaderProvider rather than creating a second
            // loader.
            this.activityListSectionPresenterProvider = DoubleCheck.provider(ActivityListSectionPresenter_Factory.create(customerActivityHelperProvider, readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider, (Provider) realRolodexEventLoaderProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            // Not cached, so each get() returns a new helper. All such helpers still share the one
            // refundBillHistoryWrapperProvider instance.
            this.realCrmScopeTransactionsHistoryHelperProvider = RealCrmScopeTransactionsHistoryHelper_Factory.create(refundBillHistoryWrapperProvider, readerSdkReleaseAppComponent.provideResProvider);
          }

          @Override
          public CrmScope.BaseRunner baseRunner() {
            // The cached runner is returned through its base-runner type. The cast throws
            // ClassCastException if the runner does not implement CrmScope.BaseRunner.
            return (CrmScope.BaseRunner) viewCustomerProfileRunnerProvider.get();
          }

          @Override
          public BillHistoryFlow billHistoryFlow() {
            // Returns the same flow on every call for this component.
            return billHistoryFlowProvider.get();
          }

          @Override
          public CustomerInvoiceCoordinator customerInvoiceCoordinator() {
            // Builds a new coordinator on every call, but the runner passed in is always the
            // shared cached one. The cast to CustomerInvoiceScreen.Runner requires that runner to
            // implement it.
            return CustomerInvoiceCoordinator_Factory.newInstance((CustomerInvoiceScreen.Runner) viewCustomerProfileRunnerProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), readerSdkReleaseAppComponent.shortFormDateFormat(), MainThreadModule_ProvideMainThreadEnforcerFactory.provideMainThreadEnforcer());
          }

          @Override
          public AllAppointmentsCoordinator.Factory allAppointmentsCoordinatorFactory() {
            // A new factory on every call, backed by the same shared runner cast to
            // AllAppointmentsScreen.Runner.
            return new AllAppointmentsCoordinator.Factory((AllAppointmentsScreen.Runner) viewCustomerProfileRunnerProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), MainThreadModule_ProvideMainThreadEnforcerFactory.provideMainThreadEnforcer());
          }

          @Override
          public PinPadWorkflowRunner pinPadWorkflowRunner() {
            // Delegates to the activity-level provider, so this returns whatever instance that
            // scope holds rather than one owned by this component.
            return (PinPadWorkflowRunner) readerSdkMainActivityComponentImpl.realPinPadWorkflowRunnerProvider.get();
          }

          @Override
          public ChooseCustomerScope.Component chooseCustomerScope() {
            // Each call creates a new child component. Children receive every ancestor plus this
            // component, so they reuse its cached providers, such as the profile runner, instead
            // of building their own.
            return new CCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public ViewLoyaltyBalanceScreen.Component viewLoyaltyBalanceScreen() {
            // A new child component per call, sharing this component's cached state.
            return new VLBS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public AdjustPointsScreen.Component adjustPointsScreen() {
            // A new child component per call. The cached adjustPointsFlowProvider above is
            // reachable through the passed viewInTransCI.
            return new APS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public CustomerSaveCardScreen.Component customerSaveCardScreen() {
            // A new child component per call, with access to the cached addCardOnFileFlowProvider
            // through this component.
            return new CSCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public CustomerActivityScreen.Component customerActivityScreen() {
            // A new child component per call. The cached activity list presenter above is
            // reachable through this component.
            return new CAS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public CreateNoteScreen.Component createNoteScreen() {
            return new CNS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public AllNotesScreen.Component allNotesScreen() {
            return new ANS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public ViewNoteScreen.Component viewNoteScreen() {
            return new VNS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public ReminderScreen.Component reminderScreen() {
            return new RS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public SendMessageScreen.Component sendMessageScreen() {
            return new SMS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }

          @Override
          public ConversationCardScreen.Component conversationCard() {
            return new CCS3_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI);
          }
        }
      }
    }
  }
}
