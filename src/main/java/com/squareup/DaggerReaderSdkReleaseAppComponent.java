package com.squareup;

import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.account.LogInResponseCache;
import com.squareup.accountstatus.RealAccountStatusUpdateTracker;
import com.squareup.address.workflow.RealAddressViewBuilder;
import com.squareup.address.workflow.RealAddressWorkflow;
import com.squareup.android.activity.RealAndroidConfigurationChangeMonitor;
import com.squareup.android.activity.RealToastFactory;
import com.squareup.android.util.RealPosBuild;
import com.squareup.api.ServiceCreator;
import com.squareup.backgroundjob.RealBackgroundJobManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.brandaudio.RealBrandAudioPlayer;
import com.squareup.brandaudio.RealBrandAudioVolume;
import com.squareup.brandaudio.RealSinglePlayBrandAudioPlayer;
import com.squareup.btscan.RealBleScanner;
import com.squareup.btscan.RealBluetoothUtils;
import com.squareup.cardreader.BranRemoteCardReader;
import com.squareup.cardreader.RealCardReaderFactory;
import com.squareup.cardreader.RealCardReaderHub;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.RealCardreaderMessenger;
import com.squareup.cardreader.ReportCoredumpService;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.cardreader.SecureSessionRevocationState;
import com.squareup.cardreader.SecureSessionService;
import com.squareup.cardreader.ble.RealBleAutoConnector;
import com.squareup.cardreader.ble.SystemBleScanner;
import com.squareup.cardreader.ble.lock.RealBleLock;
import com.squareup.cardreader.dipper.FirmwareUpdateService;
import com.squareup.cardreader.felica.FelicaMediumTimeoutService;
import com.squareup.cardreader.felica.FelicaShortTimeoutService;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.cardreaders.ReaderEventWorkflowFactory;
import com.squareup.cardreaders.ReaderReadinessFactory;
import com.squareup.cardreaders.ReaderStatusInitializationWorkflowFactory;
import com.squareup.cardreaders.ReaderStatusWorkflowFactory;
import com.squareup.cardreaders.RealCardreaderConnectionFactory;
import com.squareup.cardreaders.RealCardreaderStore;
import com.squareup.cardreaders.RealCardreaderWorkflowRunnerFactory;
import com.squareup.cardreaders.RealCardreaders;
import com.squareup.cardreaders.RealCardreadersLifecycleListener;
import com.squareup.cardreaders.SavedCardreaders;
import com.squareup.cardreaders.SecureSessionRetryRequests;
import com.squareup.cardreaders.StateMachineFactory;
import com.squareup.cdx.payment.RealV2InPaymentState;
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingViewFactory;
import com.squareup.connectivity.RealConnectivityMonitor;
import com.squareup.core.location.LastBestLocationStore;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.crm.services.RolodexService;
import com.squareup.deviceid.RealDeviceIdProvider;
import com.squareup.features.connected.peripheral.monitoring.RealPeripheralEventTable;
import com.squareup.firebase.versions.RealPlayServicesVersions;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.http.HttpProfiler;
import com.squareup.http.Server;
import com.squareup.http.UrlRedirectSetting;
import com.squareup.http.interceptor.RealSquareHeaders;
import com.squareup.http.interceptor.RegisterHttpInterceptor;
import com.squareup.hudtoaster.RealHudToaster;
import com.squareup.internet.RealInternetStatusMonitor;
import com.squareup.listpicker.RealListPickerViewBuilder;
import com.squareup.locale.RealLocaleChangedNotifier;
import com.squareup.log.ReaderEventLogger;
import com.squareup.log.ReaderSessionIds;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperExecutorService;
import com.squareup.ms.MinesweeperService;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.ms.Ms;
import com.squareup.nfcutils.RealNfcAdapterShim;
import com.squareup.perf.RealTouchMetrics;
import com.squareup.perf.SendAppStartToAnalytics;
import com.squareup.queue.QueueJobCreator;
import com.squareup.queue.StoreAndForwardPaymentTaskConverter;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueueFactory;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.SqliteStoreAndForwardQueueCreator;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueueCreator;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.safetynet.SafetyNetService;
import com.squareup.sdk.reader.authorization.ReaderSdkAuthenticator;
import com.squareup.sdk.reader.authorization.RealAuthorizationManager;
import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.server.DamagedReaderService;
import com.squareup.server.ImageService;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.server.account.LogoutService;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.server.inventory.InventoryService;
import com.squareup.server.loyalty.LoyaltyService;
import com.squareup.server.payment.GiftCardService;
import com.squareup.server.sdk.ReaderSdkAuthorizationService;
import com.squareup.server.transaction_ledger.TransactionLedgerService;
import com.squareup.settings.server.RealAccountStatusSettingsApiUrl;
import com.squareup.settings.server.RealMerchantLocationSettingsProvider;
import com.squareup.squarewave.library.RealSquarewaveLibraryFactory;
import com.squareup.squarewave.library.SquarewaveLibraryComponent;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.text.phone.number.RealPhoneNumberHelperFactory;
import com.squareup.text.phone.number.RealPhoneNumberHelper_Factory;
import com.squareup.thread.Rx2FileScheduler;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.SerialExecutor;
import com.squareup.time.RealCurrent24HourClockMode;
import com.squareup.time.RealCurrentTime;
import com.squareup.time.RealCurrentTimeZone;
import com.squareup.tmn.RealTmnTimings;
import com.squareup.ui.settings.paymentdevices.RealCardReaderOracle;
import com.squareup.util.Percentage;
import com.squareup.util.Res;
import com.squareup.utilities.ui.RealDevice;
import com.squareup.wavpool.swipe.Headset;
import com.squareup.wavpool.swipe.HeadsetConnectionState;
import com.squareup.wavpool.swipe.RealVolumeControl;

import io.reactivex.Scheduler;

import java.io.File;
import java.text.DateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.threeten.bp.LocalDate;

import retrofit2.Retrofit;
import shadow.com.squareup.picasso.Cache;
import shadow.com.squareup.picasso.Picasso;
import shadow.com.squareup.tape.FileObjectQueue;

/**
 * Object graph behind ReaderSdkReleaseAppComponent, holding one javax.inject.Provider per binding.
 * No field is final or set where it is declared, so each stays null until it is assigned, and
 * calling get() through an unassigned field throws NullPointerException. Many fields share a type
 * and differ only by name, so the compiler will not catch a swap between them; check the field
 * name whenever one is wired to a consumer.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<Minesweeper.MinesweeperLogger> provideMinesweeperLoggerProvider;

  private Provider<MinesweeperService> provideMinesweeperServiceProvider;

  private Provider<File> provideFilesDirectoryProvider;

  private Provider<MinesweeperExecutorService> provideMinesweeperExecutorServiceProvider;

  /**
   * The wildcard type argument means callers get an HttpProfiler of unknown parameter type and
   * cannot pass it typed values.
   */
  private Provider<HttpProfiler<?>> provideHttpProfilerProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<RegisterAppDelegate> provideRegisterAppDelegateProvider;

  private Provider<RegisterHttpInterceptor> registerHttpInterceptorProvider;

  /**
   * This is one of eight Provider<String> fields: user agent, user id, installation id, merchant
   * token, session id, user agent id, user token and version name. Any two can be exchanged
   * without a compile error.
   */
  private Provider<String> provideUserAgentProvider;

  private Provider<RealSquareHeaders> realSquareHeadersProvider;

  /**
   * Interceptors are gathered as a Set, so equal entries collapse into one. Iteration order
   * depends on the Set implementation, not on the interface.
   */
  private Provider<Set<Interceptor>> setOfInterceptorProvider;

  private Provider<UrlRedirectSetting> provideUrlRedirectSettingProvider;

  /**
   * This is one of three Provider<OkHttpClient> fields; the other two are the transaction ledger
   * and Felica short-timeout clients. Handing one of them to another's consumer still compiles but
   * routes requests through a different client.
   */
  private Provider<OkHttpClient> provideUnauthenticatedOkHttpClientProvider;

  /**
   * This is one of three ServiceCreator providers, alongside the transaction ledger and Felica
   * short-timeout ones. Each should pair with the OkHttpClient and Retrofit of the same name.
   */
  private Provider<ServiceCreator> provideUnauthenticatedProtoServiceCreatorProvider;

  /**
   * This is one of three Retrofit providers, told apart only by name. Keep each with its matching
   * client and ServiceCreator.
   */
  private Provider<Retrofit> provideUnauthenticatedRetrofitProvider;

  private Provider<String> provideUserIdProvider;

  private Provider<Server> provideServerProvider;

  private Provider<SessionExpiredHandler> provideSessionExpiredHandlerProvider;

  private Provider<OkHttpClient> provideTransactionLedgerOkHttpClientProvider;

  private Provider<ServiceCreator> provideTransactionLedgerServiceCreatorProvider;

  private Provider<Retrofit> provideTransactionLedgerRetrofitProvider;

  private Provider<TransactionLedgerService> provideTransactionLedgerServiceProvider;

  private Provider<MinesweeperTicket> provideMinesweeperTicketProvider;

  private Provider<Ms> provideMsProvider;

  private Provider<ThreadEnforcer> provideFilethreadEnforcerProvider;

  /**
   * Two Scheduler providers exist, this file-thread one and the Squid interface one. A swap
   * compiles but moves work onto the wrong scheduler.
   */
  private Provider<Scheduler> provideFileThreadSchedulerProvider;

  private Provider<UsbManager> provideUsbManagerProvider;

  /**
   * Two SerialExecutor providers exist, for the file thread and the audio thread. Only the names
   * tell them apart.
   */
  private Provider<SerialExecutor> provideSerialFileThreadExecutorProvider;

  private Provider<QueueJobCreator> queueJobCreatorProvider;

  private Provider<RedundantStoredPaymentsQueueFactory> redundantStoredPaymentsQueueFactoryProvider;

  private Provider<RealBackgroundJobManager> realBackgroundJobManagerProvider;

  private Provider<BackgroundJobNotificationManager> provideJobNotificationManagerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<Rx2FileScheduler> rx2FileSchedulerProvider;

  private Provider<WorkManager> provideWorkManagerProvider;

  /**
   * Worker factories come as a Set, so a duplicate equal factory is kept only once.
   */
  private Provider<Set<WorkerFactory>> setOfWorkerFactoryProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<FelicaMediumTimeoutService> provideFelicaMediumTimeoutServiceProvider;

  /**
   * The name says Felica service, but the type is FelicaShortTimeoutService. The medium-timeout
   * variant comes from the field above, and the two types keep them from being mixed up.
   */
  private Provider<FelicaShortTimeoutService> provideFelicaServiceProvider;

  private Provider<Retrofit> provideFelicaShortTimeoutAuthenticatedRetrofitProvider;

  private Provider<ServiceCreator> provideFelicaShortTimeoutAuthenticatedServiceCreatorProvider;

  private Provider<OkHttpClient> provideFelicaShortTimeoutServiceOkHttpClientProvider;

  private Provider<HandlerThread> provideFileHandlerThreadProvider;

  private Provider<CoroutineDispatcher> provideFileThreadDispatcherProvider;

  private Provider<ForegroundServiceStarter> provideForegroundServiceStarterProvider;

  private Provider<GiftCardService> provideGiftCardServiceProvider;

  /**
   * This is one of four Preference<Boolean> flags, along with NFC reader connected, R12 connected
   * and the work-manager preference. Each reads and writes its own stored value, so a swap would
   * read or overwrite another flag.
   */
  private Provider<Preference<Boolean>> provideHasConnectedToR6Provider;

  private Provider<HeadsetConnectionState> provideHeadsetConnectionStateProvider;

  private Provider<Headset> provideHeadsetProvider;

  private Provider<ImageService> provideImageServiceProvider;

  /**
   * Three Integer providers exist: input sample rate, output sample rate and version code. Mixing
   * them up still compiles.
   */
  private Provider<Integer> provideInputSampleRateProvider;

  private Provider<String> provideInstallationIdProvider;

  private Provider<InventoryService> provideInventoryServiceProvider;

  private Provider<ExecutorService> provideLCRExecutorProvider;

  private Provider<LastBestLocationStore> provideLastBestLocationPersistentProvider;

  /**
   * Two Preference<Long> providers exist, for the last empty stored-payment log time and the last
   * queue service start. Both are persisted values of the same type.
   */
  private Provider<Preference<Long>> provideLastEmptyStoredPaymentLoggedAtProvider;

  private Provider<Preference<Long>> provideLastQueueServiceStartProvider;

  /**
   * This is one of two Preference<String> providers, alongside the onboard redirect path, and both
   * have the same type.
   */
  private Provider<Preference<String>> provideLatestApiSequenceUuidProvider;

  /**
   * Two Handler providers exist, LCR and POS, and only the names separate them.
   */
  private Provider<Handler> provideLcrHandlerProvider;

  private Provider<LocalDate> provideLocalDateProvider;

  private Provider<Locale> provideLocaleProvider;

  private Provider<LocationComparer> provideLocationComparerProvider;

  private Provider<LogInResponseCache> provideLogInResponseCacheProvider;

  private Provider<LogoutService> provideLogoutServiceProvider;

  /**
   * Five DateFormat providers exist, covering long, long without year, medium, medium without
   * year, short, and time formats. Each consumer must get the one its name asks for.
   */
  private Provider<DateFormat> provideLongDateFormatNoYearProvider;

  private Provider<DateFormat> provideLongDateFormatterProvider;

  private Provider<LoyaltyService> provideLoyaltyServiceProvider;

  private Provider<DateFormat> provideMediumDateFormatNoYearProvider;

  private Provider<DateFormat> provideMediumDateFormatProvider;

  private Provider<String> provideMerchantTokenProvider;

  private Provider<LibraryLoader.NativeLibraryLogger> provideNativeLibraryLoggerProvider;

  private Provider<Preference<Boolean>> provideNfcReaderHasConnectedProvider;

  private Provider<Preference<String>> provideOnboardRedirectPathProvider;

  private Provider<Integer> provideOutputSampleRateProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  /**
   * A persisted map from String keys to SavedCardReader. Putting a value under a key that already
   * exists replaces the earlier reader for that key.
   */
  private Provider<Preference<Map<String, SavedCardReader>>> providePairedReaderNamesProvider;

  /**
   * Two Formatter<Percentage> providers exist, general and tax, with the same type.
   */
  private Provider<Formatter<Percentage>> providePercentageFormatterProvider;

  private Provider<PhoneNumberHelper> providePhoneNumberHelperProvider;

  private Provider<Cache> providePicassoMemoryCacheProvider;

  private Provider<Handler> providePosHandlerProvider;

  private Provider<FileObjectQueue.Converter<RetrofitTask>> provideQueueConverterProvider;

  private Provider<Preference<Boolean>> provideR12HasConnectedProvider;

  private Provider<ReaderSdkAuthorizationService> provideReaderSdkAuthorizationServiceProvider;

  private Provider<RealAccountStatusUpdateTracker> provideRealAccountStatusUpdateTrackerProvider;

  private Provider<RealCardReaderFactory> provideRealCardReaderFactoryProvider;

  private Provider<RealCardReaderListeners> provideRealCardReaderListenersProvider;

  /**
   * Two Money formatters exist, cents and short, with the same type. Money is written fully
   * qualified because it has no import.
   */
  private Provider<Formatter<com.squareup.protos.common.Money>> provideRealCentsMoneyFormatterProvider;

  private Provider<DamagedReaderService> provideRealDamagedReaderServiceProvider;

  private Provider<FirmwareUpdateService> provideRealFirmwareUpdateServiceProvider;

  private Provider<SecureSessionService> provideRealSecureSessionServiceProvider;

  private Provider<RealTouchMetrics> provideRealTouchMetricsProvider;

  private Provider<BranRemoteCardReader> provideRemoteCardReaderProvider;

  private Provider<ReportCoredumpService> provideReportCoreDumpServiceProvider;

  /**
   * The requested system permissions are stored as a Set, so asking for the same permission twice
   * is kept once.
   */
  private Provider<Preference<Set<SystemPermission>>> provideRequestedPermissionsProvider;

  private Provider<Res> provideResProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<RolodexService> provideRolodexServiceProvider;

  /**
   * This holds the device-level RxSharedPreferences. The Preference fields above are persisted
   * values of the rx-preferences kind.
   */
  private Provider<RxSharedPreferences> provideRxDevicePreferences2Provider;

  private Provider<SafetyNetService> provideSafetyNetServiceProvider;

  private Provider<Preference<SavedCardreaders>> provideSavedCardreadersPreferenceProvider;

  private Provider<SerialExecutor> provideSerialAudioThreadExecutorProvider;

  private Provider<String> provideSessionIdProvider;

  private Provider<DateFormat> provideShortDateFormatProvider;

  private Provider<Formatter<com.squareup.protos.common.Money>> provideShortMoneyFormatterProvider;

  private Provider<SquarewaveLibraryComponent.ParentComponent> provideSquarewaveDepsProvider;

  private Provider<Scheduler> provideSquidInterfaceSchedulerProvider;

  /**
   * This is the only Long provider, holding the start uptime value.
   */
  private Provider<Long> provideStartUptimeProvider;

  private Provider<StateMachineFactory> provideStateMachineFactoryProvider;

  private Provider<AccountStatusResponse> provideStatusProvider;

  private Provider<StoreAndForwardBillService> provideStoreAndForwardBillServiceProvider;

  private Provider<StoreAndForwardPaymentTaskConverter> provideStoreAndForwardPaymentTaskConverterProvider;

  private Provider<SystemBleScanner> provideSystemBleScannerProvider;

  private Provider<Formatter<Percentage>> provideTaxPercentageFormatterProvider;

  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  private Provider<DateFormat> provideTimeFormatProvider;

  private Provider<String> provideUserAgentIdProvider;

  private Provider<String> provideUserTokenProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  private Provider<WindowManager> provideWindowManagerProvider;

  private Provider<Preference<Boolean>> provideWorkManagerPreferenceProvider;

  private Provider<BluetoothManager> providesBluetoothManagerProvider;

  private Provider<ReaderEventLogger> readerEventLoggerProvider;

  private Provider<ReaderEventWorkflowFactory> readerEventWorkflowFactoryProvider;

  private Provider<ReaderReadinessFactory> readerReadinessFactoryProvider;

  private Provider<ReaderSdkAuthenticator> readerSdkAuthenticatorProvider;

  private Provider<ReaderSessionIds> readerSessionIdsProvider;

  private Provider<ReaderStatusInitializationWorkflowFactory> readerStatusInitializationWorkflowFactoryProvider;

  private Provider<ReaderStatusWorkflowFactory> readerStatusWorkflowFactoryProvider;

  private Provider<RealAccountStatusSettingsApiUrl> realAccountStatusSettingsApiUrlProvider;

  private Provider<RealAddressViewBuilder> realAddressViewBuilderProvider;

  private Provider<RealAddressWorkflow> realAddressWorkflowProvider;

  private Provider<RealAndroidConfigurationChangeMonitor> realAndroidConfigurationChangeMonitorProvider;

  private Provider<RealAuthorizationManager> realAuthorizationManagerProvider;

  private Provider<RealBleAutoConnector> realBleAutoConnectorProvider;

  private Provider<RealBleLock> realBleLockProvider;

  private Provider<RealBleScanner> realBleScannerProvider;

  private Provider<RealBluetoothUtils> realBluetoothUtilsProvider;

  private Provider<RealBrandAudioPlayer> realBrandAudioPlayerProvider;

  private Provider<RealBrandAudioVolume> realBrandAudioVolumeProvider;

  private Provider<RealCardReaderHub> realCardReaderHubProvider;

  private Provider<RealCardReaderOracle> realCardReaderOracleProvider;

  private Provider<RealCardreaderConnectionFactory> realCardreaderConnectionFactoryProvider;

  private Provider<RealCardreaderMessenger> realCardreaderMessengerProvider;

  private Provider<RealCardreaderStore> realCardreaderStoreProvider;

  private Provider<RealCardreaderWorkflowRunnerFactory> realCardreaderWorkflowRunnerFactoryProvider;

  private Provider<RealCardreadersLifecycleListener> realCardreadersLifecycleListenerProvider;

  private Provider<RealCardreaders> realCardreadersProvider;

  private Provider<RealConnectivityMonitor> realConnectivityMonitorProvider;

  private Provider<RealCurrent24HourClockMode> realCurrent24HourClockModeProvider;

  private Provider<RealCurrentTime> realCurrentTimeProvider;

  private Provider<RealCurrentTimeZone> realCurrentTimeZoneProvider;

  /**
   * Supplies a RealDeviceIdProvider object, not a device id itself. The "Provider" suffix here
   * belongs to the type's name.
   */
  private Provider<RealDeviceIdProvider> realDeviceIdProvider;

  private Provider<RealDevice> realDeviceProvider;

  private Provider<RealEmoneyPaymentProcessingViewFactory> realEmoneyPaymentProcessingViewFactoryProvider;

  private Provider<RealHudToaster> realHudToasterProvider;

  private Provider<RealInternetStatusMonitor> realInternetStatusMonitorProvider;

  private Provider<RealListPickerViewBuilder> realListPickerViewBuilderProvider;

  private Provider<RealLocaleChangedNotifier> realLocaleChangedNotifierProvider;

  /**
   * Supplies a RealMerchantLocationSettingsProvider object, not the settings directly.
   */
  private Provider<RealMerchantLocationSettingsProvider> realMerchantLocationSettingsProvider;

  private Provider<RealNfcAdapterShim> realNfcAdapterShimProvider;

  private Provider<RealPeripheralEventTable> realPeripheralEventTableProvider;

  private Provider<RealPhoneNumberHelperFactory> realPhoneNumberHelperFactoryProvider;

  /**
   * Held as the concrete RealPhoneNumberHelper_Factory type rather than Provider, so only that
   * factory type can be stored here, not just any Provider of a helper.
   */
  private RealPhoneNumberHelper_Factory realPhoneNumberHelperProvider;

  private Provider<RealPlayServicesVersions> realPlayServicesVersionsProvider;

  private Provider<RealPosBuild> realPosBuildProvider;

  private Provider<RealSinglePlayBrandAudioPlayer> realSinglePlayBrandAudioPlayerProvider;

  private Provider<RealSquarewaveLibraryFactory> realSquarewaveLibraryFactoryProvider;

  private Provider<RealTmnTimings> realTmnTimingsProvider;

  private Provider<RealToastFactory> realToastFactoryProvider;

  private Provider<RealV2InPaymentState> realV2InPaymentStateProvider;

  private Provider<RealVolumeControl> realVolumeControlProvider;

  private Provider<RecyclerFactory> recyclerFactoryProvider;

  private Provider<Integer> registerVersionCodeProvider;

  private Provider<String> registerVersionNameProvider;

  private Provider<ResultFragmentManager> resultFragmentManagerProvider;

  private Provider<SecureSessionRetryRequests> secureSessionRetryRequestsProvider;

  private Provider<SecureSessionRevocationState> secureSessionRevocationStateProvider;

  private Provider<SendAppStartToAnalytics> sendAppStartToAnalyticsProvider;

  /**
   * Raw Provider with no type argument, so get() returns Object and every caller must cast. A cast
   * to the wrong type only fails at run time, as a ClassCastException.
   */
  private Provider sharedPreferencesBundleStoreProvider;

  /**
   * Raw Provider like the one above, with the same need to cast the result of get().
   */
  private Provider speleoIdGeneratorProvider;

  private Provider<SqliteStoreAndForwardQueueCreator> sqliteStoreAndForwardQueueCreatorProvider;

  private Provider<SqliteStoredPaymentsQueueCreator> sqliteStoredPaymentsQueueCreatorProvider;
}
