package com.squareup;
import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory;
import com.squareup.accessibility.RealAccessibilityScrubberSetup;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.autocapture.AutoCaptureJob;
import com.squareup.autocapture.AutoCaptureJobCreator;
import com.squareup.autocapture.AutoCaptureTimerStarter;
import com.squareup.backgroundjob.RealBackgroundJobManager;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.DipperEventHandler;
import com.squareup.cardreaders.CardreadersInitializer;
import com.squareup.cdx.payment.CardreaderPaymentWorkflowFactory;
import com.squareup.checkoutflow.analytics.CheckoutStartedAnalytics;
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingLayoutRunner;
import com.squareup.connectedperipherals.ConnectedBarcodeScannersLoggingProvider;
import com.squareup.connectedperipherals.ConnectedCardReadersLoggingProvider;
import com.squareup.connectedperipherals.ConnectedCashDrawersLoggingProvider;
import com.squareup.connectedperipherals.ConnectedPeripheralsLogger;
import com.squareup.connectedperipherals.ConnectedPrintersLoggingProvider;
import com.squareup.connectivity.RealConnectivityMonitor;
import com.squareup.container.inversion.PosCardContainer;
import com.squareup.container.inversion.PosCardContainer_MembersInjector;
import com.squareup.container.inversion.PosMarketModalContainer;
import com.squareup.container.inversion.PosMarketModalContainer_MembersInjector;
import com.squareup.container.inversion.PosSheetContainer;
import com.squareup.container.inversion.PosSheetContainer_MembersInjector;
import com.squareup.crm.settings.customermanagement.CustomerManagementAfterCheckoutSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementBeforeCheckoutSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementSaveCardPostTransactionSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementUseCardOnFileSetting;
import com.squareup.crm.settings.emailcollection.EmailCollectionEnabledSetting;
import com.squareup.development.drawer.ReleaseDialogContentViewInitializer;
import com.squareup.drmid.DrmIdFeatureFlag;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitorScopeRunner;
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorScopeRunner;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.hardware.UsbAttachedActivity;
import com.squareup.hardware.UsbAttachedActivity_MembersInjector;
import com.squareup.hardware.UsbDetachedReceiver;
import com.squareup.hardware.UsbDetachedReceiver_MembersInjector;
import com.squareup.log.advancedmodifiers.AdvancedModifierLogger;
import com.squareup.notifications.NoStoredPaymentNotifier;
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings;
import com.squareup.payment.AlwaysTenderInEdit;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.AvailableDiscountsStore;
import com.squareup.payment.BillPayment;
import com.squareup.payment.BillPaymentEvents;
import com.squareup.payment.InvoicePayment;
import com.squareup.payment.PaymentFlowTaskProvider;
import com.squareup.payment.offline.ForwardedPaymentsProvider;
import com.squareup.payment.offline.StoreAndForwardTask;
import com.squareup.payment.offline.StoreAndForwardTask_MembersInjector;
import com.squareup.payment.pending.RealPendingTransactionsStore;
import com.squareup.payment.tender.DefaultTenderProtoFactory;
import com.squareup.permissions.EmployeeCacheUpdater;
import com.squareup.permissions.Employees;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.QueueService;
import com.squareup.queue.QueueService_BootReceiver_MembersInjector;
import com.squareup.queue.QueueService_MembersInjector;
import com.squareup.queue.StoredPaymentsQueueFactory;
import com.squareup.sdk.reader.ClientIdProvider_Factory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.sdk.reader.checkout.IntentCheckoutManager;
import com.squareup.sdk.reader.core.ResultFragment;
import com.squareup.sdk.reader.core.ResultFragmentManager;
import com.squareup.sdk.reader.core.ResultFragment_MembersInjector;
import com.squareup.sdk.reader.crm.IntentCustomerCardManager;
import com.squareup.sdk.reader.hardware.IntentReaderManager;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.settings.server.FeatureFlagFeatures;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.thread.executor.MainThread;
import com.squareup.thread.executor.SerialExecutor;
import com.squareup.tickets.voidcomp.CompDiscountsCache;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.ui.main.Es1TransactionMetrics;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.usb.UsbDiscoverer;

import javax.inject.Provider;

/**
 * Dagger component for the release Reader SDK app.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * None of these provider fields is final, and none is set in a declaration. Each one must be
   * assigned before any inject method below runs, or its get() call throws a NullPointerException.
   */
  private Provider<CrossSessionStoreAndForwardTasksQueueProvider> crossSessionStoreAndForwardTasksQueueProvider;

  private Provider<EventStreamAnalytics> eventStreamAnalyticsProvider;

  private Provider<EmoneyPaymentProcessingLayoutRunner.Factory> factoryProvider;

  private Provider<FeatureFlagFeatures> featureFlagFeaturesProvider;

  private Provider<FileBackedAuthenticator> fileBackedAuthenticatorProvider;

  private Provider<FileThreadEnforcer> fileThreadEnforcerProvider;

  private Provider<ForwardedPaymentsProvider> forwardedPaymentsProvider;

  private Provider<IntentCheckoutManager> intentCheckoutManagerProvider;

  private Provider<IntentCustomerCardManager> intentCustomerCardManagerProvider;

  private Provider<IntentReaderManager> intentReaderManagerProvider;

  private Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;

  private Provider<MainThread> provideAndroidMainThreadProvider;

  private Provider<BadBus> provideBusProvider;

  private Provider<EventstreamV2> provideEventStreamV2Provider;

  private Provider<ForegroundServiceStarter> provideForegroundServiceStarterProvider;

  private Provider<SerialExecutor> provideSerialFileThreadExecutorProvider;

  private Provider<SessionExpiredHandler> provideSessionExpiredHandlerProvider;

  private Provider<StoreAndForwardBillService> provideStoreAndForwardBillServiceProvider;

  private Provider<String> provideUserIdProvider;

  private Provider<RealBackgroundJobManager> realBackgroundJobManagerProvider;

  private Provider<RealConnectivityMonitor> realConnectivityMonitorProvider;

  private Provider<ResultFragmentManager> resultFragmentManagerProvider;

  private Provider<QueueService.Starter> starterProvider;

  private Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;

  private Provider<UsbDiscoverer> usbDiscovererProvider;

  /**
   * This is the only module instance held by the component. The application, and the object passed
   * as the logged-in Mortar context, are both taken from it on every injection.
   */
  private final AppBootstrapModule appBootstrapModule;

  /**
   * Holds the providers used by the logged-in component. Several fields (factoryProvider2 to
   * factoryProvider4 and backgroundCaptorProvider) are raw Provider types, so their get() results
   * need a cast before use.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private Provider<RealPendingTransactionsStore.CountSmoother> countSmootherProvider;

    private Provider<ItemPhoto.Factory> factoryProvider;

    private Provider factoryProvider2;

    private Provider factoryProvider3;

    private Provider factoryProvider4;

    private Provider<AutoVoid> autoVoidProvider;

    private Provider<BillPaymentEvents> billPaymentEventsProvider;

    private Provider<ActiveCardReader> activeCardReaderProvider;

    private Provider<DipperEventHandler> dipperEventHandlerProvider;

    private Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;

    private Provider<CardreadersInitializer> cardreadersInitializerProvider;

    private Provider<CardreaderPaymentWorkflowFactory> cardreaderPaymentWorkflowFactoryProvider;

    private Provider<Es1TransactionMetrics> es1TransactionMetricsProvider;

    private Provider<CardreaderPeripheralMonitorScopeRunner> cardreaderPeripheralMonitorScopeRunnerProvider;

    private Provider<CardreaderPeripheralMonitor> cardreaderPeripheralMonitorProvider;

    private Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider;

    private Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider;

    private Provider<BarcodeScannerPeripheralMonitorScopeRunner> barcodeScannerPeripheralMonitorScopeRunnerProvider;

    private Provider<BarcodeScannerPeripheralMonitor> barcodeScannerPeripheralMonitorProvider;

    private Provider<AutoCaptureJob> autoCaptureJobProvider;

    private Provider backgroundCaptorProvider;

    private Provider<ConnectedCardReadersLoggingProvider> connectedCardReadersLoggingProvider;

    private Provider<ConnectedCashDrawersLoggingProvider> connectedCashDrawersLoggingProvider;

    private Provider<ConnectedBarcodeScannersLoggingProvider> connectedBarcodeScannersLoggingProvider;

    private Provider<ConnectedPrintersLoggingProvider> connectedPrintersLoggingProvider;

    private Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider;

    private Provider<AutoCaptureControl> autoCaptureControlProvider;

    private Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider;

    private Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider;

    private Provider<CogsMigrationFlags> cogsMigrationFlagsProvider;

    private Provider<DrmIdFeatureFlag> drmIdFeatureFlagProvider;

    private Provider<AlwaysTenderInEdit> alwaysTenderInEditProvider;

    private Provider<AvailableDiscountsStore> availableDiscountsStoreProvider;

    private Provider<CompDiscountsCache> compDiscountsCacheProvider;

    private Provider<DefaultTenderProtoFactory> defaultTenderProtoFactoryProvider;

    private Provider<DeviceProfileOrLocalPaperSignatureSettings> deviceProfileOrLocalPaperSignatureSettingsProvider;

    private Provider<BillPayment.Factory> factoryProvider5;

    private Provider<InvoicePayment.Factory> factoryProvider6;

    private Provider<PaymentFlowTaskProvider.Factory> factoryProvider7;

    private Provider<CustomerManagementBeforeCheckoutSetting> customerManagementBeforeCheckoutSettingProvider;

    private Provider<CustomerManagementAfterCheckoutSetting> customerManagementAfterCheckoutSettingProvider;

    private Provider<CustomerManagementUseCardOnFileSetting> customerManagementUseCardOnFileSettingProvider;

    private Provider<CustomerManagementSaveCardPostTransactionSetting> customerManagementSaveCardPostTransactionSettingProvider;

    private Provider<EmailCollectionEnabledSetting> emailCollectionEnabledSettingProvider;

    private Provider<AdvancedModifierLogger> advancedModifierLoggerProvider;

    private Provider<DiningOptionCache> diningOptionCacheProvider;

    private Provider<ThermalBitmapBuilder.Factory> factoryProvider8;

    private Provider<EmployeeCacheUpdater> employeeCacheUpdaterProvider;

    private Provider<Employees> employeesProvider;
  }

  /**
   * Sets the three members of a card container and returns the same instance. Each call creates a
   * new dialog initializer and a new accessibility scrubber setup, so no two containers share
   * them.
   */
  private PosCardContainer injectPosCardContainer(PosCardContainer instance) {
    PosCardContainer_MembersInjector.injectDialogContentViewInitializer(instance, new ReleaseDialogContentViewInitializer());
    PosCardContainer_MembersInjector.injectFullScreenModeSwitcher(instance, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory.provideComSquareupFullscreenNoopFullScreenModeSwitcher());
    PosCardContainer_MembersInjector.injectAccessibilityScrubberSetup(instance, new RealAccessibilityScrubberSetup());
    return instance;
  }

  /**
   * Only two members are set on the modal container. Unlike the card and sheet containers, it gets
   * no accessibility scrubber setup.
   */
  private PosMarketModalContainer injectPosMarketModalContainer(PosMarketModalContainer instance) {
    PosMarketModalContainer_MembersInjector.injectDialogContentViewInitializer(instance, new ReleaseDialogContentViewInitializer());
    PosMarketModalContainer_MembersInjector.injectFullScreenModeSwitcher(instance, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory.provideComSquareupFullscreenNoopFullScreenModeSwitcher());
    return instance;
  }

  /**
   * Sets the same three members as the card container. Each container gets its own new dialog
   * initializer and scrubber setup.
   */
  private PosSheetContainer injectPosSheetContainer(PosSheetContainer instance) {
    PosSheetContainer_MembersInjector.injectDialogContentViewInitializer(instance, new ReleaseDialogContentViewInitializer());
    PosSheetContainer_MembersInjector.injectFullScreenModeSwitcher(instance, ReaderSdk1AnvilAppModuleAnvilModule_Companion_ProvideComSquareupFullscreenNoopFullScreenModeSwitcherFactory.provideComSquareupFullscreenNoopFullScreenModeSwitcher());
    PosSheetContainer_MembersInjector.injectAccessibilityScrubberSetup(instance, new RealAccessibilityScrubberSetup());
    return instance;
  }

  /**
   * The boot receiver only needs the queue service starter, and it takes the same provider's
   * result that the queue service and app delegate use.
   */
  private QueueService.BootReceiver injectBootReceiver(QueueService.BootReceiver instance) {
    QueueService_BootReceiver_MembersInjector.injectQueueServiceStarter(instance, starterProvider.get());
    return instance;
  }

  /**
   * Fills every member the queue service reads. The authenticator, bus, connectivity monitor, job
   * manager and store-and-forward queue provider come from the same component providers that the
   * store-and-forward task and app delegate use. Whether these are shared instances depends on how
   * those providers are scoped.
   */
  private QueueService injectQueueService(QueueService instance) {
    QueueService_MembersInjector.injectAuthenticator(instance, fileBackedAuthenticatorProvider.get());
    QueueService_MembersInjector.injectClock(instance, com.squareup.android.util.ClockModule_ProvideClockFactory.provideClock());
    QueueService_MembersInjector.injectGson(instance, com.squareup.gson.GsonModule_ProvideGsonFactory.provideGson());
    QueueService_MembersInjector.injectEventSink(instance, provideBusProvider.get());
    QueueService_MembersInjector.injectSessionExpiredHandler(instance, provideSessionExpiredHandlerProvider.get());
    QueueService_MembersInjector.injectConnectivityMonitor(instance, realConnectivityMonitorProvider.get());
    QueueService_MembersInjector.injectJobManager(instance, realBackgroundJobManagerProvider.get());
    QueueService_MembersInjector.injectLoggedOutTaskWatcher(instance, loggedOutTaskWatcher());
    QueueService_MembersInjector.injectStoreAndForwardTasksQueueProvider(instance, crossSessionStoreAndForwardTasksQueueProvider.get());
    QueueService_MembersInjector.injectRemoteLogger(instance, warningRemoteLogger());
    QueueService_MembersInjector.injectForegroundServiceStarter(instance, provideForegroundServiceStarterProvider.get());
    QueueService_MembersInjector.injectQueueServiceStarter(instance, starterProvider.get());
    // The last-start preference is built fresh on each injection by a call, not taken from a
    // provider field.
    QueueService_MembersInjector.injectLastQueueServiceStart(instance, lastQueueServiceStartPreferenceOfLong());
    QueueService_MembersInjector.injectFeatures(instance, featureFlagFeaturesProvider.get());
    QueueService_MembersInjector.injectMainThread(instance, provideAndroidMainThreadProvider.get());
    // The logged-in Mortar context is taken from the bootstrap module at injection time. The same
    // call supplies the app delegate's logged-in context below.
    QueueService_MembersInjector.injectLoggedInMortarContext(instance, AppBootstrapModule_ProvideRegisterAppDelegateFactory.provideRegisterAppDelegate(appBootstrapModule));
    return instance;
  }

  /**
   * Both a main scheduler and a file scheduler are set here, along with a serial file executor and
   * a file thread enforcer. Work that the task moves to the file thread can then be checked
   * against that same executor.
   */
  private StoreAndForwardTask injectStoreAndForwardTask(StoreAndForwardTask instance) {
    StoreAndForwardTask_MembersInjector.injectBus(instance, provideBusProvider.get());
    StoreAndForwardTask_MembersInjector.injectClock(instance, com.squareup.android.util.ClockModule_ProvideClockFactory.provideClock());
    // The provider itself is passed here, not a value from get(). The task therefore looks up the
    // current user id each time it asks for it, instead of keeping the id that was current when it
    // was injected.
    StoreAndForwardTask_MembersInjector.injectCurrentUserId(instance, provideUserIdProvider);
    StoreAndForwardTask_MembersInjector.injectStoredPaymentsQueueFactory(instance, storedPaymentsQueueFactoryProvider.get());
    StoreAndForwardTask_MembersInjector.injectFileExecutor(instance, provideSerialFileThreadExecutorProvider.get());
    StoreAndForwardTask_MembersInjector.injectFileThreadEnforcer(instance, fileThreadEnforcerProvider.get());
    StoreAndForwardTask_MembersInjector.injectForwardedPaymentsProvider(instance, forwardedPaymentsProvider.get());
    StoreAndForwardTask_MembersInjector.injectConnectivityMonitor(instance, realConnectivityMonitorProvider.get());
    // The main scheduler comes from a static module call on every injection, not from a provider
    // field on this component.
    StoreAndForwardTask_MembersInjector.injectMainScheduler(instance, com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler());
    StoreAndForwardTask_MembersInjector.injectFileScheduler(instance, fileThreadScheduler());
    StoreAndForwardTask_MembersInjector.injectMainThread(instance, provideAndroidMainThreadProvider.get());
    StoreAndForwardTask_MembersInjector.injectJobManager(instance, realBackgroundJobManagerProvider.get());
    StoreAndForwardTask_MembersInjector.injectStoreAndForwardBillService(instance, provideStoreAndForwardBillServiceProvider.get());
    StoreAndForwardTask_MembersInjector.injectStoreAndForwardTasksQueueProvider(instance, crossSessionStoreAndForwardTasksQueueProvider.get());
    StoreAndForwardTask_MembersInjector.injectTransactionLedgerManagerFactory(instance, transactionLedgerManagerFactory());
    // A new no-op payment notifier is created for each task, so each task holds its own.
    StoreAndForwardTask_MembersInjector.injectStoredPaymentNotifier(instance, new NoStoredPaymentNotifier());
    return instance;
  }

  /**
   * Sets every member the app delegate reads and returns the same instance. The Reader SDK flag
   * comes from a static provider call, not a stored field.
   */
  private RegisterAppDelegate injectRegisterAppDelegate(RegisterAppDelegate instance) {
    RegisterAppDelegate_MembersInjector.injectAnalytics(instance, eventStreamAnalyticsProvider.get());
    RegisterAppDelegate_MembersInjector.injectAuthenticator(instance, fileBackedAuthenticatorProvider.get());
    RegisterAppDelegate_MembersInjector.injectBus(instance, provideBusProvider.get());
    RegisterAppDelegate_MembersInjector.injectDeviceSettingsSettingsInitializer(instance, deviceSettingsSettingsInitializer());
    RegisterAppDelegate_MembersInjector.injectEventStreamV2(instance, provideEventStreamV2Provider.get());
    RegisterAppDelegate_MembersInjector.injectRecorderErrorReporterListener(instance, recorderErrorReporterListener());
    RegisterAppDelegate_MembersInjector.injectQueueServiceStarter(instance, starterProvider.get());
    RegisterAppDelegate_MembersInjector.injectRemoteLogger(instance, warningRemoteLogger());
    RegisterAppDelegate_MembersInjector.injectNotificationWrapper(instance, notificationWrapper());
    // The set of app-scoped items is rebuilt by a call on each injection rather than read from a
    // provider field.
    RegisterAppDelegate_MembersInjector.injectAppScopedItems(instance, forScopeSetOfScoped());
    RegisterAppDelegate_MembersInjector.injectIsReaderSdk(instance, ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.provideisReaderSdk());
    RegisterAppDelegate_MembersInjector.injectPersistentAccountStatusService(instance, persistentAccountStatusServiceProvider.get());
    RegisterAppDelegate_MembersInjector.injectLoggedInMortarContext(instance, AppBootstrapModule_ProvideRegisterAppDelegateFactory.provideRegisterAppDelegate(appBootstrapModule));
    RegisterAppDelegate_MembersInjector.injectCrashBreadcrumbInstaller(instance, crashBreadcrumbInstaller());
    return instance;
  }

  /**
   * The USB attach activity and the detach receiver are both given the discoverer and the bus from
   * the same two providers.
   */
  private UsbAttachedActivity injectUsbAttachedActivity(UsbAttachedActivity instance) {
    UsbAttachedActivity_MembersInjector.injectUsbDiscoverer(instance, usbDiscovererProvider.get());
    UsbAttachedActivity_MembersInjector.injectEventSink(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Mirrors the attach activity's injection with the same two members.
   */
  private UsbDetachedReceiver injectUsbDetachedReceiver(UsbDetachedReceiver instance) {
    UsbDetachedReceiver_MembersInjector.injectUsbDiscoverer(instance, usbDiscovererProvider.get());
    UsbDetachedReceiver_MembersInjector.injectEventSink(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Sets the result fragment's managers and application, then returns the same instance. The
   * checkout, reader and customer card managers are the Intent-based implementations from this
   * component.
   */
  private ResultFragment injectResultFragment(ResultFragment instance) {
    ResultFragment_MembersInjector.injectCheckoutManager(instance, intentCheckoutManagerProvider.get());
    ResultFragment_MembersInjector.injectReaderManager(instance, intentReaderManagerProvider.get());
    ResultFragment_MembersInjector.injectCustomerCardManager(instance, intentCustomerCardManagerProvider.get());
    ResultFragment_MembersInjector.injectResultFragmentManager(instance, resultFragmentManagerProvider.get());
    ResultFragment_MembersInjector.injectApplication(instance, AppBootstrapModule_ProvideApplicationFactory.provideApplication(appBootstrapModule));
    // A new client id provider is created for each fragment rather than taken from a provider
    // field.
    ResultFragment_MembersInjector.injectClientIdProvider(instance, ClientIdProvider_Factory.newInstance());
    return instance;
  }
}
