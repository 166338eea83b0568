package com.squareup;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory;
import com.squareup.address.AddressLayout;
import com.squareup.address.AddressLayout_MembersInjector;
import com.squareup.address.StatePickerScreen;
import com.squareup.address.StatePickerScreen_DialogBuilder_MembersInjector;
import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiRequestController;
import com.squareup.api.ApiTransactionController;
import com.squareup.banklinking.widgets.BankAccountFieldsView;
import com.squareup.banklinking.widgets.BankAccountFieldsView_MembersInjector;
import com.squareup.caller.ProgressPopup;
import com.squareup.caller.ProgressPopup_MembersInjector;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.development.drawer.ReleaseContentViewInitializer;
import com.squareup.development.drawer.ReleaseDevDrawerDialogHelper;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_BindShareUrlLauncherFactory;
import com.squareup.invoicesappletapi.NoInvoicesAppletModule_InvoicesAppletRunnerFactory;
import com.squareup.messagebar.ReaderMessageBarView;
import com.squareup.messagebar.ReaderMessageBarView_MembersInjector;
import com.squareup.messagebar.ReaderStatusAndMessageBar;
import com.squareup.orderentry.NoOrderEntryAppletGateway_Factory;
import com.squareup.pauses.PauseAndResumePresenter;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.register.widgets.LegacyNohoDatePickerDialogScreen;
import com.squareup.register.widgets.LegacyNohoDatePickerDialogScreen_DialogBuilder_MembersInjector;
import com.squareup.register.widgets.LegacyNohoDatePickerRunner;
import com.squareup.register.widgets.LegacyNohoDatePickerView;
import com.squareup.register.widgets.LegacyNohoDatePickerView_MembersInjector;
import com.squareup.register.widgets.NohoDurationPickerDialogScreen;
import com.squareup.register.widgets.NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector;
import com.squareup.register.widgets.NohoDurationPickerRunner;
import com.squareup.register.widgets.card.CardEditor;
import com.squareup.register.widgets.card.CardEditor_MembersInjector;
import com.squareup.register.widgets.card.PanEditor;
import com.squareup.register.widgets.card.PanEditor_MembersInjector;
import com.squareup.secure.SecureScopeManager;
import com.squareup.settings.server.Features;
import com.squareup.ui.ActivityPermissionsHandler;
import com.squareup.ui.ActivityResultHandler;
import com.squareup.ui.AndroidNfcState;
import com.squareup.ui.SquareActivity_MembersInjector;
import com.squareup.ui.StatusBarHelper;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.main.ApiMainActivity;
import com.squareup.ui.main.ApiMainActivity_MembersInjector;
import com.squareup.ui.main.LocationPresenter;
import com.squareup.ui.main.MainActivity;
import com.squareup.ui.main.MainActivity_MembersInjector;
import com.squareup.ui.main.ReaderSdkMainActivityComponent;
import com.squareup.ui.main.WorkflowPosContainer;
import com.squareup.ui.systempermissions.SystemPermissionsPresenter;
import com.squareup.ui.tender.RealTenderScopeRunner;
import com.squareup.ui.tender.RealTenderScopeRunner_Factory;
import com.squareup.ui.tender.TenderScope;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;
import com.squareup.util.ToastFactory;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;
import dagger.internal.DoubleCheck;
import java.util.Collections;

import javax.inject.Provider;

public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * A reference to this instance, handed to each child component so they can reach the app-level
   * providers without being nested instances of this class.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in component. It keeps a reference to the app component because its own providers and
   * those of its children read app-level providers through it.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Activity-level component, nested under the logged-in component. The provider fields below
     * are not final and have no initializer, so they stay null until assigned. Any inject method
     * called before then fails with a NullPointerException on the first get().
     */
    private static final class ReaderSdkMainActivityComponentImpl implements ReaderSdkMainActivityComponent {
      private Provider<com.squareup.address.AddressLayoutRunner> addressLayoutRunnerProvider;

      private Provider<AndroidNfcState> androidNfcStateProvider;

      private Provider<ApiAddCardOnFileController> apiAddCardOnFileControllerProvider;

      private Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

      private Provider<ApiRequestController> apiRequestControllerProvider;

      private Provider<ApiTransactionController> apiTransactionControllerProvider;

      private Provider<LegacyNohoDatePickerRunner> legacyNohoDatePickerRunnerProvider;

      private Provider<LocationPresenter> locationPresenterProvider;

      private Provider<NohoDurationPickerRunner> nohoDurationPickerRunnerProvider;

      private Provider<PauseAndResumePresenter> pauseAndResumePresenterProvider;

      private Provider<ReaderStatusAndMessageBar.Presenter> presenterProvider;

      private Provider<ActivityVisibilityPresenter> provideActivityVisibilityPresenterProvider;

      private Provider<BrowserLauncher> providePosBrowserLauncherProvider;

      private Provider<SecureScopeManager> secureScopeManagerProvider;

      private Provider<StatusBarHelper> statusBarHelperProvider;

      private Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider;

      private Provider<WorkflowPosContainer> workflowPosContainerProvider;

      private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl = this;

      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

      /**
       * Injects the same fields as injectMainActivity, plus the three ApiMainActivity controllers.
       * The calls run in order: SquareActivity fields, then MainActivity fields, then
       * ApiMainActivity fields. A field added to MainActivity must be added here too, or
       * API-launched activities keep it null.
       */
      private ApiMainActivity injectApiMainActivity(ApiMainActivity activity) {
        SquareActivity_MembersInjector.injectAnalyticsUpdater(activity,
            readerSdkReleaseAppComponent.aggregatedAnalyticsEnvironment());
        // A new initializer is built on every injection, so no two activities share one.
        SquareActivity_MembersInjector.injectContentViewInitializer(activity,
            new ReleaseContentViewInitializer());
        // The provider is read through a cast. If its binding ever yields another type, injection
        // fails here with a ClassCastException rather than at compile time.
        SquareActivity_MembersInjector.injectLocationMonitor(activity,
            (ContinuousLocationMonitor) readerSdkReleaseAppComponent.androidGeoLocationMonitorProvider.get());
        SquareActivity_MembersInjector.injectMediaButtonDisabler(activity, mediaButtonDisabler());
        SquareActivity_MembersInjector.injectInternetStatusMonitor(activity,
            (InternetStatusMonitor) readerSdkReleaseAppComponent.realInternetStatusMonitorProvider.get());
        // Features is injected twice, once for the SquareActivity field and once for the
        // MainActivity field. Both values come from the same provider.
        SquareActivity_MembersInjector.injectFeatures(activity,
            (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
        SquareActivity_MembersInjector.injectPersistentBundleManager(activity,
            (PersistentBundleManager) readerSdkReleaseAppComponent.persistentBundleManagerProvider.get());
        SquareActivity_MembersInjector.injectDevice(activity, readerSdkReleaseAppComponent.realDevice());
        SquareActivity_MembersInjector.injectActivityResultHandler(activity,
            (ActivityResultHandler) readerSdkReleaseAppComponent.activityResultHandlerProvider.get());
        SquareActivity_MembersInjector.injectActivityPermissionsHandler(activity,
            (ActivityPermissionsHandler) readerSdkReleaseAppComponent.activityPermissionsHandlerProvider.get());
        SquareActivity_MembersInjector.injectConfigurationChangeMonitor(activity,
            (AndroidConfigurationChangeMonitor) readerSdkReleaseAppComponent.realAndroidConfigurationChangeMonitorProvider.get());
        // The camera helper comes from a static factory call, not a stored provider, so each
        // activity gets whatever that call returns.
        MainActivity_MembersInjector.injectCameraHelper(activity,
            ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory.provideComSquareupCamerahelperNoOpCameraHelper());
        MainActivity_MembersInjector.injectDevDrawerDialogHelper(activity, new ReleaseDevDrawerDialogHelper());
        MainActivity_MembersInjector.injectDevDrawerSections(activity, setOfDevDrawerSection());
        MainActivity_MembersInjector.injectLocationPresenter(activity, locationPresenterProvider.get());
        // The name PauseNarc is what the injector exposes. The value comes from
        // pauseAndResumePresenterProvider.
        MainActivity_MembersInjector.injectPauseNarcPresenter(activity, pauseAndResumePresenterProvider.get());
        MainActivity_MembersInjector.injectActivityVisibilityPresenter(activity,
            provideActivityVisibilityPresenterProvider.get());
        // Offline mode and user interaction come from the logged-in component. This activity can
        // therefore only be injected while a logged-in component exists.
        MainActivity_MembersInjector.injectOfflineModeMonitor(activity,
            (OfflineModeMonitor) readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider.get());
        MainActivity_MembersInjector.injectPermissionsPresenter(activity,
            systemPermissionsPresenterProvider.get());
        MainActivity_MembersInjector.injectPosContainer(activity, workflowPosContainerProvider.get());
        MainActivity_MembersInjector.injectFeatures(activity,
            (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
        MainActivity_MembersInjector.injectStatusBarHelper(activity, statusBarHelperProvider.get());
        MainActivity_MembersInjector.injectToastFactory(activity,
            (ToastFactory) readerSdkReleaseAppComponent.realToastFactoryProvider.get());
        MainActivity_MembersInjector.injectApiRequestController(activity, apiRequestControllerProvider.get());
        MainActivity_MembersInjector.injectNfcState(activity, androidNfcStateProvider.get());
        MainActivity_MembersInjector.injectBrowserLauncher(activity, providePosBrowserLauncherProvider.get());
        MainActivity_MembersInjector.injectSecureScopeManager(activity, secureScopeManagerProvider.get());
        // The share URL launcher comes from the no-invoices module.
        MainActivity_MembersInjector.injectInvoiceShareUrlLauncher(activity,
            NoInvoicesAppletModule_BindShareUrlLauncherFactory.bindShareUrlLauncher());
        MainActivity_MembersInjector.injectUsbDiscoverer(activity,
            (UsbDiscoverer) readerSdkReleaseAppComponent.usbDiscovererProvider.get());
        MainActivity_MembersInjector.injectUserInteraction(activity,
            (UserInteraction) readerSdkReleaseLoggedInComponentImpl.realUserInteractionProvider.get());
        // An empty set, so no extra activity delegates are attached in this component.
        MainActivity_MembersInjector.injectAdditionalActivityDelegates(activity, Collections.emptySet());
        // Subclass fields are filled last, after every inherited field is set.
        ApiMainActivity_MembersInjector.injectApiTransactionController(activity,
            apiTransactionControllerProvider.get());
        ApiMainActivity_MembersInjector.injectApiAddCardOnFileController(activity,
            apiAddCardOnFileControllerProvider.get());
        ApiMainActivity_MembersInjector.injectApiReaderSettingsController(activity,
            apiReaderSettingsControllerProvider.get());
        return activity;
      }

      private BankAccountFieldsView injectBankAccountFieldsView(BankAccountFieldsView view) {
        BankAccountFieldsView_MembersInjector.injectMerchantCountryCodeProvider(view,
            readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider());
        return view;
      }

      private CardEditor injectCardEditor(CardEditor editor) {
        // The currency comes from the logged-in component, so card editors get the signed-in
        // account's currency.
        CardEditor_MembersInjector.injectCurrency(editor, readerSdkReleaseLoggedInComponentImpl.currencyCode());
        return editor;
      }

      /**
       * Same sequence as injectApiMainActivity without the API controllers. Keep the two lists in
       * step.
       */
      private MainActivity injectMainActivity(MainActivity activity) {
        SquareActivity_MembersInjector.injectAnalyticsUpdater(activity,
            readerSdkReleaseAppComponent.aggregatedAnalyticsEnvironment());
        SquareActivity_MembersInjector.injectContentViewInitializer(activity,
            new ReleaseContentViewInitializer());
        SquareActivity_MembersInjector.injectLocationMonitor(activity,
            (ContinuousLocationMonitor) readerSdkReleaseAppComponent.androidGeoLocationMonitorProvider.get());
        SquareActivity_MembersInjector.injectMediaButtonDisabler(activity, mediaButtonDisabler());
        SquareActivity_MembersInjector.injectInternetStatusMonitor(activity,
            (InternetStatusMonitor) readerSdkReleaseAppComponent.realInternetStatusMonitorProvider.get());
        SquareActivity_MembersInjector.injectFeatures(activity,
            (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
        SquareActivity_MembersInjector.injectPersistentBundleManager(activity,
            (PersistentBundleManager) readerSdkReleaseAppComponent.persistentBundleManagerProvider.get());
        SquareActivity_MembersInjector.injectDevice(activity, readerSdkReleaseAppComponent.realDevice());
        SquareActivity_MembersInjector.injectActivityResultHandler(activity,
            (ActivityResultHandler) readerSdkReleaseAppComponent.activityResultHandlerProvider.get());
        SquareActivity_MembersInjector.injectActivityPermissionsHandler(activity,
            (ActivityPermissionsHandler) readerSdkReleaseAppComponent.activityPermissionsHandlerProvider.get());
        SquareActivity_MembersInjector.injectConfigurationChangeMonitor(activity,
            (AndroidConfigurationChangeMonitor) readerSdkReleaseAppComponent.realAndroidConfigurationChangeMonitorProvider.get());
        MainActivity_MembersInjector.injectCameraHelper(activity,
            ReaderSdk1AnvilLoggedInModuleAnvilModule_Companion_ProvideComSquareupCamerahelperNoOpCameraHelperFactory.provideComSquareupCamerahelperNoOpCameraHelper());
        MainActivity_MembersInjector.injectDevDrawerDialogHelper(activity, new ReleaseDevDrawerDialogHelper());
        MainActivity_MembersInjector.injectDevDrawerSections(activity, setOfDevDrawerSection());
        MainActivity_MembersInjector.injectLocationPresenter(activity, locationPresenterProvider.get());
        MainActivity_MembersInjector.injectPauseNarcPresenter(activity, pauseAndResumePresenterProvider.get());
        MainActivity_MembersInjector.injectActivityVisibilityPresenter(activity,
            provideActivityVisibilityPresenterProvider.get());
        MainActivity_MembersInjector.injectOfflineModeMonitor(activity,
            (OfflineModeMonitor) readerSdkReleaseLoggedInComponentImpl.realOfflineModeMonitorProvider.get());
        MainActivity_MembersInjector.injectPermissionsPresenter(activity,
            systemPermissionsPresenterProvider.get());
        MainActivity_MembersInjector.injectPosContainer(activity, workflowPosContainerProvider.get());
        MainActivity_MembersInjector.injectFeatures(activity,
            (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
        MainActivity_MembersInjector.injectStatusBarHelper(activity, statusBarHelperProvider.get());
        MainActivity_MembersInjector.injectToastFactory(activity,
            (ToastFactory) readerSdkReleaseAppComponent.realToastFactoryProvider.get());
        MainActivity_MembersInjector.injectApiRequestController(activity, apiRequestControllerProvider.get());
        MainActivity_MembersInjector.injectNfcState(activity, androidNfcStateProvider.get());
        MainActivity_MembersInjector.injectBrowserLauncher(activity, providePosBrowserLauncherProvider.get());
        MainActivity_MembersInjector.injectSecureScopeManager(activity, secureScopeManagerProvider.get());
        MainActivity_MembersInjector.injectInvoiceShareUrlLauncher(activity,
            NoInvoicesAppletModule_BindShareUrlLauncherFactory.bindShareUrlLauncher());
        MainActivity_MembersInjector.injectUsbDiscoverer(activity,
            (UsbDiscoverer) readerSdkReleaseAppComponent.usbDiscovererProvider.get());
        MainActivity_MembersInjector.injectUserInteraction(activity,
            (UserInteraction) readerSdkReleaseLoggedInComponentImpl.realUserInteractionProvider.get());
        MainActivity_MembersInjector.injectAdditionalActivityDelegates(activity, Collections.emptySet());
        return activity;
      }

      private LegacyNohoDatePickerView injectLegacyNohoDatePickerView(LegacyNohoDatePickerView view) {
        // The view and its dialog builder both draw their runner from
        // legacyNohoDatePickerRunnerProvider.
        LegacyNohoDatePickerView_MembersInjector.injectRunner(view, legacyNohoDatePickerRunnerProvider.get());
        LegacyNohoDatePickerView_MembersInjector.injectCurrentTime(view,
            readerSdkReleaseAppComponent.realCurrentTime());
        return view;
      }

      /**
       * Builder for the legacy date picker dialog. It takes its runner from the same provider as
       * the date picker view.
       */
      private LegacyNohoDatePickerDialogScreen.DialogBuilder injectDialogBuilder(
          LegacyNohoDatePickerDialogScreen.DialogBuilder builder) {
        LegacyNohoDatePickerDialogScreen_DialogBuilder_MembersInjector.injectRunner(builder,
            legacyNohoDatePickerRunnerProvider.get());
        return builder;
      }

      /**
       * Builder for the duration picker dialog. It needs both the runner and Res.
       */
      private NohoDurationPickerDialogScreen.DialogBuilder injectDialogBuilder2(
          NohoDurationPickerDialogScreen.DialogBuilder builder) {
        NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector.injectRunner(builder,
            nohoDurationPickerRunnerProvider.get());
        NohoDurationPickerDialogScreen_DialogBuilder_MembersInjector.injectRes(builder,
            (Res) readerSdkReleaseAppComponent.provideResProvider.get());
        return builder;
      }

      private PanEditor injectPanEditor(PanEditor editor) {
        // Gift cards, currency and features must all be set before the editor is used. Currency
        // comes from the logged-in component.
        PanEditor_MembersInjector.injectGiftCards(editor, readerSdkReleaseLoggedInComponentImpl.giftCards());
        PanEditor_MembersInjector.injectCurrency(editor, readerSdkReleaseLoggedInComponentImpl.currencyCode());
        PanEditor_MembersInjector.injectFeatures(editor,
            (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
        return editor;
      }

      private ProgressPopup injectProgressPopup(ProgressPopup popup) {
        ProgressPopup_MembersInjector.injectCoordinatorProvider(popup, provider());
        return popup;
      }

      private AddressLayout injectAddressLayout(AddressLayout layout) {
        AddressLayout_MembersInjector.injectRunner(layout, addressLayoutRunnerProvider.get());
        return layout;
      }

      /**
       * Builder for the state picker dialog. It shares addressLayoutRunnerProvider with
       * AddressLayout, so both read from the same provider.
       */
      private StatePickerScreen.DialogBuilder injectDialogBuilder3(StatePickerScreen.DialogBuilder builder) {
        StatePickerScreen_DialogBuilder_MembersInjector.injectRes(builder,
            (Res) readerSdkReleaseAppComponent.provideResProvider.get());
        StatePickerScreen_DialogBuilder_MembersInjector.injectRunner(builder, addressLayoutRunnerProvider.get());
        return builder;
      }

      private ReaderMessageBarView injectReaderMessageBarView(ReaderMessageBarView view) {
        ReaderMessageBarView_MembersInjector.injectPresenter(view, presenterProvider.get());
        return view;
      }

      /**
       * Tender scope component. It holds all three parent components because its single runner
       * depends on providers at app, logged-in and activity level.
       */
      private static final class TS_ComponentI implements TenderScope.Component {
        private Provider<RealTenderScopeRunner> realTenderScopeRunnerProvider;

        private final TS_ComponentI tS_ComponentI = this;

        private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

        private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl;

        private final ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl;

        private final TenderScope.Module module;

        /**
         * Parents are passed in, not looked up, so this component lives only as long as the
         * activity component that built it.
         */
        private TS_ComponentI(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent,
            ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl,
            ReaderSdkMainActivityComponentImpl readerSdkMainActivityComponentImpl) {
          this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;
          this.readerSdkReleaseLoggedInComponentImpl = readerSdkReleaseLoggedInComponentImpl;
          this.readerSdkMainActivityComponentImpl = readerSdkMainActivityComponentImpl;
          module = new TenderScope.Module();
          // initialize reads provider fields from the three parents, so it must run after they are
          // assigned above. Called earlier, every parent reference would still be null.
          initialize();
        }

        private void initialize() {
          // DoubleCheck.provider memoizes the factory, so each TS_ComponentI creates at most one
          // RealTenderScopeRunner. That runner is built lazily on the first get() and then
          // returned on every later call, including concurrent ones. The parent provider fields
          // are read now, at construction, not at first get(). If any of them is still null when
          // this component is built, the factory receives null.
          realTenderScopeRunnerProvider = DoubleCheck.provider(RealTenderScopeRunner_Factory.create(
              readerSdkReleaseLoggedInComponentImpl.realCheckoutInformationEventLoggerProvider,
              readerSdkMainActivityComponentImpl.nfcProcessorProvider,
              readerSdkReleaseAppComponent.provideResProvider,
              readerSdkMainActivityComponentImpl.workflowPosContainerProvider,
              readerSdkReleaseLoggedInComponentImpl.transactionProvider,
              readerSdkReleaseLoggedInComponentImpl.realUserInteractionProvider,
              readerSdkMainActivityComponentImpl.employeePermissionEnforcerProvider,
              readerSdkReleaseLoggedInComponentImpl.realPasscodeEmployeeManagementProvider,
              readerSdkMainActivityComponentImpl.realCheckoutWorkflowRunnerProvider,
              readerSdkMainActivityComponentImpl.provideFlowProvider,
              readerSdkMainActivityComponentImpl.realTenderStarterProvider,
              (Provider) NoOrderEntryAppletGateway_Factory.create(),
              NoInvoicesAppletModule_InvoicesAppletRunnerFactory.create(),
              readerSdkMainActivityComponentImpl.defaultTenderCompleterProvider,
              readerSdkReleaseAppComponent.moneyFormatterProvider,
              readerSdkReleaseAppComponent.provideApplicationProvider,
              readerSdkMainActivityComponentImpl.realManualCardEntryScreenDataHelperProvider));
        }
      }
    }
  }
}
