package com.squareup;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.navigationbar.legacy.NoopHideNavigationBarScopeRunnerFactory_Factory;
import com.squareup.payment.NonForwardedPendingTransactionsCounter;
import com.squareup.payment.Transaction;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter_Factory;
import com.squareup.ui.main.errors.PaymentTakingWarningScreenRunner;
import com.squareup.ui.main.errors.ReaderWarningPresenter;
import com.squareup.ui.main.errors.ReaderWarningPresenter_Factory;
import com.squareup.ui.main.errors.ReaderWarningView;
import com.squareup.ui.main.errors.RootReaderWarningScreen;
import com.squareup.ui.main.errors.RootScreenHandler;
import com.squareup.ui.main.errors.RootScreenHandler_DeviceUnsupportedScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_DipRequiredRootScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_FirmwareUpdateErrorScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_GenericReaderWarningScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_LibraryLoadingErrorHandler_Factory;
import com.squareup.ui.main.errors.SwipeDipTapWarningScreen;
import com.squareup.ui.main.errors.SwipeDipTapWarningScreen_Module_ProvideInitialViewDataFactory;
import com.squareup.ui.main.errors.SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.ui.systempermissions.SystemPermissionRevokedPresenter;
import com.squareup.ui.systempermissions.SystemPermissionRevokedPresenter_Factory;
import com.squareup.ui.systempermissions.SystemPermissionRevokedScreen;
import com.squareup.ui.systempermissions.SystemPermissionRevokedView;
import com.squareup.ui.systempermissions.SystemPermissionRevokedView_MembersInjector;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Root component. Each nested component below is a static class, so it keeps explicit references
 * to its enclosing components and reaches their providers through those fields instead of an
 * implicit outer instance.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;
  
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;
    
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
    
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
      
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
      
      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
      
      /**
       * Component for the system-permission-revoked screen. It resolves its bindings from the
       * activity component and the app component it is handed, and it keeps them reachable for as
       * long as it lives.
       */
      private static final class SPRS_ComponentI implements SystemPermissionRevokedScreen.Component {
        private Provider<SystemPermissionRevokedPresenter> systemPermissionRevokedPresenterProvider;
        
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
        
        private SPRS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
            ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
            ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;

          // This must run after the three fields are assigned, because initialize() reads
          // readerSdkMainActivityComponentImpl. Calling it earlier would pass null into the
          // factory.
          initialize();
        }
    
        /**
         * The raw Provider cast on the navigation-bar factory is unchecked, and this annotation
         * silences that warning.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
          // DoubleCheck memoizes the factory, so every view injected through this component shares
          // one presenter. The first get() builds it, and later calls return the same instance,
          // even across threads.
          this.systemPermissionRevokedPresenterProvider = DoubleCheck.provider(SystemPermissionRevokedPresenter_Factory.create(readerSdkMainActivityComponentImpl.systemPermissionsPresenterProvider, readerSdkMainActivityComponentImpl.workflowPosContainerProvider, (Provider) NoopHideNavigationBarScopeRunnerFactory_Factory.create()));
        }
    
        @Override
        public void inject(SystemPermissionRevokedView view) {
          injectSystemPermissionRevokedView(view);
        }
        
        /**
         * Always returns the instance it was given. inject() ignores the return value.
         */
        private SystemPermissionRevokedView injectSystemPermissionRevokedView(SystemPermissionRevokedView instance) {
          SystemPermissionRevokedView_MembersInjector.injectPresenter(instance, systemPermissionRevokedPresenterProvider.get());
          // The formatter is fetched again on every injection, so it is not cached by this
          // component.
          SystemPermissionRevokedView_MembersInjector.injectAppNameFormatter(instance, readerSdkReleaseAppComponent.noAppNameFormatter());
          return instance;
        }
      }
      
      /**
       * Component for the swipe/dip/tap warning screen. The module passed in supplies the initial
       * view data and the runner binding.
       */
      private static final class SDTWS_ComponentI implements SwipeDipTapWarningScreen.Component {
        private final SDTWS_ComponentI sDTWS_ComponentI = this;
        
        private Provider<ButtonFlowStarter> buttonFlowStarterProvider;
        
        private Provider<WarningScreenData> provideInitialViewDataProvider;
        
        private Provider<PaymentTakingWarningScreenRunner> providePaymentTakingWorkflowProvider;
        
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
        
        private SDTWS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
            ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
            ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl,
            SwipeDipTapWarningScreen.Module module) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;

          // Must follow the field assignments, because initialize() reads the activity component
          // and the app component.
          initialize(module);
        }
    
        @SuppressWarnings("unchecked")
        private void initialize(SwipeDipTapWarningScreen.Module module) {
          // This one is not memoized, so each get() builds a new ButtonFlowStarter. It takes
          // fourteen providers, and the onboarding-divert binding is the fixed "no divert"
          // factory.
          this.buttonFlowStarterProvider = ButtonFlowStarter_Factory.create(readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider, readerSdkMainActivityComponentImpl.apiTransactionStateProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider, readerSdkMainActivityComponentImpl.workflowPosContainerProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.readerStatusMonitorProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, readerSdkReleaseLoggedInComponentImpl.transactionProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, ReaderSdkMainActivityComponent_Module_NoDivertToOnboardingFactory.create(), readerSdkMainActivityComponentImpl.realPaymentProcessingEventSinkProvider, readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider, readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarningProvider);
          // Not memoized either. Each get() asks the module for fresh initial view data using the
          // app component's Res.
          this.provideInitialViewDataProvider = SwipeDipTapWarningScreen_Module_ProvideInitialViewDataFactory.create(module, readerSdkReleaseAppComponent.provideResProvider);
          // Memoized with DoubleCheck, so this component hands out one runner. The unscoped
          // providers above only feed whatever the runner's factory pulls while it builds that
          // instance.
          this.providePaymentTakingWorkflowProvider = DoubleCheck.provider(SwipeDipTapWarningScreen_Module_ProvidePaymentTakingWorkflowFactory.create(module, buttonFlowStarterProvider, provideInitialViewDataProvider, readerSdkMainActivityComponentImpl.paymentInputHandlerProvider, readerSdkMainActivityComponentImpl.realTenderStarterProvider, readerSdkMainActivityComponentImpl.smartPaymentFlowStarterProvider));
        }
    
        @Override
        public PaymentTakingWarningScreenRunner screenRunner() {
          // Returns the same runner on every call within this component instance.
          return providePaymentTakingWorkflowProvider.get();
        }
    
        @Override
        public Scheduler mainScheduler() {
          // Nothing is cached here. Every call asks the scheduler module again.
          return Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler();
        }
      }
      
      /**
       * Component for the root reader warning screen. It owns a memoized ReaderWarningPresenter
       * and builds a fresh RootScreenHandler of each kind on every call.
       */
      private static final class RRWS_ComponentI implements RootReaderWarningScreen.Component {
        private final RRWS_ComponentI rRWS_ComponentI = this;
        
        private Provider<ReaderWarningPresenter> readerWarningPresenterProvider;
        
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;
        
        private RRWS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
            ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
            ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;

          // Must follow the field assignments, because the presenter factory reads providers from
          // all three enclosing components.
          initialize();
        }
    
        @SuppressWarnings("unchecked")
        private void initialize() {
          // One presenter per component instance. The nine providers are captured now, and they
          // are resolved only when get() first runs.
          this.readerWarningPresenterProvider = DoubleCheck.provider(ReaderWarningPresenter_Factory.create(readerSdkMainActivityComponentImpl.swipeBusWhenVisibleProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseLoggedInComponentImpl.provideCardreadersProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider, readerSdkReleaseAppComponent.cardReaderHubScoperProvider, readerSdkMainActivityComponentImpl.realEmvDipScreenHandlerProvider, readerSdkMainActivityComponentImpl.nfcProcessorProvider, readerSdkMainActivityComponentImpl.pauseAndResumePresenterProvider, readerSdkMainActivityComponentImpl.defaultEmvCardInsertRemoveProcessorProvider));
        }
    
        @Override
        public void inject(ReaderWarningView view) {
          injectReaderWarningView(view);
        }
    
        /**
         * Each call builds a new handler and resolves every dependency at call time. Two calls
         * therefore give two handlers, which may share any scoped dependencies. The casts narrow
         * raw Provider.get() results to the declared types.
         */
        @Override
        public RootScreenHandler.DeviceUnsupportedScreenHandler deviceUnsupported() {
          return RootScreenHandler_DeviceUnsupportedScreenHandler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule), readerSdkReleaseAppComponent.accessibilityManager(), (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(), (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(), readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(), readerSdkReleaseAppComponent.accountStatusSettings(), (ApiTransactionState) readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(), (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(), (ApiReaderSettingsController) readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(), readerSdkMainActivityComponentImpl.readerStatusMonitor(), (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(), (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }
    
        /**
         * Takes the same thirteen dependencies in the same order as deviceUnsupported(). A change
         * to the shared handler constructor has to be applied to all of these methods together.
         */
        @Override
        public RootScreenHandler.DipRequiredRootScreenHandler dipRequired() {
          return RootScreenHandler_DipRequiredRootScreenHandler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule), readerSdkReleaseAppComponent.accessibilityManager(), (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(), (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(), readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(), readerSdkReleaseAppComponent.accountStatusSettings(), (ApiTransactionState) readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(), (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(), (ApiReaderSettingsController) readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(), readerSdkMainActivityComponentImpl.readerStatusMonitor(), (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(), (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }
    
        /**
         * Built through the handler's constructor directly rather than a factory, but it takes the
         * same arguments as the other handlers. It is still a new instance on every call.
         */
        @Override
        public RootScreenHandler.DisableNfcWarningScreenHandler disableNfcWarning() {
          return new RootScreenHandler.DisableNfcWarningScreenHandler(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule), readerSdkReleaseAppComponent.accessibilityManager(), (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(), (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(), readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(), readerSdkReleaseAppComponent.accountStatusSettings(), (ApiTransactionState) readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(), (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(), (ApiReaderSettingsController) readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(), readerSdkMainActivityComponentImpl.readerStatusMonitor(), (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(), (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }
    
        /**
         * A new handler on every call, with the same argument list as deviceUnsupported().
         */
        @Override
        public RootScreenHandler.FirmwareUpdateErrorScreenHandler firmwareUpdateError() {
          return RootScreenHandler_FirmwareUpdateErrorScreenHandler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule), readerSdkReleaseAppComponent.accessibilityManager(), (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(), (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(), readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(), readerSdkReleaseAppComponent.accountStatusSettings(), (ApiTransactionState) readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(), (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(), (ApiReaderSettingsController) readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(), readerSdkMainActivityComponentImpl.readerStatusMonitor(), (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(), (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }
    
        /**
         * A new handler on every call, with the same argument list as deviceUnsupported().
         */
        @Override
        public RootScreenHandler.GenericReaderWarningScreenHandler genericReaderWarning() {
          return RootScreenHandler_GenericReaderWarningScreenHandler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule), readerSdkReleaseAppComponent.accessibilityManager(), (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(), (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(), readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(), readerSdkReleaseAppComponent.accountStatusSettings(), (ApiTransactionState) readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(), (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(), (ApiReaderSettingsController) readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(), readerSdkMainActivityComponentImpl.readerStatusMonitor(), (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(), (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }
    
        /**
         * This handler has a longer argument list than the others. After account status settings
         * it also takes the main thread, the pending-transactions counter, Res and the queue
         * service starter, and then continues with the shared tail. Argument order has to match
         * its factory exactly, because several parameters share nothing but position.
         */
        @Override
        public RootScreenHandler.LibraryLoadingErrorHandler libraryLoadingError() {
          // The pending-transactions counter comes from the logged-in component, so this handler
          // can only be built while that component exists.
          return RootScreenHandler_LibraryLoadingErrorHandler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule), readerSdkReleaseAppComponent.accessibilityManager(), (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(), (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(), readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(), readerSdkReleaseAppComponent.accountStatusSettings(), (MainThread) readerSdkReleaseAppComponent.provideAndroidMainThreadProvider.get(), (NonForwardedPendingTransactionsCounter) readerSdkReleaseLoggedInComponentImpl.realPendingTransactionsStoreProvider.get(), (Res) readerSdkReleaseAppComponent.provideResProvider.get(), (QueueServiceStarter) readerSdkReleaseAppComponent.starterProvider.get(), (ApiTransactionState) readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(), (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(), (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(), (ApiReaderSettingsController) readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(), readerSdkMainActivityComponentImpl.readerStatusMonitor(), (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(), (BrowserLauncher) readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }
      }
    }
  }
}
