package com.squareup;

import com.squareup.account.AccountModule;
import com.squareup.analytics.Analytics;
import com.squareup.android.util.AndroidUtilModule;
import com.squareup.android.util.ClockModule;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.android.util.ResModule;
import com.squareup.api.ApiActivityController;
import com.squareup.api.ApiValidator;
import com.squareup.api.ApiValidator_Factory;
import com.squareup.api.ClientSettingsValidator;
import com.squareup.api.ClientSettingsValidator_Factory;
import com.squareup.api.FingerprintVerifier;
import com.squareup.api.FingerprintVerifier_Factory;
import com.squareup.backgroundworker.BackgroundWorkModule;
import com.squareup.cardreader.FelicaServiceReleaseModule;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.RealCardreaderServiceModule;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule;
import com.squareup.cdphelper.CdpHelperModule;
import com.squareup.cdphelper.ReleaseCdpHelperModule;
import com.squareup.cdx.cardreaders.ExternalReleaseModule;
import com.squareup.cogs.CogsServiceCommonModule;
import com.squareup.common.firstpartyterminalapiservice.CommonCartOrderServiceModule;
import com.squareup.connectivity.check.ConnectivityCheckReleaseModule;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.crm.services.DirectoryServicesModule;
import com.squareup.customreport.data.service.CustomReportServiceCommonModule;
import com.squareup.development.drawer.ReleaseContentViewInitializer;
import com.squareup.drmid.DrmIdStateModule;
import com.squareup.encryption.AesGcmKeyStoreEncryptorModule;
import com.squareup.experiments.config.NoopExperimentsConfigModule;
import com.squareup.giftcardactivation.NoGiftCardActivationFlowModule;
import com.squareup.gson.GsonModule;
import com.squareup.http.ConnectVersionModule;
import com.squareup.http.RealDeviceInformationModule;
import com.squareup.http.useragent.UserAgentModule;
import com.squareup.internet.InternetStatusMonitor;
import com.squareup.jvm.util.UniqueModule;
import com.squareup.jvm.util.UniqueModule_ProvideUniqueFactory;
import com.squareup.log.CrashNotificationDisplay;
import com.squareup.ms.ReleaseMinesweeperModule;
import com.squareup.ms.SharedMinesweeperModule;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.receiving.SessionExpiredHandlerModule;
import com.squareup.register.widgets.card.AndroidThirdPartyGiftCardPanValidationModule;
import com.squareup.safetynet.SafetyNetClientModule;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.server.RetrofitModule;
import com.squareup.server.account.AccountServiceModule;
import com.squareup.server.account.AccountStatusServiceModule;
import com.squareup.server.address.AddressServiceCommonModule;
import com.squareup.server.analytics.EventStreamModule;
import com.squareup.server.analytics.EventStreamProdServiceModule;
import com.squareup.server.api.ConnectServiceModule;
import com.squareup.server.coupon.CouponsServiceCommonModule;
import com.squareup.server.tenders.ReleaseBillsTenderServicesAppModule;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.InstallationIdModule;
import com.squareup.settings.server.Features;
import com.squareup.statusbar.event.NoStatusBarAppModule;
import com.squareup.thread.MainThreadModule;
import com.squareup.thread.Rx2SchedulerModule;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.ui.ActivityPermissionsHandler;
import com.squareup.ui.ActivityResultHandler;
import com.squareup.ui.ApiActivity;
import com.squareup.ui.ApiActivity_MembersInjector;
import com.squareup.ui.LocationActivity;
import com.squareup.ui.LocationActivityBackHandler;
import com.squareup.ui.LocationActivity_MembersInjector;
import com.squareup.ui.MediaButtonDisabler;
import com.squareup.ui.MediaButtonDisabler_Factory;
import com.squareup.ui.SquareActivity_MembersInjector;
import com.squareup.util.AndroidConfigurationChangeMonitor;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.x2.NoX2AppModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the app-wide providers and the modules passed to its builder. The nested activity
 * components read those providers through their reference to this object rather than owning
 * copies.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * Self-reference, so that code here can use the same field name the nested components use for
   * their parent.
   */
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private final AppBootstrapModule appBootstrapModule;

  private final GlobalCardReaderModule globalCardReaderModule;

  private final GlobalHeadsetModule globalHeadsetModule;

  private final GlobalBleModule.Prod prod;

  public static final class Builder {
    private GlobalBleModule globalBleModule;

    private GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderFactory;

    private GlobalCardReaderModule globalCardReaderModule;

    private GlobalHeadsetModule globalHeadsetModule;

    private DeviceSettingsModule deviceSettingsModule;

    private GlobalBleModule.Prod prod;

    private AppBootstrapModule appBootstrapModule;

    /**
     * Private, so a builder can only be created from inside this class.
     */
    private Builder() {}

    /**
     * Overloads prod(GlobalBleModule.Prod) further down. Only the BLE overload is stored, and a
     * bare null literal matches both, so such a call does not compile.
     */
    @Deprecated
    public Builder prod(AccountModule.Prod liveAccountModule) {
      // The module is discarded after this check. Passing one has no effect, but passing null
      // still throws a NullPointerException.
      Preconditions.checkNotNull(liveAccountModule);
      return this;
    }

    @Deprecated
    public Builder activityComponentModule(
        ActivityComponentModule activityComponentModule) {
      Preconditions.checkNotNull(activityComponentModule);
      return this;
    }

    @Deprecated
    public Builder androidUtilModule(AndroidUtilModule androidUtilModule) {
      Preconditions.checkNotNull(androidUtilModule);
      return this;
    }

    public Builder appBootstrapModule(
        AppBootstrapModule appBootstrapModule) {
      // Stored, and it rejects null here rather than later. The nested components use this module
      // to obtain the Application and the register app delegate.
      this.appBootstrapModule = Preconditions.checkNotNull(appBootstrapModule);
      return this;
    }

    @Deprecated
    public Builder clockModule(ClockModule clockModule) {
      Preconditions.checkNotNull(clockModule);
      return this;
    }

    @Deprecated
    public Builder userAgentModule(UserAgentModule userAgentModule) {
      Preconditions.checkNotNull(userAgentModule);
      return this;
    }

    @Deprecated
    public Builder connectServiceModule(
        ConnectServiceModule connectServiceModule) {
      Preconditions.checkNotNull(connectServiceModule);
      return this;
    }

    @Deprecated
    public Builder couponsServiceCommonModule(
        CouponsServiceCommonModule couponsServiceCommonModule) {
      Preconditions.checkNotNull(couponsServiceCommonModule);
      return this;
    }

    @Deprecated
    public Builder customReportServiceCommonModule(
        CustomReportServiceCommonModule customReportServiceCommonModule) {
      Preconditions.checkNotNull(customReportServiceCommonModule);
      return this;
    }

    @Deprecated
    public Builder connectVersionModule(
        ConnectVersionModule connectVersionModule) {
      Preconditions.checkNotNull(connectVersionModule);
      return this;
    }

    public Builder deviceSettingsModule(
        DeviceSettingsModule deviceSettingsModule) {
      // Stored. Null is rejected at the call, not when the component is built.
      this.deviceSettingsModule = Preconditions.checkNotNull(deviceSettingsModule);
      return this;
    }

    @Deprecated
    public Builder forAppScopedModule(
        ForAppScopedModule forAppScopedModule) {
      Preconditions.checkNotNull(forAppScopedModule);
      return this;
    }

    @Deprecated
    public Builder gsonModule(GsonModule gsonModule) {
      Preconditions.checkNotNull(gsonModule);
      return this;
    }

    @Deprecated
    public Builder installationIdModule(
        InstallationIdModule installationIdModule) {
      Preconditions.checkNotNull(installationIdModule);
      return this;
    }

    @Deprecated
    public Builder loggedOut(
        TransactionLedgerModule.LoggedOut loggedOutTransactionLedgerModule) {
      Preconditions.checkNotNull(loggedOutTransactionLedgerModule);
      return this;
    }

    @Deprecated
    public Builder mainThreadModule(MainThreadModule mainThreadModule) {
      Preconditions.checkNotNull(mainThreadModule);
      return this;
    }

    @Deprecated
    public Builder resModule(ResModule resModule) {
      Preconditions.checkNotNull(resModule);
      return this;
    }

    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    @Deprecated
    public Builder rx2SchedulerModule(
        Rx2SchedulerModule rx2SchedulerModule) {
      Preconditions.checkNotNull(rx2SchedulerModule);
      return this;
    }

    @Deprecated
    public Builder drmIdStateModule(DrmIdStateModule drmIdStateModule) {
      Preconditions.checkNotNull(drmIdStateModule);
      return this;
    }

    @Deprecated
    public Builder real(CommonAppModule.Real commonAppModule) {
      Preconditions.checkNotNull(commonAppModule);
      return this;
    }

    @Deprecated
    public Builder releaseMinesweeperModule(
        ReleaseMinesweeperModule releaseMinesweeperModule) {
      Preconditions.checkNotNull(releaseMinesweeperModule);
      return this;
    }

    @Deprecated
    public Builder sessionExpiredHandlerModule(
        SessionExpiredHandlerModule sessionExpiredHandlerModule) {
      Preconditions.checkNotNull(sessionExpiredHandlerModule);
      return this;
    }

    @Deprecated
    public Builder sharedMinesweeperModule(
        SharedMinesweeperModule sharedMinesweeperModule) {
      Preconditions.checkNotNull(sharedMinesweeperModule);
      return this;
    }

    @Deprecated
    public Builder uniqueModule(UniqueModule uniqueModule) {
      Preconditions.checkNotNull(uniqueModule);
      return this;
    }

    public Builder globalBleModule(GlobalBleModule globalBleModule) {
      // Stored, unlike the deprecated setters. Null fails immediately.
      this.globalBleModule = Preconditions.checkNotNull(globalBleModule);
      return this;
    }

    public Builder prodWithoutCardReaderFactory(
        GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderFactory) {
      // Stored. Null fails immediately.
      this.prodWithoutCardReaderFactory = Preconditions.checkNotNull(prodWithoutCardReaderFactory);
      return this;
    }

    public Builder globalCardReaderModule(
        GlobalCardReaderModule globalCardReaderModule) {
      this.globalCardReaderModule = Preconditions.checkNotNull(globalCardReaderModule);
      return this;
    }

    public Builder globalHeadsetModule(
        GlobalHeadsetModule globalHeadsetModule) {
      this.globalHeadsetModule = Preconditions.checkNotNull(globalHeadsetModule);
      return this;
    }

    /**
     * This is the overload whose value is kept. Use a typed argument to pick it over
     * prod(AccountModule.Prod).
     */
    public Builder prod(GlobalBleModule.Prod prod) {
      this.prod = Preconditions.checkNotNull(prod);
      return this;
    }

    @Deprecated
    public Builder felicaServiceReleaseModule(
        FelicaServiceReleaseModule felicaServiceReleaseModule) {
      Preconditions.checkNotNull(felicaServiceReleaseModule);
      return this;
    }

    @Deprecated
    public Builder realCardreaderServiceModule(
        RealCardreaderServiceModule realCardreaderServiceModule) {
      Preconditions.checkNotNull(realCardreaderServiceModule);
      return this;
    }

    @Deprecated
    public Builder safetyNetClientModule(
        SafetyNetClientModule safetyNetClientModule) {
      Preconditions.checkNotNull(safetyNetClientModule);
      return this;
    }

    @Deprecated
    public Builder backgroundWorkModule(
        BackgroundWorkModule backgroundWorkModule) {
      Preconditions.checkNotNull(backgroundWorkModule);
      return this;
    }

    @Deprecated
    public Builder cdpHelperModule(CdpHelperModule cdpHelperModule) {
      Preconditions.checkNotNull(cdpHelperModule);
      return this;
    }

    @Deprecated
    public Builder releaseCdpHelperModule(
        ReleaseCdpHelperModule releaseCdpHelperModule) {
      Preconditions.checkNotNull(releaseCdpHelperModule);
      return this;
    }

    @Deprecated
    public Builder directoryServicesModule(
        DirectoryServicesModule directoryServicesModule) {
      Preconditions.checkNotNull(directoryServicesModule);
      return this;
    }

    @Deprecated
    public Builder noopExperimentsConfigModule(
        NoopExperimentsConfigModule noopExperimentsConfigModule) {
      Preconditions.checkNotNull(noopExperimentsConfigModule);
      return this;
    }

    @Deprecated
    public Builder relinkerLibraryLoaderModule(
        RelinkerLibraryLoaderModule relinkerLibraryLoaderModule) {
      Preconditions.checkNotNull(relinkerLibraryLoaderModule);
      return this;
    }

    @Deprecated
    public Builder accountServiceModule(
        AccountServiceModule accountServiceModule) {
      Preconditions.checkNotNull(accountServiceModule);
      return this;
    }

    @Deprecated
    public Builder accountStatusServiceModule(
        AccountStatusServiceModule accountStatusServiceModule) {
      Preconditions.checkNotNull(accountStatusServiceModule);
      return this;
    }

    @Deprecated
    public Builder addressServiceCommonModule(
        AddressServiceCommonModule addressServiceCommonModule) {
      Preconditions.checkNotNull(addressServiceCommonModule);
      return this;
    }

    @Deprecated
    public Builder eventStreamModule(
        EventStreamModule eventStreamModule) {
      Preconditions.checkNotNull(eventStreamModule);
      return this;
    }

    @Deprecated
    public Builder eventStreamProdServiceModule(
        EventStreamProdServiceModule eventStreamProdServiceModule) {
      Preconditions.checkNotNull(eventStreamProdServiceModule);
      return this;
    }

    @Deprecated
    public Builder releaseBillsTenderServicesAppModule(
        ReleaseBillsTenderServicesAppModule releaseBillsTenderServicesAppModule) {
      Preconditions.checkNotNull(releaseBillsTenderServicesAppModule);
      return this;
    }

    @Deprecated
    public Builder connectivityCheckReleaseModule(
        ConnectivityCheckReleaseModule connectivityCheckReleaseModule) {
      Preconditions.checkNotNull(connectivityCheckReleaseModule);
      return this;
    }

    @Deprecated
    public Builder externalReleaseModule(
        ExternalReleaseModule externalReleaseModule) {
      Preconditions.checkNotNull(externalReleaseModule);
      return this;
    }

    @Deprecated
    public Builder aesGcmKeyStoreEncryptorModule(
        AesGcmKeyStoreEncryptorModule aesGcmKeyStoreEncryptorModule) {
      Preconditions.checkNotNull(aesGcmKeyStoreEncryptorModule);
      return this;
    }

    @Deprecated
    public Builder androidThirdPartyGiftCardPanValidationModule(
        AndroidThirdPartyGiftCardPanValidationModule androidThirdPartyGiftCardPanValidationModule) {
      Preconditions.checkNotNull(androidThirdPartyGiftCardPanValidationModule);
      return this;
    }

    @Deprecated
    public Builder noOpModule(
        CrashNotificationDisplay.NoOpModule noOpModule) {
      Preconditions.checkNotNull(noOpModule);
      return this;
    }

    @Deprecated
    public Builder noGiftCardActivationFlowModule(
        NoGiftCardActivationFlowModule noGiftCardActivationFlowModule) {
      Preconditions.checkNotNull(noGiftCardActivationFlowModule);
      return this;
    }

    @Deprecated
    public Builder noX2AppModule(NoX2AppModule noX2AppModule) {
      Preconditions.checkNotNull(noX2AppModule);
      return this;
    }

    @Deprecated
    public Builder noStatusBarAppModule(
        NoStatusBarAppModule noStatusBarAppModule) {
      Preconditions.checkNotNull(noStatusBarAppModule);
      return this;
    }

    @Deprecated
    public Builder realDeviceInformationModule(
        RealDeviceInformationModule realDeviceInformationModule) {
      Preconditions.checkNotNull(realDeviceInformationModule);
      return this;
    }

    @Deprecated
    public Builder commonCartOrderServiceModule(
        CommonCartOrderServiceModule commonCartOrderServiceModule) {
      Preconditions.checkNotNull(commonCartOrderServiceModule);
      return this;
    }

    @Deprecated
    public Builder cogsServiceCommonModule(CogsServiceCommonModule cogsServiceCommonModule) {
      Preconditions.checkNotNull(cogsServiceCommonModule);
      return this;
    }
  }

  /**
   * The LocationActivity component is nested in this one, and it reaches app-level bindings
   * through its own parent reference.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    /**
     * Adds no bindings of its own. Everything it injects comes from the app component or is
     * created fresh on each call.
     */
    private static final class LA_ComponentImpl implements LocationActivity.Component {
      private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

      /**
       * A new disabler is built on every injection; nothing here caches it. Each activity instance
       * therefore gets its own.
       */
      private MediaButtonDisabler mediaButtonDisabler() {
        return MediaButtonDisabler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
      }

      @Override
      public void inject(LocationActivity locationActivity) {
        injectLocationActivity(locationActivity);
      }

      /**
       * The SquareActivity members go in first, then the LocationActivity ones. Both the location
       * monitor and Features are set twice, and each time they come from the same app-level
       * provider.
       */
      private LocationActivity injectLocationActivity(LocationActivity instance) {
        SquareActivity_MembersInjector.injectAnalyticsUpdater(instance, readerSdkReleaseAppComponent.aggregatedAnalyticsEnvironment());
        // A new initializer is created per activity. No instance is shared.
        SquareActivity_MembersInjector.injectContentViewInitializer(instance, new ReleaseContentViewInitializer());
        // The app providers are held as raw types, so each value fetched from them is cast to the
        // member's declared type.
        SquareActivity_MembersInjector.injectLocationMonitor(instance, (ContinuousLocationMonitor) readerSdkReleaseAppComponent.androidGeoLocationMonitorProvider.get());
        SquareActivity_MembersInjector.injectMediaButtonDisabler(instance, mediaButtonDisabler());
        SquareActivity_MembersInjector.injectInternetStatusMonitor(instance, (InternetStatusMonitor) readerSdkReleaseAppComponent.realInternetStatusMonitorProvider.get());
        SquareActivity_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
        SquareActivity_MembersInjector.injectPersistentBundleManager(instance, (PersistentBundleManager) readerSdkReleaseAppComponent.persistentBundleManagerProvider.get());
        SquareActivity_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
        SquareActivity_MembersInjector.injectActivityResultHandler(instance, (ActivityResultHandler) readerSdkReleaseAppComponent.activityResultHandlerProvider.get());
        SquareActivity_MembersInjector.injectActivityPermissionsHandler(instance, (ActivityPermissionsHandler) readerSdkReleaseAppComponent.activityPermissionsHandlerProvider.get());
        SquareActivity_MembersInjector.injectConfigurationChangeMonitor(instance, (AndroidConfigurationChangeMonitor) readerSdkReleaseAppComponent.realAndroidConfigurationChangeMonitorProvider.get());
        // This is the second injection of the location monitor, now into the LocationActivity
        // member. It reads the same provider as the SquareActivity injection above.
        LocationActivity_MembersInjector.injectLocationMonitor(instance, (ContinuousLocationMonitor) readerSdkReleaseAppComponent.androidGeoLocationMonitorProvider.get());
        LocationActivity_MembersInjector.injectLocationProvider(instance, readerSdkReleaseAppComponent.validatedLocationCacheProvider());
        LocationActivity_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
        // Pressing back while a location is requested cancels the activity. A new handler is
        // created for each injection.
        LocationActivity_MembersInjector.injectLocationCanceledHandler(instance, new LocationActivityBackHandler.CancelActivityOnBackPressed());
        return instance;
      }
    }
  }

  /**
   * Component for ApiActivity. It builds the request-validation chain once per instance and
   * creates a new controller for every inject() call.
   */
  private static final class AA_ComponentImpl implements ApiActivity.Component {
    private final AA_ComponentImpl aA_ComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private Provider<FingerprintVerifier> fingerprintVerifierProvider;

    private Provider<ClientSettingsValidator> clientSettingsValidatorProvider;

    private Provider<ApiValidator> apiValidatorProvider;

    /**
     * The parent must be assigned before initialize(), because the provider chain reads the
     * parent's providers.
     */
    private AA_ComponentImpl(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent) {
      this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;

      initialize();
    }

    private MediaButtonDisabler mediaButtonDisabler() {
      return MediaButtonDisabler_Factory.newInstance(AppBootstrapModule_ProvideApplicationFactory.provideApplication(readerSdkReleaseAppComponent.appBootstrapModule));
    }

    /**
     * A new controller is built on every call, together with a fresh value from provideUnique and
     * a clock. The ApiValidator it receives is the single cached one from apiValidatorProvider.
     */
    private ApiActivityController apiActivityController() {
      return new ApiActivityController((Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get(), UniqueModule_ProvideUniqueFactory.provideUnique(), readerSdkReleaseAppComponent.appDelegate(), AppBootstrapModule_ProvideRegisterAppDelegateFactory.provideRegisterAppDelegate(readerSdkReleaseAppComponent.appBootstrapModule), apiValidatorProvider.get(), (ForegroundActivityProvider) readerSdkReleaseAppComponent.activityListenerProvider.get(), ClockModule_ProvideClockFactory.provideClock(), ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.provideisReaderSdk());
    }

    /**
     * Needed because the parent's providers are raw types being passed where typed providers are
     * expected.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // The order of these three assignments matters. Each provider is passed into the next one's
      // factory, so moving a line up would hand that factory a null provider.
      this.fingerprintVerifierProvider = FingerprintVerifier_Factory.create(readerSdkReleaseAppComponent.providePackageManagerProvider);
      // Not wrapped in DoubleCheck, so every get() builds a new validator. In practice the
      // validator is only built when the cached ApiValidator below is first created.
      this.clientSettingsValidatorProvider = ClientSettingsValidator_Factory.create(readerSdkReleaseAppComponent.provideConnectServiceProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), readerSdkReleaseAppComponent.provideFileThreadSchedulerProvider, fingerprintVerifierProvider, readerSdkReleaseAppComponent.clientSettingsCacheProvider, readerSdkReleaseAppComponent.provideResourcesProvider);
      // DoubleCheck caches the first ApiValidator, so every controller made by this component
      // shares it. It takes the client settings validator built above and the reader-SDK flag.
      this.apiValidatorProvider = DoubleCheck.provider(ApiValidator_Factory.create(readerSdkReleaseAppComponent.provideRegisterAppDelegateProvider, readerSdkReleaseAppComponent.fileBackedAuthenticatorProvider, readerSdkReleaseAppComponent.provideResourcesProvider, ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.create(), clientSettingsValidatorProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider));
    }

    @Override
    public void inject(ApiActivity apiActivity) {
      injectApiActivity(apiActivity);
    }

    /**
     * The SquareActivity members go in first, and the ApiActivity controller is set last.
     */
    private ApiActivity injectApiActivity(ApiActivity instance) {
      SquareActivity_MembersInjector.injectAnalyticsUpdater(instance, readerSdkReleaseAppComponent.aggregatedAnalyticsEnvironment());
      SquareActivity_MembersInjector.injectContentViewInitializer(instance, new ReleaseContentViewInitializer());
      SquareActivity_MembersInjector.injectLocationMonitor(instance, (ContinuousLocationMonitor) readerSdkReleaseAppComponent.androidGeoLocationMonitorProvider.get());
      SquareActivity_MembersInjector.injectMediaButtonDisabler(instance, mediaButtonDisabler());
      SquareActivity_MembersInjector.injectInternetStatusMonitor(instance, (InternetStatusMonitor) readerSdkReleaseAppComponent.realInternetStatusMonitorProvider.get());
      SquareActivity_MembersInjector.injectFeatures(instance, (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
      SquareActivity_MembersInjector.injectPersistentBundleManager(instance, (PersistentBundleManager) readerSdkReleaseAppComponent.persistentBundleManagerProvider.get());
      SquareActivity_MembersInjector.injectDevice(instance, readerSdkReleaseAppComponent.realDevice());
      SquareActivity_MembersInjector.injectActivityResultHandler(instance, (ActivityResultHandler) readerSdkReleaseAppComponent.activityResultHandlerProvider.get());
      SquareActivity_MembersInjector.injectActivityPermissionsHandler(instance, (ActivityPermissionsHandler) readerSdkReleaseAppComponent.activityPermissionsHandlerProvider.get());
      SquareActivity_MembersInjector.injectConfigurationChangeMonitor(instance, (AndroidConfigurationChangeMonitor) readerSdkReleaseAppComponent.realAndroidConfigurationChangeMonitorProvider.get());
      // Fresh controller per injection, as apiActivityController() builds a new one on every call.
      ApiActivity_MembersInjector.injectApiActivityController(instance, apiActivityController());
      return instance;
    }
  }
}
