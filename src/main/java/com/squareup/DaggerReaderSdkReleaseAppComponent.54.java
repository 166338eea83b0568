package com.squareup;
import com.squareup.analytics.Analytics;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.CardreadersLifecycleListener;
import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.cdx.blepairing.MovieLauncher_Factory;
import com.squareup.cdx.blepairing.PairingLayoutRunner;
import com.squareup.cdx.blepairing.PairingRecyclerFactory;
import com.squareup.cdx.blepairing.PairingWorkflow;
import com.squareup.cdx.blepairing.RealPairingStarterWorkflow;
import com.squareup.cdx.blepairing.RealPairingViewFactory;
import com.squareup.gen2.Gen2DenialDialog;
import com.squareup.jvm.util.UniqueModule_ProvideUniqueFactory;
import com.squareup.navigationbar.legacy.NoopHideNavigationBarScopeRunnerFactory_Factory;
import com.squareup.thread.Rx2SchedulerModule_ProvideComputationSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter_Factory;
import com.squareup.ui.main.errors.NoPaymentWarningScreen;
import com.squareup.ui.main.errors.NoPaymentWarningScreenRunner;
import com.squareup.ui.main.errors.NoPaymentWarningScreenRunner_Factory;
import com.squareup.ui.main.errors.NoPaymentWarningScreen_Module_ProvideInitialViewDataFactory;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpPresenter;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpPresenter_Factory;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpScreen;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpView;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpView_MembersInjector;
import com.squareup.ui.settings.paymentdevices.pairing.PairingPresenter;
import com.squareup.ui.settings.paymentdevices.pairing.PairingPresenter_Factory;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScope;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScope_Module_ProvideScopeRunnerFactory;
import com.squareup.ui.settings.paymentdevices.pairing.PairingView;
import com.squareup.ui.settings.paymentdevices.pairing.PairingView_MembersInjector;
import com.squareup.ui.settings.paymentdevices.pairing.PairingWorkflowRunner;
import com.squareup.ui.settings.paymentdevices.pairing.R12PairingScreen;
import com.squareup.ui.settings.paymentdevices.pairing.R12PairingScreenModule_ProvideReaderTypeFactory;
import com.squareup.ui.settings.paymentdevices.pairing.R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory;
import com.squareup.ui.systempermissions.EnableDeviceSettingsPresenter;
import com.squareup.ui.systempermissions.EnableDeviceSettingsPresenter_Factory;
import com.squareup.ui.systempermissions.EnableDeviceSettingsScreen;
import com.squareup.ui.systempermissions.EnableDeviceSettingsView;
import com.squareup.util.BrowserLauncher;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Top of the component tree. Nested components keep references to every enclosing component, so
 * holding any of them keeps its parents reachable.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in level. Its providers, such as transactionProvider and provideCardreadersProvider,
   * are read directly by the activity-level and screen-level components below.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity level. Screen components below take its providers, such as provideFlowProvider and
     * workflowPosContainerProvider, straight from its fields.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Screen component for EnableDeviceSettingsView. Its only state is one memoized presenter.
       */
      private static final class EDSS_ComponentI implements EnableDeviceSettingsScreen.Component {
        private Provider<EnableDeviceSettingsPresenter> enableDeviceSettingsPresenterProvider;

        private final EDSS_ComponentI eDSS_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private EDSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        private void initialize() {
          // The presenter is memoized per EDSS_ComponentI. A second component instance builds a
          // second presenter. The raw Provider cast only adapts the no-op factory to the parameter
          // type.
          enableDeviceSettingsPresenterProvider = DoubleCheck.provider(EnableDeviceSettingsPresenter_Factory.create(readerSdkMainActivityComponentImpl.pauseAndResumePresenterProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.systemPermissionsPresenterProvider, (Provider) NoopHideNavigationBarScopeRunnerFactory_Factory.create()));
        }

        @Override
        public void inject(EnableDeviceSettingsView view) {
          injectEnableDeviceSettingsView(view);
        }
      }

      /**
       * Holds no state. Each accessor forwards to a provider owned by an enclosing component.
       */
      private static final class G2DD_ComponentI implements Gen2DenialDialog.Component {
        private final G2DD_ComponentI g2DD_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private G2DD_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
        }

        @Override
        public Analytics analytics() {
          // The cast narrows the provider's result. Whether repeated calls return one Analytics
          // instance depends on how the app component scopes this provider; this method does not
          // cache it.
          return (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get();
        }

        @Override
        public BrowserLauncher browserLauncher() {
          // Nothing is cached here either; every call goes back to the activity-level provider.
          return (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get();
        }
      }

      /**
       * Screen component for the no-payment warning. The module passed in is used only in
       * initialize, to build the initial view data.
       */
      private static final class NPWS_ComponentI implements NoPaymentWarningScreen.Component {
        private Provider<ButtonFlowStarter> buttonFlowStarterProvider;

        private Provider<NoPaymentWarningScreenRunner> noPaymentWarningScreenRunnerProvider;

        private Provider<WarningScreenData> provideInitialViewDataProvider;

        private final NPWS_ComponentI nPWS_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private NPWS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, NoPaymentWarningScreen.Module module) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize(module);
        }

        /**
         * The order of these assignments matters. Each create call captures the provider
         * references it is given at that moment, so buttonFlowStarterProvider and
         * provideInitialViewDataProvider must be set before the runner factory is built, or it
         * would hold nulls.
         */
        private void initialize(final NoPaymentWarningScreen.Module module) {
          // Arguments are matched to the factory by position, not by name, so the order must
          // follow the factory's parameter list. ButtonFlowStarter is not memoized, but the runner
          // that uses it is built only once per component.
          buttonFlowStarterProvider = ButtonFlowStarter_Factory.create(readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider, readerSdkMainActivityComponentImpl.apiTransactionStateProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.readerStatusMonitorProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory.create(), readerSdkMainActivityComponentImpl.realPaymentProcessingEventSinkProvider, readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarningProvider);
          provideInitialViewDataProvider = NoPaymentWarningScreen_Module_ProvideInitialViewDataFactory.create(module, readerSdkReleaseAppComponent.provideResProvider);
          // DoubleCheck memoizes the first result, so screenRunner() returns the same runner for
          // the life of this component instance.
          noPaymentWarningScreenRunnerProvider = DoubleCheck.provider(NoPaymentWarningScreenRunner_Factory.create(buttonFlowStarterProvider, provideInitialViewDataProvider));
        }

        /**
         * Always returns the memoized runner built in initialize.
         */
        @Override
        public NoPaymentWarningScreenRunner screenRunner() {
          return noPaymentWarningScreenRunnerProvider.get();
        }

        @Override
        public Scheduler mainScheduler() {
          // This is fetched through a static provide call on every invocation; no field holds it.
          return Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler();
        }
      }

      /**
       * Pairing scope. It owns the scope runner shared by the pairing screens and builds the
       * workflow objects they use.
       */
      private static final class PS_ComponentI implements PairingScope.Component {
        private Provider<PairingScope.Runner> provideScopeRunnerProvider;

        private final PS_ComponentI pS_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * Help screen under the pairing scope. It keeps the PS_ComponentI reference for the scope
         * it was created in.
         */
        private static final class PHS_ComponentI implements PairingHelpScreen.Component {
          private Provider<MovieLauncher> movieLauncherProvider;

          private Provider<PairingHelpPresenter> pairingHelpPresenterProvider;

          private final PHS_ComponentI pHS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final PS_ComponentI pS_ComponentI;

          private PHS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, PS_ComponentI pS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.pS_ComponentI = pS_ComponentI;
            initialize();
          }

          /**
           * movieLauncherProvider is assigned first because the presenter factory captures it. The
           * launcher is not memoized, while the presenter is memoized per PHS_ComponentI.
           */
          private void initialize() {
            movieLauncherProvider = MovieLauncher_Factory.create(readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider);
            pairingHelpPresenterProvider = DoubleCheck.provider(PairingHelpPresenter_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, movieLauncherProvider, readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider));
          }

          @Override
          public void inject(PairingHelpView view) {
            injectPairingHelpView(view);
          }

          /**
           * Field injection only. It returns the same view it received.
           */
          private PairingHelpView injectPairingHelpView(PairingHelpView instance) {
            PairingHelpView_MembersInjector.injectPresenter(instance, pairingHelpPresenterProvider.get());

            return instance;
          }
        }

        /**
         * R12 pairing screen component. The wait-for-additional-readers and reader-type values
         * come from fixed module factories, not from the caller.
         */
        private static final class R12PS_ComponentI implements R12PairingScreen.Component {
          private Provider<PairingPresenter> pairingPresenterProvider;

          private final R12PS_ComponentI r12PS_ComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final PS_ComponentI pS_ComponentI;

          private R12PS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, PS_ComponentI pS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.pS_ComponentI = pS_ComponentI;
            initialize();
          }

          private void initialize() {
            // Through pS_ComponentI.provideScopeRunnerProvider, every R12 screen component created
            // from the same PS_ComponentI shares one memoized scope runner. The presenter itself
            // is memoized per R12PS_ComponentI only.
            pairingPresenterProvider = DoubleCheck.provider(PairingPresenter_Factory.create(readerSdkReleaseAppComponent.realBluetoothUtilsProvider, readerSdkReleaseAppComponent.provideBleScannerProvider, readerSdkReleaseAppComponent.bluetoothStatusReceiverProvider, readerSdkReleaseLoggedInComponentImpl.provideCardreadersProvider, readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseAppComponent.cardReaderMessagesProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.bleEventLogFilterProvider, pS_ComponentI.provideScopeRunnerProvider, readerSdkMainActivityComponentImpl.legacyReaderUiEventSinkProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory.create(), R12PairingScreenModule_ProvideReaderTypeFactory.create(), readerSdkMainActivityComponentImpl.provideActivityVisibilityPresenterProvider, readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider, readerSdkMainActivityComponentImpl.provideFlowProvider));
          }

          @Override
          public void inject(PairingView view) {
            injectPairingView(view);
          }

          @Override
          public PairingPresenter pairingPresenter() {
            return pairingPresenterProvider.get();
          }

          /**
           * The presenter comes from the memoized provider, so the injected view and
           * pairingPresenter() see the same instance within this component.
           */
          private PairingView injectPairingView(PairingView instance) {
            PairingView_MembersInjector.injectPresenter(instance, pairingPresenterProvider.get());
            // The cast narrows the provider's result. A provider bound to another type fails here
            // with a ClassCastException when the view is injected, not earlier.
            PairingView_MembersInjector.injectCardReaderMessages(instance, (CardReaderMessages) readerSdkReleaseAppComponent.cardReaderMessagesProvider.get());

            return instance;
          }
        }

        /**
         * Hands out PairingWorkflowRunner instances bound to the enclosing pairing scope.
         */
        private static final class ParentComponentI implements PairingWorkflowRunner.ParentComponent {
          private final ParentComponentI parentComponentI = this;

          private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

          private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

          private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

          private final PS_ComponentI pS_ComponentI;

          private ParentComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl, PS_ComponentI pS_ComponentI) {
            this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
            this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
            this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
            this.pS_ComponentI = pS_ComponentI;
          }

          /**
           * Each call builds a new runner with a fresh starter workflow and view factory. Only the
           * container comes from the activity-level provider.
           */
          @Override
          public PairingWorkflowRunner pairingWorkflowRunner() {
            return new PairingWorkflowRunner((PosContainer) readerSdkMainActivityComponentImpl.workflowPosContainerProvider.get(), pS_ComponentI.realPairingStarterWorkflow(), pS_ComponentI.realPairingViewFactory());
          }
        }

        /**
         * This is not cached: every caller gets a new PairingWorkflow. The computation scheduler
         * is obtained through a static call rather than a stored provider.
         */
        private PairingWorkflow pairingWorkflow() {
          return new PairingWorkflow((Cardreaders) readerSdkReleaseLoggedInComponentImpl.provideCardreadersProvider.get(), cardReaderMessages(), Rx2SchedulerModule_ProvideComputationSchedulerFactory.provideComputationScheduler(), (BluetoothStatusStream) readerSdkReleaseAppComponent.provideBluetoothStatusProvider.get(), (CardreadersLifecycleListener) readerSdkReleaseAppComponent.realCardreadersLifecycleListenerProvider.get());
        }

        private MovieLauncher movieLauncher() {
          return new MovieLauncher((BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        /**
         * The starter gets its own PairingWorkflow and MovieLauncher on every call. Nothing here
         * is cached, so two starters never share a workflow instance.
         */
        private RealPairingStarterWorkflow realPairingStarterWorkflow() {
          return new RealPairingStarterWorkflow(pairingWorkflow(), (Cardreaders) readerSdkReleaseLoggedInComponentImpl.provideCardreadersProvider.get(), UniqueModule_ProvideUniqueFactory.provideUnique(), (BluetoothStatusStream) readerSdkReleaseAppComponent.provideBluetoothStatusProvider.get(), (CardreadersLifecycleListener) readerSdkReleaseAppComponent.realCardreadersLifecycleListenerProvider.get(), (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get(), movieLauncher(), readerSdkReleaseAppComponent.accountStatusSettings());
        }

        private PairingRecyclerFactory pairingRecyclerFactory() {
          return new PairingRecyclerFactory(readerSdkMainActivityComponentImpl.recyclerFactory());
        }

        private PairingLayoutRunner.Factory pairingLayoutRunnerFactory() {
          return new PairingLayoutRunner.Factory(pairingRecyclerFactory(), cardReaderMessages());
        }

        /**
         * A new view factory, layout runner factory and recycler factory are built on every call.
         */
        private RealPairingViewFactory realPairingViewFactory() {
          return new RealPairingViewFactory(pairingLayoutRunnerFactory());
        }

        /**
         * This must run before r12PairingScreen() is called. R12PS_ComponentI reads
         * provideScopeRunnerProvider once, in its own initialize, and keeps that reference.
         */
        private void initialize() {
          provideScopeRunnerProvider = DoubleCheck.provider(PairingScope_Module_ProvideScopeRunnerFactory.create());
        }

        /**
         * Each call returns a new component, so presenters memoized inside it are not shared
         * between calls. All of them share this PairingScope component's scope runner.
         */
        @Override
        public PairingHelpScreen.Component pairingHelp() {
          return new PHS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, pS_ComponentI);
        }

        /**
         * Each call builds a new R12PS_ComponentI, and with it a new PairingPresenter.
         */
        @Override
        public R12PairingScreen.Component r12PairingScreen() {
          return new R12PS_ComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, pS_ComponentI);
        }

        /**
         * Each call returns a new ParentComponentI. It holds no state of its own, and every runner
         * it makes is built fresh.
         */
        @Override
        public PairingWorkflowRunner.ParentComponent pairingWorkflowRunner() {
          return new ParentComponentI(readerSdkReleaseAppComponent, readerSdkReleaseLoggedInComponentImpl, readerSdkMainActivityComponentImpl, pS_ComponentI);
        }
      }
    }
  }
}
