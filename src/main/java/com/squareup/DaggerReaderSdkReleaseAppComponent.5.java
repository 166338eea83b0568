package com.squareup;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.net.ConnectivityManager;
import android.os.Handler;

import androidx.work.Configuration;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicyFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicyFactory;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentStoreAndForwardDisabledFactory;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.accountstatus.AccountStatusModule_Companion_ProvideUserIdFactory;
import com.squareup.accountstatus.LegacyAccountStatusProvider;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.analytics.EventStreamAnalytics_Factory;
import com.squareup.analytics.HoldLogEventsStatus;
import com.squareup.analytics.HoldLogEventsStatus_Factory;
import com.squareup.android.util.AndroidUtilModule_ProvideResourcesFactory;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.android.util.ResModule_ProvideResFactory;
import com.squareup.api.ServiceCreator;
import com.squareup.backgroundjob.RealBackgroundJobManager_Factory;
import com.squareup.backgroundworker.BackgroundWorkModule_ProvideConfigurationFactory;
import com.squareup.backgroundworker.BackgroundWorkModule_ProvideEmptyStarterSetFactory;
import com.squareup.backgroundworker.BackgroundWorkModule_ProvideWorkManagerFactory;
import com.squareup.backgroundworker.DelegatingBackgroundWorkerFactory;
import com.squareup.backgroundworker.DelegatingBackgroundWorkerFactory_Factory;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusModule_ProvideBusFactory;
import com.squareup.btscan.BluetoothModule_Companion_ProvideAdapterFactory;
import com.squareup.btscan.BluetoothModule_Companion_ProvideBluetoothLeScannerFactory;
import com.squareup.btscan.BluetoothModule_Companion_ProvidesBluetoothManagerFactory;
import com.squareup.btscan.RealBluetoothUtils_Factory;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalCardReaderModule_CardReaderPauseAndResumerFactory;
import com.squareup.cardreader.GlobalCardReaderModule_ProvideLCRExecutorFactory;
import com.squareup.cardreader.GlobalCardReaderModule_ProvideSquidInterfaceSchedulerFactory;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory;
import com.squareup.cardreader.GlobalHeadsetModule_ProvideHeadsetFactory;
import com.squareup.cardreader.HeadsetStateDispatcher;
import com.squareup.cardreader.HeadsetStateDispatcher_Factory;
import com.squareup.cardreader.ble.BleBondingBroadcastReceiver;
import com.squareup.cardreader.ble.BleScanFilter;
import com.squareup.cardreader.ble.BleScanner;
import com.squareup.cardreader.ble.BluetoothStatusReceiver;
import com.squareup.cardreader.ble.BluetoothStatusReceiver_Factory;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.ble.GlobalBleModule_Prod_ProvideSystemBleScannerFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBleBondingBroadcastReceiverFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBleDispatcherFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBleExecutorFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBleScanFilterFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBleScannerFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBleThreadEnforcerFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBleThreadFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBluetoothDiscovererFactory;
import com.squareup.cardreader.ble.GlobalBleModule_ProvideBluetoothDiscoveryBroadcastReceiverFactory;
import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule_BindRelinkerLoaderFactory;
import com.squareup.cardreader.loader.RelinkerLibraryLoaderModule_ProvideCrashnadoFactory;
import com.squareup.cardreaders.RealCardreadersLifecycleListener_Factory;
import com.squareup.catalogapi.UseFeatureFlagCatalogIntegrationController_Factory;
import com.squareup.cdx.cardreaders.CardreadersModule_Companion_ProvideLcrHandlerFactory;
import com.squareup.cdx.cardreaders.CardreadersModule_Companion_ProvidePosHandlerFactory;
import com.squareup.connectivity.RealConnectivityMonitor_Factory;
import com.squareup.crash.CrashReporter;
import com.squareup.crashnado.Crashnado;
import com.squareup.crashnado.CrashnadoReporter;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.gson.GsonModule_ProvideWireGsonFactory;
import com.squareup.http.HttpModule_Companion_ProvideTransactionLedgerOkHttpClientFactory;
import com.squareup.http.Server;
import com.squareup.identifiers.readersdk1.ReaderSdk1AppIdentifiers_Factory;
import com.squareup.internet.RealInternetStatusMonitor_Factory;
import com.squareup.jvm.util.UniqueModule_ProvideUniqueFactory;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperHelper;
import com.squareup.ms.MinesweeperHelper_Factory;
import com.squareup.ms.MsFactory;
import com.squareup.ms.ReleaseMinesweeperModule_GetMinesweeperFactory;
import com.squareup.ms.ReleaseMinesweeperModule_GetMsFactoryFactory;
import com.squareup.ms.ReleaseMinesweeperModule_ProvideMinesweeperServiceFactory;
import com.squareup.ms.SharedMinesweeperModule_ProvideDataListenerFactory;
import com.squareup.ms.SharedMinesweeperModule_ProvideMinesweeperExecutorServiceFactory;
import com.squareup.ms.SharedMinesweeperModule_ProvideMinesweeperLoggerFactory;
import com.squareup.ms.SharedMinesweeperModule_ProvideMinesweeperTicketFactory;
import com.squareup.ms.SharedMinesweeperModule_ProvideMsFactory;
import com.squareup.ms.SharedMinesweeperModule_ProvideNoopMinesweeperFactory;
import com.squareup.notification.NotificationWrapper;
import com.squareup.notification.NotificationWrapper_Factory;
import com.squareup.payment.offline.ForwardedPaymentsProvider;
import com.squareup.payment.offline.ForwardedPaymentsProvider_Factory;
import com.squareup.perf.PerfModule_Companion_ProvideRealTouchMetricsFactory;
import com.squareup.queue.CorruptQueueHelper;
import com.squareup.queue.CorruptQueueHelper_Factory;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider_Factory;
import com.squareup.queue.LoggedOutRetrofitQueueFactory;
import com.squareup.queue.LoggedOutRetrofitQueueFactory_Factory;
import com.squareup.queue.LoggedOutSqliteStoreAndForwardQueueFactory;
import com.squareup.queue.LoggedOutSqliteStoreAndForwardQueueFactory_Factory;
import com.squareup.queue.QueueRootModule_ProvideLastEmptyStoredPaymentLoggedAtFactory;
import com.squareup.queue.QueueRootModule_ProvideLoggedOutTaskInjectorFactory;
import com.squareup.queue.QueueRootModule_ProvideQueueConverterFactory;
import com.squareup.queue.QueueRootModule_ProvideSerializedConverterFactory;
import com.squareup.queue.QueueRootModule_ProvideStoreAndForwardPaymentTaskConverterFactory;
import com.squareup.queue.QueueService_Starter_Factory;
import com.squareup.queue.StoredPaymentsQueueFactory_Factory;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory_Factory;
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator_Factory;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueCreator_Factory;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueFactory_Factory;
import com.squareup.sdk.reader.ClientIdProvider_Factory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ApplicationIdFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory;
import com.squareup.sdk.reader.authorization.ReaderSdkAuthenticator_Factory;
import com.squareup.sdk.reader.authorization.RealAuthorizationManager_Factory;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager_Factory;
import com.squareup.sdk.reader.core.ResultFragmentManager_Factory;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager_Factory;
import com.squareup.sdk.reader.hardware.IntentReaderManager;
import com.squareup.sdk.reader.hardware.IntentReaderManager_Factory;
import com.squareup.server.RetrofitModule_ProvideConnectRetrofitFactory;
import com.squareup.server.RetrofitModule_ProvideConnectServiceCreatorFactory;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.server.analytics.Es1BatchUploader;
import com.squareup.server.analytics.Es2BatchUploader;
import com.squareup.server.analytics.Es2BatchUploader_Factory;
import com.squareup.server.analytics.EventStreamModule_ProvideEventStreamFactory;
import com.squareup.server.analytics.EventStreamModule_ProvideEventStreamV2Factory;
import com.squareup.server.analytics.EventStreamModule_ProvideWorkManagerPreferenceFactory;
import com.squareup.server.analytics.EventStreamService;
import com.squareup.server.sdk.ReaderSdkAuthorizationServiceCommonModule_ProvideReaderSdkAuthorizationServiceFactory;
import com.squareup.server.tenders.ReleaseBillsTenderServicesAppModule_ProvideStoreAndForwardBillServiceFactory;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.AccountStatusSettings_Factory;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.squarewave.wav.AudioRingBuffer;
import com.squareup.squarewave.wav.AudioRingBuffer_Factory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory;
import com.squareup.thread.FileThreadHolder;
import com.squareup.thread.FileThreadModule_Companion_ProvideFilethreadEnforcerFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2FileScheduler_Factory;
import com.squareup.thread.Rx2SchedulerModule_ProvideFileThreadSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideLegacyMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.HandlerFactory_Factory;
import com.squareup.tmn.RealTmnTimings_Factory;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener_Factory;
import com.squareup.wavpool.swipe.SwipeBus_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for the release Reader SDK app graph. Each provider wrapped in DoubleCheck
 * builds its instance once, on the first get(), and keeps it for the life of this component.
 * Providers that are not wrapped run their factory again on every get().
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
    private Provider<AccountStatusSettings> accountStatusSettingsProvider;

    private Provider<AndroidHeadsetConnectionListener> androidHeadsetConnectionListenerProvider;

    private Provider<AudioRingBuffer> audioRingBufferProvider;

    private Provider<LibraryLoader> bindRelinkerLoaderProvider;

    private Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider;

    private Provider<CardReaderPauseAndResumer> cardReaderPauseAndResumerProvider;

    private Provider<CorruptQueueHelper> corruptQueueHelperProvider;

    private Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

    private Provider<CrossSessionStoreAndForwardTasksQueueProvider> crossSessionStoreAndForwardTasksQueueProvider;

    private Provider<DelegatingBackgroundWorkerFactory> delegatingBackgroundWorkerFactoryProvider;

    private Provider<Es1BatchUploader> es1BatchUploaderProvider;

    private Provider<Es2BatchUploader> es2BatchUploaderProvider;

    private Provider<EventStreamAnalytics> eventStreamAnalyticsProvider;

    private Provider<FeatureFlagFeatures> featureFlagFeaturesProvider;

    private Provider<FileBackedAuthenticator> fileBackedAuthenticatorProvider;

    private Provider<FileThreadEnforcer> fileThreadEnforcerProvider;

    private Provider<FileThreadHolder> fileThreadHolderProvider;

    private Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider;

    private Provider<Minesweeper> getMinesweeperProvider;

    private Provider<MsFactory> getMsFactoryProvider;

    private Provider<HeadsetStateDispatcher> headsetStateDispatcherProvider;

    private Provider<HoldLogEventsStatus> holdLogEventsStatusProvider;

    private Provider<IntentCheckoutManager> intentCheckoutManagerProvider;

    private Provider<IntentCustomerCardManager> intentCustomerCardManagerProvider;

    private Provider<IntentReaderManager> intentReaderManagerProvider;

    private Provider<LegacyAccountStatusProvider> legacyAccountStatusProvider;

    private Provider<LoggedOutRetrofitQueueFactory> loggedOutRetrofitQueueFactoryProvider;

    private Provider<LoggedOutSqliteStoreAndForwardQueueFactory> loggedOutSqliteStoreAndForwardQueueFactoryProvider;

    private Provider<MinesweeperHelper> minesweeperHelperProvider;

    private Provider<NotificationWrapper> notificationWrapperProvider;

    private Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

    private Provider<BluetoothAdapter> provideAdapterProvider;

    private Provider<MainThread> provideAndroidMainThreadProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

    private Provider<ServiceCreator> provideAuthenticatedServiceCreatorProvider;

    private Provider<BleBondingBroadcastReceiver> provideBleBondingBroadcastReceiverProvider;

    private Provider<CoroutineDispatcher> provideBleDispatcherProvider;

    private Provider<Handler> provideBleExecutorProvider;

    private Provider<BleScanFilter> provideBleScanFilterProvider;

    private Provider<BleScanner> provideBleScannerProvider;

    private Provider<ThreadEnforcer> provideBleThreadEnforcerProvider;

    private Provider<Thread> provideBleThreadProvider;

    private Provider<BluetoothDiscoverer> provideBluetoothDiscovererProvider;

    private Provider<BluetoothDiscoveryBroadcastReceiver> provideBluetoothDiscoveryBroadcastReceiverProvider;

    private Provider<BluetoothLeScanner> provideBluetoothLeScannerProvider;

    private Provider<BadBus> provideBusProvider;

    private Provider<CardReaderFactory> provideCardReaderFactoryProvider;

    private Provider<CardReaderListeners> provideCardReaderListenersProvider;

    private Provider<Configuration> provideConfigurationProvider;

    private Provider<Server> provideConnectApiServerProvider;

    private Provider<Retrofit> provideConnectRetrofitProvider;

    private Provider<ServiceCreator> provideConnectServiceCreatorProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<Crashnado> provideCrashnadoProvider;

    private Provider<CrashnadoReporter> provideCrashnadoReporterProvider;

    private Provider<Minesweeper.DataListener> provideDataListenerProvider;

    private Provider<AccountStatusService> provideDebuggableAccountStatusServiceProvider;

    private Provider<EventStream> provideEventStreamProvider;

    private Provider<EventStreamService> provideEventStreamServiceProvider;

    private Provider<EventstreamV2> provideEventStreamV2Provider;

    /**
     * Wires the second batch of providers. Nothing is instantiated here: factories only capture
     * other providers, and instances are built lazily on get(). Each create() gets a field's
     * current value, because Java passes arguments by value, so a field must be assigned before
     * the line that hands it on. Reassigning a field later does not reach factories already built
     * from it. Because of this, the order of the statements below is a dependency order.
     */
    private void initialize2(final GlobalBleModule globalBleModule,
            final GlobalCardReaderModule globalCardReaderModule,
            final GlobalHeadsetModule globalHeadsetModule,
            final GlobalBleModule.Prod prodGlobalBleModule,
            final GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderFactoryGlobalCardReaderModule,
            final AppBootstrapModule appBootstrapModule,
            final DeviceSettingsModule deviceSettingsModule) {
        // A scoped singleton, shared by the v1 stream, the v2 stream and EventStreamAnalytics
        // below, so all three read the same hold status.
        this.holdLogEventsStatusProvider = DoubleCheck.provider(HoldLogEventsStatus_Factory.create());
        // builder(0, 1) reserves room for zero single-element providers and one collection
        // provider. The resulting set is therefore exactly the contents of the empty starter set:
        // an empty set, unless that binding is given elements.
        this.setOfWorkerFactoryProvider = SetFactory.builder(0, 1).addCollectionProvider(BackgroundWorkModule_ProvideEmptyStarterSetFactory.create()).build();
        // Must follow the set provider above, which is passed in by value.
        this.delegatingBackgroundWorkerFactoryProvider = DoubleCheck.provider(DelegatingBackgroundWorkerFactory_Factory.create(setOfWorkerFactoryProvider));
        // The WorkManager Configuration carries the delegating worker factory, so it has to be
        // wired after that factory.
        this.provideConfigurationProvider = DoubleCheck.provider(BackgroundWorkModule_ProvideConfigurationFactory.create(delegatingBackgroundWorkerFactoryProvider));
        // Depends on the Configuration above. The shared WorkManager instance is then reused by
        // both event streams below.
        this.provideWorkManagerProvider = DoubleCheck.provider(BackgroundWorkModule_ProvideWorkManagerFactory.create(provideApplicationProvider, provideConfigurationProvider));
        this.provideWorkManagerPreferenceProvider = DoubleCheck.provider(EventStreamModule_ProvideWorkManagerPreferenceFactory.create(provideRxDevicePreferences2Provider));
        // These arguments are positional and must match the factory's parameter order. The v1
        // order is version name, version code, then application id. The v2 call below uses
        // application id, version name, version code. Do not copy argument lists between the two
        // calls.
        this.provideEventStreamProvider = DoubleCheck.provider(EventStreamModule_ProvideEventStreamFactory.create(provideApplicationProvider, es1BatchUploaderProvider, provideUserAgentProvider, CommonAppModule_Companion_ProvideRegisterGsonFactory.create(), provideInstallationIdProvider, provideWindowManagerProvider, (Provider) realDeviceProvider, (Provider) ReaderSdk1AppIdentifiers_Factory.create(), ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory.create(), ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory.create(), ReaderSdkAppComponent_Module_ApplicationIdFactory.create(), (Provider) realPosBuildProvider, (Provider) featureFlagFeaturesProvider, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs1EventFilterPolicyFactory.create(), provideFileThreadDispatcherProvider, holdLogEventsStatusProvider, provideWorkManagerProvider, provideWorkManagerPreferenceProvider));
        // Must be assigned before the v2 stream line, which captures it.
        this.es2BatchUploaderProvider = DoubleCheck.provider(Es2BatchUploader_Factory.create(provideEventStreamServiceProvider));
        // Uses the Es2 consent filter policy, where the v1 call uses the Es1 one. Apart from that
        // and the argument order, it shares the hold status and WorkManager singletons with the v1
        // stream.
        this.provideEventStreamV2Provider = DoubleCheck.provider(EventStreamModule_ProvideEventStreamV2Factory.create(provideApplicationProvider, es2BatchUploaderProvider, provideUserAgentProvider, CommonAppModule_Companion_ProvideRegisterGsonFactory.create(), provideInstallationIdProvider, (Provider) realDeviceProvider, (Provider) ReaderSdk1AppIdentifiers_Factory.create(), ReaderSdkAppComponent_Module_ApplicationIdFactory.create(), ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory.create(), ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory.create(), (Provider) realPosBuildProvider, (Provider) featureFlagFeaturesProvider, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogEs2EventFilterPolicyFactory.create(), provideFileThreadDispatcherProvider, holdLogEventsStatusProvider, provideWorkManagerProvider, provideWorkManagerPreferenceProvider));
        this.provideRealTouchMetricsProvider = DoubleCheck.provider(PerfModule_Companion_ProvideRealTouchMetricsFactory.create());
        // eventStreamAnalyticsProvider must already hold a DelegateFactory, because other
        // providers took it before its real binding existed. setDelegate may be called only once;
        // a second call throws IllegalStateException. A get() on it before this line also throws.
        DelegateFactory.setDelegate(eventStreamAnalyticsProvider, DoubleCheck.provider(EventStreamAnalytics_Factory.create(provideEventStreamProvider, provideEventStreamV2Provider, provideLocaleProvider, provideOnboardRedirectPathProvider, (Provider) provideRealTouchMetricsProvider, holdLogEventsStatusProvider)));
        // This is not wrapped in DoubleCheck, so every get() asks the bootstrap module's factory
        // again.
        this.provideCrashReporterProvider = AppBootstrapModule_ProvideCrashReporterFactory.create(appBootstrapModule);
        // This is not scoped. It reads analytics through the delegate set just above, so it only
        // works after that line.
        this.provideCrashnadoReporterProvider = CommonAppModule_Companion_ProvideCrashnadoReporterFactory.create((Provider) eventStreamAnalyticsProvider, provideCrashReporterProvider);
        // Scoped, so the crash reporter it captures is resolved once, when Crashnado is first
        // built.
        this.provideCrashnadoProvider = DoubleCheck.provider(RelinkerLibraryLoaderModule_ProvideCrashnadoFactory.create(provideApplicationProvider, provideCrashnadoReporterProvider));
        this.provideLCRExecutorProvider = DoubleCheck.provider(GlobalCardReaderModule_ProvideLCRExecutorFactory.create());
        // The raw (Provider) casts let a provider of an implementation type stand in for the type
        // the factory declares. No check happens at runtime, so a wrong binding would fail only
        // when the value is used.
        this.realTmnTimingsProvider = DoubleCheck.provider(RealTmnTimings_Factory.create((Provider) featureFlagFeaturesProvider, ClockModule_ProvideClockFactory.create(), (Provider) eventStreamAnalyticsProvider, HandlerFactory_Factory.create(), provideConnectivityManagerProvider));
        this.provideSquidInterfaceSchedulerProvider = DoubleCheck.provider(GlobalCardReaderModule_ProvideSquidInterfaceSchedulerFactory.create());
        this.provideMinesweeperExecutorServiceProvider = DoubleCheck.provider(SharedMinesweeperModule_ProvideMinesweeperExecutorServiceFactory.create());
        this.provideMinesweeperServiceProvider = DoubleCheck.provider(ReleaseMinesweeperModule_ProvideMinesweeperServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
        // This DelegateFactory breaks a cycle. The ticket needs Minesweeper, Minesweeper comes
        // from MsFactory, MsFactory needs the data listener, the listener needs MinesweeperHelper,
        // and the helper needs the ticket. The empty delegate lets the helper capture the ticket
        // before its binding exists.
        this.provideMinesweeperTicketProvider = new DelegateFactory<>();
        this.minesweeperHelperProvider = DoubleCheck.provider(MinesweeperHelper_Factory.create(provideMinesweeperServiceProvider, provideMinesweeperTicketProvider, (Provider) eventStreamAnalyticsProvider, ClockModule_ProvideClockFactory.create()));
        // This is not scoped, but every get() reads the single MinesweeperHelper.
        this.provideDataListenerProvider = SharedMinesweeperModule_ProvideDataListenerFactory.create(minesweeperHelperProvider);
        this.provideNativeLibraryLoggerProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideNativeLibraryLoggerFactory.create());
        // Scoped. Library loading reports through the same Crashnado instance that the Ms provider
        // below uses.
        this.bindRelinkerLoaderProvider = DoubleCheck.provider(RelinkerLibraryLoaderModule_BindRelinkerLoaderFactory.create(provideApplicationProvider, provideCrashnadoProvider, provideNativeLibraryLoggerProvider));
        // This is not scoped, and it is also backed by the single MinesweeperHelper.
        this.provideMinesweeperLoggerProvider = SharedMinesweeperModule_ProvideMinesweeperLoggerFactory.create(minesweeperHelperProvider);
        this.provideMsProvider = DoubleCheck.provider(SharedMinesweeperModule_ProvideMsFactory.create(provideMinesweeperExecutorServiceProvider, provideCrashnadoProvider, provideMinesweeperLoggerProvider));
        // The no-op Minesweeper factory is passed alongside the real Ms provider. It must keep its
        // place in this positional argument list.
        this.getMsFactoryProvider = DoubleCheck.provider(ReleaseMinesweeperModule_GetMsFactoryFactory.create(provideApplicationProvider, provideMinesweeperExecutorServiceProvider, provideDataListenerProvider, provideAndroidMainThreadProvider, bindRelinkerLoaderProvider, provideMinesweeperLoggerProvider, provideMsProvider, SharedMinesweeperModule_ProvideNoopMinesweeperFactory.create()));
        // This is not scoped. Each get() goes back to the single MsFactory.
        this.getMinesweeperProvider = ReleaseMinesweeperModule_GetMinesweeperFactory.create(getMsFactoryProvider);
        // Closes the Minesweeper cycle. Resolving the cycle at runtime needs at least one link to
        // call get() lazily rather than during construction. Otherwise DoubleCheck re-enters
        // itself, and it throws if the nested call yields a different instance.
        DelegateFactory.setDelegate(provideMinesweeperTicketProvider, DoubleCheck.provider(SharedMinesweeperModule_ProvideMinesweeperTicketFactory.create(provideApplicationProvider, getMinesweeperProvider)));
        this.realCardreadersLifecycleListenerProvider = DoubleCheck.provider(RealCardreadersLifecycleListener_Factory.create(provideApplicationProvider));
        this.provideLcrHandlerProvider = DoubleCheck.provider(CardreadersModule_Companion_ProvideLcrHandlerFactory.create());
        this.providePosHandlerProvider = DoubleCheck.provider(CardreadersModule_Companion_ProvidePosHandlerFactory.create());
        // This is not scoped. The scoped RealBluetoothUtils below captures it once, but the
        // adapter provider calls it again on each of its own get() calls.
        this.providesBluetoothManagerProvider = BluetoothModule_Companion_ProvidesBluetoothManagerFactory.create(provideApplicationProvider);
        this.realBluetoothUtilsProvider = DoubleCheck.provider(RealBluetoothUtils_Factory.create(provideApplicationProvider, providesBluetoothManagerProvider));
        // Only this module instance decides how the pause-and-resumer is built. The parameter is a
        // module object, not a provider.
        this.cardReaderPauseAndResumerProvider = DoubleCheck.provider(GlobalCardReaderModule_CardReaderPauseAndResumerFactory.create(globalCardReaderModule));
        // This is not scoped, so every get() yields a fresh listener. Only the scoped headset
        // below holds one for good.
        this.androidHeadsetConnectionListenerProvider = AndroidHeadsetConnectionListener_Factory.create(provideApplicationProvider);
        // This DelegateFactory breaks a cycle. The headset needs HeadsetStateDispatcher, the
        // dispatcher needs the connection state, and the connection state needs the headset.
        this.provideHeadsetProvider = new DelegateFactory<>();
        // Captures the empty headset delegate. A get() before the setDelegate call below throws
        // IllegalStateException.
        this.provideHeadsetConnectionStateProvider = GlobalHeadsetModule_ProvideHeadsetConnectionStateFactory.create(globalHeadsetModule, provideHeadsetProvider);
        this.provideBusProvider = DoubleCheck.provider(BadBusModule_ProvideBusFactory.create());
        // provideCardReaderListenersProvider and provideCardReaderFactoryProvider are captured
        // here by value. They must already be assigned before this method runs.
        this.headsetStateDispatcherProvider = DoubleCheck.provider(HeadsetStateDispatcher_Factory.create(provideHeadsetConnectionStateProvider, bindRelinkerLoaderProvider, provideCardReaderListenersProvider, provideCardReaderFactoryProvider, (Provider) provideBusProvider, (Provider) featureFlagFeaturesProvider));
        // Closes the headset cycle. This must come after the dispatcher line, which it captures.
        DelegateFactory.setDelegate(provideHeadsetProvider, DoubleCheck.provider(GlobalHeadsetModule_ProvideHeadsetFactory.create(globalHeadsetModule, (Provider) androidHeadsetConnectionListenerProvider, (Provider) headsetStateDispatcherProvider)));
        this.bluetoothStatusReceiverProvider = DoubleCheck.provider(BluetoothStatusReceiver_Factory.create(provideCardReaderListenersProvider, (Provider) realBluetoothUtilsProvider));
        this.provideBleBondingBroadcastReceiverProvider = DoubleCheck.provider(GlobalBleModule_ProvideBleBondingBroadcastReceiverFactory.create(globalBleModule));
        // This is not scoped, so each get() asks the factory again. The LE scanner provider below
        // inherits this and is not scoped either.
        this.provideAdapterProvider = BluetoothModule_Companion_ProvideAdapterFactory.create((Provider) realBluetoothUtilsProvider, providesBluetoothManagerProvider);
        this.provideBluetoothLeScannerProvider = BluetoothModule_Companion_ProvideBluetoothLeScannerFactory.create(provideAdapterProvider);
        // This DelegateFactory breaks a cycle. The system BLE scanner needs the BleScanner, and
        // the BleScanner needs the system scanner.
        this.provideBleScannerProvider = new DelegateFactory<>();
        // One scan filter instance is shared by both scanners in the cycle.
        this.provideBleScanFilterProvider = DoubleCheck.provider(GlobalBleModule_ProvideBleScanFilterFactory.create(globalBleModule));
        // Captures the empty BleScanner delegate. It must not call get() on it while it is being
        // built.
        this.provideSystemBleScannerProvider = DoubleCheck.provider(GlobalBleModule_Prod_ProvideSystemBleScannerFactory.create(prodGlobalBleModule, (Provider) realBluetoothUtilsProvider, provideBluetoothLeScannerProvider, provideBleScannerProvider, provideBleScanFilterProvider));
        // Closes the BLE scanner cycle. Both scanners run under the main-thread enforcer and the
        // main-thread executor.
        DelegateFactory.setDelegate(provideBleScannerProvider, DoubleCheck.provider(GlobalBleModule_ProvideBleScannerFactory.create(globalBleModule, (Provider) realBluetoothUtilsProvider, provideAndroidMainThreadProvider, provideSystemBleScannerProvider, provideBleScanFilterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create())));
        this.provideBluetoothDiscovererProvider = DoubleCheck.provider(GlobalBleModule_ProvideBluetoothDiscovererFactory.create(globalBleModule, provideAdapterProvider, (Provider) realBluetoothUtilsProvider, provideAndroidMainThreadProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
        this.provideBluetoothDiscoveryBroadcastReceiverProvider = DoubleCheck.provider(GlobalBleModule_ProvideBluetoothDiscoveryBroadcastReceiverFactory.create(globalBleModule, provideBluetoothDiscovererProvider));
        this.audioRingBufferProvider = DoubleCheck.provider(AudioRingBuffer_Factory.create());
        this.swipeBusProvider = DoubleCheck.provider(SwipeBus_Factory.create());
        // The BLE thread, its enforcer and the coroutine dispatcher below all derive from this one
        // scoped Handler. They therefore all refer to the same BLE thread.
        this.provideBleExecutorProvider = DoubleCheck.provider(GlobalBleModule_ProvideBleExecutorFactory.create(globalBleModule));
        this.provideBleThreadProvider = DoubleCheck.provider(GlobalBleModule_ProvideBleThreadFactory.create(provideBleExecutorProvider));
        // This must follow the thread provider, which it captures.
        this.provideBleThreadEnforcerProvider = DoubleCheck.provider(GlobalBleModule_ProvideBleThreadEnforcerFactory.create(provideBleThreadProvider));
        // This is built from the same Handler singleton as the thread, so coroutines and
        // enforcement agree on which thread that is.
        this.provideBleDispatcherProvider = DoubleCheck.provider(GlobalBleModule_ProvideBleDispatcherFactory.create(provideBleExecutorProvider));
        this.provideResourcesProvider = AndroidUtilModule_ProvideResourcesFactory.create(provideApplicationProvider);
        // Scoped, so one Res is shared by the authenticator and the checkout, customer card and
        // reader managers below. The Resources provider under it is not scoped.
        this.provideResProvider = DoubleCheck.provider(ResModule_ProvideResFactory.create(provideResourcesProvider));
        this.provideConnectApiServerProvider = DoubleCheck.provider(ProductionServerModule_ProvideConnectApiServerFactory.create());
        // This is positional. The RPC scheduler, main scheduler, main dispatcher and Gson are
        // passed in this fixed order, together with the session-expired handler.
        this.provideConnectRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideConnectRetrofitFactory.create(provideConnectApiServerProvider, provideAuthenticatedOkHttpClientProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), GsonModule_ProvideWireGsonFactory.create(), provideSessionExpiredHandlerProvider));
        this.provideConnectServiceCreatorProvider = DoubleCheck.provider(RetrofitModule_ProvideConnectServiceCreatorFactory.create(provideConnectRetrofitProvider));
        // This is built over the Connect service creator, not the authenticated service creator
        // used by the Minesweeper and bill services.
        this.provideReaderSdkAuthorizationServiceProvider = DoubleCheck.provider(ReaderSdkAuthorizationServiceCommonModule_ProvideReaderSdkAuthorizationServiceFactory.create(provideConnectServiceCreatorProvider));
        this.useFeatureFlagCatalogIntegrationControllerProvider = UseFeatureFlagCatalogIntegrationController_Factory.create((Provider) featureFlagFeaturesProvider);
        // This is not scoped, so every get() builds a new AccountStatusSettings. The scoped
        // authenticator below captures the provider, and each of its get() calls would build
        // again. The store-and-forward-disabled flag comes from the Anvil module binding.
        this.accountStatusSettingsProvider = AccountStatusSettings_Factory.create((Provider) legacyAccountStatusProvider, provideStatusProvider, provideLocaleProvider, (Provider) featureFlagFeaturesProvider, (Provider) useFeatureFlagCatalogIntegrationControllerProvider, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupPaymentStoreAndForwardDisabledFactory.create());
        // Scoped. It needs the authorization service and account status settings from the lines
        // above.
        this.readerSdkAuthenticatorProvider = DoubleCheck.provider(ReaderSdkAuthenticator_Factory.create((Provider) fileBackedAuthenticatorProvider, provideResProvider, provideDebuggableAccountStatusServiceProvider, UniqueModule_ProvideUniqueFactory.create(), ClockModule_ProvideClockFactory.create(), (Provider) eventStreamAnalyticsProvider, ClientIdProvider_Factory.create(), provideReaderSdkAuthorizationServiceProvider, accountStatusSettingsProvider));
        this.provideRegisterAppDelegateProvider = AppBootstrapModule_ProvideRegisterAppDelegateFactory.create(appBootstrapModule);
        // This takes getMinesweeperProvider, which is not scoped, so each get() inside the manager
        // goes back to the single MsFactory.
        this.realAuthorizationManagerProvider = DoubleCheck.provider(RealAuthorizationManager_Factory.create(readerSdkAuthenticatorProvider, (Provider) fileBackedAuthenticatorProvider, (Provider) provideRegisterAppDelegateProvider, provideResProvider, provideAndroidMainThreadProvider, (Provider) legacyAccountStatusProvider, getMinesweeperProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
        // One scoped ResultFragmentManager is shared by the checkout, customer card and reader
        // intent managers below.
        this.resultFragmentManagerProvider = DoubleCheck.provider(ResultFragmentManager_Factory.create());
        this.intentCheckoutManagerProvider = DoubleCheck.provider(IntentCheckoutManager_Factory.create(resultFragmentManagerProvider, provideResProvider, provideAndroidMainThreadProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), (Provider) eventStreamAnalyticsProvider));
        this.intentCustomerCardManagerProvider = DoubleCheck.provider(IntentCustomerCardManager_Factory.create(resultFragmentManagerProvider, provideResProvider, provideAndroidMainThreadProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
        this.intentReaderManagerProvider = DoubleCheck.provider(IntentReaderManager_Factory.create(resultFragmentManagerProvider, provideResProvider, provideAndroidMainThreadProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
        this.notificationWrapperProvider = NotificationWrapper_Factory.create(provideResProvider);
        this.provideStartUptimeProvider = AppBootstrapModule_ProvideStartUptimeFactory.create(appBootstrapModule);
        // The start uptime comes from the bootstrap module and is not scoped, so each get() asks
        // the module again.
        this.provideForegroundServiceStarterProvider = DoubleCheck.provider(CommonAppModule_Real_ProvideForegroundServiceStarterFactory.create(provideApplicationProvider, provideResProvider, notificationWrapperProvider, provideAndroidMainThreadProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), provideStartUptimeProvider, ClockModule_ProvideClockFactory.create()));
        // The QueueService starter depends on the foreground service starter above and is shared
        // by both store-and-forward queue paths below.
        this.starterProvider = DoubleCheck.provider(QueueService_Starter_Factory.create(provideApplicationProvider, provideForegroundServiceStarterProvider));
        this.realInternetStatusMonitorProvider = DoubleCheck.provider(RealInternetStatusMonitor_Factory.create(provideConnectivityManagerProvider, (Provider) eventStreamAnalyticsProvider, ClockModule_ProvideClockFactory.create()));
        // This wraps the scoped internet monitor, so connectivity and internet status share one
        // monitor instance.
        this.realConnectivityMonitorProvider = DoubleCheck.provider(RealConnectivityMonitor_Factory.create(provideApplicationProvider, provideConnectivityManagerProvider, (Provider) realInternetStatusMonitorProvider));
        this.provideJobNotificationManagerProvider = DoubleCheck.provider(CommonAppModuleProdWithoutServer_Companion_ProvideJobNotificationManagerFactory.create());
        this.realBackgroundJobManagerProvider = DoubleCheck.provider(RealBackgroundJobManager_Factory.create(provideApplicationProvider, provideJobNotificationManagerProvider));
        this.rx2FileSchedulerProvider = DoubleCheck.provider(Rx2FileScheduler_Factory.create((Provider) provideSerialFileThreadExecutorProvider));
        // This is not scoped. Each get() builds a new helper over corruptQueueRecorderProvider,
        // which must already be assigned.
        this.corruptQueueHelperProvider = CorruptQueueHelper_Factory.create(corruptQueueRecorderProvider);
        // Scoped, so every queue factory below shares one converter. That converter reports
        // through the helper and recorder captured here.
        this.provideQueueConverterProvider = DoubleCheck.provider(QueueRootModule_ProvideQueueConverterFactory.create(CommonAppModule_Companion_ProvideRegisterGsonFactory.create(), corruptQueueHelperProvider, corruptQueueRecorderProvider));
        // This is not scoped. The scoped cross-session queue provider captures it and builds
        // through it.
        this.loggedOutRetrofitQueueFactoryProvider = LoggedOutRetrofitQueueFactory_Factory.create(QueueRootModule_ProvideLoggedOutTaskInjectorFactory.create(), provideQueueConverterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), (Provider) eventStreamAnalyticsProvider);
        this.sqliteStoreAndForwardQueueCreatorProvider = SqliteStoreAndForwardQueueCreator_Factory.create(provideApplicationProvider, ClockModule_ProvideClockFactory.create(), Rx2SchedulerModule_ProvideLegacyMainSchedulerFactory.create(), provideQueueConverterProvider);
        // This is also not scoped. It needs the SQLite creator from the line above, so it must
        // come after it.
        this.loggedOutSqliteStoreAndForwardQueueFactoryProvider = LoggedOutSqliteStoreAndForwardQueueFactory_Factory.create(QueueRootModule_ProvideLoggedOutTaskInjectorFactory.create(), provideQueueConverterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), sqliteStoreAndForwardQueueCreatorProvider, (Provider) starterProvider, (Provider) eventStreamAnalyticsProvider);
        // The feature flags are captured here, alongside both logged-out factories.
        this.crossSessionStoreAndForwardTasksQueueProvider = DoubleCheck.provider(CrossSessionStoreAndForwardTasksQueueProvider_Factory.create(provideFilesDirectoryProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), (Provider) featureFlagFeaturesProvider, loggedOutRetrofitQueueFactoryProvider, (Provider) starterProvider, loggedOutSqliteStoreAndForwardQueueFactoryProvider));
        this.provideUserIdProvider = AccountStatusModule_Companion_ProvideUserIdFactory.create(persistentAccountStatusServiceProvider);
        // This is not scoped, but the file scheduler under it is.
        this.provideFileThreadSchedulerProvider = Rx2SchedulerModule_ProvideFileThreadSchedulerFactory.create(rx2FileSchedulerProvider);
        this.provideLastEmptyStoredPaymentLoggedAtProvider = QueueRootModule_ProvideLastEmptyStoredPaymentLoggedAtFactory.create(provideRxDevicePreferences2Provider);
        // The converter shares the queue converter and the corrupt-queue helper and recorder with
        // the task queues above.
        this.provideStoreAndForwardPaymentTaskConverterProvider = QueueRootModule_ProvideStoreAndForwardPaymentTaskConverterFactory.create(provideQueueConverterProvider, QueueRootModule_ProvideSerializedConverterFactory.create(), provideLastEmptyStoredPaymentLoggedAtProvider, corruptQueueHelperProvider, corruptQueueRecorderProvider);
        // This must follow the payment task converter and the file-thread scheduler, both captured
        // here.
        this.sqliteStoredPaymentsQueueCreatorProvider = SqliteStoredPaymentsQueueCreator_Factory.create(provideApplicationProvider, provideFileThreadSchedulerProvider, provideStoreAndForwardPaymentTaskConverterProvider);
        this.provideFilethreadEnforcerProvider = FileThreadModule_Companion_ProvideFilethreadEnforcerFactory.create(fileThreadHolderProvider);
        // This captures the same creator, enforcer and converter as the plain SQLite factory
        // below.
        this.redundantStoredPaymentsQueueFactoryProvider = RedundantStoredPaymentsQueueFactory_Factory.create(sqliteStoredPaymentsQueueCreatorProvider, provideFilethreadEnforcerProvider, provideStoreAndForwardPaymentTaskConverterProvider, corruptQueueHelperProvider);
        this.sqliteStoredPaymentsQueueFactoryProvider = SqliteStoredPaymentsQueueFactory_Factory.create(sqliteStoredPaymentsQueueCreatorProvider, provideFilethreadEnforcerProvider, provideStoreAndForwardPaymentTaskConverterProvider);
        // Scoped. It captures both the redundant and the plain SQLite stored-payment factories,
        // along with feature flags and device preferences.
        this.storedPaymentsQueueFactoryProvider = DoubleCheck.provider(StoredPaymentsQueueFactory_Factory.create((Provider) eventStreamAnalyticsProvider, (Provider) featureFlagFeaturesProvider, provideUserIdProvider, provideFilesDirectoryProvider, provideRxDevicePreferences2Provider, redundantStoredPaymentsQueueFactoryProvider, sqliteStoredPaymentsQueueFactoryProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
        // This is a second file-thread enforcer. It is built from the handler-thread provider,
        // while the enforcer used by the payment queues above comes from FileThreadHolder.
        this.fileThreadEnforcerProvider = DoubleCheck.provider(FileThreadEnforcer_Factory.create(provideFileHandlerThreadProvider));
        this.forwardedPaymentsProvider = DoubleCheck.provider(ForwardedPaymentsProvider_Factory.create(provideApplicationProvider, CommonAppModule_Companion_ProvideRegisterGsonFactory.create()));
        this.provideStoreAndForwardBillServiceProvider = DoubleCheck.provider(ReleaseBillsTenderServicesAppModule_ProvideStoreAndForwardBillServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
        // This is derived from the authenticated OkHttp client, so the transaction ledger client
        // starts from the same authenticated client.
        this.provideTransactionLedgerOkHttpClientProvider = DoubleCheck.provider(HttpModule_Companion_ProvideTransactionLedgerOkHttpClientFactory.create(provideAuthenticatedOkHttpClientProvider));
    }

}
