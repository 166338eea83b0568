package com.squareup;

import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.cdx.blepairing.MovieLauncher;
import com.squareup.cdx.blepairing.MovieLauncher_Factory;
import com.squareup.marin.widgets.MarinCardActionBar;
import com.squareup.marin.widgets.MarinCardActionBarModule_ProvideMarinActionBarForCardFactory;
import com.squareup.marin.widgets.MarinCardActionBarView;
import com.squareup.marin.widgets.MarinCardActionBarView_MembersInjector;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.tutorialv2.NoopTutorialCore_Factory;
import com.squareup.ui.LocationActivity;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.settings.paymentdevices.CardReaderDetailCardScreen;
import com.squareup.ui.settings.paymentdevices.CardReaderDetailCardScreen_Presenter_Factory;
import com.squareup.ui.settings.paymentdevices.CardReaderDetailCardView;
import com.squareup.ui.settings.paymentdevices.CardReaderDetailCardView_MembersInjector;
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen;
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen_Presenter_Factory;
import com.squareup.ui.settings.paymentdevices.CardReadersCardView;
import com.squareup.ui.settings.paymentdevices.CardReadersCardView_MembersInjector;
import com.squareup.ui.settings.paymentdevices.DetailDelegate_Factory;
import com.squareup.ui.settings.paymentdevices.ReaderState;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpPresenter;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpPresenter_Factory;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpView;
import com.squareup.ui.settings.paymentdevices.pairing.PairingHelpView_MembersInjector;
import com.squareup.ui.settings.paymentdevices.pairing.PairingPresenter;
import com.squareup.ui.settings.paymentdevices.pairing.PairingPresenter_Factory;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScope;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScope_Module_ProvideScopeRunnerFactory;
import com.squareup.ui.settings.paymentdevices.pairing.PairingView;
import com.squareup.ui.settings.paymentdevices.pairing.PairingView_MembersInjector;
import com.squareup.ui.settings.paymentdevices.pairing.R12PairingScreenModule_ProvideReaderTypeFactory;
import com.squareup.ui.settings.paymentdevices.pairing.R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkPairingHelpScreen;
import com.squareup.ui.settings.paymentdevices.pairing.ReaderSdkR12PairingScreen;
import com.squareup.ui.systempermissions.AboutDeviceSettingsPresenter;
import com.squareup.ui.systempermissions.AboutDeviceSettingsPresenter_Factory;
import com.squareup.ui.systempermissions.AboutDeviceSettingsScreen;
import com.squareup.ui.systempermissions.AboutDeviceSettingsView;
import com.squareup.ui.systempermissions.AboutDeviceSettingsView_MembersInjector;
import com.squareup.ui.systempermissions.AudioPermissionCardScreen;
import com.squareup.ui.systempermissions.AudioPermissionCardScreen_Presenter_Factory;
import com.squareup.ui.systempermissions.AudioPermissionCardView;
import com.squareup.ui.systempermissions.AudioPermissionCardView_MembersInjector;
import com.squareup.ui.systempermissions.EnableDeviceSettingsPresenter;
import com.squareup.ui.systempermissions.EnableDeviceSettingsScreen;
import com.squareup.ui.systempermissions.EnableDeviceSettingsView;
import com.squareup.ui.systempermissions.EnableDeviceSettingsView_MembersInjector;
import com.squareup.util.RxWatchdog;
import com.squareup.util.RxWatchdog_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the component tree. Each nested component keeps references to its ancestors so it can
 * read their providers. A binding held in a parent field is shared by every child built from that
 * parent instance.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in component. Children built from it get its providers, such as
   * provideCardreadersProvider, which therefore live as long as this instance.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    /**
     * Activity-level component. The screen components nested inside take it and both ancestors as
     * constructor arguments, and read provideFlowProvider and the other activity bindings from it.
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      /**
       * Pairing-help screen component. It builds one PairingHelpPresenter per component instance.
       */
      private static final class RSPHS_ComponentI implements ReaderSdkPairingHelpScreen.Component {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final RSPHS_ComponentI rSPHS_ComponentI = this;

        private Provider<MovieLauncher> movieLauncherProvider;

        private Provider<PairingHelpPresenter> pairingHelpPresenterProvider;

        /**
         * The three ancestors must be stored before initialize() runs, because initialize() reads
         * provider fields from them. Calling it first would throw a NullPointerException.
         */
        private RSPHS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        private void initialize() {
          // This provider is not wrapped in DoubleCheck, so every get() creates a new
          // MovieLauncher. In practice it is read once, when the memoized presenter below is first
          // built.
          this.movieLauncherProvider = MovieLauncher_Factory.create(readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider);
          // This must come after movieLauncherProvider is assigned. The factory captures the
          // field's value now, so a later assignment would leave it holding null. DoubleCheck
          // memoizes the result, so every PairingHelpView injected through this component gets the
          // same presenter.
          this.pairingHelpPresenterProvider = DoubleCheck.provider(PairingHelpPresenter_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, movieLauncherProvider, readerSdkMainActivityComponentImpl.providePosBrowserLauncherProvider));
        }

        @Override
        public void inject(PairingHelpView view) {
          injectPairingHelpView(view);
        }

        /**
         * The presenter is created lazily on the first injection, not in initialize().
         */
        private PairingHelpView injectPairingHelpView(PairingHelpView instance) {
          PairingHelpView_MembersInjector.injectPresenter(instance, pairingHelpPresenterProvider.get());
          return instance;
        }
      }

      private static final class EDSS_ComponentI implements EnableDeviceSettingsScreen.Component {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private Provider<EnableDeviceSettingsPresenter> enableDeviceSettingsPresenterProvider;

        private EnableDeviceSettingsView injectEnableDeviceSettingsView(EnableDeviceSettingsView instance) {
          EnableDeviceSettingsView_MembersInjector.injectPresenter(instance, enableDeviceSettingsPresenterProvider.get());
          EnableDeviceSettingsView_MembersInjector.injectAppNameFormatter(instance, readerSdkReleaseAppComponent.noAppNameFormatter());
          return instance;
        }
      }

      /**
       * Card-reader detail screen component. One presenter per component instance.
       */
      private static final class CRDCS_ComponentI implements CardReaderDetailCardScreen.Component {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final CRDCS_ComponentI cRDCS_ComponentI = this;

        private Provider detailDelegateProvider;

        private Provider<RxWatchdog<ReaderState>> rxWatchdogProvider;

        private Provider<CardReaderDetailCardScreen.Presenter> presenterProvider;

        private CRDCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        private void initialize() {
          // detailDelegateProvider and rxWatchdogProvider must be assigned before
          // presenterProvider, whose factory captures them when it is created.
          this.detailDelegateProvider = DetailDelegate_Factory.create(readerSdkReleaseAppComponent.cardReaderMessagesProvider, readerSdkReleaseAppComponent.provideResProvider);
          // The watchdog is not memoized, so each get() yields a new one. Because the presenter is
          // memoized, it receives only one watchdog.
          this.rxWatchdogProvider = RxWatchdog_Factory.create(Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create());
          // Memoized: repeated inject calls on this component share one Presenter.
          this.presenterProvider = DoubleCheck.provider(CardReaderDetailCardScreen_Presenter_Factory.create(readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider, readerSdkReleaseLoggedInComponentImpl.provideCardreadersProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.readerEventLoggerProvider, detailDelegateProvider, readerSdkReleaseAppComponent.storedCardReadersProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, rxWatchdogProvider));
        }

        @Override
        public void inject(CardReaderDetailCardView view) {
          injectCardReaderDetailCardView(view);
        }

        /**
         * Throws a NullPointerException if called before the constructor's initialize() has run.
         * The constructor always runs it, so this cannot happen through normal construction.
         */
        private CardReaderDetailCardView injectCardReaderDetailCardView(CardReaderDetailCardView instance) {
          CardReaderDetailCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
          return instance;
        }
      }

      /**
       * Card-readers list screen component.
       */
      private static final class CRCS_ComponentI implements CardReadersCardScreen.Component {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final CRCS_ComponentI cRCS_ComponentI = this;

        private Provider presenterProvider;

        private CRCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        private void initialize() {
          // Memoized, so each CardReadersCardView injected here gets the same presenter. The other
          // bindings come from the app and activity components.
          this.presenterProvider = DoubleCheck.provider(CardReadersCardScreen_Presenter_Factory.create(readerSdkReleaseAppComponent.realBluetoothUtilsProvider, readerSdkReleaseLoggedInComponentImpl.cardReaderPowerMonitorProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider));
        }

        @Override
        public void inject(CardReadersCardView view) {
          injectCardReadersCardView(view);
        }

        /**
         * cardReaderMessagesProvider is a raw Provider, so get() returns Object. The cast restores
         * the type, and a binding of another type would fail here with ClassCastException. The
         * messages instance and account settings come from the app component. Only the presenter
         * is specific to this component.
         */
        private CardReadersCardView injectCardReadersCardView(CardReadersCardView instance) {
          CardReadersCardView_MembersInjector.injectCardReaderMessages(instance, (CardReaderMessages) readerSdkReleaseAppComponent.cardReaderMessagesProvider.get());
          CardReadersCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
          CardReadersCardView_MembersInjector.injectAccountStatusSettings(instance, readerSdkReleaseAppComponent.accountStatusSettings());
          return instance;
        }
      }

      /**
       * R12 pairing screen component. It exposes the presenter directly as well as injecting it
       * into the view.
       */
      private static final class RSR12PS_ComponentI implements ReaderSdkR12PairingScreen.Component {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final RSR12PS_ComponentI rSR12PS_ComponentI = this;

        private Provider<PairingPresenter> pairingPresenterProvider;

        private Provider<PairingScope.Runner> provideScopeRunnerProvider;

        private RSR12PS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        private void initialize() {
          // Assigned first because the pairing presenter factory below takes this provider as an
          // argument. The memoized runner is the single PairingScope.Runner for this component
          // instance.
          this.provideScopeRunnerProvider = DoubleCheck.provider(PairingScope_Module_ProvideScopeRunnerFactory.create());
          // Clock, wait-for-additional-readers and reader-type providers are created inline and
          // not memoized. The presenter itself is memoized, so it reads each of them only when it
          // is first built.
          this.pairingPresenterProvider = DoubleCheck.provider(PairingPresenter_Factory.create(readerSdkReleaseAppComponent.realBluetoothUtilsProvider, readerSdkReleaseAppComponent.provideBleScannerProvider, readerSdkReleaseAppComponent.bluetoothStatusReceiverProvider, readerSdkReleaseLoggedInComponentImpl.provideCardreadersProvider, readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseAppComponent.cardReaderMessagesProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.provideResProvider, readerSdkReleaseAppComponent.bleEventLogFilterProvider, provideScopeRunnerProvider, readerSdkMainActivityComponentImpl.legacyReaderUiEventSinkProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, R12PairingScreenModule_ProvideWaitForAdditionalReadersFactory.create(), R12PairingScreenModule_ProvideReaderTypeFactory.create(), readerSdkMainActivityComponentImpl.provideActivityVisibilityPresenterProvider, readerSdkMainActivityComponentImpl.apiReaderSettingsControllerProvider, readerSdkMainActivityComponentImpl.provideFlowProvider));
        }

        /**
         * Returns the same instance that inject(PairingView) hands to the view, because the
         * provider is memoized.
         */
        @Override
        public PairingPresenter pairingPresenter() {
          return pairingPresenterProvider.get();
        }

        @Override
        public void inject(PairingView view) {
          injectPairingView(view);
        }

        /**
         * The presenter and the card-reader messages are injected separately. The messages come
         * from the app-level provider, not from the presenter.
         */
        private PairingView injectPairingView(PairingView instance) {
          PairingView_MembersInjector.injectPresenter(instance, pairingPresenterProvider.get());
          PairingView_MembersInjector.injectCardReaderMessages(instance, (CardReaderMessages) readerSdkReleaseAppComponent.cardReaderMessagesProvider.get());
          return instance;
        }
      }

      /**
       * Audio-permission screen component.
       */
      private static final class APCS_ComponentI implements AudioPermissionCardScreen.Component {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final APCS_ComponentI aPCS_ComponentI = this;

        private Provider<AudioPermissionCardScreen.Presenter> presenterProvider;

        private APCS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        private void initialize() {
          // NoopTutorialCore_Factory is passed as a raw Provider so it fits the tutorial
          // parameter's declared Provider type. It is unscoped, so the presenter gets the instance
          // current when the presenter is first built.
          this.presenterProvider = DoubleCheck.provider(AudioPermissionCardScreen_Presenter_Factory.create(readerSdkReleaseAppComponent.cardReaderHubUtilsProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, readerSdkMainActivityComponentImpl.provideFlowProvider, readerSdkReleaseAppComponent.provideResProvider, readerSdkMainActivityComponentImpl.systemPermissionsPresenterProvider, (Provider) NoopTutorialCore_Factory.create()));
        }

        @Override
        public void inject(AudioPermissionCardView view) {
          injectAudioPermissionCardView(view);
        }

        private AudioPermissionCardView injectAudioPermissionCardView(AudioPermissionCardView instance) {
          AudioPermissionCardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
          AudioPermissionCardView_MembersInjector.injectAppNameFormatter(instance, readerSdkReleaseAppComponent.noAppNameFormatter());
          return instance;
        }
      }

      /**
       * About-device-settings screen component. It injects two views that must share one action
       * bar.
       */
      private static final class ADSS_ComponentI implements AboutDeviceSettingsScreen.Component {
        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final ADSS_ComponentI aDSS_ComponentI = this;

        private Provider<MarinCardActionBar> provideMarinActionBarForCardProvider;

        private Provider<AboutDeviceSettingsPresenter> aboutDeviceSettingsPresenterProvider;

        private ADSS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl, ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          initialize();
        }

        private void initialize() {
          // Memoized so that the MarinCardActionBarView presenter and the action bar given to
          // AboutDeviceSettingsPresenter are the same object within this component. It is assigned
          // before the presenter provider, which captures it.
          this.provideMarinActionBarForCardProvider = DoubleCheck.provider(MarinCardActionBarModule_ProvideMarinActionBarForCardFactory.create());
          this.aboutDeviceSettingsPresenterProvider = DoubleCheck.provider(AboutDeviceSettingsPresenter_Factory.create(readerSdkReleaseAppComponent.realDeviceProvider, provideMarinActionBarForCardProvider, readerSdkMainActivityComponentImpl.provideFlowProvider));
        }

        @Override
        public void inject(MarinCardActionBarView view) {
          injectMarinCardActionBarView(view);
        }

        @Override
        public void inject(AboutDeviceSettingsView view) {
          injectAboutDeviceSettingsView(view);
        }

        /**
         * Injects the shared action bar created above, not a new one.
         */
        private MarinCardActionBarView injectMarinCardActionBarView(MarinCardActionBarView instance) {
          MarinCardActionBarView_MembersInjector.injectPresenter(instance, provideMarinActionBarForCardProvider.get());
          return instance;
        }

        /**
         * Both this view and the MarinCardActionBarView obtain their action bar from
         * provideMarinActionBarForCardProvider, so they act on the same instance.
         */
        private AboutDeviceSettingsView injectAboutDeviceSettingsView(AboutDeviceSettingsView instance) {
          AboutDeviceSettingsView_MembersInjector.injectPresenter(instance, aboutDeviceSettingsPresenterProvider.get());
          AboutDeviceSettingsView_MembersInjector.injectAppNameFormatter(instance, readerSdkReleaseAppComponent.noAppNameFormatter());
          return instance;
        }
      }
    }

    /**
     * Location activity component. It only stores its ancestors and sets up no providers of its
     * own.
     */
    private static final class LA_ComponentImpl implements LocationActivity.Component {
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      private final LA_ComponentImpl lA_ComponentImpl = this;

      private LA_ComponentImpl(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent, ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl) {
        this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
        this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
      }
    }
  }
}
