package com.squareup;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentOfflineNeverOfferOnlineModeFactory;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.Transaction;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.securetouch.NoSecureTouchFeature_Factory;
import com.squareup.securetouch.NoopSecureTouchWorkflowLauncher_Factory;
import com.squareup.securetouch.NoopSecureTouchWorkflowRunner;
import com.squareup.securetouch.SecureTouchWorkflowRunner;
import com.squareup.text.Formatter;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerAmountTextProvider_Factory;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.RealBuyerScopeComponent;
import com.squareup.ui.buyer.auth.EmvApprovedScreen;
import com.squareup.ui.buyer.crm.EmailCollectionScreen;
import com.squareup.ui.buyer.emv.EmvProcessor;
import com.squareup.ui.buyer.emv.EmvProcessor_Factory_Factory;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.EmvScope_Module_ProvideCardReaderFactory;
import com.squareup.ui.buyer.emv.EmvScope_Module_ProvideCardReaderInfoFactory;
import com.squareup.ui.buyer.emv.EmvScope_Module_ProvideEmvPathFactory;
import com.squareup.ui.buyer.emv.EmvScope_Module_ProvidePinListenerFactory;
import com.squareup.ui.buyer.emv.EmvScope_Runner_Factory;
import com.squareup.ui.buyer.emv.ReaderInPaymentWarningScreen;
import com.squareup.ui.buyer.emv.RealEmvScopeComponent;
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen;
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen;
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionCoordinator;
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen;
import com.squareup.ui.buyer.emv.pinpad.PinPadDialogScreen;
import com.squareup.ui.buyer.emv.pinpad.PinPadDialogScreen_PinScreenModule_PinPresenterFactory;
import com.squareup.ui.buyer.emv.pinpad.PinPadDialogScreen_PinScreenModule_StarGroupPresenterFactory;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.pinpad.PinView;
import com.squareup.ui.buyer.emv.pinpad.PinView_MembersInjector;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessagePresenter;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView;
import com.squareup.ui.buyer.emv.pinpad.StarGroupMessageView_MembersInjector;
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen;
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen;
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderStrategy;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen;
import com.squareup.ui.buyer.retry.RetryNonEmvTenderScreen;
import com.squareup.ui.buyer.retry.RetryTenderPresenter;
import com.squareup.ui.buyer.retry.RetryTenderPresenter_Factory;
import com.squareup.ui.buyer.retry.RetryTenderView;
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen;
import com.squareup.ui.main.Historian;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.util.BuyerAmountText;
import com.squareup.util.BuyerAmountText_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  /**
   * Self-reference handed to nested components, so they can reach app-level providers without an
   * outer-instance link, since the nested classes are static.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in scope. It holds the app component explicitly, because static nested classes have no
   * implicit outer reference.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private Provider<ItemPhoto.Factory> factoryProvider;

    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity scope. It keeps references to both the app and the logged-in components so that its
     * own providers and its children can resolve bindings from either.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<Historian.Factory> factoryProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Buyer scope component. Each child-screen method returns a new component instance on every
       * call; none is cached here.
       */
      private static final class RealBuyerScopeComponentI implements RealBuyerScopeComponent {
        private final RealBuyerScopeComponentI realBuyerScopeComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        @Override
        public RetryNonEmvTenderScreen.Component retryTender() {
          return new RNETS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public BuyerOrderTicketNameScreen.Component buyerOrderTickerName() {
          return new BOTNS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public EmvApprovedScreen.Component emvApproved() {
          return new EAS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public PayContactlessScreen.Component payContactless() {
          return new PCS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        @Override
        public EmailCollectionScreen.Component emailCollection() {
          return new ECS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI);
        }

        /**
         * Every call builds a new EMV scope with its own card reader, runner and pin presenters.
         * Nothing is shared between two calls.
         */
        @Override
        public RealEmvScopeComponent emvPath(EmvScope.Module module) {
          // Throws NullPointerException on a null module, before any child component is built.
          Preconditions.checkNotNull(module);
          return new RealEmvScopeComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, module);
        }

        /**
         * EMV payment scope, a child of the buyer scope. It holds every ancestor component so that
         * its providers can reach app, logged-in, activity and buyer bindings. Scoped bindings
         * live as long as this instance does.
         */
        private static final class RealEmvScopeComponentI implements RealEmvScopeComponent {
          private Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

          private Provider<EmvProcessor.Factory> factoryProvider;

          private Provider<PinPresenter> pinPresenterProvider;

          private Provider<CardReaderInfo> provideCardReaderInfoProvider;

          private Provider<CardReader> provideCardReaderProvider;

          private Provider<EmvScope> provideEmvPathProvider;

          private Provider<PinPresenter.PinListener> providePinListenerProvider;

          private Provider<EmvScope.Runner> runnerProvider;

          private Provider<StarGroupMessagePresenter> starGroupPresenterProvider;

          private final RealEmvScopeComponentI realEmvScopeComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final RealBuyerScopeComponentI realBuyerScopeComponentI;

          private final PinPadDialogScreen.PinScreenModule pinScreenModule;

          /**
           * The pin screen module is created before initialize runs, because initialize reads it.
           * A null moduleParam is rejected earlier, in emvPath.
           */
          private RealEmvScopeComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI, EmvScope.Module moduleParam) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.realBuyerScopeComponentI = realBuyerScopeComponentI;
            this.pinScreenModule = new PinPadDialogScreen.PinScreenModule();
            initialize(moduleParam);

          }

          /**
           * Returns a fresh instance on each call, with no caching, unlike the DoubleCheck-wrapped
           * providers.
           */
          private BuyerAmountTextProvider buyerAmountTextProvider() {
            return new BuyerAmountTextProvider((Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), (Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(), (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get(), readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider(), new BuyerAmountText());
          }

          /**
           * Order matters here: each create call captures the provider fields as they are at that
           * moment. Assigning a field after a later line has read it would hand that consumer
           * null. So the card reader comes before the processor factory and the reader info, the
           * runner before the pin listener, and the star group presenter before the pin presenter.
           */
          @SuppressWarnings("unchecked")
          private void initialize(EmvScope.Module moduleParam) {
            // Wrapped in DoubleCheck, so the card reader is resolved once per EMV scope instance
            // and then reused by the processor factory, the reader info and the runner.
            this.provideCardReaderProvider = DoubleCheck.provider(EmvScope_Module_ProvideCardReaderFactory.create(moduleParam, readerSdkReleaseAppComponent.realCardReaderHubProvider));
            // Unscoped, so every get builds a new EmvProcessor.Factory. The card reader it
            // receives is still the scoped one above.
            this.factoryProvider = EmvProcessor_Factory_Factory.create(readerSdkReleaseAppComponent.readerEventLoggerProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider, provideCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, readerSdkReleaseLoggedInComponentImpl.cardReaderPowerMonitorProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkMainActivityComponentImpl.emvSwipePassthroughEnablerProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.realHudToasterProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, realBuyerScopeComponentI.realEmvPaymentStarterProvider, readerSdkReleaseLoggedInComponentImpl.nameFetchInfoProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, (Provider) NoSecureTouchFeature_Factory.create(), readerSdkMainActivityComponentImpl.realSonicBrandingAudioPlayerProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
            // Scoped, so it is derived once from the scoped card reader and then held for the life
            // of this EMV scope.
            this.provideCardReaderInfoProvider = DoubleCheck.provider(EmvScope_Module_ProvideCardReaderInfoFactory.create(moduleParam, provideCardReaderProvider));
            // Unscoped, so the module is asked for the path on every get.
            this.provideEmvPathProvider = EmvScope_Module_ProvideEmvPathFactory.create(moduleParam);
            // One runner per EMV scope. scopeRunner(), the pin listener, and every retry strategy
            // built below all see this same instance.
            this.runnerProvider = DoubleCheck.provider(EmvScope_Runner_Factory.create(factoryProvider, realBuyerScopeComponentI.buyerScopeRunnerProvider, readerSdkMainActivityComponentImpl.emvSwipePassthroughEnablerProvider, readerSdkReleaseLoggedInComponentImpl.activeCardReaderProvider, provideCardReaderInfoProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.readerIssueScreenRequestSinkProvider, readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkReleaseAppComponent.cardReaderHubScoperProvider, readerSdkReleaseAppComponent.realHudToasterProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseLoggedInComponentImpl.provideTenderInEditProvider, provideEmvPathProvider, realBuyerScopeComponentI.realEmvPaymentStarterProvider, readerSdkMainActivityComponentImpl.noopCurrentSecureTouchModeProvider, (Provider) NoopSecureTouchWorkflowLauncher_Factory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkMainActivityComponentImpl.realPinPadWorkflowRunnerProvider, readerSdkMainActivityComponentImpl.noopSecureTouchWorkflowResultRelayProvider));
            this.starGroupPresenterProvider = DoubleCheck.provider(PinPadDialogScreen_PinScreenModule_StarGroupPresenterFactory.create(pinScreenModule));
            // Built from the runner provider, so the runner field must already be set.
            this.providePinListenerProvider = EmvScope_Module_ProvidePinListenerFactory.create(moduleParam, runnerProvider);
            // One pin presenter per EMV scope. Every PinView injected here shares it, along with
            // the single star group presenter above.
            this.pinPresenterProvider = DoubleCheck.provider(PinPadDialogScreen_PinScreenModule_PinPresenterFactory.create(pinScreenModule, starGroupPresenterProvider, providePinListenerProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider));
            // Unscoped provider field. The buyerAmountTextProvider() method builds an equivalent
            // instance directly from the same sources.
            this.buyerAmountTextProvider = BuyerAmountTextProvider_Factory.create(readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider, BuyerAmountText_Factory.create());
          }

          /**
           * Always the same runner for a given EMV scope, because the provider is scoped.
           */
          @Override
          public EmvScope.Runner scopeRunner() {
            return runnerProvider.get();
          }

          /**
           * Taken from the activity component, so it is shared with other screens in the same
           * activity.
           */
          @Override
          public EmployeePermissionEnforcer permissionPasscodeGatekeeper() {
            return (EmployeePermissionEnforcer) readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider.get();
          }

          /**
           * Built fresh on every call. Only the buyer scope runner and the locale override come
           * from shared providers.
           */
          @Override
          public ChooseEmvOptionCoordinator chooseEmvOptionCoordinator() {
            return new ChooseEmvOptionCoordinator((BuyerScopeRunner) realBuyerScopeComponentI.buyerScopeRunnerProvider.get(), (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get(), buyerAmountTextProvider());
          }

          /**
           * Returns a new no-op runner on every call, which keeps it consistent with the no-op
           * secure touch bindings used in initialize.
           */
          @Override
          public SecureTouchWorkflowRunner secureTouchWorkflowRunner() {
            return new NoopSecureTouchWorkflowRunner();
          }

          /**
           * The same logged-in provider also feeds the processor factory, the pin presenter and
           * the amount text.
           */
          @Override
          public BuyerLocaleOverride buyerLocaleOverride() {
            return (BuyerLocaleOverride) readerSdkReleaseLoggedInComponentImpl.realBuyerLocaleOverrideProvider.get();
          }

          @Override
          public void inject(StarGroupMessageView view) {
            injectStarGroupMessageView(view);
          }

          @Override
          public void inject(PinView view) {
            injectPinView(view);
          }

          /**
           * Passes this EMV scope along, so the warning screen resolves the same scoped runner and
           * card reader.
           */
          @Override
          public SwipeDipTapEmvWarningScreen.Component emvFallbackWarning(
              SwipeDipTapEmvWarningScreen.Module moduleParam) {
            // Throws NullPointerException on a null module.
            Preconditions.checkNotNull(moduleParam);
            return new SDTEWS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, realEmvScopeComponentI, moduleParam);
          }

          @Override
          public ReaderInPaymentWarningScreen.Component readerInPaymentComponent() {
            return new RIPWS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, realEmvScopeComponentI);
          }

          @Override
          public PreparingPaymentScreen.Component preparingPayment() {
            return new PPS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, realEmvScopeComponentI);
          }

          @Override
          public EmvAuthorizingScreen.Component emvAuthorizing() {
            return new EAS2_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, realEmvScopeComponentI);
          }

          @Override
          public PinAuthorizingScreen.Component pinAuthorizing() {
            return new PAS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, realEmvScopeComponentI);
          }

          @Override
          public RetryEmvTenderScreen.Component retryEmvTender() {
            return new RETS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, realBuyerScopeComponentI, realEmvScopeComponentI);
          }

          /**
           * The presenter comes from a scoped provider, so repeated injections reuse one presenter
           * within this EMV scope.
           */
          private StarGroupMessageView injectStarGroupMessageView(StarGroupMessageView instance) {
            StarGroupMessageView_MembersInjector.injectPresenter(instance, starGroupPresenterProvider.get());
            return instance;
          }

          private PinView injectPinView(PinView instance) {
            PinView_MembersInjector.injectPresenter(instance, pinPresenterProvider.get());
            // The device is fetched from the app component on each injection and is not cached in
            // this scope.
            PinView_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
            return instance;
          }

          /**
           * Retry screen component for the EMV path. It keeps references to all ancestors and has
           * no providers of its own, so each request builds new objects from the ancestors'
           * providers.
           */
          private static final class RETS_ComponentI implements RetryEmvTenderScreen.Component {
            private final RETS_ComponentI rETS_ComponentI = this;

            private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

            private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

            private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

            private final RealBuyerScopeComponentI realBuyerScopeComponentI;

            private final RealEmvScopeComponentI realEmvScopeComponentI;

            private RETS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, RealBuyerScopeComponentI realBuyerScopeComponentI, RealEmvScopeComponentI realEmvScopeComponentI) {
              this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
              this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
              this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
              this.realBuyerScopeComponentI = realBuyerScopeComponentI;
              this.realEmvScopeComponentI = realEmvScopeComponentI;

            }

            /**
             * A new strategy is built on every call, but it wraps the EMV scope's single runner
             * and the buyer scope's runner.
             */
            private RetryEmvTenderStrategy retryEmvTenderStrategy() {
              return new RetryEmvTenderStrategy((EmvScope.Runner) realEmvScopeComponentI.runnerProvider.get(), (BuyerScopeRunner) realBuyerScopeComponentI.buyerScopeRunnerProvider.get());
            }

            /**
             * A new presenter is built on every call. The offline-mode value is taken directly
             * from a static provide method and does not pass through a Provider here.
             */
            private RetryTenderPresenter retryTenderPresenter() {
              return RetryTenderPresenter_Factory.newInstance((Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), readerSdkReleaseAppComponent.accountStatusSettings(), (OfflineModeMonitor) readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider.get(), readerSdkReleaseLoggedInComponentImpl.storeAndForwardAnalytics(), readerSdkReleaseLoggedInComponentImpl.storeAndForwardKeys(), readerSdkReleaseLoggedInComponentImpl.giftCards(), (BuyerScopeRunner) realBuyerScopeComponentI.buyerScopeRunnerProvider.get(), (EmvDipScreenHandler) readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider.get(), realEmvScopeComponentI.buyerAmountTextProvider(), retryEmvTenderStrategy(), ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentOfflineNeverOfferOnlineModeFactory.provideComSquareupPaymentOfflineNeverOfferOnlineMode());
            }

            /**
             * Each injected view gets its own presenter from retryTenderPresenter().
             */
            @Override
            public void inject(RetryTenderView view) {
              injectRetryTenderView(view);
            }
          }
        }
      }
    }
  }
}
