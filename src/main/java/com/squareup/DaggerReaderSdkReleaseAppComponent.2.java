package com.squareup;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.account.AccountModule_Companion_ProvidesMoreThanPosLoggedInStatusProviderFactory;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.account.MoreThanPosLoggedInStatusProvider;
import com.squareup.accountstatus.RealAccountStatusUpdateTracker;
import com.squareup.analytics.AggregatedAnalyticsEnvironment;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.android.activity.ActivityListener;
import com.squareup.android.activity.RealAndroidConfigurationChangeMonitor;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.backgroundjob.log.BackgroundJobLogger;
import com.squareup.btscan.BluetoothBroadcastReceiver;
import com.squareup.btscan.BluetoothModule_Companion_ProvidesBluetoothManagerFactory;
import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.btscan.BluetoothStreamLogger;
import com.squareup.btscan.RealBluetoothUtils;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.ble.BleBondingBroadcastReceiver;
import com.squareup.cardreader.ble.BluetoothStatusReceiver;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.ble.GlobalBleModule_Prod_ProvideBluetoothDevicesCountInitializerFactory;
import com.squareup.cardreader.ble.ScopedBluetoothReceivers;
import com.squareup.cardreader.ble.lock.RealBleLock;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;
import com.squareup.cardreaders.AppReaderSessionTracker;
import com.squareup.cardreaders.RealCardreadersLifecycleListener;
import com.squareup.cardreaders.StateLoggerFactory;
import com.squareup.cardreaders.reverse.V2LegacyApiShim;
import com.squareup.catalogapi.UseFeatureFlagCatalogIntegrationController;
import com.squareup.cdphelper.CdpAnalyticsFactory;
import com.squareup.connectivity.RealConnectivityMonitor;
import com.squareup.crash.CrashAdditionalLogger;
import com.squareup.crash.CrashBreadcrumbInstaller;
import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.crash.internal.CrashBreadcrumbLogger;
import com.squareup.drmid.WidevineDrmId;
import com.squareup.gson.GsonModule_ProvideGsonFactory;
import com.squareup.gson.GsonModule_ProvideWireGsonFactory;
import com.squareup.http.Server;
import com.squareup.http.interceptor.UrlRedirectInterceptor;
import com.squareup.http.useragent.UserAgentProvider;
import com.squareup.location.ValidatedLocationCacheProvider;
import com.squareup.location.analytics.LocationAnalyticsUpdater;
import com.squareup.log.AppStartCrashLogger;
import com.squareup.log.LogModule_CrashUserIdentifierRelayFactory;
import com.squareup.log.LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory;
import com.squareup.log.WarningRemoteLogger;
import com.squareup.log.touch.ActivityTouchEventsInterceptor;
import com.squareup.logging.BluetoothAclConnectionReceiver;
import com.squareup.logging.BluetoothDevicesCountInitializer;
import com.squareup.money.MoneyLocaleFormatter;
import com.squareup.nfcutils.NfcStateReceiver;
import com.squareup.noho.NightModeManager;
import com.squareup.notification.NotificationWrapper;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.ledger.TransactionLedgerModule_LoggedOut_ProvideFactoryFactory;
import com.squareup.payment.ledger.TransactionLedgerUploader;
import com.squareup.payment.ledger.TransactionLedgerUploader_Factory;
import com.squareup.payment.offline.StoreAndForwardJobCreator;
import com.squareup.perf.AppStart;
import com.squareup.perf.PerfModule_Companion_InstallRealTouchMetricsFactory;
import com.squareup.perf.RealTouchMetrics;
import com.squareup.perf.SendAppStartToAnalytics;
import com.squareup.queue.QueueJobCreator;
import com.squareup.queue.QueueRootModule_ProvideLastQueueServiceStartFactory;
import com.squareup.queue.QueueRootModule_ProvideLoggedOutTaskWatcherFactory;
import com.squareup.queue.QueueService;
import com.squareup.queue.StoredPaymentsQueueFactory;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory;
import com.squareup.sdk.reader.authorization.RealAuthorizationManager;
import com.squareup.sdk.reader.internal.MoneyLocaleFormatterDelegate;
import com.squareup.sdk.reader.internal.MoneyLocaleFormatterDelegate_Factory;
import com.squareup.sdk.reader.log.ReaderSdkAdditionalCrashLogger;
import com.squareup.sdk.reader.log.ReaderSdkAdditionalCrashLogger_Factory;
import com.squareup.server.analytics.EventstreamFeatureSync;
import com.squareup.server.transaction_ledger.TransactionLedgerService;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.DeviceSettingsModule_ProvideDeviceInitializedFactory;
import com.squareup.settings.DeviceSettingsSettingsInitializer;
import com.squareup.settings.DeviceSettingsSettingsInitializer_Factory;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.swipe.AnalyticsSwipeEventLogger;
import com.squareup.swipe.RecorderErrorReporterListener;
import com.squareup.swipe.RecorderErrorReporterListener_Factory;
import com.squareup.thread.Rx2FileScheduler;
import com.squareup.thread.Rx2SchedulerModule_ProvideFileThreadSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.thread.executor.SerialExecutor;
import com.squareup.time.TimeInfoChangedMonitor;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.AndroidModule_ProvideFilesDirectoryFactory;
import com.squareup.util.Res;
import com.squareup.utilities.ui.RealDevice;
import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.SwipeBus;
import dagger.internal.SetBuilder;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import shadow.mortar.Scoped;

/**
 * Root object graph for the Reader SDK release app. Provider fields are filled in while the
 * constructor runs; each private helper builds one dependency from those providers and the stored
 * modules.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final AppBootstrapModule appBootstrapModule;

  private final GlobalCardReaderModule globalCardReaderModule;

  private final GlobalHeadsetModule globalHeadsetModule;

  private final GlobalBleModule.Prod prod;

  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  private Provider<Server> provideServerProvider;

  private Provider<OkHttpClient> provideTransactionLedgerOkHttpClientProvider;

  private Provider<Res> provideResProvider;

  private Provider<TransactionLedgerService> provideTransactionLedgerServiceProvider;

  private Provider<SerialExecutor> provideSerialFileThreadExecutorProvider;

  private Provider<FeatureFlagFeatures> featureFlagFeaturesProvider;

  private Provider<BluetoothBroadcastReceiver> bluetoothBroadcastReceiverProvider;

  private Provider<EventStreamAnalytics> eventStreamAnalyticsProvider;

  private Provider<Headset> provideHeadsetProvider;

  private Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider;

  private Provider<NfcStateReceiver> nfcStateReceiverProvider;

  private Provider<WidevineDrmId> widevineDrmIdProvider;

  private Provider<BackgroundJobLogger> backgroundJobLoggerProvider;

  private Provider<QueueJobCreator> queueJobCreatorProvider;

  private Provider<StoreAndForwardJobCreator> storeAndForwardJobCreatorProvider;

  private Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider;

  private Provider<BleBondingBroadcastReceiver> provideBleBondingBroadcastReceiverProvider;

  private Provider<BluetoothDiscoveryBroadcastReceiver> provideBluetoothDiscoveryBroadcastReceiverProvider;

  private Provider<RealBluetoothUtils> realBluetoothUtilsProvider;

  private Provider<BluetoothAdapter> provideAdapterProvider;

  private Provider<RealCardReaderListeners> provideRealCardReaderListenersProvider;

  private Provider<AppReaderSessionTracker> appReaderSessionTrackerProvider;

  private Provider<ActivityListener> activityListenerProvider;

  private Provider<RealCardreadersLifecycleListener> realCardreadersLifecycleListenerProvider;

  private Provider<EventstreamFeatureSync> eventstreamFeatureSyncProvider;

  private Provider<LocationAnalyticsUpdater> locationAnalyticsUpdaterProvider;

  private Provider<RealAccountStatusUpdateTracker> provideRealAccountStatusUpdateTrackerProvider;

  private Provider<RealTouchMetrics> provideRealTouchMetricsProvider;

  private Provider<ActivityTouchEventsInterceptor> activityTouchEventsInterceptorProvider;

  private Provider<RealConnectivityMonitor> realConnectivityMonitorProvider;

  private Provider<RxSharedPreferences> provideRxDevicePreferences2Provider;

  private Provider<WarningRemoteLogger> warningRemoteLoggerProvider;

  private Provider<AppStart> provideAppStartProvider;

  private Provider<SendAppStartToAnalytics> sendAppStartToAnalyticsProvider;

  private Provider<CdpAnalyticsFactory> provideCdpAnalyticsFactoryProvider;

  private Provider<BluetoothStatusStream> provideBluetoothStatusProvider;

  private Provider<TimeInfoChangedMonitor> timeInfoChangedMonitorProvider;

  private Provider<RealAndroidConfigurationChangeMonitor> realAndroidConfigurationChangeMonitorProvider;

  private Provider<Rx2FileScheduler> rx2FileSchedulerProvider;

  private Provider telephonyProvider;

  private Provider<FileBackedAuthenticator> fileBackedAuthenticatorProvider;

  private Provider<RealAuthorizationManager> realAuthorizationManagerProvider;

  private Provider<StoredCardReaders> storedCardReadersProvider;

  private Provider<QueueService.Starter> starterProvider;

  private Provider<SwipeBus> swipeBusProvider;

  private Provider<TransactionLedgerUploader> transactionLedgerUploaderProvider;

  private Provider<UrlRedirectInterceptor> urlRedirectInterceptorProvider;

  private Provider<V2LegacyApiShim> v2LegacyApiShimProvider;

  private Provider<UserAgentProvider> userAgentProvider;

  private Provider<StateLoggerFactory> stateLoggerFactoryProvider;

  private Provider<SqliteStoredPaymentsQueueFactory> sqliteStoredPaymentsQueueFactoryProvider;

  private Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;

  private Provider<UsbDiscoverer> usbDiscovererProvider;

  private Provider<UseFeatureFlagCatalogIntegrationController> useFeatureFlagCatalogIntegrationControllerProvider;

  private Provider<ValidatedLocationCacheProvider> validatedLocationCacheProvider;

  /**
   * The GlobalBleModule and ProdWithoutCardReaderFactory arguments are only passed on to the
   * initialize steps and are not kept in fields, so nothing after construction can reach them.
   */
  private DaggerReaderSdkReleaseAppComponent(GlobalBleModule globalBleModuleParam,
      final GlobalCardReaderModule globalCardReaderModuleParam,
      final GlobalHeadsetModule globalHeadsetModuleParam,
      final GlobalBleModule.Prod prodParam,
      final GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderFactoryParam,
      final AppBootstrapModule appBootstrapModuleParam,
      final DeviceSettingsModule deviceSettingsModuleParam) {
    // The module fields are assigned before any initialize step runs because the helper methods
    // read appBootstrapModule and prod directly. Moving these assignments below the initialize
    // calls would let a helper reached during initialization see null modules.
    this.appBootstrapModule = appBootstrapModuleParam;
    this.globalCardReaderModule = globalCardReaderModuleParam;
    this.globalHeadsetModule = globalHeadsetModuleParam;
    this.prod = prodParam;
    // The four initialize steps must run in this order and must all finish before any helper below
    // is called. Every Provider field starts out null, and the helpers call get() on them, so an
    // earlier call would throw a NullPointerException.
    initialize(globalBleModuleParam, globalCardReaderModuleParam, globalHeadsetModuleParam, prodParam, prodWithoutCardReaderFactoryParam, appBootstrapModuleParam, deviceSettingsModuleParam);
    initialize2(globalBleModuleParam, globalCardReaderModuleParam, globalHeadsetModuleParam, prodParam, prodWithoutCardReaderFactoryParam, appBootstrapModuleParam, deviceSettingsModuleParam);
    initialize3(globalBleModuleParam, globalCardReaderModuleParam, globalHeadsetModuleParam, prodParam, prodWithoutCardReaderFactoryParam, appBootstrapModuleParam, deviceSettingsModuleParam);
    initialize4(globalBleModuleParam, globalCardReaderModuleParam, globalHeadsetModuleParam, prodParam, prodWithoutCardReaderFactoryParam, appBootstrapModuleParam, deviceSettingsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new lock on every call. Two callers never share one instance through this method.
   */
  private RealBleLock realBleLock() {
    return new RealBleLock(featureFlagFeaturesProvider.get(), AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule), realCardreadersLifecycleListenerProvider.get());
  }

  /**
   * The manager is looked up from the application context on every call, not cached here.
   */
  private BluetoothManager bluetoothManager() {
    return BluetoothModule_Companion_ProvidesBluetoothManagerFactory.providesBluetoothManager(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  private AnalyticsSwipeEventLogger analyticsSwipeEventLogger() {
    return new AnalyticsSwipeEventLogger(eventStreamAnalyticsProvider.get());
  }

  /**
   * A new MoneyLocaleFormatter is created for each delegate, so delegates never share a formatter
   * through this method.
   */
  private MoneyLocaleFormatterDelegate moneyLocaleFormatterDelegate() {
    return MoneyLocaleFormatterDelegate_Factory.newInstance(new MoneyLocaleFormatter());
  }

  private RealDevice realDevice() {
    return new RealDevice(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule), realAndroidConfigurationChangeMonitorProvider.get());
  }

  private Scheduler fileThreadScheduler() {
    return Rx2SchedulerModule_ProvideFileThreadSchedulerFactory.provideFileThreadScheduler(rx2FileSchedulerProvider.get());
  }

  /**
   * Uses the main scheduler for delivery and the file-thread scheduler for disk work. The file
   * scheduler is built per call from the shared Rx2FileScheduler provider.
   */
  private Object loggedOutTaskWatcher() {
    return QueueRootModule_ProvideLoggedOutTaskWatcherFactory.provideLoggedOutTaskWatcher(Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler(), provideRxDevicePreferences2Provider.get(), GsonModule_ProvideGsonFactory.provideGson(), realConnectivityMonitorProvider.get(), fileThreadScheduler());
  }

  private WarningRemoteLogger warningRemoteLogger() {
    return new WarningRemoteLogger(AppBootstrapModule_ProvideCrashReporterFactory.provideCrashReporter(appBootstrapModule));
  }

  private Preference<Long> lastQueueServiceStartPreferenceOfLong() {
    return QueueRootModule_ProvideLastQueueServiceStartFactory.provideLastQueueServiceStart(provideRxDevicePreferences2Provider.get());
  }

  private File dataFile() {
    return AndroidModule_ProvideFilesDirectoryFactory.provideFilesDirectory(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  /**
   * Creates a new uploader on each call, even though transactionLedgerUploaderProvider also
   * exists. A manager factory built below therefore does not share its uploader with users of that
   * provider.
   */
  private TransactionLedgerUploader transactionLedgerUploader() {
    return TransactionLedgerUploader_Factory.newInstance(provideTransactionLedgerServiceProvider.get(), provideResProvider.get(), provideServerProvider.get(), provideTransactionLedgerOkHttpClientProvider.get(), Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler(), Rx2SchedulerModule_ProvideRpcSchedulerFactory.provideRpcScheduler());
  }

  /**
   * Ledger files go under the application's files directory from dataFile(), and writes are
   * serialized on the shared serial file-thread executor.
   */
  private TransactionLedgerManager.Factory transactionLedgerManagerFactory() {
    return TransactionLedgerModule_LoggedOut_ProvideFactoryFactory.provideFactory(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule), ClockModule_ProvideClockFactory.provideClock(), dataFile(), provideSerialFileThreadExecutorProvider.get(), GsonModule_ProvideWireGsonFactory.provideWireGson(), featureFlagFeaturesProvider.get(), transactionLedgerUploader());
  }

  private ReaderSdkAdditionalCrashLogger readerSdkAdditionalCrashLogger() {
    return ReaderSdkAdditionalCrashLogger_Factory.newInstance(eventStreamAnalyticsProvider.get(), realAuthorizationManagerProvider.get(), activityListenerProvider.get());
  }

  /**
   * The capacity of 2 matches the two contributions added. Because the result is a set, a
   * contribution that equals one already added is stored only once.
   */
  private Set<CrashAdditionalLogger> setOfCrashAdditionalLogger() {
    return SetBuilder.<CrashAdditionalLogger>newSetBuilder(2).add(sendAppStartToAnalyticsProvider.get()).add(readerSdkAdditionalCrashLogger()).build();
  }

  private MoreThanPosLoggedInStatusProvider moreThanPosLoggedInStatusProvider() {
    return AccountModule_Companion_ProvidesMoreThanPosLoggedInStatusProviderFactory.providesMoreThanPosLoggedInStatusProvider(fileBackedAuthenticatorProvider.get());
  }

  private Preference<Boolean> deviceSettingsInitializedPreferenceOfBoolean() {
    return DeviceSettingsModule_ProvideDeviceInitializedFactory.provideDeviceInitialized(provideRxDevicePreferences2Provider.get());
  }

  /**
   * The settings initializer and the ledger manager factory both use the same serial file-thread
   * executor provider, so their file work is ordered on that executor.
   */
  private DeviceSettingsSettingsInitializer deviceSettingsSettingsInitializer() {
    return DeviceSettingsSettingsInitializer_Factory.newInstance(deviceSettingsInitializedPreferenceOfBoolean(), provideSerialFileThreadExecutorProvider.get());
  }

  private RecorderErrorReporterListener recorderErrorReporterListener() {
    return RecorderErrorReporterListener_Factory.newInstance(telephoneManager(), eventStreamAnalyticsProvider.get(), provideHeadsetProvider.get());
  }

  private NotificationWrapper notificationWrapper() {
    return new NotificationWrapper(provideResProvider.get());
  }

  private Scoped installRealTouchMetrics() {
    return PerfModule_Companion_InstallRealTouchMetricsFactory.installRealTouchMetrics(provideRealTouchMetricsProvider.get());
  }

  /**
   * This set is merged into the app-scoped set below through addAll, not added as one element.
   */
  private Set<Scoped> provideForAppScopedAsSet() {
    return ForAppScopedModule_ProvideForAppScopedAsSetFactory.provideForAppScopedAsSet(backgroundJobLoggerProvider.get(), queueJobCreatorProvider.get(), storeAndForwardJobCreatorProvider.get());
  }

  private Scoped crashUserIdentifierRelay() {
    return LogModule_CrashUserIdentifierRelayFactory.crashUserIdentifierRelay(crashUserIdentifierRelayProvider.get(), AppBootstrapModule_ProvideCrashReporterFactory.provideCrashReporter(appBootstrapModule));
  }

  private BluetoothStreamLogger bluetoothStreamLogger() {
    return new BluetoothStreamLogger(provideBluetoothStatusProvider.get(), eventStreamAnalyticsProvider.get(), bluetoothManager());
  }

  private ScopedBluetoothReceivers scopedBluetoothReceivers() {
    return new ScopedBluetoothReceivers(AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule), provideBleBondingBroadcastReceiverProvider.get(), provideBluetoothDiscoveryBroadcastReceiverProvider.get(), bluetoothStatusReceiverProvider.get());
  }

  /**
   * The adapter is passed as a Provider, not resolved with get(). The initializer can fetch the
   * BluetoothAdapter when it needs it, and building this object does not look the adapter up.
   */
  private BluetoothDevicesCountInitializer bluetoothDevicesCountInitializer() {
    return GlobalBleModule_Prod_ProvideBluetoothDevicesCountInitializerFactory.provideBluetoothDevicesCountInitializer(prod, AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule), provideRealCardReaderListenersProvider.get(), provideAdapterProvider, realBluetoothUtilsProvider.get());
  }

  /**
   * Each receiver gets its own count initializer, because bluetoothDevicesCountInitializer()
   * builds a new one on every call.
   */
  private BluetoothAclConnectionReceiver bluetoothAclConnectionReceiver() {
    return new BluetoothAclConnectionReceiver(provideRealCardReaderListenersProvider.get(), bluetoothDevicesCountInitializer(), AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
  }

  /**
   * Every object that must join the app scope's lifecycle is listed here. The expected size of 18
   * counts 17 single adds plus the one addAll as one contribution. The addAll set is expected to
   * hold three job-related entries, so the final set can be larger than 18. The size is only a
   * hint and does not cap the set. When adding or removing an entry, keep the number in step so
   * the hint stays accurate. sendAppStartToAnalytics also appears in the crash logger set above,
   * so it takes part in both roles. NightModeManager is created here on each call.
   */
  private Set<Scoped> forScopeSetOfScoped() {
    return SetBuilder.<Scoped>newSetBuilder(18).add(installRealTouchMetrics()).addAll(provideForAppScopedAsSet()).add(crashUserIdentifierRelay()).add(nfcStateReceiverProvider.get()).add(bluetoothBroadcastReceiverProvider.get()).add(bluetoothStreamLogger()).add(sendAppStartToAnalyticsProvider.get()).add(scopedBluetoothReceivers()).add(bluetoothAclConnectionReceiver()).add(appReaderSessionTrackerProvider.get()).add(activityListenerProvider.get()).add(realCardreadersLifecycleListenerProvider.get()).add(eventstreamFeatureSyncProvider.get()).add(new NightModeManager()).add(locationAnalyticsUpdaterProvider.get()).add(provideRealAccountStatusUpdateTrackerProvider.get()).add(activityTouchEventsInterceptorProvider.get()).add(realConnectivityMonitorProvider.get()).build();
  }

  private CrashBreadcrumbLogger crashBreadcrumbLogger() {
    return LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory.provideCrashBreadcrumbLogger(AppBootstrapModule_ProvideCrashReporterFactory.provideCrashReporter(appBootstrapModule));
  }

  /**
   * Each installer wraps a breadcrumb logger built on the crash reporter from appBootstrapModule.
   */
  private CrashBreadcrumbInstaller crashBreadcrumbInstaller() {
    return new CrashBreadcrumbInstaller(crashBreadcrumbLogger());
  }

  /**
   * Only the AppStart Provider is passed, not its value. AppStart is resolved when the logger asks
   * for it, not when the logger is built.
   */
  private AppStartCrashLogger appStartCrashLogger() {
    return new AppStartCrashLogger(provideAppStartProvider);
  }

  /**
   * Combines event stream analytics and CDP analytics into one environment. Both come from shared
   * providers, so every environment built here reports through the same two sinks as long as those
   * providers return the same instances.
   */
  private AggregatedAnalyticsEnvironment aggregatedAnalyticsEnvironment() {
    return new AggregatedAnalyticsEnvironment(eventStreamAnalyticsProvider.get(), provideCdpAnalyticsFactoryProvider.get());
  }

  /**
   * The register-app delegate is built from appBootstrapModule first and then passed into the
   * provider for the app delegate, so both come from the same module instance.
   */
  private AppDelegate appDelegate() {
    return AppBootstrapModule_ProvideAppDelegateFactory.provideAppDelegate(appBootstrapModule, AppBootstrapModule_ProvideRegisterAppDelegateFactory.provideRegisterAppDelegate(appBootstrapModule));
  }
}
