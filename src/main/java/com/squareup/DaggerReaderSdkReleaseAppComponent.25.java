package com.squareup;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_InvoicesAppletRunnerFactory;
import com.squareup.loyalty.NoLoyaltySettings_Factory;
import com.squareup.loyalty.NoOpMissedLoyaltyEnqueuer_Factory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.messagebar.v2.NoMessageBarController_Factory;
import com.squareup.navigationbar.legacy.NoopHideNavigationBarScopeRunnerFactory_Factory;
import com.squareup.notifications.NoAutoCaptureNotifier_Factory;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.separatedprintouts.NoSeparatedPrintoutsLauncher_Factory;
import com.squareup.skipreceiptscreen.NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory;
import com.squareup.statusbar.event.NoStatusBarAppModule_ProvideStatusBarEventManagerFactory;
import com.squareup.tenderpayment.ChangeHudToaster;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.buyer.BuyerFacingScreensState;
import com.squareup.ui.buyer.BuyerFacingScreensState_Factory;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.BuyerScopeRunner_Factory;
import com.squareup.ui.buyer.PostReceiptNavigation;
import com.squareup.ui.buyer.PostReceiptNavigation_Factory;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.auth.AuthSpinnerScreen;
import com.squareup.ui.buyer.coupon.PostAuthCouponScreen;
import com.squareup.ui.buyer.emv.RealEmvPaymentStarter;
import com.squareup.ui.buyer.emv.RealEmvPaymentStarter_Factory;
import com.squareup.ui.buyer.error.PaymentErrorScreen;
import com.squareup.ui.buyer.invoice.InvoicePaidScreen;
import com.squareup.ui.buyer.loyalty.LoyaltyEnrollmentInitialData;
import com.squareup.ui.buyer.loyalty.LoyaltyEnrollmentInitialData_Factory;
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen;
import com.squareup.ui.buyer.receipt.ReceiptResultHelper;
import com.squareup.ui.buyer.receipt.ReceiptResultHelper_Factory;
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper;
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper_Factory;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.CustomerSaveCardView;
import com.squareup.ui.crm.cards.CustomerSaveCardView_MembersInjector;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerView;
import com.squareup.ui.crm.cards.DippedCardSpinnerView_MembersInjector;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen_Presenter_Factory;
import com.squareup.ui.crm.cards.SaveCardSpinnerView;
import com.squareup.ui.crm.cards.SaveCardSpinnerView_MembersInjector;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.invoices.InvoiceSentSavedScreen;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide root of the component tree. Nested component classes keep a reference to it so their
 * providers can read app-level bindings such as provideResProvider and
 * featureFlagFeaturesProvider.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in level of the tree. Components nested inside it read session bindings such as
   * transactionProvider through a reference to this class.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity level of the tree. Components nested under it hold references to the app, logged-in
     * and activity levels so one provider graph can mix bindings from any of them.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private Provider<RealEmvPaymentStarter> realEmvPaymentStarterProvider;

      /**
       * Card-on-file level. The screen components below take addCardOnFileFlowProvider from it, so
       * they must be built with the instance that owns that flow.
       */
      private static final class ApiCardOnFileBootstrapComponentI implements CrmScope.ApiCardOnFileBootstrapComponent {
        private final ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private static final class DCSS_ComponentI implements DippedCardSpinnerScreen.Component {
          private Provider presenterProvider;

          private DippedCardSpinnerView injectDippedCardSpinnerView(DippedCardSpinnerView instance) {
            DippedCardSpinnerView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }
        }

        /**
         * Component for the save-card spinner screen, one level below the card-on-file component.
         */
        private static final class SCSS_ComponentI implements SaveCardSpinnerScreen.Component {
          private final SCSS_ComponentI sCSS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI;

          private Provider presenterProvider;

          /**
           * All four ancestors must already be constructed, because initialize() reads their
           * provider fields right away.
           */
          private SCSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.apiCardOnFileBootstrapComponentI = apiCardOnFileBootstrapComponentI;
            // Runs last so every ancestor field is set before initialize() reads it.
            initialize();
          }

          private void initialize() {
            // DoubleCheck keeps the first presenter it builds. Every view injected through this
            // component gets the same presenter, and a new component gets a new one.
            this.presenterProvider = DoubleCheck.provider(SaveCardSpinnerScreen_Presenter_Factory.create(apiCardOnFileBootstrapComponentI.addCardOnFileFlowProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider));
          }

          @Override
          public void inject(SaveCardSpinnerView view) {
            injectSaveCardSpinnerView(view);
          }

          private SaveCardSpinnerView injectSaveCardSpinnerView(SaveCardSpinnerView instance) {
            // The presenter is fetched at injection time, so a view has no presenter until inject
            // has run on it.
            SaveCardSpinnerView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }
        }

        /**
         * Component for the customer save-card screen. Its wiring matches SCSS_ComponentI but its
         * presenter takes a wider set of dependencies.
         */
        private static final class CSCS_ComponentI implements CustomerSaveCardScreen.Component {
          private final CSCS_ComponentI cSCS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI;

          private Provider presenterProvider;

          private CSCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
              ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
              ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
              ApiCardOnFileBootstrapComponentI apiCardOnFileBootstrapComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.apiCardOnFileBootstrapComponentI = apiCardOnFileBootstrapComponentI;
            initialize();
          }

          private void initialize() {
            // Memoized like the save-card spinner presenter: one presenter per CSCS_ComponentI,
            // shared by all views it injects.
            this.presenterProvider = DoubleCheck.provider(CustomerSaveCardScreen_Presenter_Factory.create(apiCardOnFileBootstrapComponentI.addCardOnFileFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.provideCurrencyProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider, readerSdkReleaseLoggedInComponentImpl.queueBertCardConverterProvider, readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, ReaderSdk1AnvilActivityModuleAnvilModule_Companion_ProvideComSquareupCrmCardonfileDefaultCustomerSaveCardDependenciesFactory.create()));
          }

          @Override
          public void inject(CustomerSaveCardView view) {
            injectCustomerSaveCardView(view);
          }

          private CustomerSaveCardView injectCustomerSaveCardView(CustomerSaveCardView instance) {
            CustomerSaveCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
            return instance;
          }
        }
      }

      /**
       * Buyer-flow component under the activity level. It passes itself as the parent to every
       * screen component it creates, so those screens see its scoped BuyerScopeRunner and
       * BuyerFacingScreensState.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private Provider<BuyerFacingScreensState> buyerFacingScreensStateProvider;

        private Provider<RealEmvPaymentStarter> realEmvPaymentStarterProvider;

        private Provider<ReceiptResultHelper> receiptResultHelperProvider;

        private Provider<ReceiptEmailCollectionHelper> receiptEmailCollectionHelperProvider;

        private Provider<LoyaltyEnrollmentInitialData> loyaltyEnrollmentInitialDataProvider;

        private Provider<PostReceiptNavigation> postReceiptNavigationProvider;

        private Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

        /**
         * The ancestors must be fully built before this runs, because initialize() reads their
         * provider fields.
         */
        private RealBuyerScopeComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
            ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
            ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        /**
         * The order of assignment matters. A provider must be assigned before it is passed into
         * another factory. Moving receiptEmailCollectionHelperProvider,
         * buyerFacingScreensStateProvider, loyaltyEnrollmentInitialDataProvider or
         * receiptResultHelperProvider below a line that uses it would hand that factory a null
         * provider.
         */
        private void initialize() {
          // Memoized, so the buyer scope runner and anything else in this component share a single
          // screens-state object.
          this.buyerFacingScreensStateProvider = DoubleCheck.provider(BuyerFacingScreensState_Factory.create());
          // Memoized and assigned early because both receiptResultHelperProvider and
          // buyerScopeRunnerProvider take it. Both of them see the same email-collection helper.
          this.receiptEmailCollectionHelperProvider = DoubleCheck.provider(ReceiptEmailCollectionHelper_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory.create(), readerSdkMainActivityComponentImpl.realEmailCollectionSettingsProvider, readerSdkReleaseLoggedInComponentImpl.realRolodexServiceHelperProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
          // Not wrapped in DoubleCheck, so each get() builds a new ReceiptResultHelper. Every one
          // of them still shares the single memoized ReceiptEmailCollectionHelper.
          this.receiptResultHelperProvider = ReceiptResultHelper_Factory.create(readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider, (Provider) NoLoyaltySettings_Factory.create(), receiptEmailCollectionHelperProvider, readerSdkReleaseLoggedInComponentImpl.provideTransactionMetricsProvider, readerSdkReleaseLoggedInComponentImpl.realCheckoutInformationEventLoggerProvider, readerSdkMainActivityComponentImpl.realCustomerManagementSettingsProvider, (Provider) NoOpMissedLoyaltyEnqueuer_Factory.create());
          // Unscoped. It must be assigned before postReceiptNavigationProvider, which takes it as
          // an argument.
          this.loyaltyEnrollmentInitialDataProvider = LoyaltyEnrollmentInitialData_Factory.create((Provider) NoLoyaltySettings_Factory.create());
          this.postReceiptNavigationProvider = PostReceiptNavigation_Factory.create(loyaltyEnrollmentInitialDataProvider, (Provider) NoLoyaltySettings_Factory.create());
          // The one runner per buyer component. DoubleCheck makes every scopeRunner() call on the
          // same component return the same instance. It depends on the three providers assigned
          // above, which is why it comes after them.
          this.buyerScopeRunnerProvider = DoubleCheck.provider(BuyerScopeRunner_Factory.create(readerSdkReleaseLoggedInComponentImpl.autoCaptureControlProvider, (Provider) NoAutoCaptureNotifier_Factory.create(), readerSdkReleaseLoggedInComponentImpl.autoVoidProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkMainActivityComponentImpl.pauseAndResumePresenterProvider, readerSdkReleaseLoggedInComponentImpl.realCheckoutInformationEventLoggerProvider, readerSdkReleaseLoggedInComponentImpl.realUserInteractionProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkMainActivityComponentImpl.buyerWorkflowProvider, readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, readerSdkMainActivityComponentImpl.defaultChangeHudToasterProvider, buyerFacingScreensStateProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkMainActivityComponentImpl.realSoftInputPresenterProvider, readerSdkMainActivityComponentImpl.realCustomerManagementSettingsProvider, readerSdkMainActivityComponentImpl.apiTransactionControllerProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider, ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.create(), NoInvoicesAppletModule_InvoicesAppletRunnerFactory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkMainActivityComponentImpl.realBuyerFlowReceiptManagerProvider, NoStatusBarAppModule_ProvideStatusBarEventManagerFactory.create(), readerSdkMainActivityComponentImpl.realBuyerFlowWorkflowRunnerProvider, readerSdkReleaseLoggedInComponentImpl.provideTransactionMetricsProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, receiptEmailCollectionHelperProvider, readerSdkReleaseAppComponent.providePhoneNumberHelperProvider, (Provider) NoSeparatedPrintoutsLauncher_Factory.create(), receiptResultHelperProvider, readerSdkMainActivityComponentImpl.realPaymentProcessingEventSinkProvider, postReceiptNavigationProvider, (Provider) NoopHideNavigationBarScopeRunnerFactory_Factory.create(), readerSdkMainActivityComponentImpl.transactionCheckoutFlowSideEffectsProvider, (Provider) NoMessageBarController_Factory.create()));
          // Assigned last. No provider built earlier in this method takes it as an argument, so
          // its place in the order does not matter.
          this.realEmvPaymentStarterProvider = RealEmvPaymentStarter_Factory.create(readerSdkReleaseAppComponent.readerSessionIdsProvider, readerSdkReleaseAppComponent.readerEventLoggerProvider, readerSdkReleaseLoggedInComponentImpl.paymentCounterProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkMainActivityComponentImpl.tenderFactoryProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
        }

        @Override
        public PinPadWorkflowRunner pinPadWorkflowRunner() {
          // Comes from the activity level, so the result depends on how that provider is built
          // there, not on this component.
          return (PinPadWorkflowRunner) readerSdkMainActivityComponentImpl.realPinPadWorkflowRunnerProvider.get();
        }

        @Override
        public BuyerScopeRunner scopeRunner() {
          // Always the same instance for a given RealBuyerScopeComponentI, because the provider is
          // wrapped in DoubleCheck.
          return buyerScopeRunnerProvider.get();
        }

        @Override
        public EmployeePermissionEnforcer permissionPasscodeGatekeeper() {
          // Shared with the activity level. The same provider is also passed into BuyerScopeRunner
          // above.
          return (EmployeePermissionEnforcer) readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider.get();
        }

        @Override
        public ChangeHudToaster changeHudToaster() {
          // Shared with the activity level. The same provider is also passed into BuyerScopeRunner
          // above.
          return (ChangeHudToaster) readerSdkMainActivityComponentImpl.defaultChangeHudToasterProvider.get();
        }

        @Override
        public BuyerLocaleOverride customLocale() {
          // Read from the logged-in level. BuyerScopeRunner receives the same provider.
          return (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get();
        }

        @Override
        public CrmScope.AddInTransC addCustomerToSaleTicket(CrmScope.AddInTransModule addInTransModule) {
          // A null module fails here with a NullPointerException, before any child component is
          // created.
          Preconditions.checkNotNull(addInTransModule);
          // Each call builds a new child component. State scoped in it does not carry over between
          // calls.
          return new AddInTransCI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, addInTransModule);
        }

        @Override
        public CrmScope.ViewInTransC viewCustomerAddedToSale(CrmScope.BaseViewCustomerProfileWithRefundHelperModule crmViewInTransModule) {
          // Same null rule as addCustomerToSaleTicket: a null module fails before the child is
          // built.
          Preconditions.checkNotNull(crmViewInTransModule);
          return new ViewInTransCI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, crmViewInTransModule);
        }

        @Override
        public AuthSpinnerScreen.Component authSpinner() {
          // Screen components take no module and are created fresh on every call. They share this
          // buyer component as their parent.
          return new ASS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public PostAuthCouponScreen.Component postAuthCoupon() {
          return new PACS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public PaymentErrorScreen.Component paymentError() {
          return new PES_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public InvoiceSentSavedScreen.Component invoiceSentSaved() {
          return new ISSS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public InvoicePaidScreen.Component invoicePaid() {
          return new IPS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public PartialAuthWarningScreen.Component partialAuthWarning() {
          return new PAWS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }
      }
    }
  }
}
