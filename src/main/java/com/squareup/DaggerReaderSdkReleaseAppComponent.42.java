package com.squareup;

import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupInvoicesAnalyticsNoopInvoicesCdpLoggerFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory;
import com.squareup.appointmentsapi.NoAppointmentLinkingHandler_Factory;
import com.squareup.crm.RealRolodexAttachmentLoader;
import com.squareup.crm.RealRolodexAttachmentLoader_Factory;
import com.squareup.crm.RealRolodexEventLoader;
import com.squareup.crm.RealRolodexEventLoader_Factory;
import com.squareup.crm.RealRolodexRecentContactLoader;
import com.squareup.crm.RealRolodexRecentContactLoader_Factory;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexContactLoader_Factory;
import com.squareup.crm.viewcustomerconfiguration.api.DefaultViewCustomerConfiguration_Factory;
import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.ClientInvoiceServiceHelper_Factory;
import com.squareup.invoices.InvoicesCustomerLoader;
import com.squareup.invoices.InvoicesCustomerLoader_Factory;
import com.squareup.loyalty.NoLoyaltySettings_Factory;
import com.squareup.server.bills.BillListServiceHelper;
import com.squareup.server.bills.BillListServiceHelper_Factory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.activity.ExchangesHost_NoExchangesHost_Factory;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.crm.ChooseCustomerCoordinator;
import com.squareup.ui.crm.ChooseCustomerScope;
import com.squareup.ui.crm.ChooseCustomerScopeRunner;
import com.squareup.ui.crm.ChooseCustomerScreen;
import com.squareup.ui.crm.PosProfileAttachmentsVisibility_Factory;
import com.squareup.ui.crm.cards.CustomerActivityHelper;
import com.squareup.ui.crm.cards.CustomerActivityHelper_Factory;
import com.squareup.ui.crm.coupon.AddCouponState;
import com.squareup.ui.crm.coupon.AddCouponState_Factory;
import com.squareup.ui.crm.flow.AddCardOnFileFlow;
import com.squareup.ui.crm.flow.AddCardOnFileFlow_Factory;
import com.squareup.ui.crm.flow.AddCustomerToSaleRunner;
import com.squareup.ui.crm.flow.AddCustomerToSaleRunner_Factory;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.ui.crm.flow.BillHistoryFlow_Factory;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.MergeCustomersFlow;
import com.squareup.ui.crm.flow.MergeCustomersFlow_Factory;
import com.squareup.ui.crm.flow.RealCrmScopeTransactionsHistoryHelper;
import com.squareup.ui.crm.flow.RealCrmScopeTransactionsHistoryHelper_Factory;
import com.squareup.ui.crm.flow.RefundBillHistoryWrapper;
import com.squareup.ui.crm.flow.RefundBillHistoryWrapper_Factory;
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
 * Root of the component chain: app, logged in, main activity, buyer scope, CRM in-transaction
 * scope, choose-customer scope, choose-customer screen. Each nested class is static, so it holds
 * no hidden outer reference and reaches every ancestor's providers only through the fields passed
 * to it.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<Res> provideResProvider;

  /**
   * Self reference handed to child components so they can read this component's provider fields
   * directly.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in scope. Its providers are read by the activity and CRM scopes below it, so it must
   * outlive them.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Main-activity scope. It keeps references to both the app and logged-in components because
     * its children take providers from all three levels.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Buyer scope, nested under one main activity. The CRM transaction components below it hold
       * this instance as their parent.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * CRM component for viewing a customer inside a transaction. It carries the full ancestor
         * chain so the choose-customer components it hosts can reach any level.
         */
        private static final class ViewInTransCI implements CrmScope.ViewInTransC {
          private final ViewInTransCI viewInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Choose-customer scope. Both the runner() method and every screen component it creates
           * read the same chooseCustomerScopeRunnerProvider field.
           */
          private static final class CCS_ComponentI implements ChooseCustomerScope.Component {
            private final CCS_ComponentI cCS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final ViewInTransCI viewInTransCI;

            private Provider<ChooseCustomerScopeRunner> chooseCustomerScopeRunnerProvider;

            /**
             * Goes through the provider on each call, so what comes back follows that provider's
             * scoping.
             */
            @Override
            public ChooseCustomerScopeRunner runner() {
              return chooseCustomerScopeRunnerProvider.get();
            }

            /**
             * Builds a new screen component on every call. All of them share this scope's runner
             * provider through the cCS_ComponentI reference.
             */
            @Override
            public ChooseCustomerScreen.Component chooseCustomerScreen() {
              return new CCS2_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, viewInTransCI, cCS_ComponentI);
            }

            /**
             * Screen-level component. It holds no providers of its own and delegates to the
             * enclosing choose-customer scope and the app component.
             */
            private static final class CCS2_ComponentI implements ChooseCustomerScreen.Component {
              private final CCS2_ComponentI cCS2_ComponentI = this;

              private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

              private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

              private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

              private final RealBuyerScopeComponentI realBuyerScopeComponentI;

              private final ViewInTransCI viewInTransCI;

              private final CCS_ComponentI cCS_ComponentI;

              private CCS2_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
                  ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
                  ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
                  RealBuyerScopeComponentI realBuyerScopeComponentI, ViewInTransCI viewInTransCI,
                  CCS_ComponentI cCS_ComponentI) {
                this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
                this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
                this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
                this.realBuyerScopeComponentI = realBuyerScopeComponentI;
                this.viewInTransCI = viewInTransCI;
                this.cCS_ComponentI = cCS_ComponentI;
              }

              /**
               * Creates a new coordinator on every call. Its runner comes from the same parent
               * provider that runner() below uses, so the coordinator and the screen's runner draw
               * from one source.
               */
              @Override
              public ChooseCustomerCoordinator coordinator() {
                return new ChooseCustomerCoordinator(cCS_ComponentI.chooseCustomerScopeRunnerProvider.get(), readerSdkReleaseAppComponent.provideResProvider.get());
              }

              /**
               * The scope runner serves as the screen's Runner, so scope and screen logic share
               * one object type.
               */
              @Override
              public ChooseCustomerScreen.Runner runner() {
                return cCS_ComponentI.chooseCustomerScopeRunnerProvider.get();
              }
            }
          }
        }

        /**
         * CRM component for adding a customer to the sale during a transaction. Its scoped
         * providers live exactly as long as this instance, so a new AddInTransCI starts with fresh
         * flows and loaders.
         */
        private static final class AddInTransCI implements CrmScope.AddInTransC {
          private final AddInTransCI addInTransCI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private Provider<CustomerActivityHelper> customerActivityHelperProvider;

          private Provider<AddCustomerToSaleRunner> addCustomerToSaleRunnerProvider;

          private Provider activityListSectionPresenterProvider;

          private Provider<RealRolodexEventLoader> realRolodexEventLoaderProvider;

          private Provider<BillHistoryFlow> billHistoryFlowProvider;

          private Provider<AddCardOnFileFlow> addCardOnFileFlowProvider;

          private Provider<ManageCouponsAndRewardsFlow> manageCouponsAndRewardsFlowProvider;

          private Provider<MergeCustomersFlow> mergeCustomersFlowProvider;

          private Provider<AdjustPointsFlow> adjustPointsFlowProvider;

          private Provider<AddCouponState> addCouponStateProvider;

          private Provider<RealCrmScopeTransactionsHistoryHelper> realCrmScopeTransactionsHistoryHelperProvider;

          private Provider<RolodexContactLoader> rolodexContactLoaderProvider;

          private Provider<RealRolodexAttachmentLoader> realRolodexAttachmentLoaderProvider;

          private Provider<RealRolodexRecentContactLoader> realRolodexRecentContactLoaderProvider;

          private Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

          private Provider<InvoicesCustomerLoader> invoicesCustomerLoaderProvider;

          private Provider<BillListServiceHelper> billListServiceHelperProvider;

          private Provider<RefundBillHistoryWrapper> refundBillHistoryWrapperProvider;

          /**
           * Parent references must be stored before initialize runs, because initialize reads
           * providers from every ancestor.
           */
          private AddInTransCI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              RealBuyerScopeComponentI realBuyerScopeComponentI, CrmScope.AddInTransModule module) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize(module);

          }

          /**
           * Order matters here. Each factory receives the current value of the provider fields
           * passed to it, so a local provider must be assigned on an earlier line than its first
           * use. For example, billListServiceHelperProvider is set before billHistoryFlowProvider,
           * and customerActivityHelperProvider before activityListSectionPresenterProvider. Moving
           * a line below its consumer would hand that factory null. Providers wrapped in
           * DoubleCheck build one instance per component and then return it on every get().
           * Providers that are not wrapped build a new object on every get().
           */
          private void initialize(final CrmScope.AddInTransModule module) {
            this.rolodexContactLoaderProvider = DoubleCheck.provider(RolodexContactLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
            this.realRolodexRecentContactLoaderProvider = DoubleCheck.provider(RealRolodexRecentContactLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
            this.realRolodexEventLoaderProvider = DoubleCheck.provider(RealRolodexEventLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
            // Not wrapped, so each consumer that calls get() receives its own
            // BillListServiceHelper.
            this.billListServiceHelperProvider = BillListServiceHelper_Factory.create(readerSdkReleaseLoggedInComponentImpl.provideBillListServiceProvider);
            // Scoped, so the bill history flow and the transactions history helper at the end
            // share one wrapper.
            this.refundBillHistoryWrapperProvider = DoubleCheck.provider(RefundBillHistoryWrapper_Factory.create());
            // The raw Provider cast only satisfies the factory's parameter type. Type checking of
            // that argument happens at runtime when get() is called.
            this.billHistoryFlowProvider = DoubleCheck.provider(BillHistoryFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, billListServiceHelperProvider, readerSdkReleaseLoggedInComponentImpl.voidCompSettingsProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.orderPrintingDispatcherProvider, readerSdkReleaseAppComponent.realHudToasterProvider, refundBillHistoryWrapperProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseLoggedInComponentImpl.provideMerchantTokenProvider, (Provider) ExchangesHost_NoExchangesHost_Factory.create(), readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.catalogModelCategoryFactoryProvider, readerSdkReleaseAppComponent.realMerchantLocationSettingsProvider));
            this.addCardOnFileFlowProvider = DoubleCheck.provider(AddCardOnFileFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkMainActivityComponentImpl.posCofDippedCardInfoProcessorProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            this.manageCouponsAndRewardsFlowProvider = DoubleCheck.provider(ManageCouponsAndRewardsFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider));
            // Not wrapped. The invoices loader and the add-customer runner each receive a separate
            // helper.
            this.clientInvoiceServiceHelperProvider = ClientInvoiceServiceHelper_Factory.create(readerSdkReleaseAppComponent.provideClientInvoiceServiceProvider, readerSdkReleaseAppComponent.realConnectivityMonitorProvider);
            this.invoicesCustomerLoaderProvider = DoubleCheck.provider(InvoicesCustomerLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), clientInvoiceServiceHelperProvider));
            this.mergeCustomersFlowProvider = DoubleCheck.provider(MergeCustomersFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.chooseCustomerFlowProvider));
            this.adjustPointsFlowProvider = DoubleCheck.provider(AdjustPointsFlow_Factory.create(readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            // Depends on almost every provider above, so it must stay after them. Because it
            // receives the same scoped flow providers, the BillHistoryFlow it reaches is the
            // instance billHistoryFlow() returns. Two calls to billHistoryFlow() plus the runner's
            // own lookup give one object, not three.
            this.addCustomerToSaleRunnerProvider = DoubleCheck.provider(AddCustomerToSaleRunner_Factory.create(rolodexContactLoaderProvider, (Provider) realRolodexRecentContactLoaderProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseLoggedInComponentImpl.loyaltyServiceHelperProvider, (Provider) realRolodexEventLoaderProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, readerSdkReleaseLoggedInComponentImpl.provideMaybeSqliteTasksQueueProvider, readerSdkReleaseLoggedInComponentImpl.realEmployeeManagementProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkMainActivityComponentImpl.realDirectoryPermissionCheckerProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory.create(), NoX2MainActivityModule_Companion_ProvideHodorScreenRunnerFactory.create(), billHistoryFlowProvider, addCardOnFileFlowProvider, manageCouponsAndRewardsFlowProvider, (Provider) DefaultViewCustomerConfiguration_Factory.create(), invoicesCustomerLoaderProvider, clientInvoiceServiceHelperProvider, mergeCustomersFlowProvider, (Provider) NoAppointmentLinkingHandler_Factory.create(), readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.realEditCustomerFlowProvider, adjustPointsFlowProvider, (Provider) NoLoyaltySettings_Factory.create(), (Provider) PosProfileAttachmentsVisibility_Factory.create(), ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory.create(), readerSdkMainActivityComponentImpl.chooseCustomerFlowProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupInvoicesAnalyticsNoopInvoicesCdpLoggerFactory.create()));
            this.addCouponStateProvider = DoubleCheck.provider(AddCouponState_Factory.create());
            // Not wrapped, but the presenter below is scoped, so it keeps the single helper it
            // gets on its first build.
            this.customerActivityHelperProvider = CustomerActivityHelper_Factory.create(readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.provideServerProvider);
            this.activityListSectionPresenterProvider = DoubleCheck.provider(ActivityListSectionPresenter_Factory.create(customerActivityHelperProvider, readerSdkReleaseAppComponent.provideShortDateFormatProvider, readerSdkReleaseAppComponent.provideTimeFormatProvider, readerSdkReleaseAppComponent.provideLocaleProvider, (Provider) realRolodexEventLoaderProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            this.realRolodexAttachmentLoaderProvider = DoubleCheck.provider(RealRolodexAttachmentLoader_Factory.create(readerSdkReleaseAppComponent.realConnectivityMonitorProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider));
            // Not wrapped. Each get() makes a new helper, but all of them share the one scoped
            // refund wrapper.
            this.realCrmScopeTransactionsHistoryHelperProvider = RealCrmScopeTransactionsHistoryHelper_Factory.create(refundBillHistoryWrapperProvider, readerSdkReleaseAppComponent.provideResProvider);
          }

          /**
           * Exposes the add-customer runner as the scope's BaseRunner. Repeated calls within one
           * component return the same instance.
           */
          @Override
          public CrmScope.BaseRunner baseRunner() {
            return addCustomerToSaleRunnerProvider.get();
          }

          /**
           * Scoped per component. This is the same flow object the add-customer runner was built
           * with.
           */
          @Override
          public BillHistoryFlow billHistoryFlow() {
            return billHistoryFlowProvider.get();
          }
        }
      }
    }
  }
}
