package com.squareup;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.media.AudioManager;
import android.os.HandlerThread;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.squareup.accountstatus.AccountStatusModule_Companion_BindCrashReportingCountryCodeProviderFactory;
import com.squareup.accountstatus.AccountStatusModule_Companion_BindCrashReportingMerchantTokenProviderFactory;
import com.squareup.accountstatus.AccountStatusModule_Companion_ProvideRealAccountStatusUpdateTrackerFactory;
import com.squareup.accountstatus.AccountStatusModule_Companion_ProvideUserTokenFactory;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.AggregatedAnalyticsEnvironment;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.android.activity.ActivityListener;
import com.squareup.android.activity.ActivityListener_Factory;
import com.squareup.android.util.AndroidUtilModule_ProvideAudioManagerFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideNotificationManagerFactory;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.android.util.PosBuildModule_Companion_RegisterVersionCodeFactory;
import com.squareup.api.ClientSettingsCache;
import com.squareup.api.ClientSettingsCache_Factory;
import com.squareup.api.ServiceCreator;
import com.squareup.api.ServicesCommonModule_ProvideImageServiceFactory;
import com.squareup.api.ServicesCommonModule_ProvideTransactionLedgerServiceFactory;
import com.squareup.api.ServicesReleaseModule_ProvideCashManagementServiceFactory;
import com.squareup.api.ServicesReleaseModule_ProvideEmployeesServiceFactory;
import com.squareup.backgroundjob.log.BackgroundJobLogger;
import com.squareup.backgroundjob.log.BackgroundJobLogger_Factory;
import com.squareup.badbus.BadBus;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.barcodescanners.BarcodeScannerTracker_Factory;
import com.squareup.btscan.BluetoothBroadcastReceiver;
import com.squareup.btscan.BluetoothBroadcastReceiver_Factory;
import com.squareup.btscan.BluetoothModule_Companion_ProvideBluetoothStatusFactory;
import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.DippedCardTracker_Factory;
import com.squareup.cardreader.FeatureHolderFactory;
import com.squareup.cardreader.FeatureHolderFactory_Factory;
import com.squareup.cardreader.FelicaServiceReleaseModule_ProvideFelicaMediumTimeoutServiceFactory;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.HeadsetStateDispatcher;
import com.squareup.cardreader.MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory;
import com.squareup.cardreader.RealCardreaderMessenger_Factory;
import com.squareup.cardreader.RealCardreaderServiceModule_ProvideRealFirmwareUpdateServiceFactory;
import com.squareup.cardreader.RealCardreaderServiceModule_ProvideRealSecureSessionServiceFactory;
import com.squareup.cardreader.RemoteCardReaderModule_ProvideCardReaderIdFactory;
import com.squareup.cardreader.RemoteCardReaderModule_ProvideCardReaderInfoForRemoteReaderFactory;
import com.squareup.cardreader.SecureSessionRevocationState_Factory;
import com.squareup.cardreader.ble.BleBondingBroadcastReceiver;
import com.squareup.cardreader.ble.BleEventLogFilter;
import com.squareup.cardreader.ble.BleEventLogFilter_Factory;
import com.squareup.cardreader.ble.BleScanner;
import com.squareup.cardreader.ble.BluetoothStatusReceiver;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.ble.RealBleAutoConnector_Factory;
import com.squareup.cardreader.ble.lock.RealBleLock_Factory;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher;
import com.squareup.cardreader.dipper.FirmwareUpdateDispatcher_Factory;
import com.squareup.cardreader.dipper.FirmwareUpdateNotificationServiceStarter_NoServiceStarter_Factory;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.cardreaders.AppReaderSessionTracker;
import com.squareup.cardreaders.AppReaderSessionTracker_Factory;
import com.squareup.cardreaders.AudioBackendWorkflowFactory;
import com.squareup.cardreaders.AudioBackendWorkflowFactory_Factory;
import com.squareup.cardreaders.EcrNfcCommWorkflowFactory;
import com.squareup.cardreaders.EcrNfcCommWorkflowFactory_Impl;
import com.squareup.cardreaders.EcrNfcCommWorkflow_Factory;
import com.squareup.cardreaders.LegacyCardReaderInitializer;
import com.squareup.cardreaders.LegacyCardReaderInitializer_Factory;
import com.squareup.cardreaders.LegacyCardreaders;
import com.squareup.cardreaders.LegacyCardreaders_Factory;
import com.squareup.cardreaders.StateLoggerFactory_Factory;
import com.squareup.cardreaders.reverse.V2LegacyApiShim_Factory;
import com.squareup.cdx.cardreaders.CardreadersLegacyAppModule_Companion_AppContextWrapperFactory;
import com.squareup.cdx.cardreaders.CardreadersLegacyAppModule_Companion_ProvidePairedReaderNamesFactory;
import com.squareup.cdx.cardreaders.CardreadersModule_Companion_ProvideAudioPlayerFactory;
import com.squareup.cdx.cardreaders.CardreadersModule_Companion_ProvideAudioTrackFinisherFactory;
import com.squareup.cdx.cardreaders.CardreadersModule_Companion_ProvideSerialAudioThreadExecutorFactory;
import com.squareup.cdx.cardreaders.CardreadersModule_Companion_ProvideSquarewaveDepsFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_AudioBackendNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_BleBackendNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_CardreaderNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_CoredumpFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_EcrFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_EventlogFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_FirmwareUpdateFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_LogNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_PaymentFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_PowerFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_ProvideStateMachineFactoryFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_SecureSessionFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_SecureTouchFeatureNativeInterfaceFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_SystemFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_TamperFeatureNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_TimerNativeFactory;
import com.squareup.cdx.cardreaders.RealHardwareCardreadersModule_Companion_UserInteractionnFeatureNativeFactory;
import com.squareup.cdx.payment.RealV2InPaymentState_Factory;
import com.squareup.connectivity.check.ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory;
import com.squareup.crm.services.DirectoryServicesModule_ProvideRolodexServiceFactory;
import com.squareup.firebase.versions.RealPlayServicesVersions_Factory;
import com.squareup.gson.GsonModule_ProvideGsonFactory;
import com.squareup.gson.GsonModule_ProvideWireGsonFactory;
import com.squareup.http.HttpModule_Companion_ProvideFelicaMediumTimeoutServiceOkHttpClientFactory;
import com.squareup.jvm.util.UniqueModule_ProvideUniqueFactory;
import com.squareup.location.AndroidGeoLocationMonitor;
import com.squareup.location.analytics.LocationAnalyticsUpdater;
import com.squareup.location.analytics.LocationAnalyticsUpdater_Factory;
import com.squareup.log.AclConnectionLoggingHelper_Factory;
import com.squareup.log.CrashReportingCountryCodeProvider;
import com.squareup.log.CrashReportingLogger;
import com.squareup.log.CrashReportingLogger_Factory;
import com.squareup.log.CrashReportingMerchantTokenProvider;
import com.squareup.log.LogModule_ProvideMortarScopeHierarchyFactory;
import com.squareup.log.MaybeAccountFeatureFlagsForLogs;
import com.squareup.log.MaybeAccountFeatureFlagsForLogs_Factory;
import com.squareup.log.ReaderEventLogger_Factory;
import com.squareup.log.ReaderSessionIds_Factory;
import com.squareup.log.WarningRemoteLogger_Factory;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;
import com.squareup.log.touch.ActivityTouchEventsInterceptor_Factory;
import com.squareup.money.MoneyFormatter;
import com.squareup.money.MoneyFormatter_Factory;
import com.squareup.money.MoneyLocaleFormatter_Factory;
import com.squareup.ms.MsFactory;
import com.squareup.nfcutils.NfcStateReceiver;
import com.squareup.nfcutils.NfcStateReceiver_Factory;
import com.squareup.nfcutils.RealNfcAdapterShim_Factory;
import com.squareup.payment.ledger.TransactionLedgerModule_LoggedOut_ProvideFactoryFactory;
import com.squareup.payment.ledger.TransactionLedgerUploader_Factory;
import com.squareup.payment.offline.StoreAndForwardJobCreator_Factory;
import com.squareup.perf.AppStart;
import com.squareup.perf.PerfModule_Companion_ProvideAppStartFactory;
import com.squareup.perf.PerfModule_Companion_ProvidePerfsFactory;
import com.squareup.perf.SendAppStartToAnalytics_Factory;
import com.squareup.persistentbundle.PersistentBundleManager;
import com.squareup.persistentbundle.PersistentBundleManager_Factory;
import com.squareup.persistentbundle.SharedPreferencesBundleStore_Factory;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.QueueJobCreator_Factory;
import com.squareup.queue.QueueRootModule_ProvideLastQueueServiceStartFactory;
import com.squareup.safetynet.SafetyNetClientModule_GetClientFactory;
import com.squareup.safetynet.SafetyNetServiceModule_ProvideSafetyNetServiceFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.server.RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedRetrofitFactory;
import com.squareup.server.RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedServiceCreatorFactory;
import com.squareup.server.RetrofitModule_ProvideTransactionLedgerRetrofitFactory;
import com.squareup.server.RetrofitModule_ProvideTransactionLedgerServiceCreatorFactory;
import com.squareup.server.analytics.EventstreamFeatureSync;
import com.squareup.server.analytics.EventstreamFeatureSync_Factory;
import com.squareup.server.api.ConnectServiceModule_ProvideConnectServiceFactory;
import com.squareup.server.loyalty.LoyaltyServiceCommonModule_ProvideLoyaltyServiceFactory;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.DeviceSettingsModule_ProvideHasConnectedToR6Factory;
import com.squareup.settings.DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory;
import com.squareup.settings.DeviceSettingsModule_ProvideR12HasConnectedFactory;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.squarewave.library.RealSquarewaveLibraryFactory_Factory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideRpcDispatcherFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideComputationSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.ActivityPermissionsHandler;
import com.squareup.ui.ActivityPermissionsHandler_Factory;
import com.squareup.ui.ActivityResultHandler;
import com.squareup.ui.ActivityResultHandler_Factory;
import com.squareup.ui.settings.paymentdevices.RealCardReaderOracle_Factory;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders_Factory;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages_Factory;
import com.squareup.usb.UsbDiscoverer_Factory;
import com.squareup.user.MerchantAccountStatusCountryCodeProvider;
import com.squareup.user.MerchantAccountStatusCountryCodeProvider_Factory;
import com.squareup.util.AndroidModule_ProvideCacheDirectoryFactory;
import com.squareup.util.AndroidModule_ProvidePackageManagerFactory;
import com.squareup.util.AndroidModule_ProvideUsbManagerFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideAudioVolumeFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideInputSampleRateFactory;
import com.squareup.wavpool.swipe.AndroidDeviceParamsModule_ProvideOutputSampleRateFactory;
import com.squareup.wavpool.swipe.AudioPlayer;
import com.squareup.wavpool.swipe.AudioTrackFinisher;
import com.squareup.wavpool.swipe.RealVolumeControl_Factory;
import com.squareup.x2.NoX2AppModule_ProvideRemoteCardReaderFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import java.io.File;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Object graph for the Reader SDK release app. Each field holds a Provider, and calling get() on
 * it builds the object along with its dependencies. A provider wrapped in DoubleCheck builds its
 * object once, on the first get(), and then returns that same instance from any thread. An
 * unwrapped provider runs its factory again on every get(). Assigning the fields only wires
 * providers together; it constructs nothing.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<ActivityListener> activityListenerProvider;

  private Provider<ActivityPermissionsHandler> activityPermissionsHandlerProvider;

  private Provider<ActivityResultHandler> activityResultHandlerProvider;

  private Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider;

  private Provider<AggregatedAnalyticsEnvironment> aggregatedAnalyticsEnvironmentProvider;

  private Provider<AndroidGeoLocationMonitor> androidGeoLocationMonitorProvider;

  private Provider<AppReaderSessionTracker> appReaderSessionTrackerProvider;

  private Provider<AudioBackendWorkflowFactory> audioBackendWorkflowFactoryProvider;

  private Provider<BackgroundJobLogger> backgroundJobLoggerProvider;

  private Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  private Provider<CrashReportingCountryCodeProvider> bindCrashReportingCountryCodeProvider;

  private Provider<CrashReportingMerchantTokenProvider> bindCrashReportingMerchantTokenProvider;

  private Provider<LibraryLoader> bindRelinkerLoaderProvider;

  private Provider<BleEventLogFilter> bleEventLogFilterProvider;

  private Provider<BluetoothBroadcastReceiver> bluetoothBroadcastReceiverProvider;

  private Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider;

  private Provider<CardReaderMessages> cardReaderMessagesProvider;

  private Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider;

  private Provider<ClientSettingsCache> clientSettingsCacheProvider;

  private Provider<CrashReportingLogger> crashReportingLoggerProvider;

  private Provider<CrossSessionStoreAndForwardTasksQueueProvider> crossSessionStoreAndForwardTasksQueueProvider;

  private Provider<DippedCardTracker> dippedCardTrackerProvider;

  private Provider<EcrNfcCommWorkflowFactory> ecrNfcCommWorkflowFactoryProvider;

  /**
   * Held as the concrete factory type rather than a Provider. ecrNfcCommWorkflowFactoryProvider is
   * built from whatever this field holds when it is created, so this field must be assigned first.
   */
  private EcrNfcCommWorkflow_Factory ecrNfcCommWorkflowProvider;

  private Provider<EventStreamAnalytics> eventStreamAnalyticsProvider;

  private Provider<EventstreamFeatureSync> eventstreamFeatureSyncProvider;

  private Provider<FeatureFlagFeatures> featureFlagFeaturesProvider;

  private Provider<FeatureHolderFactory> featureHolderFactoryProvider;

  private Provider<FirmwareUpdateDispatcher> firmwareUpdateDispatcherProvider;

  private Provider<SafetyNetClient> getClientProvider;

  private Provider<MsFactory> getMsFactoryProvider;

  private Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider;

  private Provider<LegacyCardReaderInitializer> legacyCardReaderInitializerProvider;

  private Provider<LegacyCardreaders> legacyCardreadersProvider;

  private Provider<LocationAnalyticsUpdater> locationAnalyticsUpdaterProvider;

  private Provider<MaybeAccountFeatureFlagsForLogs> maybeAccountFeatureFlagsForLogsProvider;

  private Provider<MerchantAccountStatusCountryCodeProvider> merchantAccountStatusCountryCodeProvider;

  private Provider<MoneyFormatter> moneyFormatterProvider;

  private Provider<NfcStateReceiver> nfcStateReceiverProvider;

  private Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

  private Provider<PersistentBundleManager> persistentBundleManagerProvider;

  private Provider<BluetoothAdapter> provideAdapterProvider;

  private Provider<MainThread> provideAndroidMainThreadProvider;

  private Provider<AppStart> provideAppStartProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<HandlerThread> provideAudioHandlerThreadProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<AudioPlayer> provideAudioPlayerProvider;

  private Provider<AudioTrackFinisher> provideAudioTrackFinisherProvider;

  private Provider<Float> provideAudioVolumeProvider;

  private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

  private Provider<ServiceCreator> provideAuthenticatedServiceCreatorProvider;

  private Provider<BleBondingBroadcastReceiver> provideBleBondingBroadcastReceiverProvider;

  private Provider<BleScanner> provideBleScannerProvider;

  private Provider<BluetoothStatusStream> provideBluetoothStatusProvider;

  private Provider<BadBus> provideBusProvider;

  private Provider<File> provideCacheDirectoryProvider;

  private Provider<CardReaderFactory> provideCardReaderFactoryProvider;

  private Provider<CardReaderId> provideCardReaderIdProvider;

  private Provider<CardReaderInfo> provideCardReaderInfoForRemoteReaderProvider;

  /**
   * Wires the next group of provider fields. Each statement reads other fields by value, so a
   * field must be assigned before any statement that passes it. A field that is still unset is
   * passed on as null, and the failure shows up only when that dependency is first requested.
   * Fields read here but not assigned in this method must already hold their providers when it
   * runs. Statements can be reordered only if this rule still holds.
   */
  private void initialize3(GlobalBleModule globalBleModule, GlobalCardReaderModule globalCardReaderModule, GlobalHeadsetModule globalHeadsetModule, GlobalBleModule.Prod prod, GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderFactory, AppBootstrapModule appBootstrapModule, DeviceSettingsModule deviceSettingsModule) {
    // Transaction ledger calls use their own OkHttp client and Retrofit instance. That Retrofit
    // gets the RPC and main schedulers, the main coroutine dispatcher and the Wire-aware Gson. The
    // Retrofit, ServiceCreator and service are each cached, so the component has one of each.
    this.provideTransactionLedgerRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideTransactionLedgerRetrofitFactory.create(provideServerProvider, provideTransactionLedgerOkHttpClientProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), GsonModule_ProvideWireGsonFactory.create(), provideSessionExpiredHandlerProvider));
    // Reads provideTransactionLedgerRetrofitProvider, so it must stay after the line above. The
    // service on the next line depends on this creator in the same way.
    this.provideTransactionLedgerServiceCreatorProvider = DoubleCheck.provider(RetrofitModule_ProvideTransactionLedgerServiceCreatorFactory.create(provideTransactionLedgerRetrofitProvider));
    this.provideTransactionLedgerServiceProvider = DoubleCheck.provider(ServicesCommonModule_ProvideTransactionLedgerServiceFactory.create(provideTransactionLedgerServiceCreatorProvider));
    // Not cached: every get() runs the factory again. It is assigned here because the app start
    // sender on the next line reads it.
    this.provideAppStartProvider = PerfModule_Companion_ProvideAppStartFactory.create(PerfModule_Companion_ProvidePerfsFactory.create());
    // The raw cast lets a provider declared for one type go where the factory expects a provider
    // of a related type. The cast is unchecked, so a wrong pairing shows up only as a
    // ClassCastException when the object is used.
    this.sendAppStartToAnalyticsProvider = DoubleCheck.provider(SendAppStartToAnalytics_Factory.create(provideAppStartProvider, (Provider) eventStreamAnalyticsProvider, provideAndroidMainThreadProvider));
    this.activityListenerProvider = DoubleCheck.provider(ActivityListener_Factory.create(provideApplicationProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    this.backgroundJobLoggerProvider = DoubleCheck.provider(BackgroundJobLogger_Factory.create((Provider) eventStreamAnalyticsProvider));
    this.queueJobCreatorProvider = DoubleCheck.provider(QueueJobCreator_Factory.create(provideJobNotificationManagerProvider, (Provider) realBackgroundJobManagerProvider, (Provider) starterProvider));
    this.storeAndForwardJobCreatorProvider = DoubleCheck.provider(StoreAndForwardJobCreator_Factory.create(provideApplicationProvider, provideAndroidMainThreadProvider, (Provider) realBackgroundJobManagerProvider, provideJobNotificationManagerProvider, crossSessionStoreAndForwardTasksQueueProvider));
    this.realNfcAdapterShimProvider = DoubleCheck.provider(RealNfcAdapterShim_Factory.create(provideApplicationProvider));
    // Reads realNfcAdapterShimProvider, so the shim must be assigned first. Both are cached, so
    // this receiver and ecrNfcCommWorkflowProvider share one adapter shim.
    this.nfcStateReceiverProvider = DoubleCheck.provider(NfcStateReceiver_Factory.create(provideApplicationProvider, (Provider) realNfcAdapterShimProvider));
    this.bluetoothBroadcastReceiverProvider = DoubleCheck.provider(BluetoothBroadcastReceiver_Factory.create(provideApplicationProvider));
    this.provideBluetoothStatusProvider = DoubleCheck.provider(BluetoothModule_Companion_ProvideBluetoothStatusFactory.create(provideApplicationProvider, (Provider) realBluetoothUtilsProvider));
    // The session tracker and the reader event logger both take this provider. Caching it gives
    // them the same ReaderSessionIds instance.
    this.readerSessionIdsProvider = DoubleCheck.provider(ReaderSessionIds_Factory.create(UniqueModule_ProvideUniqueFactory.create()));
    this.appReaderSessionTrackerProvider = DoubleCheck.provider(AppReaderSessionTracker_Factory.create(provideCardReaderListenersProvider, readerSessionIdsProvider, (Provider) realCardReaderHubProvider));
    this.eventstreamFeatureSyncProvider = DoubleCheck.provider(EventstreamFeatureSync_Factory.create((Provider) featureFlagFeaturesProvider, provideRxDevicePreferences2Provider));
    this.locationAnalyticsUpdaterProvider = DoubleCheck.provider(LocationAnalyticsUpdater_Factory.create((Provider) androidGeoLocationMonitorProvider, (Provider) aggregatedAnalyticsEnvironmentProvider, (Provider) featureFlagFeaturesProvider));
    this.provideRealAccountStatusUpdateTrackerProvider = DoubleCheck.provider(AccountStatusModule_Companion_ProvideRealAccountStatusUpdateTrackerFactory.create(persistentAccountStatusServiceProvider, ClockModule_ProvideClockFactory.create()));
    this.activityTouchEventsInterceptorProvider = DoubleCheck.provider(ActivityTouchEventsInterceptor_Factory.create(provideApplicationProvider));
    // Neither this provider nor the five after it is cached, so each get() builds a new object.
    // The crash reporting logger receives these as providers, not as built objects.
    this.maybeAccountFeatureFlagsForLogsProvider = MaybeAccountFeatureFlagsForLogs_Factory.create(provideUserIdProvider, (Provider) featureFlagFeaturesProvider);
    this.providePackageManagerProvider = AndroidModule_ProvidePackageManagerFactory.create(provideApplicationProvider);
    this.realPlayServicesVersionsProvider = RealPlayServicesVersions_Factory.create(providePackageManagerProvider);
    this.merchantAccountStatusCountryCodeProvider = MerchantAccountStatusCountryCodeProvider_Factory.create(persistentAccountStatusServiceProvider);
    // The crash reporting country code is read through the merchant account status country code
    // provider, which is backed by persistentAccountStatusServiceProvider. The merchant token on
    // the next line reads that service directly.
    this.bindCrashReportingCountryCodeProvider = AccountStatusModule_Companion_BindCrashReportingCountryCodeProviderFactory.create(merchantAccountStatusCountryCodeProvider);
    this.bindCrashReportingMerchantTokenProvider = AccountStatusModule_Companion_BindCrashReportingMerchantTokenProviderFactory.create(persistentAccountStatusServiceProvider);
    // Built once, and only on the first get(). Every provider passed here must already be
    // assigned, including the unscoped ones just above, so this statement cannot move above them.
    this.crashReportingLoggerProvider = DoubleCheck.provider(CrashReportingLogger_Factory.create(provideResourcesProvider, LogModule_ProvideMortarScopeHierarchyFactory.create(), CommonAppModule_Companion_ProvideViewHierarchyFactory.create(), (Provider) featureFlagFeaturesProvider, (Provider) maybeAccountFeatureFlagsForLogsProvider, (Provider) realDeviceProvider, provideApplicationProvider, provideInstallationIdProvider, provideUserAgentProvider, provideStartUptimeProvider, (Provider) realDeviceIdProvider, (Provider) realPlayServicesVersionsProvider, bindCrashReportingCountryCodeProvider, bindCrashReportingMerchantTokenProvider, activityTouchEventsInterceptorProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    this.provideUsbManagerProvider = DoubleCheck.provider(AndroidModule_ProvideUsbManagerFactory.create(provideApplicationProvider));
    // The USB manager is cached and read by value here, so it must be assigned before the
    // discoverer.
    this.usbDiscovererProvider = DoubleCheck.provider(UsbDiscoverer_Factory.create(provideApplicationProvider, provideUsbManagerProvider, provideAndroidMainThreadProvider));
    this.registerVersionCodeProvider = PosBuildModule_Companion_RegisterVersionCodeFactory.create((Provider) realPosBuildProvider);
    // registerVersionCodeProvider is not cached, so the bundle store may run its factory more than
    // once. The store itself is cached and backs the single PersistentBundleManager on the next
    // line.
    this.sharedPreferencesBundleStoreProvider = DoubleCheck.provider(SharedPreferencesBundleStore_Factory.create(provideApplicationProvider, (Provider) eventStreamAnalyticsProvider, (Provider) provideSerialFileThreadExecutorProvider, (Provider) featureFlagFeaturesProvider, ClockModule_ProvideClockFactory.create(), registerVersionCodeProvider));
    this.persistentBundleManagerProvider = DoubleCheck.provider(PersistentBundleManager_Factory.create(sharedPreferencesBundleStoreProvider));
    this.activityResultHandlerProvider = DoubleCheck.provider(ActivityResultHandler_Factory.create());
    this.activityPermissionsHandlerProvider = DoubleCheck.provider(ActivityPermissionsHandler_Factory.create());
    this.provideConnectServiceProvider = DoubleCheck.provider(ConnectServiceModule_ProvideConnectServiceFactory.create(provideConnectServiceCreatorProvider));
    // Uses the plain Gson instance, not the Wire one given to the ledger and Felica Retrofit
    // instances, and is given the file thread scheduler.
    this.clientSettingsCacheProvider = DoubleCheck.provider(ClientSettingsCache_Factory.create(provideApplicationProvider, GsonModule_ProvideGsonFactory.create(), ClockModule_ProvideClockFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), provideFileThreadSchedulerProvider));
    // Neither the uploader nor the ledger factory built on the next line is cached. Each get() on
    // provideFactoryProvider runs its factory again and may receive another uploader.
    this.transactionLedgerUploaderProvider = TransactionLedgerUploader_Factory.create(provideTransactionLedgerServiceProvider, provideResProvider, provideServerProvider, provideTransactionLedgerOkHttpClientProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), Rx2SchedulerModule_ProvideRpcSchedulerFactory.create());
    this.provideFactoryProvider = TransactionLedgerModule_LoggedOut_ProvideFactoryFactory.create(provideApplicationProvider, ClockModule_ProvideClockFactory.create(), provideFilesDirectoryProvider, (Provider) provideSerialFileThreadExecutorProvider, GsonModule_ProvideWireGsonFactory.create(), (Provider) featureFlagFeaturesProvider, transactionLedgerUploaderProvider);
    this.warningRemoteLoggerProvider = WarningRemoteLogger_Factory.create(provideCrashReporterProvider);
    // The Rolodex, loyalty, cash management, employees, image, firmware update, secure session and
    // SafetyNet services all come from the one authenticated ServiceCreator. Each of these
    // services is cached.
    this.provideRolodexServiceProvider = DoubleCheck.provider(DirectoryServicesModule_ProvideRolodexServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.barcodeScannerTrackerProvider = DoubleCheck.provider(BarcodeScannerTracker_Factory.create(provideAndroidMainThreadProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), (Provider) eventStreamAnalyticsProvider));
    this.provideLoyaltyServiceProvider = DoubleCheck.provider(LoyaltyServiceCommonModule_ProvideLoyaltyServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.provideCashManagementServiceProvider = DoubleCheck.provider(ServicesReleaseModule_ProvideCashManagementServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.provideEmployeesServiceProvider = DoubleCheck.provider(ServicesReleaseModule_ProvideEmployeesServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.provideImageServiceProvider = DoubleCheck.provider(ServicesCommonModule_ProvideImageServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    // Picasso needs its memory cache and Thumbor wrapper assigned first. All three are cached, so
    // the component keeps one memory cache.
    this.providePicassoMemoryCacheProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvidePicassoMemoryCacheFactory.create(provideApplicationProvider));
    this.provideEnsureThumborProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideEnsureThumborFactory.create(ThumborProdModule_ProvideThumborFactory.create()));
    this.providePicassoProvider = DoubleCheck.provider(CommonAppModuleProdWithoutServer_Companion_ProvidePicassoFactory.create(provideApplicationProvider, providePicassoMemoryCacheProvider, provideEnsureThumborProvider));
    // Not cached: each get() builds a new connectivity check over the authenticated OkHttp client.
    this.provideConnectivityCheckProvider = ConnectivityCheckReleaseModule_ProvideConnectivityCheckFactory.create(provideAuthenticatedOkHttpClientProvider);
    this.provideUserTokenProvider = AccountStatusModule_Companion_ProvideUserTokenFactory.create(persistentAccountStatusServiceProvider);
    this.moneyFormatterProvider = DoubleCheck.provider(MoneyFormatter_Factory.create(provideLocaleProvider, MoneyLocaleFormatter_Factory.create()));
    this.provideRealFirmwareUpdateServiceProvider = DoubleCheck.provider(RealCardreaderServiceModule_ProvideRealFirmwareUpdateServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    // The oracle depends on the event logger chain, which in turn needs the oracle, so it is bound later through a delegate.
    this.realCardReaderOracleProvider = new DelegateFactory<>();
    // Receives the oracle delegate before it has a target. This works because the logger is cached
    // and built lazily. Calling get() on the oracle before setDelegate runs below throws
    // IllegalStateException.
    this.readerEventLoggerProvider = DoubleCheck.provider(ReaderEventLogger_Factory.create((Provider) eventStreamAnalyticsProvider, (Provider) realCardReaderHubProvider, (Provider) readerSessionIdsProvider, ClockModule_ProvideClockFactory.create(), provideAndroidMainThreadProvider, provideCardReaderListenersProvider, (Provider) realCardReaderOracleProvider, (Provider) realBluetoothUtilsProvider, (Provider) realInternetStatusMonitorProvider, AclConnectionLoggingHelper_Factory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    // The dispatcher needs the event logger, and the oracle below needs the dispatcher. This is
    // the path that makes the delegate necessary.
    this.firmwareUpdateDispatcherProvider = DoubleCheck.provider(FirmwareUpdateDispatcher_Factory.create((Provider) FirmwareUpdateNotificationServiceStarter_NoServiceStarter_Factory.create(), (Provider) realCardReaderHubProvider, provideRealFirmwareUpdateServiceProvider, provideAndroidMainThreadProvider, readerEventLoggerProvider, UniqueModule_ProvideUniqueFactory.create(), provideCardReaderListenersProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    // The remote reader chain runs from id to info for that id, then to the reader built from
    // both. All three are cached, so the info and the reader see the same CardReaderId.
    this.provideCardReaderIdProvider = DoubleCheck.provider(RemoteCardReaderModule_ProvideCardReaderIdFactory.create());
    this.provideCardReaderInfoForRemoteReaderProvider = DoubleCheck.provider(RemoteCardReaderModule_ProvideCardReaderInfoForRemoteReaderFactory.create(provideCardReaderIdProvider));
    this.provideRemoteCardReaderProvider = DoubleCheck.provider(NoX2AppModule_ProvideRemoteCardReaderFactory.create(provideCardReaderInfoForRemoteReaderProvider, provideCardReaderIdProvider));
    this.cardReaderMessagesProvider = DoubleCheck.provider(CardReaderMessages_Factory.create(provideResProvider));
    this.providePairedReaderNamesProvider = DoubleCheck.provider(CardreadersLegacyAppModule_Companion_ProvidePairedReaderNamesFactory.create(provideRxDevicePreferences2Provider, GsonModule_ProvideGsonFactory.create()));
    // The oracle, the BLE auto connector, the legacy card readers and the V2 shim all take this
    // provider. Caching it gives them one StoredCardReaders.
    this.storedCardReadersProvider = DoubleCheck.provider(StoredCardReaders_Factory.create(cardReaderMessagesProvider, providePairedReaderNamesProvider));
    // Must run after firmwareUpdateDispatcherProvider, provideRemoteCardReaderProvider and
    // storedCardReadersProvider are assigned, because their current values are captured here. It
    // must also run only once: a second setDelegate on the same DelegateFactory throws
    // IllegalStateException.
    DelegateFactory.setDelegate(realCardReaderOracleProvider, DoubleCheck.provider(RealCardReaderOracle_Factory.create((Provider) realCardReaderHubProvider, firmwareUpdateDispatcherProvider, (Provider) realConnectivityMonitorProvider, provideRemoteCardReaderProvider, storedCardReadersProvider, provideCardReaderListenersProvider, ClockModule_ProvideClockFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create())));
    this.dippedCardTrackerProvider = DoubleCheck.provider(DippedCardTracker_Factory.create((Provider) realCardReaderHubProvider, provideCardReaderListenersProvider));
    // These three connection flags are not cached, and all read the same RxDevicePreferences
    // provider. Each get() runs its factory again.
    this.provideNfcReaderHasConnectedProvider = DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory.create(provideRxDevicePreferences2Provider);
    this.provideHasConnectedToR6Provider = DeviceSettingsModule_ProvideHasConnectedToR6Factory.create(provideRxDevicePreferences2Provider);
    this.provideR12HasConnectedProvider = DeviceSettingsModule_ProvideR12HasConnectedFactory.create(provideRxDevicePreferences2Provider);
    this.provideRealSecureSessionServiceProvider = DoubleCheck.provider(RealCardreaderServiceModule_ProvideRealSecureSessionServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.provideNotificationManagerProvider = AndroidUtilModule_ProvideNotificationManagerFactory.create(provideApplicationProvider);
    this.provideSafetyNetServiceProvider = DoubleCheck.provider(SafetyNetServiceModule_ProvideSafetyNetServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.getClientProvider = SafetyNetClientModule_GetClientFactory.create(provideApplicationProvider);
    this.provideCacheDirectoryProvider = AndroidModule_ProvideCacheDirectoryFactory.create(provideApplicationProvider);
    // The Felica service has its own client derived from the authenticated OkHttp client, plus its
    // own Retrofit, ServiceCreator and service. Each link reads the field assigned on the line
    // before it. Within this method, this client reaches only this chain.
    this.provideFelicaMediumTimeoutServiceOkHttpClientProvider = DoubleCheck.provider(HttpModule_Companion_ProvideFelicaMediumTimeoutServiceOkHttpClientFactory.create(provideAuthenticatedOkHttpClientProvider));
    this.provideFelicaMediumTimeoutAuthenticatedRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedRetrofitFactory.create(provideServerProvider, provideFelicaMediumTimeoutServiceOkHttpClientProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), GsonModule_ProvideWireGsonFactory.create(), provideSessionExpiredHandlerProvider));
    this.provideFelicaMediumTimeoutAuthenticatedServiceCreatorProvider = DoubleCheck.provider(RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedServiceCreatorFactory.create(provideFelicaMediumTimeoutAuthenticatedRetrofitProvider));
    this.provideFelicaMediumTimeoutServiceProvider = DoubleCheck.provider(FelicaServiceReleaseModule_ProvideFelicaMediumTimeoutServiceFactory.create(provideFelicaMediumTimeoutAuthenticatedServiceCreatorProvider));
    this.provideLastQueueServiceStartProvider = QueueRootModule_ProvideLastQueueServiceStartFactory.create(provideRxDevicePreferences2Provider);
    this.realV2InPaymentStateProvider = DoubleCheck.provider(RealV2InPaymentState_Factory.create());
    this.bleEventLogFilterProvider = DoubleCheck.provider(BleEventLogFilter_Factory.create((Provider) eventStreamAnalyticsProvider));
    // The event log filter on the line above must be assigned first. The oracle delegate is bound
    // by this point, although the connector reads it only through get().
    this.realBleAutoConnectorProvider = DoubleCheck.provider(RealBleAutoConnector_Factory.create(bleEventLogFilterProvider, provideAdapterProvider, provideBleBondingBroadcastReceiverProvider, (Provider) realBluetoothUtilsProvider, bluetoothStatusReceiverProvider, provideCardReaderFactoryProvider, provideCardReaderListenersProvider, (Provider) realCardReaderOracleProvider, (Provider) featureFlagFeaturesProvider, bindRelinkerLoaderProvider, storedCardReadersProvider));
    // Reads realBleAutoConnectorProvider by value, so it must follow the line above.
    // legacyCardreadersProvider in turn reads this initializer.
    this.legacyCardReaderInitializerProvider = DoubleCheck.provider(LegacyCardReaderInitializer_Factory.create((Provider) realBleAutoConnectorProvider, bindRelinkerLoaderProvider, getMsFactoryProvider, provideCardReaderFactoryProvider, provideHeadsetProvider, headsetStateDispatcherProvider, (Provider) featureFlagFeaturesProvider, provideCardReaderListenersProvider, readerEventLoggerProvider, CardreadersLegacyAppModule_Companion_AppContextWrapperFactory.create()));
    this.legacyCardreadersProvider = DoubleCheck.provider(LegacyCardreaders_Factory.create((Provider) realCardReaderOracleProvider, (Provider) realCardReaderHubProvider, provideCardReaderFactoryProvider, (Provider) realBluetoothUtilsProvider, provideBleScannerProvider, provideCardReaderListenersProvider, (Provider) featureFlagFeaturesProvider, getMsFactoryProvider, cardReaderPauseAndResumerProvider, legacyCardReaderInitializerProvider, (Provider) realCardreadersLifecycleListenerProvider, dippedCardTrackerProvider, provideRemoteCardReaderProvider, provideBluetoothStatusProvider, Rx2SchedulerModule_ProvideComputationSchedulerFactory.create(), storedCardReadersProvider));
    // Mag swipe failures are never filtered for this shim. It takes
    // provideRealCardReaderListenersProvider, while the other card reader objects in this method
    // take provideCardReaderListenersProvider.
    this.v2LegacyApiShimProvider = DoubleCheck.provider(V2LegacyApiShim_Factory.create((Provider) realCardReaderHubProvider, provideRealCardReaderListenersProvider, (Provider) MagSwipeFailureFilter_NeverFilterMagSwipeFailures_Factory.create(), (Provider) realTmnTimingsProvider, provideAndroidMainThreadProvider, (Provider) featureFlagFeaturesProvider, storedCardReadersProvider, (Provider) realBluetoothUtilsProvider, firmwareUpdateDispatcherProvider));
    this.secureSessionRevocationStateProvider = DoubleCheck.provider(SecureSessionRevocationState_Factory.create());
    // Not cached, so each get() builds a new FeatureHolderFactory. The V2 shim it receives is
    // cached, so every one of these factories shares a single shim.
    this.featureHolderFactoryProvider = FeatureHolderFactory_Factory.create(ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.create(), provideInstallationIdProvider, provideMinesweeperTicketProvider, (Provider) v2LegacyApiShimProvider, RealHardwareCardreadersModule_Companion_CardreaderNativeFactory.create(), RealHardwareCardreadersModule_Companion_SystemFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_TamperFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_FirmwareUpdateFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_CoredumpFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_PowerFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_EventlogFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_PaymentFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_SecureSessionFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_SecureTouchFeatureNativeInterfaceFactory.create(), RealHardwareCardreadersModule_Companion_UserInteractionnFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_BleBackendNativeFactory.create(), RealHardwareCardreadersModule_Companion_AudioBackendNativeFactory.create(), RealHardwareCardreadersModule_Companion_TimerNativeFactory.create(), RealHardwareCardreadersModule_Companion_EcrFeatureNativeFactory.create(), RealHardwareCardreadersModule_Companion_LogNativeFactory.create(), getMsFactoryProvider, secureSessionRevocationStateProvider, provideLcrHandlerProvider, provideServerProvider);
    // Also unscoped. It reads featureHolderFactoryProvider, so each new messenger may be given a
    // new FeatureHolderFactory.
    this.realCardreaderMessengerProvider = RealCardreaderMessenger_Factory.create(provideLcrHandlerProvider, providePosHandlerProvider, (Provider) eventStreamAnalyticsProvider, featureHolderFactoryProvider);
    this.realBleLockProvider = RealBleLock_Factory.create((Provider) featureFlagFeaturesProvider, provideApplicationProvider, (Provider) realCardreadersLifecycleListenerProvider);
    // The BLE lock provider is not cached, but the state machine factory that holds it is, so only
    // one state machine factory exists.
    this.provideStateMachineFactoryProvider = DoubleCheck.provider(RealHardwareCardreadersModule_Companion_ProvideStateMachineFactoryFactory.create(provideApplicationProvider, provideAdapterProvider, (Provider) realTmnTimingsProvider, provideAndroidMainThreadProvider, (Provider) realBleLockProvider));
    this.provideSquarewaveDepsProvider = CardreadersModule_Companion_ProvideSquarewaveDepsFactory.create(swipeBusProvider, (Provider) provideBusProvider, provideApplicationProvider, provideAndroidMainThreadProvider, provideTelephonyManagerProvider);
    this.realSquarewaveLibraryFactoryProvider = RealSquarewaveLibraryFactory_Factory.create(provideSquarewaveDepsProvider);
    this.stateLoggerFactoryProvider = StateLoggerFactory_Factory.create((Provider) eventStreamAnalyticsProvider);
    // The output sample rate, input sample rate and audio volume each come from the Android device
    // params factory. None of them is cached, so each get() runs its factory again.
    this.provideOutputSampleRateProvider = AndroidDeviceParamsModule_ProvideOutputSampleRateFactory.create(AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create());
    this.provideInputSampleRateProvider = AndroidDeviceParamsModule_ProvideInputSampleRateFactory.create(AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create());
    // The track finisher needs the input sample rate from the line above. The cached audio player
    // on the next line then needs both the finisher and the output rate.
    this.provideAudioTrackFinisherProvider = CardreadersModule_Companion_ProvideAudioTrackFinisherFactory.create(provideAndroidMainThreadProvider, provideInputSampleRateProvider);
    this.provideAudioPlayerProvider = DoubleCheck.provider(CardreadersModule_Companion_ProvideAudioPlayerFactory.create(provideOutputSampleRateProvider, provideAudioTrackFinisherProvider));
    this.provideAudioManagerProvider = AndroidUtilModule_ProvideAudioManagerFactory.create(provideApplicationProvider);
    this.provideAudioVolumeProvider = AndroidDeviceParamsModule_ProvideAudioVolumeFactory.create(AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory.create());
    // Cached, so the audio backend uses one volume control. It depends on the unscoped
    // AudioManager and audio volume providers just above.
    this.realVolumeControlProvider = DoubleCheck.provider(RealVolumeControl_Factory.create(provideAudioManagerProvider, provideAudioVolumeProvider));
    // Each get() yields a new workflow factory. The audio player and volume control are cached and
    // shared by all of them, while the squarewave library factory and state logger factory are
    // built again.
    this.audioBackendWorkflowFactoryProvider = AudioBackendWorkflowFactory_Factory.create((Provider) realSquarewaveLibraryFactoryProvider, stateLoggerFactoryProvider, (Provider) realCardreadersLifecycleListenerProvider, provideAudioPlayerProvider, (Provider) realVolumeControlProvider, provideInputSampleRateProvider, provideOutputSampleRateProvider, CardreadersModule_Companion_ProvideSerialAudioThreadExecutorFactory.create());
    this.ecrNfcCommWorkflowProvider = EcrNfcCommWorkflow_Factory.create((Provider) activityListenerProvider, (Provider) realNfcAdapterShimProvider, CoroutineDispatcherModule_Companion_ProvideRpcDispatcherFactory.create());
    // Reads ecrNfcCommWorkflowProvider by value, so the line above must come first.
    this.ecrNfcCommWorkflowFactoryProvider = EcrNfcCommWorkflowFactory_Impl.create(ecrNfcCommWorkflowProvider);
    // Cached: the component owns at most one audio HandlerThread, created on the first get().
    this.provideAudioHandlerThreadProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideAudioHandlerThreadFactory.create());
  }
}
