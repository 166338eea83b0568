package com.squareup;

import android.app.Application;
import android.bluetooth.le.BluetoothLeScanner;
import android.media.AudioManager;
import android.os.HandlerThread;
import android.view.accessibility.AccessibilityManager;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProviderFactory;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.accountstatus.AccountStatusModule_Companion_ProvideMerchantTokenFactory;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.address.workflow.AddressLayoutRunner;
import com.squareup.address.workflow.AddressLayoutRunner_Factory_Factory;
import com.squareup.address.workflow.ChooseCountryDialogFactory;
import com.squareup.address.workflow.ChooseCountryDialogFactory_Factory_Factory;
import com.squareup.address.workflow.RealAddressViewBuilder_Factory;
import com.squareup.address.workflow.RealAddressWorkflow_Factory;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.android.activity.ActivityListener;
import com.squareup.android.activity.RealToastFactory_Factory;
import com.squareup.android.util.AndroidUtilModule_ProvideAccessibilityManagerFactory;
import com.squareup.api.ServiceCreator;
import com.squareup.api.ServicesReleaseModule_ProvideClientInvoiceServiceFactory;
import com.squareup.api.ServicesReleaseModule_ProvideGiftCardServiceFactory;
import com.squareup.api.ServicesReleaseModule_ProvideInventoryServiceFactory;
import com.squareup.brandaudio.BrandAudioSettingsController;
import com.squareup.brandaudio.BrandAudioSettingsController_Factory;
import com.squareup.brandaudio.MediaPlayerFactory_Factory;
import com.squareup.brandaudio.RealBrandAudioPlayer_Factory;
import com.squareup.brandaudio.RealBrandAudioVolume_Factory;
import com.squareup.brandaudio.RealSinglePlayBrandAudioPlayer_Factory;
import com.squareup.btscan.BleScanFilter_Factory;
import com.squareup.btscan.BluetoothStatusStream;
import com.squareup.btscan.RealBleScanner_Factory;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderHubUtils_Factory;
import com.squareup.cardreader.FelicaServiceReleaseModule_ProvideFelicaLongTimeoutServiceFactory;
import com.squareup.cardreader.FelicaServiceReleaseModule_ProvideFelicaServiceFactory;
import com.squareup.cardreader.GlobalCardReaderModule;
import com.squareup.cardreader.GlobalHeadsetModule;
import com.squareup.cardreader.NativeCardReaderConstants_Factory;
import com.squareup.cardreader.RealCardreaderServiceModule_ProvideRealDamagedReaderServiceFactory;
import com.squareup.cardreader.RealCardreaderServiceModule_ProvideReportCoreDumpServiceFactory;
import com.squareup.cardreader.ble.GlobalBleModule;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.CardReaderHubScoper_Factory;
import com.squareup.cardreader.felica.FelicaLongTimeoutService;
import com.squareup.cardreader.felica.FelicaShortTimeoutService;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.cardreaders.AudioBackendWorkflowFactory;
import com.squareup.cardreaders.BleCardreaderSearcher;
import com.squareup.cardreaders.BleCardreaderSearcher_Factory;
import com.squareup.cardreaders.CardreaderWorkflowFactory;
import com.squareup.cardreaders.CardreaderWorkflowFactory_Factory;
import com.squareup.cardreaders.CoreDumpWorkflowFactory;
import com.squareup.cardreaders.CoreDumpWorkflowFactory_Factory;
import com.squareup.cardreaders.EcrAudioPlayer;
import com.squareup.cardreaders.EcrAudioPlayer_Factory;
import com.squareup.cardreaders.EcrBackendWorkflowFactory;
import com.squareup.cardreaders.EcrBackendWorkflowFactory_Factory;
import com.squareup.cardreaders.EcrNfcCommWorkflowFactory;
import com.squareup.cardreaders.LcrFactory;
import com.squareup.cardreaders.LcrFactory_Factory;
import com.squareup.cardreaders.ReaderEventWorkflowFactory_Factory;
import com.squareup.cardreaders.ReaderReadinessFactory_Factory;
import com.squareup.cardreaders.ReaderStatusInitializationWorkflowFactory_Factory;
import com.squareup.cardreaders.ReaderStatusWorkflowFactory_Factory;
import com.squareup.cardreaders.RealCardreaderConnectionFactory_Factory;
import com.squareup.cardreaders.RealCardreaderStore_Factory;
import com.squareup.cardreaders.RealCardreaderWorkflowRunnerFactory_Factory;
import com.squareup.cardreaders.RealCardreaders_Factory;
import com.squareup.cardreaders.SecureSessionRetryRequests_Factory;
import com.squareup.cdx.cardreaders.CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory;
import com.squareup.cdx.cardreaders.ExternalModule_Companion_ProvidesSupportedReadersFactory;
import com.squareup.cdx.cardreaders.ExternalReleaseModule_ProvideNativeLoggingEnabledFactory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyGlyphTextFactory_Factory;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner_Factory_Factory;
import com.squareup.checkoutflow.emoney.paymentprocessing.RealEmoneyPaymentProcessingViewFactory_Factory;
import com.squareup.country.DefaultSupportedCountriesProvider;
import com.squareup.country.DefaultSupportedCountriesProvider_Factory;
import com.squareup.crm.services.DialogueService;
import com.squareup.crm.services.DirectoryServicesModule_ProvideDialogueServiceFactory;
import com.squareup.features.connected.peripheral.monitoring.RealPeripheralEventTable_Factory;
import com.squareup.gson.GsonModule_ProvideGsonFactory;
import com.squareup.gson.GsonModule_ProvideWireGsonFactory;
import com.squareup.http.HttpModule_Companion_ProvideFelicaLongTimeoutServiceOkHttpClientFactory;
import com.squareup.http.HttpModule_Companion_ProvideFelicaShortTimeoutServiceOkHttpClientFactory;
import com.squareup.hudtoaster.RealHudToaster_Factory;
import com.squareup.hudtoaster.log.HudToasterLogger;
import com.squareup.hudtoaster.log.HudToasterLogger_Factory;
import com.squareup.intents.DefaultIntentAvailabilityManager;
import com.squareup.intents.DefaultIntentAvailabilityManager_Factory;
import com.squareup.listpicker.ListPickerLayoutRunner;
import com.squareup.listpicker.ListPickerLayoutRunner_Factory_Factory;
import com.squareup.listpicker.RealListPickerViewBuilder_Factory;
import com.squareup.locale.RealLocaleChangedNotifier_Factory;
import com.squareup.money.MoneyFormatter;
import com.squareup.money.MoneyLocaleFormatter_Factory;
import com.squareup.money.MoneyModule_Companion_ProvideRealCentsMoneyFormatterFactory;
import com.squareup.money.MoneyModule_Companion_ProvideShortMoneyFormatterFactory;
import com.squareup.money.MoneyModule_Companion_ProvideTaxPercentageFormatterFactory;
import com.squareup.ms.MsFactory;
import com.squareup.nfcutils.NfcStateReceiver;
import com.squareup.recycler.RecyclerFactory_Factory;
import com.squareup.server.RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory;
import com.squareup.server.RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedServiceCreatorFactory;
import com.squareup.server.RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory;
import com.squareup.server.RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedServiceCreatorFactory;
import com.squareup.server.address.AddressService;
import com.squareup.server.address.AddressServiceCommonModule_ProvideAddressServiceFactory;
import com.squareup.server.inventory.InventoryService;
import com.squareup.server.invoices.ClientInvoiceService;
import com.squareup.server.payment.GiftCardService;
import com.squareup.settings.DeviceSettingsModule;
import com.squareup.settings.DeviceSettingsModule_ProvideDailyPreferenceFactory;
import com.squareup.settings.DeviceSettingsModule_ProvideRequestedPermissionsFactory;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.RealMerchantLocationSettingsProvider_Factory;
import com.squareup.text.TextModule_ProvideDateTimeFormatFactory;
import com.squareup.text.TextModule_ProvideLongDateFormatNoYearFactory;
import com.squareup.text.TextModule_ProvideLongDateFormatterFactory;
import com.squareup.text.TextModule_ProvideMediumDateFormatFactory;
import com.squareup.text.TextModule_ProvideMediumDateFormatNoYearFactory;
import com.squareup.text.TextModule_ProvidePercentageFormatterFactory;
import com.squareup.text.TextModule_ProvideShortDateFormatFactory;
import com.squareup.text.TextModule_ProvideTimeFormatFactory;
import com.squareup.text.durationformatter.LongDurationFormatter;
import com.squareup.text.durationformatter.LongDurationFormatter_Factory;
import com.squareup.text.phone.number.PhoneNumberHelperModule_Companion_ProvidePhoneNumberHelperFactory;
import com.squareup.text.phone.number.RealPhoneNumberHelperFactory_Impl;
import com.squareup.text.phone.number.RealPhoneNumberHelper_Factory;
import com.squareup.text.scrubber.PhoneNumberScrubber;
import com.squareup.text.scrubber.PhoneNumberScrubber_Factory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideComputationDispatcherFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.time.RealCurrent24HourClockMode_Factory;
import com.squareup.time.RealCurrentTimeZone_Factory;
import com.squareup.time.RealCurrentTime_Factory;
import com.squareup.time.TimeCommonModule_ProvideClockFactory;
import com.squareup.time.TimeCommonModule_ProvideLocalDateFactory;
import com.squareup.time.TimeInfoChangedMonitor_Factory;
import com.squareup.user.MerchantAccountStatusCountryCodeProvider;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener;
import dagger.internal.DoubleCheck;
import java.util.Locale;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;

/**
 * Each Provider field is assigned once while the component is built, and later factories receive
 * the value the field holds at that moment. A field assigned after a factory has read it never
 * reaches that factory, so assignments run in dependency order.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private Provider<ActivityListener> activityListenerProvider;

  private Provider<AndroidHeadsetConnectionListener> androidHeadsetConnectionListenerProvider;

  private Provider<AudioBackendWorkflowFactory> audioBackendWorkflowFactoryProvider;

  private Provider<LibraryLoader> bindRelinkerLoaderProvider;

  private Provider<BleCardreaderSearcher> bleCardreaderSearcherProvider;

  private Provider<BrandAudioSettingsController> brandAudioSettingsControllerProvider;

  private Provider<CardReaderHubScoper> cardReaderHubScoperProvider;

  private Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private Provider<CardreaderWorkflowFactory> cardreaderWorkflowFactoryProvider;

  private Provider<CoreDumpWorkflowFactory> coreDumpWorkflowFactoryProvider;

  private Provider<DefaultIntentAvailabilityManager> defaultIntentAvailabilityManagerProvider;

  private Provider<DefaultSupportedCountriesProvider> defaultSupportedCountriesProvider;

  private Provider<EcrAudioPlayer> ecrAudioPlayerProvider;

  private Provider<EcrBackendWorkflowFactory> ecrBackendWorkflowFactoryProvider;

  private Provider<EcrNfcCommWorkflowFactory> ecrNfcCommWorkflowFactoryProvider;

  private Provider<EventStreamAnalytics> eventStreamAnalyticsProvider;

  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  private Provider<ChooseCountryDialogFactory.Factory> factoryProvider2;

  private Provider<AddressLayoutRunner.Factory> factoryProvider3;

  private Provider<ListPickerLayoutRunner.Factory> factoryProvider4;

  private Provider<FileBackedAuthenticator> fileBackedAuthenticatorProvider;

  private Provider<MsFactory> getMsFactoryProvider;

  private Provider<HudToasterLogger> hudToasterLoggerProvider;

  private Provider<LcrFactory> lcrFactoryProvider;

  private Provider<LongDurationFormatter> longDurationFormatterProvider;

  private Provider<MerchantAccountStatusCountryCodeProvider> merchantAccountStatusCountryCodeProvider;

  private Provider<MoneyFormatter> moneyFormatterProvider;

  private Provider<NfcStateReceiver> nfcStateReceiverProvider;

  private Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

  private Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  private Provider<AccessibilityManager> provideAccessibilityManagerProvider;

  private Provider<AddressService> provideAddressServiceProvider;

  private Provider<MainThread> provideAndroidMainThreadProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<HandlerThread> provideAudioHandlerThreadProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<ThreadEnforcer> provideAudioThreadEnforcerProvider;

  private Provider<OkHttpClient> provideAuthenticatedOkHttpClientProvider;

  private Provider<ServiceCreator> provideAuthenticatedServiceCreatorProvider;

  private Provider<BluetoothLeScanner> provideBluetoothLeScannerProvider;

  private Provider<BluetoothStatusStream> provideBluetoothStatusProvider;

  private Provider<ClientInvoiceService> provideClientInvoiceServiceProvider;

  private Provider<Clock> provideClockProvider;

  private Provider<Preference<Long>> provideDailyPreferenceProvider;

  private Provider<DateTimeFormatter> provideDateTimeFormatProvider;

  private Provider<DialogueService> provideDialogueServiceProvider;

  private Provider<Retrofit> provideFelicaLongTimeoutAuthenticatedRetrofitProvider;

  private Provider<ServiceCreator> provideFelicaLongTimeoutAuthenticatedServiceCreatorProvider;

  private Provider<OkHttpClient> provideFelicaLongTimeoutServiceOkHttpClientProvider;

  private Provider<FelicaLongTimeoutService> provideFelicaLongTimeoutServiceProvider;

  private Provider<FelicaShortTimeoutService> provideFelicaServiceProvider;

  private Provider<Retrofit> provideFelicaShortTimeoutAuthenticatedRetrofitProvider;

  private Provider<ServiceCreator> provideFelicaShortTimeoutAuthenticatedServiceCreatorProvider;

  private Provider<OkHttpClient> provideFelicaShortTimeoutServiceOkHttpClientProvider;

  private Provider<GiftCardService> provideGiftCardServiceProvider;

  private Provider<InventoryService> provideInventoryServiceProvider;

  private Provider<Preference<String>> provideLatestApiSequenceUuidProvider;

  private Provider<LocalDate> provideLocalDateProvider;

  private Provider<Locale> provideLocaleProvider;

  // Wires the card reader, Bluetooth, audio, formatting, time and service providers.
  private void initialize4(final GlobalBleModule globalBleModule,
      final GlobalCardReaderModule globalCardReaderModule,
      final GlobalHeadsetModule globalHeadsetModule,
      final GlobalBleModule.Prod prodProvider,
      final GlobalCardReaderModule.ProdWithoutCardReaderFactory prodWithoutCardReaderProvider,
      final AppBootstrapModule appBootstrapModule,
      final DeviceSettingsModule deviceSettingsModule) {
    // DoubleCheck.provider makes this a lazy, component-wide single instance: nothing is built
    // here, and the first get() creates one executor that every later get() returns. Both the
    // single-play player below and the brand audio player further down take this same provider, so
    // their audio work goes through one shared executor.
    this.provideSerialAudioThreadExecutorProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideSerialAudioThreadExecutorFactory.create(provideAudioHandlerThreadProvider));
    // This must be assigned before the next line, which passes this field to
    // EcrAudioPlayer_Factory. If the two lines were swapped, that factory would receive the
    // field's earlier value.
    this.realSinglePlayBrandAudioPlayerProvider = RealSinglePlayBrandAudioPlayer_Factory.create(provideApplicationProvider, provideSerialAudioThreadExecutorProvider, MediaPlayerFactory_Factory.create());
    // The raw Provider cast passes the concrete single-play player provider where the factory's
    // parameter has a different generic type. It relies on Java type erasure, so a type mismatch
    // here would not be caught when the code compiles.
    this.ecrAudioPlayerProvider = EcrAudioPlayer_Factory.create((Provider) realSinglePlayBrandAudioPlayerProvider);
    this.ecrBackendWorkflowFactoryProvider = EcrBackendWorkflowFactory_Factory.create(ecrNfcCommWorkflowFactoryProvider, ecrAudioPlayerProvider, stateLoggerFactoryProvider);
    // This provider is not wrapped in DoubleCheck, so each get() asks the factory for a new
    // connection factory instead of reusing one.
    this.realCardreaderConnectionFactoryProvider = RealCardreaderConnectionFactory_Factory.create(provideStateMachineFactoryProvider, (Provider) androidHeadsetConnectionListenerProvider, audioBackendWorkflowFactoryProvider, provideBluetoothStatusProvider, stateLoggerFactoryProvider, ecrBackendWorkflowFactoryProvider, (Provider) nfcStateReceiverProvider);
    // The initialization factory on the next line depends on this provider, so it must be assigned
    // first.
    this.readerStatusWorkflowFactoryProvider = ReaderStatusWorkflowFactory_Factory.create(stateLoggerFactoryProvider);
    this.readerStatusInitializationWorkflowFactoryProvider = ReaderStatusInitializationWorkflowFactory_Factory.create(stateLoggerFactoryProvider, readerStatusWorkflowFactoryProvider);
    // This is scoped so that every LcrFactory built from the unscoped provider on the next line
    // shares one damaged-reader service.
    this.provideRealDamagedReaderServiceProvider = DoubleCheck.provider(RealCardreaderServiceModule_ProvideRealDamagedReaderServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.lcrFactoryProvider = LcrFactory_Factory.create(stateLoggerFactoryProvider, readerStatusInitializationWorkflowFactoryProvider, provideRealDamagedReaderServiceProvider, ExternalReleaseModule_ProvideNativeLoggingEnabledFactory.create());
    // This is scoped, and the same provider goes both to ReaderReadinessFactory and to
    // RealCardreaders. Both therefore see one SecureSessionRetryRequests instance. Without
    // DoubleCheck, each would get its own separate instance.
    this.secureSessionRetryRequestsProvider = DoubleCheck.provider(SecureSessionRetryRequests_Factory.create());
    // NativeCardReaderConstants_Factory.create() is passed through a raw cast for the same erasure
    // reason as the audio player provider above.
    this.readerReadinessFactoryProvider = ReaderReadinessFactory_Factory.create(provideRealFirmwareUpdateServiceProvider, provideRealSecureSessionServiceProvider, (Provider) NativeCardReaderConstants_Factory.create(), secureSessionRetryRequestsProvider, stateLoggerFactoryProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create());
    this.readerEventWorkflowFactoryProvider = ReaderEventWorkflowFactory_Factory.create(stateLoggerFactoryProvider);
    // This is scoped, so the core-dump workflow factory on the next line shares one report service
    // across all the workflows it creates.
    this.provideReportCoreDumpServiceProvider = DoubleCheck.provider(RealCardreaderServiceModule_ProvideReportCoreDumpServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.coreDumpWorkflowFactoryProvider = CoreDumpWorkflowFactory_Factory.create(stateLoggerFactoryProvider, provideReportCoreDumpServiceProvider);
    // This reads the messenger, connection, LCR, readiness, event and core-dump providers. All of
    // those except the messenger are assigned in the lines above, and moving this line up would
    // pass their earlier values.
    this.cardreaderWorkflowFactoryProvider = CardreaderWorkflowFactory_Factory.create((Provider) realCardreaderMessengerProvider, (Provider) realCardreaderConnectionFactoryProvider, stateLoggerFactoryProvider, lcrFactoryProvider, readerReadinessFactoryProvider, readerEventWorkflowFactoryProvider, coreDumpWorkflowFactoryProvider);
    this.realCardreaderWorkflowRunnerFactoryProvider = RealCardreaderWorkflowRunnerFactory_Factory.create(cardreaderWorkflowFactoryProvider);
    this.provideSavedCardreadersPreferenceProvider = CardreadersModule_Companion_ProvideSavedCardreadersPreferenceFactory.create(provideRxDevicePreferences2Provider, GsonModule_ProvideGsonFactory.create());
    // The store reads saved readers through the preference provider assigned on the previous line.
    // That preference is built from the device preferences and a Gson instance.
    this.realCardreaderStoreProvider = RealCardreaderStore_Factory.create(provideSavedCardreadersPreferenceProvider);
    // This is scoped, so one BLE scanner instance serves every searcher created on the next line.
    this.realBleScannerProvider = DoubleCheck.provider(RealBleScanner_Factory.create(provideAndroidMainThreadProvider, (Provider) realBluetoothUtilsProvider, BleScanFilter_Factory.create(), provideBluetoothLeScannerProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
    this.bleCardreaderSearcherProvider = BleCardreaderSearcher_Factory.create((Provider) realBleScannerProvider);
    // This is scoped: the first get() builds one RealCardreaders, and later calls reuse it. It
    // takes the shared retry-requests and BLE scanner chains, so reader state is held in one place
    // for the whole component.
    this.realCardreadersProvider = DoubleCheck.provider(RealCardreaders_Factory.create((Provider) realCardreaderWorkflowRunnerFactoryProvider, (Provider) CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), (Provider) realCardreaderStoreProvider, ExternalModule_Companion_ProvidesSupportedReadersFactory.create(), bindRelinkerLoaderProvider, getMsFactoryProvider, (Provider) realBluetoothUtilsProvider, bleCardreaderSearcherProvider, secureSessionRetryRequestsProvider, (Provider) realCardreadersLifecycleListenerProvider));
    this.realPeripheralEventTableProvider = DoubleCheck.provider(RealPeripheralEventTable_Factory.create());
    // The raw cast passes the authenticator provider where the factory expects a different generic
    // type.
    this.realMerchantLocationSettingsProvider = RealMerchantLocationSettingsProvider_Factory.create((Provider) fileBackedAuthenticatorProvider, accountStatusSettingsProvider);
    this.realLocaleChangedNotifierProvider = DoubleCheck.provider(RealLocaleChangedNotifier_Factory.create(provideApplicationProvider, Rx2SchedulerModule_ProvideMainSchedulerFactory.create()));
    // This is not scoped, so each get() goes back to the module for the preference.
    this.provideLatestApiSequenceUuidProvider = CommonAppModule_Companion_ProvideLatestApiSequenceUuidFactory.create(provideRxDevicePreferences2Provider);
    this.provideRequestedPermissionsProvider = DoubleCheck.provider(DeviceSettingsModule_ProvideRequestedPermissionsFactory.create(provideRxDevicePreferences2Provider));
    // Both the hub utils and the hub scoper take realCardReaderHubProvider, which therefore has to
    // be assigned before this method runs.
    this.cardReaderHubUtilsProvider = DoubleCheck.provider(CardReaderHubUtils_Factory.create((Provider) realCardReaderHubProvider));
    this.cardReaderHubScoperProvider = DoubleCheck.provider(CardReaderHubScoper_Factory.create((Provider) realCardReaderHubProvider));
    // The toast factory is scoped and the HUD toaster on the line after next takes it, so all HUD
    // toasts go through one toast factory.
    this.realToastFactoryProvider = DoubleCheck.provider(RealToastFactory_Factory.create((Provider) activityListenerProvider));
    this.hudToasterLoggerProvider = HudToasterLogger_Factory.create((Provider) eventStreamAnalyticsProvider);
    this.realHudToasterProvider = DoubleCheck.provider(RealHudToaster_Factory.create(provideApplicationProvider, (Provider) realToastFactoryProvider, hudToasterLoggerProvider));
    this.realPhoneNumberHelperProvider = RealPhoneNumberHelper_Factory.create();
    // This wraps the unscoped helper provider from the previous line. The phone number helper
    // below uses this wrapper together with the merchant country code.
    this.realPhoneNumberHelperFactoryProvider = RealPhoneNumberHelperFactory_Impl.create(realPhoneNumberHelperProvider);
    this.providePhoneNumberHelperProvider = PhoneNumberHelperModule_Companion_ProvidePhoneNumberHelperFactory.create((Provider) merchantAccountStatusCountryCodeProvider, (Provider) realPhoneNumberHelperFactoryProvider);
    // These formatters are scoped, so each one reads the locale provider only once, on its first
    // get(). Later gets return the same formatter.
    this.providePercentageFormatterProvider = DoubleCheck.provider(TextModule_ProvidePercentageFormatterFactory.create(provideLocaleProvider));
    this.provideTaxPercentageFormatterProvider = DoubleCheck.provider(MoneyModule_Companion_ProvideTaxPercentageFormatterFactory.create(provideLocaleProvider, provideResProvider));
    this.provideRealCentsMoneyFormatterProvider = DoubleCheck.provider(MoneyModule_Companion_ProvideRealCentsMoneyFormatterFactory.create(provideLocaleProvider, provideResProvider, MoneyLocaleFormatter_Factory.create()));
    // The short-timeout chain runs in four steps: its own OkHttpClient, derived from the
    // authenticated client, then a Retrofit, then a ServiceCreator, then the FeliCa service. Each
    // step reads the field assigned on the line before, so the order is fixed.
    this.provideFelicaShortTimeoutServiceOkHttpClientProvider = DoubleCheck.provider(HttpModule_Companion_ProvideFelicaShortTimeoutServiceOkHttpClientFactory.create(provideAuthenticatedOkHttpClientProvider));
    // This Retrofit must take the short-timeout client from the previous line. Passing it the
    // long-timeout client would give the short service the wrong timeouts.
    this.provideFelicaShortTimeoutAuthenticatedRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory.create(provideServerProvider, provideFelicaShortTimeoutServiceOkHttpClientProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), GsonModule_ProvideWireGsonFactory.create(), provideSessionExpiredHandlerProvider));
    this.provideFelicaShortTimeoutAuthenticatedServiceCreatorProvider = DoubleCheck.provider(RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedServiceCreatorFactory.create(provideFelicaShortTimeoutAuthenticatedRetrofitProvider));
    this.provideFelicaServiceProvider = DoubleCheck.provider(FelicaServiceReleaseModule_ProvideFelicaServiceFactory.create(provideFelicaShortTimeoutAuthenticatedServiceCreatorProvider));
    // The long-timeout chain mirrors the short one but starts from its own client. The two chains
    // share the server, schedulers, Gson and session handler, but never share a client or a
    // Retrofit.
    this.provideFelicaLongTimeoutServiceOkHttpClientProvider = DoubleCheck.provider(HttpModule_Companion_ProvideFelicaLongTimeoutServiceOkHttpClientFactory.create(provideAuthenticatedOkHttpClientProvider));
    this.provideFelicaLongTimeoutAuthenticatedRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory.create(provideServerProvider, provideFelicaLongTimeoutServiceOkHttpClientProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), GsonModule_ProvideWireGsonFactory.create(), provideSessionExpiredHandlerProvider));
    this.provideFelicaLongTimeoutAuthenticatedServiceCreatorProvider = DoubleCheck.provider(RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedServiceCreatorFactory.create(provideFelicaLongTimeoutAuthenticatedRetrofitProvider));
    this.provideFelicaLongTimeoutServiceProvider = DoubleCheck.provider(FelicaServiceReleaseModule_ProvideFelicaLongTimeoutServiceFactory.create(provideFelicaLongTimeoutAuthenticatedServiceCreatorProvider));
    // This is built from the same audio handler thread as the serial executor. The brand audio
    // player therefore gets an executor and an enforcer that both refer to that thread.
    this.provideAudioThreadEnforcerProvider = DoubleCheck.provider(CommonAppModule_Companion_ProvideAudioThreadEnforcerFactory.create(provideAudioHandlerThreadProvider));
    this.brandAudioSettingsControllerProvider = BrandAudioSettingsController_Factory.create(provideAudioManagerProvider);
    // This player must come after both the executor at the top of this method and the enforcer two
    // lines above, because it reads both fields.
    this.realBrandAudioPlayerProvider = RealBrandAudioPlayer_Factory.create(provideApplicationProvider, provideSerialAudioThreadExecutorProvider, provideAudioThreadEnforcerProvider, brandAudioSettingsControllerProvider, MediaPlayerFactory_Factory.create());
    // This monitor is scoped and is shared by the time-zone provider and the 24-hour clock mode
    // provider. Both therefore react to the same time-change monitor.
    this.timeInfoChangedMonitorProvider = DoubleCheck.provider(TimeInfoChangedMonitor_Factory.create(provideApplicationProvider));
    this.realCurrentTimeZoneProvider = RealCurrentTimeZone_Factory.create(timeInfoChangedMonitorProvider);
    // The clock and local date further down take this provider, so it must stay ahead of them.
    this.realCurrentTimeProvider = RealCurrentTime_Factory.create((Provider) realCurrentTimeZoneProvider);
    this.provideShortMoneyFormatterProvider = DoubleCheck.provider(MoneyModule_Companion_ProvideShortMoneyFormatterFactory.create(provideLocaleProvider, MoneyLocaleFormatter_Factory.create()));
    // This reads moneyFormatterProvider, which has to be assigned before this method runs. The
    // numbered factoryProvider fields that follow each hold a different layout-runner or dialog
    // factory.
    this.factoryProvider = EmoneyPaymentProcessingLayoutRunner_Factory_Factory.create((Provider) moneyFormatterProvider, EmoneyGlyphTextFactory_Factory.create());
    this.realEmoneyPaymentProcessingViewFactoryProvider = RealEmoneyPaymentProcessingViewFactory_Factory.create(factoryProvider);
    this.realBrandAudioVolumeProvider = RealBrandAudioVolume_Factory.create(provideAudioManagerProvider);
    // This is unscoped, so each get() asks the module again for the AccessibilityManager.
    this.provideAccessibilityManagerProvider = AndroidUtilModule_ProvideAccessibilityManagerFactory.create(provideApplicationProvider);
    this.provideDailyPreferenceProvider = DeviceSettingsModule_ProvideDailyPreferenceFactory.create(provideRxDevicePreferences2Provider);
    this.provideAddressServiceProvider = DoubleCheck.provider(AddressServiceCommonModule_ProvideAddressServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    // The country dialog factory on the next line takes this provider, so it must come first.
    this.defaultSupportedCountriesProvider = DefaultSupportedCountriesProvider_Factory.create(provideResourcesProvider);
    this.factoryProvider2 = ChooseCountryDialogFactory_Factory_Factory.create((Provider) defaultSupportedCountriesProvider, (Provider) merchantAccountStatusCountryCodeProvider);
    this.factoryProvider3 = AddressLayoutRunner_Factory_Factory.create(ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupAccessibilityPiiScrubbingAccessibilityDelegateProviderFactory.create());
    // The view builder reads factoryProvider2 and factoryProvider3, so both must be assigned on
    // the lines above it.
    this.realAddressViewBuilderProvider = RealAddressViewBuilder_Factory.create(factoryProvider2, factoryProvider3);
    // This is not scoped, so each list-picker runner factory gets a new RecyclerFactory whenever
    // it asks for one.
    this.recyclerFactoryProvider = RecyclerFactory_Factory.create(CoroutineDispatcherModule_Companion_ProvideMainPostedDispatcherFactory.create(), CoroutineDispatcherModule_Companion_ProvideComputationDispatcherFactory.create());
    this.factoryProvider4 = ListPickerLayoutRunner_Factory_Factory.create(recyclerFactoryProvider);
    this.realListPickerViewBuilderProvider = RealListPickerViewBuilder_Factory.create(factoryProvider4);
    this.realAddressWorkflowProvider = RealAddressWorkflow_Factory.create(provideAddressServiceProvider);
    // The clock is built from the current-time provider created earlier in this method. The local
    // date on the next line is built from this clock.
    this.provideClockProvider = TimeCommonModule_ProvideClockFactory.create((Provider) realCurrentTimeProvider);
    // This is not scoped, so each get() asks the module again instead of reusing a LocalDate
    // obtained earlier.
    this.provideLocalDateProvider = TimeCommonModule_ProvideLocalDateFactory.create(provideClockProvider);
    // The date and time formats in this block are unscoped. Each get() builds a formatter from
    // whatever the locale or application provider returns at that moment.
    this.provideLongDateFormatNoYearProvider = TextModule_ProvideLongDateFormatNoYearFactory.create(provideLocaleProvider);
    this.provideLongDateFormatterProvider = TextModule_ProvideLongDateFormatterFactory.create(provideApplicationProvider);
    this.phoneNumberScrubberProvider = PhoneNumberScrubber_Factory.create((Provider) merchantAccountStatusCountryCodeProvider);
    // This reads persistentAccountStatusServiceProvider, which has to be assigned before this
    // method runs.
    this.provideMerchantTokenProvider = AccountStatusModule_Companion_ProvideMerchantTokenFactory.create(persistentAccountStatusServiceProvider);
    this.provideClientInvoiceServiceProvider = DoubleCheck.provider(ServicesReleaseModule_ProvideClientInvoiceServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.provideShortDateFormatProvider = TextModule_ProvideShortDateFormatFactory.create(provideApplicationProvider);
    this.provideTimeFormatProvider = TextModule_ProvideTimeFormatFactory.create(provideApplicationProvider);
    this.provideMediumDateFormatNoYearProvider = TextModule_ProvideMediumDateFormatNoYearFactory.create(provideLocaleProvider);
    // This shares the time-change monitor with the time-zone provider. The date-time format below
    // depends on it, so it must stay above that line.
    this.realCurrent24HourClockModeProvider = RealCurrent24HourClockMode_Factory.create(timeInfoChangedMonitorProvider);
    this.provideDialogueServiceProvider = DoubleCheck.provider(DirectoryServicesModule_ProvideDialogueServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.provideMediumDateFormatProvider = TextModule_ProvideMediumDateFormatFactory.create(provideApplicationProvider);
    this.provideGiftCardServiceProvider = DoubleCheck.provider(ServicesReleaseModule_ProvideGiftCardServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    this.longDurationFormatterProvider = LongDurationFormatter_Factory.create(provideResProvider);
    // This combines the locale with the 24-hour clock mode from a few lines up and is not scoped,
    // so each get() builds a new formatter.
    this.provideDateTimeFormatProvider = TextModule_ProvideDateTimeFormatFactory.create(provideLocaleProvider, (Provider) realCurrent24HourClockModeProvider);
    // Like the other service providers here, this is scoped and built from the shared
    // authenticated ServiceCreator. The first get() creates the service, and later calls reuse it.
    this.provideInventoryServiceProvider = DoubleCheck.provider(ServicesReleaseModule_ProvideInventoryServiceFactory.create(provideAuthenticatedServiceCreatorProvider));
    // This is scoped, so one availability manager is built from the application on the first get()
    // and is reused for the life of the component.
    this.defaultIntentAvailabilityManagerProvider = DoubleCheck.provider(DefaultIntentAvailabilityManager_Factory.create(provideApplicationProvider));
  }
}
