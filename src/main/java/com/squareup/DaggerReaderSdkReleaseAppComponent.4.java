package com.squareup;
import android.app.Application;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicyFactory;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.account.AccountModule_Prod_ProvideSessionIdFactory;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.account.FileBackedAuthenticator_Factory;
import com.squareup.account.LogInResponseCache;
import com.squareup.account.PersistentAccountService;
import com.squareup.account.PersistentAccountService_Factory;
import com.squareup.accountstatus.AccountStatusModule_Companion_ProvideStatusFactory;
import com.squareup.accountstatus.LegacyAccountStatusProvider;
import com.squareup.accountstatus.LegacyAccountStatusProvider_Factory;
import com.squareup.accountstatus.LegacyAccountStatusResponseCache;
import com.squareup.accountstatus.LegacyAccountStatusResponseCache_Factory;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.accountstatus.PersistentAccountStatusService_Factory;
import com.squareup.analytics.AggregatedAnalyticsEnvironment;
import com.squareup.analytics.AggregatedAnalyticsEnvironment_Factory;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.analytics.LoggingHttpProfiler;
import com.squareup.analytics.LoggingHttpProfiler_Factory;
import com.squareup.android.activity.RealAndroidConfigurationChangeMonitor_Factory;
import com.squareup.android.util.AndroidUtilModule_ProvideAndroidIdFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideAndroidSerialFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideConnectivityManagerFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideLocaleFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideLocationManagerFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideTelephonyManagerFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideWifiManagerFactory;
import com.squareup.android.util.AndroidUtilModule_ProvideWindowManagerFactory;
import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.android.util.PosBuildModule_Companion_RegisterVersionNameFactory;
import com.squareup.android.util.RealPosBuild_Factory;
import com.squareup.api.ServiceCreator;
import com.squareup.api.ServicesReleaseModule_ProvideLogoutServiceFactory;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory;
import com.squareup.cardreader.GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory;
import com.squareup.cardreader.GlobalCardReaderModule_ProvideCardReaderListenersFactory;
import com.squareup.cardreader.GlobalCardReaderModule_ProvideRealCardReaderListenersFactory;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.RealCardReaderFactory;
import com.squareup.cardreader.RealCardReaderHub_Factory;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cdp.CdpClient;
import com.squareup.cdphelper.CdpAnalyticsFactory;
import com.squareup.cdphelper.CdpHelperModule_ProvideCdpAnalyticsFactoryFactory;
import com.squareup.cdphelper.ReleaseCdpHelperModule_ProvideCreateClientDelegateFactory;
import com.squareup.core.location.CommonLocationModule_ProvideLastBestLocationPersistentFactory;
import com.squareup.core.location.CommonLocationModule_ProvideLocationComparerFactory;
import com.squareup.core.location.LastBestLocationStore;
import com.squareup.core.location.comparer.LocationComparer;
import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.crash.CrashUserIdentifierRelay_Factory;
import com.squareup.deviceid.RealDeviceIdProvider_Factory;
import com.squareup.drmid.DrmIdPreference;
import com.squareup.drmid.DrmIdPreference_Factory;
import com.squareup.drmid.DrmIdState;
import com.squareup.drmid.DrmIdStateModule_ProvideDrmIdStateSettingFactory;
import com.squareup.drmid.MediaDrmHelper;
import com.squareup.drmid.MediaDrmHelper_Factory;
import com.squareup.drmid.WidevineDrmId_Factory;
import com.squareup.encryption.AesGcmKeyStoreEncryptorModule_ProvideEncryptorFactory;
import com.squareup.encryption.KeystoreEncryptor;
import com.squareup.gson.GsonModule_ProvideGsonFactory;
import com.squareup.gson.GsonModule_ProvideWireGsonFactory;
import com.squareup.http.HttpModule_Companion_ProvideAuthenticatedOkHttpClientFactory;
import com.squareup.http.HttpModule_Companion_ProvideUnauthenticatedOkHttpClientFactory;
import com.squareup.http.HttpProfiler;
import com.squareup.http.HttpReleaseModule_ProvideOkHttpClientBuilderFactory;
import com.squareup.http.RealDeviceInformationModule_ProvideDeviceInformationFactory;
import com.squareup.http.interceptor.AuthHttpInterceptor;
import com.squareup.http.interceptor.AuthHttpInterceptor_Factory;
import com.squareup.http.interceptor.GzipRequestInterceptor_Factory;
import com.squareup.http.interceptor.MacAddressProvider;
import com.squareup.http.interceptor.MacAddressProvider_Factory;
import com.squareup.http.interceptor.ProfilingInterceptor;
import com.squareup.http.interceptor.ProfilingInterceptor_Factory;
import com.squareup.http.interceptor.RealSquareHeaders_Factory;
import com.squareup.http.interceptor.RegisterHttpInterceptor_Factory;
import com.squareup.http.interceptor.SpeleoIdGenerator_Factory;
import com.squareup.http.interceptor.Telephony_Factory;
import com.squareup.http.interceptor.UrlRedirectInterceptor_Factory;
import com.squareup.http.useragent.EnvironmentDiscovery;
import com.squareup.http.useragent.EnvironmentDiscovery_Factory;
import com.squareup.http.useragent.UserAgentModule_ProvideUserAgentFactory;
import com.squareup.http.useragent.UserAgentModule_ProvideUserAgentIdFactory;
import com.squareup.http.useragent.UserAgentProvider_Factory;
import com.squareup.identifiers.readersdk1.ReaderSdk1AppIdentifiers_Factory;
import com.squareup.jvm.util.UniqueModule_ProvideUniqueFactory;
import com.squareup.location.AndroidGeoLocationMonitor;
import com.squareup.location.AndroidGeoLocationMonitor_Factory;
import com.squareup.location.ValidatedLocationCacheProvider_Factory;
import com.squareup.persistent.DefaultPersistentFactory;
import com.squareup.persistent.DefaultPersistentFactory_Factory;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.CorruptQueueRecorder_Factory;
import com.squareup.queue.QueueRootModule_ProvideCorruptQueuePreferenceFactory;
import com.squareup.receiving.SessionExpiredHandlerModule_ProvideSessionExpiredHandlerFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ApplicationIdFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideFeatureServiceVerticalFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideLogInResponseCacheFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory;
import com.squareup.sdk.reader.http.ReaderSdkUserAgentModule_ProvideReaderSdkBuckerBinIdFactory;
import com.squareup.server.RetrofitModule_ProvideAuthenticatedRetrofitFactory;
import com.squareup.server.RetrofitModule_ProvideAuthenticatedServiceCreatorFactory;
import com.squareup.server.RetrofitModule_ProvideUnauthenticatedProtoServiceCreatorFactory;
import com.squareup.server.RetrofitModule_ProvideUnauthenticatedRetrofitFactory;
import com.squareup.server.account.AccountService;
import com.squareup.server.account.AccountServiceModule_ProvideAccountServiceFactory;
import com.squareup.server.account.AccountStatusServiceModule_ProvideDebuggableAccountStatusServiceFactory;
import com.squareup.server.account.LogoutService;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.server.analytics.Es1BatchUploader;
import com.squareup.server.analytics.Es1BatchUploader_Factory;
import com.squareup.server.analytics.EventStreamProdServiceModule_ProvideEventStreamServiceFactory;
import com.squareup.server.analytics.EventStreamService;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.DeviceSettingsModule_ProvideAdIdCacheFactory;
import com.squareup.settings.DeviceSettingsModule_ProvideDeviceNameFactory;
import com.squareup.settings.DeviceSettingsModule_ProvideDeviceNameSettingFactory;
import com.squareup.settings.DeviceSharedPreferencesModule_ProvideDevicePreferencesFactory;
import com.squareup.settings.DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory;
import com.squareup.settings.InstallationIdGenerator;
import com.squareup.settings.InstallationIdGenerator_Factory;
import com.squareup.settings.InstallationIdModule_ProvideInstallationIdFactory;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.settings.server.FeatureFlagFeatures_Factory;
import com.squareup.settings.server.RealAccountStatusSettingsApiUrl_Factory;
import com.squareup.singlesignon.NoopSingleSignOn_Factory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideFileThreadDispatcherFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory;
import com.squareup.thread.CoroutineFileDispatcher;
import com.squareup.thread.CoroutineFileDispatcher_Factory;
import com.squareup.thread.FileThreadHolder;
import com.squareup.thread.FileThreadHolder_Factory;
import com.squareup.thread.FileThreadModule_Companion_ProvideFileHandlerThreadFactory;
import com.squareup.thread.MainThreadModule_ProvideAndroidMainThreadFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideComputationSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.AndroidModule_ProvideExecutorServiceFactory;
import com.squareup.util.AndroidModule_ProvideFilesDirectoryFactory;
import com.squareup.utilities.ui.RealDevice_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Dagger component for the Reader SDK release app. Providers wrapped in DoubleCheck give one
 * shared instance per component, created on first get(). Unwrapped factories return a new object
 * on every get().
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<AggregatedAnalyticsEnvironment> aggregatedAnalyticsEnvironmentProvider;

  private Provider<EventStreamAnalytics> eventStreamAnalyticsProvider;

  private Provider<EnvironmentDiscovery> environmentDiscoveryProvider;

  private Provider<DefaultPersistentFactory> defaultPersistentFactoryProvider;

  /**
   * One encryptor per component, shared by the log-in response cache.
   */
  private Provider<KeystoreEncryptor> provideEncryptorProvider;

  private Provider<SharedPreferences> provideDevicePreferencesProvider;

  /**
   * Typed with a wildcard so the memoized logging profiler can be stored under the general
   * profiler type.
   */
  private Provider<HttpProfiler<?>> provideHttpProfilerProvider;

  private Provider<LoggingHttpProfiler> loggingHttpProfilerProvider;

  private Provider<ProfilingInterceptor> profilingInterceptorProvider;

  private Provider<AuthHttpInterceptor> authHttpInterceptorProvider;

  private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<Locale> provideLocaleProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<MediaDrmHelper> mediaDrmHelperProvider;

  private Provider<String> provideAndroidIdProvider;

  private Provider<String> provideAndroidSerialProvider;

  private Provider<MacAddressProvider> macAddressProvider;

  private Provider<String> provideDeviceNameProvider;

  private Provider<Preference<String>> provideDeviceNameSettingProvider;

  private Provider<Preference<DrmIdState>> provideDrmIdStateSettingProvider;

  private Provider<DrmIdPreference> drmIdPreferenceProvider;

  private Provider<AndroidGeoLocationMonitor> androidGeoLocationMonitorProvider;

  private Provider<Preference<Map<String, Boolean>>> provideCorruptQueuePreferenceProvider;

  private Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  private Provider<Preference<String>> provideOnboardRedirectPathProvider;

  private Provider<LegacyAccountStatusProvider> legacyAccountStatusProvider;

  private Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider;

  private Provider<FeatureFlagFeatures> featureFlagFeaturesProvider;

  private Provider<Preference<String>> provideAdIdCacheProvider;

  private Provider<ApiUrlSelector> provideApiUrlSelectorProvider;

  private Provider<File> provideFilesDirectoryProvider;

  private Provider<CoroutineDispatcher> provideFileThreadDispatcherProvider;

  private Provider<MainThread> provideAndroidMainThreadProvider;

  private Provider<LogInResponseCache> provideLogInResponseCacheProvider;

  private Provider<LegacyAccountStatusResponseCache> legacyAccountStatusResponseCacheProvider;

  private Provider<RealCardReaderFactory> provideRealCardReaderFactoryProvider;

  private Provider<CardReaderFactory> provideCardReaderFactoryProvider;

  private Provider<CardReaderListeners> provideCardReaderListenersProvider;

  private Provider<RealCardReaderListeners> provideRealCardReaderListenersProvider;

  private Provider<Boolean> provideEmailSupportLedgerEnabledProvider;

  private Provider<HandlerThread> provideFileHandlerThreadProvider;

  private Provider<FileThreadHolder> fileThreadHolderProvider;

  private Provider<FileBackedAuthenticator> fileBackedAuthenticatorProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<String> provideInstallationIdProvider;

  private Provider<CoroutineFileDispatcher> coroutineFileDispatcherProvider;

  private Provider<Es1BatchUploader> es1BatchUploaderProvider;

  private Provider<InstallationIdGenerator> installationIdGeneratorProvider;

  private Provider<PersistentAccountService> persistentAccountServiceProvider;

  private Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<Retrofit> provideAuthenticatedRetrofitProvider;

  private Provider<ServiceCreator> provideAuthenticatedServiceCreatorProvider;

  private Provider<CdpAnalyticsFactory> provideCdpAnalyticsFactoryProvider;

  private Provider<Function1<CdpClient.Config, CdpClient>> provideCreateClientDelegateProvider;

  private Provider<AccountStatusService> provideDebuggableAccountStatusServiceProvider;

  private Provider<EventStreamService> provideEventStreamServiceProvider;

  private Provider<ExecutorService> provideExecutorServiceProvider;

  private Provider<LastBestLocationStore> provideLastBestLocationPersistentProvider;

  private Provider<LocationComparer> provideLocationComparerProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<LogoutService> provideLogoutServiceProvider;

  private Provider<RxSharedPreferences> provideRxDevicePreferences2Provider;

  /**
   * Builds the whole provider graph. Java reads each field at the moment it is passed to a
   * factory, so a provider must be assigned before the line that hands it on. Passing it earlier
   * gives that factory null. Dependency cycles are the one exception: a DelegateFactory
   * placeholder is created first, handed out, and given its real delegate further down. None of
   * the providers are asked for an instance here; objects are only built on a later get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final GlobalBleModule globalBleModule,
      final GlobalCardReaderModule globalCardReaderModule,
      final GlobalHeadsetModule globalHeadsetModule,
      final GlobalBleModule.Prod prod,
      final GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderFactory,
      final AppBootstrapModule appBootstrapModule,
      final DeviceSettingsModule deviceSettingsModule) {
    // The listener and hub providers are memoized, so every card reader shares one listener set
    // and one hub. All of them check main-thread use through the enforcer.
    this.provideRealCardReaderListenersProvider = DoubleCheck.provider(GlobalCardReaderModule_ProvideRealCardReaderListenersFactory.create(globalCardReaderModule, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    this.provideCardReaderListenersProvider = DoubleCheck.provider(GlobalCardReaderModule_ProvideCardReaderListenersFactory.create(globalCardReaderModule, provideRealCardReaderListenersProvider));
    this.realCardReaderHubProvider = DoubleCheck.provider(RealCardReaderHub_Factory.create(MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    // The raw cast adapts the hub's concrete provider type to the parameter type the factory
    // declares; the same memoized hub is handed out.
    this.provideRealCardReaderFactoryProvider = DoubleCheck.provider(GlobalCardReaderModule_ProdWithoutCardReaderFactory_ProvideRealCardReaderFactoryFactory.create(prodWithoutCardReaderFactory, (Provider) realCardReaderHubProvider));
    // The public CardReaderFactory is backed by the single real factory above, so both types
    // resolve to one object.
    this.provideCardReaderFactoryProvider = DoubleCheck.provider(GlobalCardReaderModule_Prod_ProvideCardReaderFactoryFactory.create(provideRealCardReaderFactoryProvider));
    // The application comes straight from the bootstrap module. Almost every Android service
    // provider below is derived from it.
    this.provideApplicationProvider = AppBootstrapModule_ProvideApplicationFactory.create(appBootstrapModule);
    this.provideTelephonyManagerProvider = AndroidUtilModule_ProvideTelephonyManagerFactory.create(provideApplicationProvider);
    // Memoized so the plain and Rx views wrap one SharedPreferences instance.
    this.provideDevicePreferencesProvider = DoubleCheck.provider(DeviceSharedPreferencesModule_ProvideDevicePreferencesFactory.create(provideApplicationProvider));
    this.provideRxDevicePreferences2Provider = DoubleCheck.provider(DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory.create(provideDevicePreferencesProvider));
    this.installationIdGeneratorProvider = InstallationIdGenerator_Factory.create(UniqueModule_ProvideUniqueFactory.create());
    // Not memoized: each get() goes back to the module with the Rx device preferences and the
    // generator.
    this.provideInstallationIdProvider = InstallationIdModule_ProvideInstallationIdFactory.create(provideRxDevicePreferences2Provider, installationIdGeneratorProvider);
    // Memoized, so the device id is derived once per component from the application, telephony
    // manager, installation id and preferences.
    this.realDeviceIdProvider = DoubleCheck.provider(RealDeviceIdProvider_Factory.create(provideApplicationProvider, provideTelephonyManagerProvider, provideInstallationIdProvider, provideRxDevicePreferences2Provider));
    // Placeholder for a cycle. The account status service needs this creator now, but the creator
    // needs the unauthenticated Retrofit, which needs the server. The server in turn depends on
    // account status through the URL redirect setting and feature flags. The delegate is assigned
    // at the end of initialize; a get() before that throws IllegalStateException.
    this.provideUnauthenticatedProtoServiceCreatorProvider = new DelegateFactory<>();
    this.provideDebuggableAccountStatusServiceProvider = DoubleCheck.provider(AccountStatusServiceModule_ProvideDebuggableAccountStatusServiceFactory.create(provideUnauthenticatedProtoServiceCreatorProvider));
    this.provideFilesDirectoryProvider = AndroidModule_ProvideFilesDirectoryFactory.create(provideApplicationProvider);
    // One holder per component. The file handler thread provider is unscoped but reads from this
    // single holder.
    this.fileThreadHolderProvider = DoubleCheck.provider(FileThreadHolder_Factory.create());
    this.provideFileHandlerThreadProvider = FileThreadModule_Companion_ProvideFileHandlerThreadFactory.create(fileThreadHolderProvider);
    // Memoized, so persistence, the last-location store and the coroutine file dispatcher all
    // share one file-thread executor.
    this.provideSerialFileThreadExecutorProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideSerialFileThreadExecutorFactory.create(provideFileHandlerThreadProvider));
    this.provideAndroidMainThreadProvider = DoubleCheck.provider(MainThreadModule_ProvideAndroidMainThreadFactory.create());
    // The raw cast passes the file-thread executor to a parameter declared with a wider type; the
    // same instance is used.
    this.defaultPersistentFactoryProvider = DoubleCheck.provider(DefaultPersistentFactory_Factory.create(GsonModule_ProvideWireGsonFactory.create(), (Provider) provideSerialFileThreadExecutorProvider, provideAndroidMainThreadProvider));
    this.provideEncryptorProvider = DoubleCheck.provider(AesGcmKeyStoreEncryptorModule_ProvideEncryptorFactory.create());
    // Placeholder created early because the log-in cache, HTTP profiler, geo location monitor,
    // corrupt queue recorder and authenticator all take EventStreamAnalytics as a dependency.
    this.eventStreamAnalyticsProvider = new DelegateFactory<EventStreamAnalytics>();
    // Takes the event stream placeholder, so logging from the cache works only after its delegate
    // is set. The encryptor and the device preferences are the shared memoized instances.
    this.provideLogInResponseCacheProvider = DoubleCheck.provider(ReaderSdkAppComponent_Module_ProvideLogInResponseCacheFactory.create(provideFilesDirectoryProvider, (Provider) defaultPersistentFactoryProvider, provideDevicePreferencesProvider, provideEncryptorProvider, (Provider) eventStreamAnalyticsProvider, GsonModule_ProvideWireGsonFactory.create()));
    // Not memoized; each get() wraps the single log-in response cache.
    this.legacyAccountStatusResponseCacheProvider = LegacyAccountStatusResponseCache_Factory.create(provideLogInResponseCacheProvider);
    this.crashUserIdentifierRelayProvider = DoubleCheck.provider(CrashUserIdentifierRelay_Factory.create());
    // Placeholder because the server is needed by the URL redirect interceptor, the authenticated
    // Retrofit and CDP analytics. The server itself depends on account status, which sits inside
    // the same cycle. Its delegate is assigned after the account status chain is complete.
    this.provideServerProvider = new DelegateFactory<>();
    this.loggingHttpProfilerProvider = LoggingHttpProfiler_Factory.create((Provider) eventStreamAnalyticsProvider);
    // The profiler itself is unscoped, so this DoubleCheck is what makes every profiling
    // interceptor report through one profiler.
    this.provideHttpProfilerProvider = DoubleCheck.provider(loggingHttpProfilerProvider);
    this.profilingInterceptorProvider = ProfilingInterceptor_Factory.create(provideHttpProfilerProvider);
    this.provideAndroidIdProvider = AndroidUtilModule_ProvideAndroidIdFactory.create(provideApplicationProvider);
    this.provideAndroidSerialProvider = AndroidUtilModule_ProvideAndroidSerialFactory.create(provideApplicationProvider);
    this.provideWifiManagerProvider = AndroidUtilModule_ProvideWifiManagerFactory.create(provideApplicationProvider);
    // Memoized so the Wi-Fi lookup happens at most once per component.
    this.macAddressProvider = DoubleCheck.provider(MacAddressProvider_Factory.create(provideWifiManagerProvider));
    this.provideDeviceNameSettingProvider = DeviceSettingsModule_ProvideDeviceNameSettingFactory.create(provideRxDevicePreferences2Provider);
    this.provideDeviceNameProvider = DeviceSettingsModule_ProvideDeviceNameFactory.create(provideDeviceNameSettingProvider);
    // The raw cast adapts the Reader SDK identifiers factory to the parameter type the user agent
    // module declares.
    this.provideUserAgentIdProvider = UserAgentModule_ProvideUserAgentIdFactory.create((Provider) ReaderSdk1AppIdentifiers_Factory.create());
    this.realPosBuildProvider = RealPosBuild_Factory.create(provideApplicationProvider);
    this.registerVersionNameProvider = PosBuildModule_Companion_RegisterVersionNameFactory.create((Provider) realPosBuildProvider);
    this.environmentDiscoveryProvider = DoubleCheck.provider(EnvironmentDiscovery_Factory.create(provideApplicationProvider));
    this.provideLocaleProvider = AndroidUtilModule_ProvideLocaleFactory.create(provideApplicationProvider);
    // Memoized, so the user agent is assembled once from the SDK identifiers, version names,
    // environment, locale and device information.
    this.userAgentProvider = DoubleCheck.provider(UserAgentProvider_Factory.create(provideUserAgentIdProvider, registerVersionNameProvider, ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory.create(), ReaderSdkUserAgentModule_ProvideReaderSdkBuckerBinIdFactory.create(), environmentDiscoveryProvider, provideLocaleProvider, RealDeviceInformationModule_ProvideDeviceInformationFactory.create(), (Provider) realPosBuildProvider));
    this.provideUserAgentProvider = DoubleCheck.provider(UserAgentModule_ProvideUserAgentFactory.create(userAgentProvider));
    this.provideLocationManagerProvider = AndroidUtilModule_ProvideLocationManagerFactory.create(provideApplicationProvider);
    this.provideLocationComparerProvider = DoubleCheck.provider(CommonLocationModule_ProvideLocationComparerFactory.create(ClockModule_ProvideClockFactory.create()));
    // One location monitor per component. It uses the main thread, the shared comparer and the
    // clock, and reports through the event stream placeholder.
    this.androidGeoLocationMonitorProvider = DoubleCheck.provider(AndroidGeoLocationMonitor_Factory.create(provideApplicationProvider, provideLocationManagerProvider, provideAndroidMainThreadProvider, provideLocationComparerProvider, (Provider) eventStreamAnalyticsProvider, ClockModule_ProvideClockFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    // The last best location is stored with plain Gson on the shared file-thread executor, not the
    // Wire Gson used for log-in data.
    this.provideLastBestLocationPersistentProvider = DoubleCheck.provider(CommonLocationModule_ProvideLastBestLocationPersistentFactory.create(GsonModule_ProvideGsonFactory.create(), provideFilesDirectoryProvider, (Provider) defaultPersistentFactoryProvider, (Provider) provideSerialFileThreadExecutorProvider));
    // Not memoized; each get() combines the live monitor, the stored location and the comparer.
    this.validatedLocationCacheProvider = ValidatedLocationCacheProvider_Factory.create((Provider) androidGeoLocationMonitorProvider, provideLastBestLocationPersistentProvider, provideLocationComparerProvider);
    this.telephonyProvider = DoubleCheck.provider(Telephony_Factory.create(provideTelephonyManagerProvider));
    this.provideConnectivityManagerProvider = AndroidUtilModule_ProvideConnectivityManagerFactory.create(provideApplicationProvider);
    this.provideOnboardRedirectPathProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideOnboardRedirectPathFactory.create(provideRxDevicePreferences2Provider));
    this.provideAdIdCacheProvider = DoubleCheck.provider(DeviceSettingsModule_ProvideAdIdCacheFactory.create(provideRxDevicePreferences2Provider));
    this.speleoIdGeneratorProvider = DoubleCheck.provider(SpeleoIdGenerator_Factory.create());
    this.provideDrmIdStateSettingProvider = DoubleCheck.provider(DrmIdStateModule_ProvideDrmIdStateSettingFactory.create(provideRxDevicePreferences2Provider));
    // Not memoized, but always backed by the single memoized DRM id state setting, so every copy
    // reads and writes the same preference.
    this.drmIdPreferenceProvider = DrmIdPreference_Factory.create(provideDrmIdStateSettingProvider);
    this.mediaDrmHelperProvider = MediaDrmHelper_Factory.create(drmIdPreferenceProvider);
    this.provideExecutorServiceProvider = DoubleCheck.provider(AndroidModule_ProvideExecutorServiceFactory.create());
    // Memoized so the Widevine id is looked up through one helper and one executor service per
    // component.
    this.widevineDrmIdProvider = DoubleCheck.provider(WidevineDrmId_Factory.create(drmIdPreferenceProvider, mediaDrmHelperProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), (Provider) provideExecutorServiceProvider));
    // Not memoized: each get() creates a new headers object. The headers read device, location,
    // telephony, ad id and DRM id providers when they are used.
    this.realSquareHeadersProvider = RealSquareHeaders_Factory.create(provideApplicationProvider, provideAndroidIdProvider, provideAndroidSerialProvider, provideInstallationIdProvider, macAddressProvider, provideDeviceNameProvider, provideUserAgentProvider, (Provider) validatedLocationCacheProvider, provideTelephonyManagerProvider, telephonyProvider, provideConnectivityManagerProvider, provideLocaleProvider, (Provider) realDeviceIdProvider, ClockModule_ProvideClockFactory.create(), provideOnboardRedirectPathProvider, provideAdIdCacheProvider, speleoIdGeneratorProvider, (Provider) widevineDrmIdProvider);
    this.registerHttpInterceptorProvider = RegisterHttpInterceptor_Factory.create(realSquareHeadersProvider, telephonyProvider);
    // The production API URL selector; it is shared by the URL redirect interceptor.
    this.provideApiUrlSelectorProvider = DoubleCheck.provider(ProductionServerModule_ProvideApiUrlSelectorFactory.create());
    // Placeholders for providers that depend on each other; their delegates are set further down.
    this.provideStatusProvider = new DelegateFactory<>();
    this.persistentAccountStatusServiceProvider = new DelegateFactory<>();
    this.fileBackedAuthenticatorProvider = new DelegateFactory<>();
    // Locals pointing at the same placeholder objects as the fields. Anything built from them is
    // redirected once the delegates are set.
    Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider = this.persistentAccountStatusServiceProvider;
    Provider<FileBackedAuthenticator> fileBackedAuthenticatorProvider = this.fileBackedAuthenticatorProvider;
    // Both authenticator arguments are the same placeholder, cast raw to the two parameter types
    // the factory declares.
    this.legacyAccountStatusProvider = LegacyAccountStatusProvider_Factory.create(persistentAccountStatusServiceProvider, (Provider) fileBackedAuthenticatorProvider, (Provider) fileBackedAuthenticatorProvider);
    this.realAndroidConfigurationChangeMonitorProvider = DoubleCheck.provider(RealAndroidConfigurationChangeMonitor_Factory.create());
    this.realDeviceProvider = RealDevice_Factory.create(provideApplicationProvider, (Provider) realAndroidConfigurationChangeMonitorProvider);
    // Read from the bootstrap module, so the value is fixed by how the app was started.
    this.provideEmailSupportLedgerEnabledProvider = AppBootstrapModule_ProvideEmailSupportLedgerEnabledFactory.create(appBootstrapModule);
    // Feature flags read account status through a placeholder whose delegate is set later. Because
    // of this they are part of the server cycle: the URL redirect setting built from them feeds
    // the server.
    this.featureFlagFeaturesProvider = DoubleCheck.provider(FeatureFlagFeatures_Factory.create(provideStatusProvider, ReaderSdkAppComponent_Module_ProvideFeatureServiceVerticalFactory.create(), (Provider) legacyAccountStatusProvider, (Provider) realDeviceProvider, provideEmailSupportLedgerEnabledProvider));
    // Memoized, so the redirect interceptor and the server observe one setting object.
    this.provideUrlRedirectSettingProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideUrlRedirectSettingFactory.create((Provider) featureFlagFeaturesProvider));
    this.urlRedirectInterceptorProvider = UrlRedirectInterceptor_Factory.create(provideServerProvider, (Provider) provideApiUrlSelectorProvider, provideUrlRedirectSettingProvider);
    // Four single interceptors and no set-valued contributions. SetFactory builds a new set on
    // each get() by calling every provider, so the unscoped interceptors here are created afresh
    // for each client.
    this.setOfInterceptorProvider = SetFactory.builder(4, 0).addProvider(profilingInterceptorProvider).addProvider(GzipRequestInterceptor_Factory.create()).addProvider(registerHttpInterceptorProvider).addProvider(urlRedirectInterceptorProvider).build();
    // Not memoized: each client asks the module for its own builder, so adding the auth
    // interceptor in one client is not applied through a shared builder instance.
    this.provideOkHttpClientBuilderProvider = HttpReleaseModule_ProvideOkHttpClientBuilderFactory.create(provideApplicationProvider, setOfInterceptorProvider);
    // Placeholder because the session id is read from the authenticator, which is itself in a
    // cycle with the account status service.
    this.provideSessionIdProvider = new DelegateFactory<>();
    // Not memoized, so each authenticated client gets its own interceptor; all of them read the
    // session id through the same placeholder.
    this.authHttpInterceptorProvider = AuthHttpInterceptor_Factory.create(provideSessionIdProvider);
    // Only the authenticated client carries the auth interceptor. The unauthenticated client below
    // is built from the same builder provider without it.
    this.provideAuthenticatedOkHttpClientProvider = DoubleCheck.provider(HttpModule_Companion_ProvideAuthenticatedOkHttpClientFactory.create(provideOkHttpClientBuilderProvider, authHttpInterceptorProvider));
    // Memoized so both Retrofit instances report expired sessions to one handler.
    this.provideSessionExpiredHandlerProvider = DoubleCheck.provider(SessionExpiredHandlerModule_ProvideSessionExpiredHandlerFactory.create());
    // Captures the server placeholder. The base URL is only resolved when Retrofit is first built,
    // after initialize has set the server delegate.
    this.provideAuthenticatedRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideAuthenticatedRetrofitFactory.create(provideServerProvider, provideAuthenticatedOkHttpClientProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), GsonModule_ProvideWireGsonFactory.create(), provideSessionExpiredHandlerProvider));
    this.provideAuthenticatedServiceCreatorProvider = DoubleCheck.provider(RetrofitModule_ProvideAuthenticatedServiceCreatorFactory.create(provideAuthenticatedRetrofitProvider));
    this.provideAccountServiceProvider = DoubleCheck.provider(AccountServiceModule_ProvideAccountServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    // Receives the account status placeholder, not the real service. That is fine because the
    // service is only resolved on get(), after initialize has set the delegate.
    this.persistentAccountServiceProvider = DoubleCheck.provider(PersistentAccountService_Factory.create(provideAccountServiceProvider, provideLogInResponseCacheProvider, this.persistentAccountStatusServiceProvider, (Provider) NoopSingleSignOn_Factory.create()));
    // Used for the unauthenticated Retrofit and for CDP analytics; it has no session id header.
    this.provideUnauthenticatedOkHttpClientProvider = DoubleCheck.provider(HttpModule_Companion_ProvideUnauthenticatedOkHttpClientFactory.create(provideOkHttpClientBuilderProvider));
    // Memoized so CDP clients are always created through one delegate function.
    this.provideCreateClientDelegateProvider = DoubleCheck.provider(ReleaseCdpHelperModule_ProvideCreateClientDelegateFactory.create());
    this.coroutineFileDispatcherProvider = DoubleCheck.provider(CoroutineFileDispatcher_Factory.create((Provider) provideSerialFileThreadExecutorProvider));
    // Not memoized; each get() returns the dispatcher view of the single coroutine file
    // dispatcher.
    this.provideFileThreadDispatcherProvider = CoroutineDispatcherModule_Companion_ProvideFileThreadDispatcherFactory.create(coroutineFileDispatcherProvider);
    // CDP analytics use the unauthenticated client and the server placeholder, and read feature
    // flags through the account status chain. This means nothing here can be instantiated until
    // initialize finishes.
    this.provideCdpAnalyticsFactoryProvider = DoubleCheck.provider(CdpHelperModule_ProvideCdpAnalyticsFactoryFactory.create(provideApplicationProvider, provideInstallationIdProvider, (Provider) ReaderSdk1AppIdentifiers_Factory.create(), ReaderSdkAppComponent_Module_ProvideProductVersionNameFactory.create(), ReaderSdkAppComponent_Module_ProvideProductVersionCodeFactory.create(), ReaderSdkAppComponent_Module_ApplicationIdFactory.create(), (Provider) realPosBuildProvider, Rx2SchedulerModule_ProvideComputationSchedulerFactory.create(), provideUnauthenticatedOkHttpClientProvider, provideLocaleProvider, provideOnboardRedirectPathProvider, provideCreateClientDelegateProvider, (Provider) featureFlagFeaturesProvider, provideServerProvider, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupConsentStatusAnalyticsAlwaysLogCdpEventFilterPolicyFactory.create(), provideFileThreadDispatcherProvider));
    // Not memoized; each get() wraps the shared event stream analytics and the single CDP
    // analytics factory.
    this.aggregatedAnalyticsEnvironmentProvider = AggregatedAnalyticsEnvironment_Factory.create((Provider) eventStreamAnalyticsProvider, provideCdpAnalyticsFactoryProvider);
    // Logout goes through the unauthenticated creator, so it does not need a session id to be
    // sent.
    this.provideLogoutServiceProvider = DoubleCheck.provider(ServicesReleaseModule_ProvideLogoutServiceFactory.create(provideUnauthenticatedProtoServiceCreatorProvider));
    this.provideCorruptQueuePreferenceProvider = QueueRootModule_ProvideCorruptQueuePreferenceFactory.create(provideRxDevicePreferences2Provider, GsonModule_ProvideGsonFactory.create());
    // Memoized so corrupt queue reports go to one recorder over one preference.
    this.corruptQueueRecorderProvider = DoubleCheck.provider(CorruptQueueRecorder_Factory.create(provideCorruptQueuePreferenceProvider, (Provider) eventStreamAnalyticsProvider));
    // Closes the authenticator cycle. The authenticator needs the persistent account and account
    // status services. The status service needs the session id, and the session id is read from
    // the authenticator. The delegate is wrapped in DoubleCheck so all three placeholder users
    // share one authenticator. setDelegate throws if a delegate was already set, so this runs
    // exactly once.
    DelegateFactory.setDelegate(this.fileBackedAuthenticatorProvider, DoubleCheck.provider(FileBackedAuthenticator_Factory.create(persistentAccountServiceProvider, this.persistentAccountStatusServiceProvider, (Provider) eventStreamAnalyticsProvider, (Provider) aggregatedAnalyticsEnvironmentProvider, provideLogoutServiceProvider, corruptQueueRecorderProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create())));
    // Not memoized: each get() asks the authenticator again, so the session id follows later
    // log-ins and log-outs instead of freezing the first value.
    DelegateFactory.setDelegate(provideSessionIdProvider, AccountModule_Prod_ProvideSessionIdFactory.create((Provider) this.fileBackedAuthenticatorProvider));
    // Must come after the session id delegate is set, only because that is the order the cycle
    // resolves in. No instance is created yet, so the status service sees a complete session id
    // provider on its first get().
    DelegateFactory.setDelegate(this.persistentAccountStatusServiceProvider, DoubleCheck.provider(PersistentAccountStatusService_Factory.create((Provider) realDeviceIdProvider, provideDebuggableAccountStatusServiceProvider, (Provider) legacyAccountStatusResponseCacheProvider, crashUserIdentifierRelayProvider, ClockModule_ProvideClockFactory.create(), provideSessionIdProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create())));
    // The status provider is unscoped, so each get() reads the current status from the single
    // memoized status service.
    DelegateFactory.setDelegate(provideStatusProvider, AccountStatusModule_Companion_ProvideStatusFactory.create(this.persistentAccountStatusServiceProvider));
    this.realAccountStatusSettingsApiUrlProvider = RealAccountStatusSettingsApiUrl_Factory.create(provideStatusProvider);
    // The server is built from the account status API URL and the URL redirect setting. Memoizing
    // it means every Retrofit and interceptor that captured the placeholder resolves to the same
    // server object.
    DelegateFactory.setDelegate(provideServerProvider, DoubleCheck.provider(ProductionServerModule_ProvideServerFactory.create((Provider) realAccountStatusSettingsApiUrlProvider, provideUrlRedirectSettingProvider)));
    // Assigned after the server delegate, but it only captures the provider, so it is the
    // placeholder's delegate that matters, not this line's position.
    this.provideUnauthenticatedRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideUnauthenticatedRetrofitFactory.create(provideServerProvider, provideUnauthenticatedOkHttpClientProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), GsonModule_ProvideWireGsonFactory.create(), provideSessionExpiredHandlerProvider));
    // Completes the last cycle. The account status service, logout service and event stream
    // service all captured this placeholder before it had a delegate.
    DelegateFactory.setDelegate(provideUnauthenticatedProtoServiceCreatorProvider, DoubleCheck.provider(RetrofitModule_ProvideUnauthenticatedProtoServiceCreatorFactory.create(provideUnauthenticatedRetrofitProvider)));
    // The event stream service uses the unauthenticated creator, so analytics can be uploaded
    // without a signed-in session.
    this.provideEventStreamServiceProvider = DoubleCheck.provider(EventStreamProdServiceModule_ProvideEventStreamServiceFactory.create(provideUnauthenticatedProtoServiceCreatorProvider));
    // One uploader per component, backed by the single event stream service.
    this.es1BatchUploaderProvider = DoubleCheck.provider(Es1BatchUploader_Factory.create(provideEventStreamServiceProvider));
    this.provideWindowManagerProvider = AndroidUtilModule_ProvideWindowManagerFactory.create(provideApplicationProvider);
  }
}
