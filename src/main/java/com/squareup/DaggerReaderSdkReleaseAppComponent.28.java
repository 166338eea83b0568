package com.squareup;

import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerAmountTextProvider_Factory;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.auth.EmvApprovedScreen;
import com.squareup.ui.buyer.auth.EmvApprovedScreen_Presenter_Factory;
import com.squareup.ui.buyer.auth.EmvApprovedView;
import com.squareup.ui.buyer.auth.EmvApprovedView_MembersInjector;
import com.squareup.ui.buyer.crm.EmailCollectionScreen;
import com.squareup.ui.buyer.crm.EmailCollectionScreen_Presenter_Factory;
import com.squareup.ui.buyer.crm.EmailCollectionView;
import com.squareup.ui.buyer.crm.EmailCollectionView_MembersInjector;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.buyer.emv.CardholderNameProcessor_Factory;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler_Factory;
import com.squareup.ui.buyer.emv.RealEmvScopeComponent;
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen;
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen_Presenter_Factory;
import com.squareup.ui.buyer.emv.contactless.PayContactlessView;
import com.squareup.ui.buyer.emv.contactless.PayContactlessView_MembersInjector;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen_Module_ProvideInitialViewDataFactory;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNamePresenter;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNamePresenter_Factory;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameView;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter_Factory;
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.util.BuyerAmountText_Factory;
import com.squareup.util.Res;
import com.squareup.x2.NoX2AppModule_ProvideMaybeSquareDeviceFactory;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Root of the component tree. Nested component classes are static, so each one keeps explicit
 * references to its ancestors to reach the providers they own.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in level of the tree. Its providers, such as transactionProvider, are shared by every
   * activity and screen component below it.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity-level component. Screen components read its providers directly, so these fields
     * must be set before any child component is built.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Buyer-scope component. Child screen components take it as their last parent to reach
       * buyerScopeRunnerProvider and realEmvPaymentStarterProvider.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * EMV-scope component nested under the buyer scope. Its runnerProvider is shared by the
         * warning screen's input handler and runner.
         */
        private static final class RealEmvScopeComponentI implements RealEmvScopeComponent {
          private final RealEmvScopeComponentI realEmvScopeComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          /**
           * Warning-screen component under the EMV scope. It reads providers from the app,
           * logged-in, activity and EMV-scope components, so all four references must be set
           * before initialize runs.
           */
          private static final class SDTEWS_ComponentI implements SwipeDipTapEmvWarningScreen.Component {
            private Provider<ButtonFlowStarter> buttonFlowStarterProvider;

            private Provider<EmvPaymentInputHandler> emvPaymentInputHandlerProvider;

            private Provider<WarningScreenData> provideInitialViewDataProvider;

            private Provider<PaymentTakingWarningScreenRunner> providePaymentTakingScreenRunnerProvider;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealEmvScopeComponentI realEmvScopeComponentI;

            /**
             * Order matters here. Each factory captures the provider objects it is handed at
             * creation, so the three providers on the next lines must be assigned before the
             * runner factory reads them; otherwise it would receive null fields.
             */
            private void initialize(SwipeDipTapEmvWarningScreen.Module module) {
              this.buttonFlowStarterProvider = ButtonFlowStarter_Factory.create(readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider, readerSdkMainActivityComponentImpl.apiTransactionStateProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.readerStatusMonitorProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory.create(), readerSdkMainActivityComponentImpl.realPaymentProcessingEventSinkProvider, readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarningProvider);
              // The module instance is passed through so the initial view data comes from this
              // screen's own module rather than a shared one.
              this.provideInitialViewDataProvider = SwipeDipTapEmvWarningScreen_Module_ProvideInitialViewDataFactory.create(module, readerSdkReleaseAppComponent.provideResProvider);
              // Not memoized: each get() builds a new handler. It is only read by the runner
              // factory below, and that runner is memoized, so one handler is made per component.
              this.emvPaymentInputHandlerProvider = EmvPaymentInputHandler_Factory.create(readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, realEmvScopeComponentI.runnerProvider, readerSdkMainActivityComponentImpl.readerHudManagerProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, readerSdkMainActivityComponentImpl.readerIssueScreenRequestSinkProvider, readerSdkMainActivityComponentImpl.readerIssueNavigatorProvider, readerSdkMainActivityComponentImpl.swipeValidatorProvider, readerSdkReleaseLoggedInComponentImpl.giftCardsProvider);
              // DoubleCheck memoizes the runner, so it is built once per component instance and
              // then reused.
              this.providePaymentTakingScreenRunnerProvider = DoubleCheck.provider(SwipeDipTapEmvWarningScreen_Module_ProvidePaymentTakingScreenRunnerFactory.create(module, this.buttonFlowStarterProvider, this.provideInitialViewDataProvider, this.emvPaymentInputHandlerProvider, realEmvScopeComponentI.runnerProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider));
            }

            @Override
            public PaymentTakingWarningScreenRunner screenRunner() {
              // Returns the same runner on every call for this component instance, because of the
              // DoubleCheck wrapper above.
              return this.providePaymentTakingScreenRunnerProvider.get();
            }

            @Override
            public Scheduler mainScheduler() {
              // Called on every invocation with no caching in this class. Any reuse of the
              // scheduler depends on what the static provide method returns.
              return Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler();
            }

          }

        }

        /**
         * Email collection screen component. Its one presenter is shared by every
         * EmailCollectionView injected through this instance.
         */
        private static final class ECS_ComponentI implements EmailCollectionScreen.Component {
          /**
           * Raw Provider type: get() returns Object, so the presenter type is checked only when it
           * is passed to the members injector.
           */
          private Provider presenterProvider;

          private final ECS_ComponentI eCS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Parent references are assigned before initialize(), because initialize reads providers
           * from all four of them.
           */
          private ECS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize();
          }

          private void initialize() {
            // DoubleCheck keeps one presenter per component. Re-injecting a view, or injecting a
            // second view, hands over that same presenter.
            this.presenterProvider = DoubleCheck.provider(EmailCollectionScreen_Presenter_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, realBuyerScopeComponentI.buyerScopeRunnerProvider, readerSdkReleaseLoggedInComponentImpl.realCheckoutInformationEventLoggerProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.provideMaybeSqliteTasksQueueProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create(), readerSdkMainActivityComponentImpl.topScreenCheckerProvider));
          }

          @Override
          public void inject(EmailCollectionView emailCollectionView) {
            // The returned view is ignored. The view is changed in place.
            injectEmailCollectionView(emailCollectionView);
          }

          private EmailCollectionView injectEmailCollectionView(EmailCollectionView emailCollectionView) {
            EmailCollectionView_MembersInjector.injectPresenter(emailCollectionView, this.presenterProvider.get());
            // The resource object comes from the app-level provider and is cast to Res before
            // injection.
            EmailCollectionView_MembersInjector.injectRes(emailCollectionView, (Res) this.readerSdkReleaseAppComponent.provideResProvider.get());
            return emailCollectionView;
          }
        }

        /**
         * Pay contactless screen component. Only the presenter is injected into the view; the
         * amount-text provider is reached only through the presenter.
         */
        private static final class PCS_ComponentI implements PayContactlessScreen.Component {
          private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

          private Provider<PayContactlessScreen.Presenter> presenterProvider;

          private final PCS_ComponentI pCS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Parents are stored first, because initialize reads their provider fields.
           */
          private PCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize();
          }

          private void initialize() {
            // Not memoized, so each get() makes a new BuyerAmountTextProvider. It must be assigned
            // before the presenter factory on the next line, which captures this field.
            this.buyerAmountTextProvider = BuyerAmountTextProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, BuyerAmountText_Factory.create());
            // DoubleCheck makes one presenter per component, so the amount-text provider is
            // resolved once for it.
            this.presenterProvider = DoubleCheck.provider(PayContactlessScreen_Presenter_Factory.create(readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, realBuyerScopeComponentI.buyerScopeRunnerProvider, readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkReleaseLoggedInComponentImpl.paymentCounterProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, this.buyerAmountTextProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider));
          }

          @Override
          public void inject(PayContactlessView payContactlessView) {
            injectPayContactlessView(payContactlessView);
          }

          private PayContactlessView injectPayContactlessView(PayContactlessView payContactlessView) {
            // Unlike the email view, no Res is injected here. The view receives only its
            // presenter.
            PayContactlessView_MembersInjector.injectPresenter(payContactlessView, this.presenterProvider.get());
            return payContactlessView;
          }
        }

        /**
         * EMV approved screen component. It keeps its own amount-text provider, separate from the
         * ones built by the sibling screen components.
         */
        private static final class EAS_ComponentI implements EmvApprovedScreen.Component {
          private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

          /**
           * Raw Provider: the presenter is typed only when the members injector receives it.
           */
          private Provider presenterProvider;

          private final EAS_ComponentI eAS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Parents are stored first, because initialize reads their provider fields.
           */
          private EAS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize();
          }

          private void initialize() {
            // This must be assigned before the presenter factory below, which takes this field as
            // an argument.
            this.buyerAmountTextProvider = BuyerAmountTextProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, BuyerAmountText_Factory.create());
            // A new clock factory is created here rather than taken from a parent. The presenter
            // is memoized per component.
            this.presenterProvider = DoubleCheck.provider(EmvApprovedScreen_Presenter_Factory.create(realBuyerScopeComponentI.buyerScopeRunnerProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, this.buyerAmountTextProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider));
          }

          @Override
          public void inject(EmvApprovedView emvApprovedView) {
            injectEmvApprovedView(emvApprovedView);
          }

          private EmvApprovedView injectEmvApprovedView(EmvApprovedView emvApprovedView) {
            EmvApprovedView_MembersInjector.injectPresenter(emvApprovedView, this.presenterProvider.get());
            return emvApprovedView;
          }
        }

        /**
         * Ticket-name screen component. It builds its own cardholder-name processor and
         * amount-text provider, and both feed one memoized presenter.
         */
        private static final class BOTNS_ComponentI implements BuyerOrderTicketNameScreen.Component {
          private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

          private Provider<BuyerOrderTicketNamePresenter> buyerOrderTicketNamePresenterProvider;

          private Provider<CardholderNameProcessor> cardholderNameProcessorProvider;

          private final BOTNS_ComponentI bOTNS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          /**
           * Parents are stored first, because initialize reads their provider fields.
           */
          private BOTNS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            initialize();
          }

          private void initialize() {
            // Not memoized. It must be assigned before the presenter factory below, which captures
            // this field at creation.
            this.cardholderNameProcessorProvider = CardholderNameProcessor_Factory.create(readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, readerSdkReleaseAppComponent.readerEventLoggerProvider);
            // Same rule: this must be set before the presenter line, or the presenter factory
            // receives null.
            this.buyerAmountTextProvider = BuyerAmountTextProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, BuyerAmountText_Factory.create());
            // DoubleCheck gives one presenter per component, so the processor and amount-text
            // providers are each resolved once for it.
            this.buyerOrderTicketNamePresenterProvider = DoubleCheck.provider(BuyerOrderTicketNamePresenter_Factory.create(realBuyerScopeComponentI.buyerScopeRunnerProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkMainActivityComponentImpl.readerIssueScreenRequestSinkProvider, this.cardholderNameProcessorProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider, realBuyerScopeComponentI.realEmvPaymentStarterProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseAppComponent.cardReaderHubScoperProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, NoX2AppModule_ProvideMaybeSquareDeviceFactory.create(), readerSdkMainActivityComponentImpl.tipDeterminerFactoryProvider, this.buyerAmountTextProvider));
          }

          @Override
          public void inject(BuyerOrderTicketNameView buyerOrderTicketNameView) {
            injectBuyerOrderTicketNameView(buyerOrderTicketNameView);
          }

        }

      }

    }

  }

}
