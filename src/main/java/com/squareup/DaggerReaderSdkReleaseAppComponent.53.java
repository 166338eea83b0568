package com.squareup;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.payment.Transaction;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.errors.ReaderWarningPresenter;
import com.squareup.ui.main.errors.ReaderWarningView;
import com.squareup.ui.main.errors.ReaderWarningView_MembersInjector;
import com.squareup.ui.main.errors.RootReaderWarningScreen;
import com.squareup.ui.main.errors.RootScreenHandler;
import com.squareup.ui.main.errors.RootScreenHandler_GenericFailedScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_PaymentDeclinedScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_PostFwupDisconnectScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_R12LowBatteryScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_R6LowBatteryScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_TalkBackEnabledScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_TamperErrorScreenHandler_Factory;
import com.squareup.ui.main.errors.RootScreenHandler_UpdateRegisterScreenHandler_Factory;
import com.squareup.ui.permissions.PermissionDeniedScreen;
import com.squareup.ui.permissions.PermissionDeniedScreen_Presenter_Factory;
import com.squareup.ui.permissions.PermissionDeniedView;
import com.squareup.ui.permissions.PermissionDeniedView_MembersInjector;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScope;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component. App-wide bindings such as the card reader hub, HUD toaster and Res provider are
 * read from here by every nested scope.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Holds this instance under the same name the nested components use for their reference to the
   * root component.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in scope nested under the app component. The transaction provider used by the warning
   * handlers is read from this level.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl
      implements ReaderSdkReleaseLoggedInComponent {
    /**
     * Self-reference, final and always equal to this.
     */
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl =
        this;
    /**
     * Reference to the root component, fixed for this component's lifetime.
     */
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity-level scope nested under the logged-in scope. Its own providers, such as the flow,
     * tender starter and NFC state, live here, while app- and logged-in bindings are reached
     * through the two parent fields.
     */
    private static final class ReaderSdkMainActivityComponentImpl
        implements ReaderSdkMainActivityComponent {
      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * Self-reference, final and always equal to this.
       */
      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;
      /**
       * Reference to the root component, used for app-wide bindings.
       */
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
      /**
       * Reference to the enclosing logged-in component.
       */
      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Scope for the root reader warning screen. Each public method returns the handler for one
       * kind of warning, and all of them draw on the same app, logged-in and activity
       * dependencies.
       */
      private static final class RRWS_ComponentI implements RootReaderWarningScreen.Component {
        private Provider<ReaderWarningPresenter> readerWarningPresenterProvider;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * The application, accessibility manager, account status settings, go-back action and
         * reader status monitor are fetched through methods here rather than providers. They are
         * obtained again on every handler request.
         */
        @Override
        public RootScreenHandler.GenericFailedScreenHandler genericFailed() {
          // Each call builds a new handler. Only the provider-supplied arguments can be shared
          // between handlers, and whether they are depends on how those providers are scoped. The
          // casts narrow provider results to the parameter types, so a mismatch throws
          // ClassCastException when this handler is requested.
          return RootScreenHandler_GenericFailedScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.PaymentDeclinedScreenHandler paymentDeclined() {
          // Arguments must stay in the exact order of the handler's parameters. This handler takes
          // fourteen because Res sits between readerStatusMonitor() and AndroidNfcState, unlike
          // the thirteen its siblings take.
          return RootScreenHandler_PaymentDeclinedScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (Res) readerSdkReleaseAppComponent.provideResProvider.get(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.PostFwupDisconnectScreenHandler postFwupDisconnect() {
          // Same thirteen arguments and order as genericFailed().
          return RootScreenHandler_PostFwupDisconnectScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.R6LowBatteryScreenHandler r6LowBattery() {
          // Same thirteen arguments and order as genericFailed().
          return RootScreenHandler_R6LowBatteryScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.R12LowBatteryScreenHandler r12LowBattery() {
          // Same thirteen arguments and order as genericFailed().
          return RootScreenHandler_R12LowBatteryScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.R12BlockingUpdateScreenHandler r12BlockingUpdate() {
          // Built with the constructor directly instead of a factory. It takes the same thirteen
          // arguments, in the same order, as genericFailed().
          return new RootScreenHandler.R12BlockingUpdateScreenHandler(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.SecureSessionFailedHandler secureSessionFailed() {
          // Built with the constructor directly. Same thirteen arguments and order as
          // genericFailed().
          return new RootScreenHandler.SecureSessionFailedHandler(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.TalkBackEnabledScreenHandler talkbackEnabled() {
          // Same thirteen arguments and order as genericFailed().
          return RootScreenHandler_TalkBackEnabledScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.TamperErrorScreenHandler tamperError() {
          // Same thirteen arguments and order as genericFailed().
          return RootScreenHandler_TamperErrorScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        @Override
        public RootScreenHandler.UpdateRegisterScreenHandler updateRegister() {
          // Same thirteen arguments and order as genericFailed().
          return RootScreenHandler_UpdateRegisterScreenHandler_Factory.newInstance(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule),
              readerSdkReleaseAppComponent.accessibilityManager(),
              (CardReaderHub) readerSdkReleaseAppComponent.realCardReaderHubProvider.get(),
              (HudToaster) readerSdkReleaseAppComponent.realHudToasterProvider.get(),
              readerSdkMainActivityComponentImpl.readerSdkGoBackAfterWarning(),
              readerSdkReleaseAppComponent.accountStatusSettings(),
              (ApiTransactionState)
                  readerSdkMainActivityComponentImpl.apiTransactionStateProvider.get(),
              (Transaction) readerSdkReleaseLoggedInComponentImpl.transactionProvider.get(),
              (TenderStarter) readerSdkMainActivityComponentImpl.realTenderStarterProvider.get(),
              (ApiReaderSettingsController)
                  readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider.get(),
              readerSdkMainActivityComponentImpl.readerStatusMonitor(),
              (AndroidNfcState) readerSdkMainActivityComponentImpl.androidNfcStateProvider.get(),
              (BrowserLauncher)
                  readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider.get());
        }

        /**
         * Sets the view's presenter from readerWarningPresenterProvider. The same view is returned
         * so the call can be chained.
         */
        private ReaderWarningView injectReaderWarningView(ReaderWarningView instance) {
          ReaderWarningView_MembersInjector.injectPresenter(
              instance, readerWarningPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Scope for pairing. It keeps references to all three enclosing components.
       */
      private static final class PS_ComponentI implements PairingScope.Component {
        private Provider<PairingScope.Runner> provideScopeRunnerProvider;

        /**
         * Self-reference, final and always equal to this.
         */
        private final PS_ComponentI pS_ComponentI = this;
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * The parents are passed in explicitly because a static nested class has no implicit outer
         * instance.
         */
        private PS_ComponentI(
            DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
            ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
            ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
          // initialize() runs last so it can read from the parent components assigned just above.
          initialize();
        }

        /**
         * Builds a new CardReaderMessages on each call, wrapping only the Application.
         */
        private com.squareup.cdx.blepairing.CardReaderMessages cardReaderMessages() {
          return new com.squareup.cdx.blepairing.CardReaderMessages(
              AppBootstrapModule_ProvideApplicationFactory.provideApplication(
                  readerSdkReleaseAppComponent.appBootstrapModule));
        }
      }

      /**
       * Scope for the permission-denied screen. It owns a single presenter that is shared by every
       * view it injects.
       */
      private static final class PDS_ComponentI implements PermissionDeniedScreen.Component {
        private Provider<PermissionDeniedScreen.Presenter> presenterProvider;

        /**
         * Self-reference, final and always equal to this.
         */
        private final PDS_ComponentI pDS_ComponentI = this;
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;
        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;
        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        /**
         * The parents are passed in explicitly because a static nested class has no implicit outer
         * instance.
         */
        private PDS_ComponentI(
            DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponentParam,
            ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImplParam,
            ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImplParam) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponentParam;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImplParam;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImplParam;
          // initialize() has to run after the three parent fields are assigned, because it reads
          // providers from readerSdkMainActivityComponentImpl. Calling it earlier would
          // dereference a null field.
          initialize();
        }

        /**
         * The presenter depends on the activity's employee permission enforcer and flow, plus a
         * main-thread enforcer. The enforcer factory is created here and is not memoized by this
         * component.
         */
        private void initialize() {
          // DoubleCheck wraps the factory so the presenter is built at most once per
          // PDS_ComponentI, with double-checked locking around the first get(). Because of this,
          // presenter() and every inject() call hand out the same Presenter. Without the wrapper,
          // each view would get its own presenter.
          this.presenterProvider =
              DoubleCheck.provider(
                  PermissionDeniedScreen_Presenter_Factory.create(
                      readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider,
                      readerSdkMainActivityComponentImpl.provideFlowProvider,
                      MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
        }

        @Override
        public void inject(PermissionDeniedView view) {
          injectPermissionDeniedView(view);
        }

        /**
         * Returns the same instance that inject() places on views.
         */
        @Override
        public PermissionDeniedScreen.Presenter presenter() {
          return presenterProvider.get();
        }

        /**
         * Sets the memoized presenter on the view and returns the same view.
         */
        private PermissionDeniedView injectPermissionDeniedView(PermissionDeniedView instance) {
          PermissionDeniedView_MembersInjector.injectPresenter(instance, presenterProvider.get());
          return instance;
        }
      }
    }
  }
}
