package com.squareup;

import com.squareup.android.util.ClockModule_ProvideClockFactory;
import com.squareup.autocapture.AutoCaptureControl;
import com.squareup.autocapture.AutoCaptureJob;
import com.squareup.autocapture.AutoCaptureJobCreator;
import com.squareup.autocapture.AutoCaptureJobCreator_Factory;
import com.squareup.autocapture.AutoCaptureJob_Factory;
import com.squareup.autocapture.AutoCaptureTimerStarter;
import com.squareup.buyer.language.RealBuyerLocaleOverride_Factory;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.CardReaderPowerMonitor_Factory;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.PaymentCounter_Factory;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.ActiveCardReader_Factory;
import com.squareup.cardreader.dipper.DipperEventHandler;
import com.squareup.cardreader.dipper.DipperEventHandler_Factory;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.CardreadersInitializer;
import com.squareup.cardreaders.CardreadersInitializer_Factory;
import com.squareup.cardreaders.UseV2CardreadersFlag_Factory;
import com.squareup.catalog.impl.wiring.CatalogModule_CatalogModelCategoryFactoryFactory;
import com.squareup.cdx.cardreaders.CardreadersLegacyLoggedInModule_ProvideCardreadersFactory;
import com.squareup.cdx.cardreaders.CardreadersLegacyLoggedInModule_ProvideV2ApiShimFactory;
import com.squareup.cdx.cardreaders.EcrLoggedInModule_ProvideEcrEnabledFactory;
import com.squareup.cdx.payment.CardreaderPaymentWorkflowFactory;
import com.squareup.cdx.payment.CardreaderPaymentWorkflowFactory_Factory;
import com.squareup.cdx.payment.PaymentWorkflow;
import com.squareup.cdx.payment.PaymentWorkflow_Factory;
import com.squareup.cdx.payment.RealCardreaderPayments_Factory;
import com.squareup.checkoutflow.analytics.CheckoutStartedAnalytics;
import com.squareup.checkoutflow.analytics.CheckoutStartedAnalytics_Factory;
import com.squareup.checkoutflow.analytics.RealCheckoutInformationEventLogger_Factory;
import com.squareup.checkoutflow.emoney.miryo.RealDanglingMiryo_Factory;
import com.squareup.checkoutflow.readersdkintegration.V2PaymentsCardReaderListenerOverrider_Factory;
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettings_Factory;
import com.squareup.connectedperipherals.ConnectedPeripheralsLogger;
import com.squareup.crm.settings.customermanagement.CustomerManagementAfterCheckoutSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementAfterCheckoutSetting_Factory;
import com.squareup.crm.settings.customermanagement.CustomerManagementBeforeCheckoutSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementBeforeCheckoutSetting_Factory;
import com.squareup.crm.settings.customermanagement.CustomerManagementSaveCardPostTransactionSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementSaveCardPostTransactionSetting_Factory;
import com.squareup.crm.settings.customermanagement.CustomerManagementUseCardOnFileSetting;
import com.squareup.crm.settings.customermanagement.CustomerManagementUseCardOnFileSetting_Factory;
import com.squareup.drmid.DrmIdFeatureFlag;
import com.squareup.drmid.DrmIdFeatureFlag_Factory;
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitorScopeRunner;
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitorScopeRunner_Factory;
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitor_Factory;
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorScopeRunner;
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorScopeRunner_Factory;
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitor_Factory;
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitorScopeRunner;
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitorScopeRunner_Factory;
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitor_Factory;
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitorScopeRunner;
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitorScopeRunner_Factory;
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitor_Factory;
import com.squareup.gms.common.PlayServicesModule_ProvideGoogleApiAvailabilityFactory;
import com.squareup.gson.GsonModule_ProvideGsonFactory;
import com.squareup.log.terminal.ReaderEventBusBoy_Factory;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.merchantimages.RealCuratedImage_Factory;
import com.squareup.merchantimages.SingleImagePicassoFactory_Factory;
import com.squareup.merchantimages.SingleImagePicassoFactory_OkHttp3DownloaderFactory_Factory;
import com.squareup.notifications.NoAutoVoidNotifier_Factory;
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings;
import com.squareup.papersignature.DeviceProfileOrLocalPaperSignatureSettings_Factory;
import com.squareup.payment.AutoVoid;
import com.squareup.payment.AutoVoid_Factory;
import com.squareup.payment.AvailableDiscountsStore;
import com.squareup.payment.BillPayment;
import com.squareup.payment.InvoicePayment;
import com.squareup.payment.PaymentFlowTaskProvider;
import com.squareup.payment.QueueBertCardConverter_Factory;
import com.squareup.payment.ReaderEarlyPowerupOpportunist_Factory;
import com.squareup.payment.Transaction_Factory;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.offline.ForwardedPaymentManager_Factory;
import com.squareup.payment.pending.RealPendingTransactionsStore;
import com.squareup.payment.pending.RealPendingTransactionsStore_CountSmoother_Factory;
import com.squareup.payment.pending.RealPendingTransactionsStore_Factory;
import com.squareup.payment.settings.QueueBertPublicRsaKeyProvider_Factory;
import com.squareup.payment.tender.DefaultTenderProtoFactory;
import com.squareup.payment.tender.DefaultTenderProtoFactory_Factory;
import com.squareup.permissions.RealEmployeeManagementPasscodeStateProvider_Factory;
import com.squareup.permissions.RealTimeTrackingSettings_Factory;
import com.squareup.persistent.AtomicSyncedValue;
import com.squareup.print.BlockedPrinterLogRunner;
import com.squareup.print.FileThreadPrintQueueExecutor;
import com.squareup.print.FileThreadPrintQueueExecutor_Factory;
import com.squareup.print.PrintModule_ProvidePrintSpoolerFactory;
import com.squareup.print.PrintModule_ProvideStationUuidsFactory;
import com.squareup.print.PrinterScoutScheduler;
import com.squareup.print.PrinterScoutScheduler_Factory;
import com.squareup.print.RealPrinterStationFactory_Factory;
import com.squareup.print.RealPrinterStations_Factory;
import com.squareup.print.RealTicketAutoIdentifiers_Factory;
import com.squareup.print.RegisterPayloadRenderer_Factory;
import com.squareup.print.RegisterPrintModule_Companion_ProvideHardwarePrinterExecutorFactory;
import com.squareup.print.RegisterPrintModule_Companion_ProvideSqlitePrintJobQueueFactory;
import com.squareup.print.RegisterPrintModule_Prod_Companion_ProvideBlockedPrinterLogRunnerFactory;
import com.squareup.print.RegisterPrintStatusLogger_Factory;
import com.squareup.print.RegisterPrintTargetRouter_Factory;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.ThermalBitmapBuilder_Factory_Factory;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.quantity.PerUnitFormatter_Factory;
import com.squareup.queue.LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory;
import com.squareup.queue.LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory;
import com.squareup.queue.PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory;
import com.squareup.queue.PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory;
import com.squareup.queue.PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory;
import com.squareup.queue.StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory;
import com.squareup.queue.StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory;
import com.squareup.queue.StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory;
import com.squareup.queue.StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory;
import com.squareup.queue.TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory;
import com.squareup.queue.TasksQueueModule_ProvideTasksQueueListenerFactory;
import com.squareup.queue.redundant.PendingCapturesQueueConformer;
import com.squareup.queue.redundant.PendingCapturesQueueConformer_Factory;
import com.squareup.queue.redundant.StoredPaymentsQueueConformer_Factory;
import com.squareup.queue.redundant.TasksQueueConformer_Factory;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue_PendingCapturesLogger_Factory;
import com.squareup.safetynet.RealSafetyNetRunner_Factory;
import com.squareup.safetynet.SafetyNetWrapper_Factory;
import com.squareup.safetynet.TaskWaiter_Factory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_NoPrinterScoutsFactory;
import com.squareup.sdk.reader.ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideAtomicBooleanFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideCustomerManagementInCartEnabledFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideCustomerManagementPostTransactionEnabledFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideCustomerManagementSaveCardEnabledFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideCustomerManagementSaveCardPostTransactionEnabledFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideMiryoConnectionIdFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideMiryoTransactionIdFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideTicketAutoNumberingEnabledFactory;
import com.squareup.settings.StringSetPreferenceAdapter_Factory;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.skipreceiptscreen.NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory;
import com.squareup.thread.CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory;
import com.squareup.thread.MainThreadModule_ProvideMainThreadEnforcerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;
import com.squareup.thread.Rx2SchedulerModule_ProvideRpcSchedulerFactory;
import com.squareup.ticketprintsettings.RealOrderTicketAutoNumberingSetting_Factory;
import com.squareup.tickets.NoTickets;
import com.squareup.tickets.service.TicketIdentifierServiceModule_ProvideTicketIdentifierServiceFactory;
import com.squareup.ui.main.DiningOptionCache;
import com.squareup.x2.NoX2AppModule_ProvideMaybeSquareDeviceFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import java.util.Set;

import javax.inject.Provider;
import shadow.mortar.Scoped;

/**
 * App-level graph. Providers wrapped in DoubleCheck here hold one instance per component object.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
    /**
     * Inside the logged-in component, this field is hidden by that class's own
     * provideUserIdProvider.
     */
    private Provider<String> provideUserIdProvider;
    /**
     * Always this same instance. It is final and set when the object is constructed.
     */
    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

    /**
     * Holds the logged-in graph. Providers are fields so they can be assigned in batches and refer
     * to one another. A provider wrapped in DoubleCheck yields one instance for the life of this
     * component object, while an unwrapped one builds anew on each get().
     */
    private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
        private Provider<ActiveCardReader> activeCardReaderProvider;
        private Provider<AutoCaptureControl> autoCaptureControlProvider;
        private Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider;
        private Provider<AutoCaptureJob> autoCaptureJobProvider;
        private Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider;
        private Provider<AutoVoid> autoVoidProvider;
        private Provider<AvailableDiscountsStore> availableDiscountsStoreProvider;
        private Provider<BarcodeScannerPeripheralMonitor> barcodeScannerPeripheralMonitorProvider;
        private Provider<BarcodeScannerPeripheralMonitorScopeRunner> barcodeScannerPeripheralMonitorScopeRunnerProvider;
        private Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;
        private Provider<CardreaderPaymentWorkflowFactory> cardreaderPaymentWorkflowFactoryProvider;
        private Provider<CardreaderPeripheralMonitor> cardreaderPeripheralMonitorProvider;
        private Provider<CardreaderPeripheralMonitorScopeRunner> cardreaderPeripheralMonitorScopeRunnerProvider;
        private Provider<CardreadersInitializer> cardreadersInitializerProvider;
        private Provider<CatalogModelCategoryFactory> catalogModelCategoryFactoryProvider;
        private Provider<CheckoutStartedAnalytics> checkoutStartedAnalyticsProvider;
        private Provider<CogsMigrationFlags> cogsMigrationFlagsProvider;
        private Provider<ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider;
        private Provider<RealPendingTransactionsStore.CountSmoother> countSmootherProvider;
        private Provider<CustomerManagementAfterCheckoutSetting> customerManagementAfterCheckoutSettingProvider;
        private Provider<CustomerManagementBeforeCheckoutSetting> customerManagementBeforeCheckoutSettingProvider;
        private Provider<CustomerManagementSaveCardPostTransactionSetting> customerManagementSaveCardPostTransactionSettingProvider;
        private Provider<CustomerManagementUseCardOnFileSetting> customerManagementUseCardOnFileSettingProvider;
        private Provider<DefaultTenderProtoFactory> defaultTenderProtoFactoryProvider;
        private Provider<DeviceProfileOrLocalPaperSignatureSettings> deviceProfileOrLocalPaperSignatureSettingsProvider;
        private Provider<DiningOptionCache> diningOptionCacheProvider;
        private Provider<DipperEventHandler> dipperEventHandlerProvider;
        private Provider<DrmIdFeatureFlag> drmIdFeatureFlagProvider;
        /**
         * The four numbered factory providers are told apart only by their type argument.
         */
        private Provider<BillPayment.Factory> factoryProvider5;
        private Provider<InvoicePayment.Factory> factoryProvider6;
        private Provider<PaymentFlowTaskProvider.Factory> factoryProvider7;
        private Provider<ThermalBitmapBuilder.Factory> factoryProvider8;
        private Provider<FileThreadPrintQueueExecutor> fileThreadPrintQueueExecutorProvider;
        /**
         * The Set of Scoped objects handed to LoggedInScopeRunner.
         */
        private Provider<Set<Scoped>> forScopeSetOfScopedProvider;
        private Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;
        private Provider<LoggedInScopeRunner> loggedInScopeRunnerProvider;
        private Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider;
        private Provider<NoTickets> noTicketsProvider;
        private Provider<OpenTicketsLogger> openTicketsLoggerProvider;
        private Provider<PaymentCounter> paymentCounterProvider;
        private Provider<PaymentWorkflow> paymentWorkflowProvider;
        private Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider;
        private Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider;
        private Provider<PerUnitFormatter> perUnitFormatterProvider;
        private Provider<PosPeripheralMonitor> posPeripheralMonitorProvider;
        private Provider<PosPeripheralMonitorScopeRunner> posPeripheralMonitorScopeRunnerProvider;
        private Provider<PrinterPeripheralMonitor> printerPeripheralMonitorProvider;
        private Provider<PrinterPeripheralMonitorScopeRunner> printerPeripheralMonitorScopeRunnerProvider;
        private Provider<PrinterScoutScheduler> printerScoutSchedulerProvider;
        /**
         * Persisted boolean read by RealDanglingMiryo. Scoped to this login.
         */
        private Provider<AtomicSyncedValue<Boolean>> provideAtomicBooleanProvider;
        private Provider<BlockedPrinterLogRunner> provideBlockedPrinterLogRunnerProvider;
        private Provider<Cardreaders> provideCardreadersProvider;
        /**
         * Hides the app component's field of the same name. Unqualified uses in this class read
         * this logged-in one, including the stored-payments queues, ForwardedPaymentManager and
         * Transaction.
         */
        private Provider<String> provideUserIdProvider;

        // Wires the second batch of logged-in providers.
        private void initialize2() {
            // Each create() call in this method receives field values as they are at that moment.
            // A provider must therefore be assigned before any line that passes it on. Moving this
            // below the next line would hand Transaction a null.
            catalogModelCategoryFactoryProvider = DoubleCheck.provider(CatalogModule_CatalogModelCategoryFactoryFactory.create(cogsMigrationFlagsProvider));
            // transactionProvider is a DelegateFactory placeholder made earlier so it could be
            // passed as a dependency before Transaction's own inputs were ready. This call
            // installs the real, DoubleCheck-scoped provider. Calling get() on the placeholder
            // before this runs throws IllegalStateException, and setDelegate also throws if a
            // delegate is already set, so this must run exactly once per component. The raw
            // (Provider) casts here and further down hand a provider of an implementation type to
            // a parameter typed for its interface, which Java's invariant generics would otherwise
            // reject.
            DelegateFactory.setDelegate(transactionProvider, DoubleCheck.provider(Transaction_Factory.create(provideOrderBundleKeyProvider, provideFeeListBundleKeyProvider, provideTaxRuleListBundleKeyProvider, provideCatalogDiscountBundleKeyProvider, readerSdkReleaseAppComponent.provideBusProvider, provideCurrencyProvider, provideUserIdProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, factoryProvider5, factoryProvider6, provideTransactionMetricsProvider, (Provider) noTicketsProvider, readerSdkReleaseAppComponent.provideResProvider, openTicketsLoggerProvider, diningOptionCacheProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, provideTenderInEditProvider, (Provider) realEmployeeManagementProvider, voidCompSettingsProvider, ReaderSdkAppComponent_Module_ProvideisReaderSdkFactory.create(), provideTipSettingsBundleKeyProvider, provideMaybeSqliteTasksQueueProvider, availableDiscountsStoreProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create(), factoryProvider7, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, catalogModelCategoryFactoryProvider)));
            activeCardReaderProvider = DoubleCheck.provider(ActiveCardReader_Factory.create(readerSdkReleaseAppComponent.realCardReaderHubProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            // Takes activeCardReaderProvider from the line above, so that line must stay first.
            dipperEventHandlerProvider = DoubleCheck.provider(DipperEventHandler_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, provideCurrencyProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.firmwareUpdateDispatcherProvider, provideTenderInEditProvider, activeCardReaderProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, readerSdkReleaseAppComponent.provideCardReaderListenersProvider, readerSdkReleaseAppComponent.provideNfcReaderHasConnectedProvider, readerSdkReleaseAppComponent.provideHasConnectedToR6Provider, readerSdkReleaseAppComponent.provideR12HasConnectedProvider, readerSdkReleaseAppComponent.readerEventLoggerProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, NoX2AppModule_ProvideMaybeSquareDeviceFactory.create(), readerSdkReleaseAppComponent.provideRealSecureSessionServiceProvider, transactionProvider, readerSdkReleaseAppComponent.merchantAccountStatusCountryCodeProvider));
            cardReaderPowerMonitorProvider = DoubleCheck.provider(CardReaderPowerMonitor_Factory.create(readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkReleaseAppComponent.realCardReaderHubProvider, ClockModule_ProvideClockFactory.create()));
            readerEarlyPowerupOpportunistProvider = DoubleCheck.provider(ReaderEarlyPowerupOpportunist_Factory.create(readerSdkReleaseAppComponent.realCardReaderHubProvider, ClockModule_ProvideClockFactory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            // Scoped, so the count smoother, the pending-transactions store and
            // LoggedInScopeRunner all share one ForwardedPaymentManager.
            forwardedPaymentManagerProvider = DoubleCheck.provider(ForwardedPaymentManager_Factory.create(Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseAppComponent.provideStoreAndForwardBillServiceProvider, readerSdkReleaseAppComponent.forwardedPaymentsProvider, provideUserIdProvider));
            perUnitFormatterProvider = PerUnitFormatter_Factory.create(readerSdkReleaseAppComponent.moneyFormatterProvider, readerSdkReleaseAppComponent.provideLocaleProvider);
            // Keyed by the logged-in user id. Scoped, so the monitor and the redundant-queue
            // wiring below work against one queue per login.
            provideStoredPaymentsQueueProvider = DoubleCheck.provider(StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory.create(provideUserIdProvider, readerSdkReleaseAppComponent.storedPaymentsQueueFactoryProvider));
            // Unscoped, so each get() makes a new monitor. Every one of them wraps the single
            // scoped queue from the line above.
            provideStoredPaymentsMonitorProvider = StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsMonitorFactory.create(provideStoredPaymentsQueueProvider);
            providePendingCapturesMonitorProvider = PendingCapturesQueueModule_ProvidePendingCapturesMonitorFactory.create(provideMaybeSqlitePendingCapturesQueueProvider);
            // The local-payments monitor is reached in two unscoped steps: first the payments
            // queue to its SQLite queue, then the SQLite queue to the monitor.
            provideLocalMonitorSqliteQueueProvider = LocalPaymentsQueueModule_ProvideLocalMonitorSqliteQueueFactory.create(provideLocalPaymentsQueueProvider);
            provideLocalPaymentsMonitorProvider = LocalPaymentsQueueModule_ProvideLocalPaymentsMonitorFactory.create(provideLocalMonitorSqliteQueueProvider);
            // Takes the same four sources as RealPendingTransactionsStore. The store also takes
            // this smoother, so this line must come first.
            countSmootherProvider = DoubleCheck.provider(RealPendingTransactionsStore_CountSmoother_Factory.create(Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), forwardedPaymentManagerProvider, provideStoredPaymentsMonitorProvider, providePendingCapturesMonitorProvider, provideLocalPaymentsMonitorProvider));
            realPendingTransactionsStoreProvider = DoubleCheck.provider(RealPendingTransactionsStore_Factory.create(MainThreadModule_ProvideMainThreadEnforcerFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create(), readerSdkReleaseAppComponent.provideResProvider, perUnitFormatterProvider, forwardedPaymentManagerProvider, provideStoredPaymentsMonitorProvider, providePendingCapturesMonitorProvider, provideLocalPaymentsMonitorProvider, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, countSmootherProvider));
            paymentCounterProvider = DoubleCheck.provider(PaymentCounter_Factory.create(readerSdkReleaseAppComponent.realCardReaderHubProvider));
            printerScoutSchedulerProvider = DoubleCheck.provider(PrinterScoutScheduler_Factory.create(provideHardwarePrinterTrackerProvider, ReaderSdkAppComponent_Module_NoPrinterScoutsFactory.create(), readerSdkReleaseAppComponent.featureFlagFeaturesProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            // DoubleCheck gives one executor for the lifetime of this logged-in component, not one
            // per use.
            providesLoggedInExecutorProvider = DoubleCheck.provider(CommonLoggedInModule_Companion_ProvidesLoggedInExecutorFactory.create());
            provideSqlitePrintJobQueueProvider = DoubleCheck.provider(RegisterPrintModule_Companion_ProvideSqlitePrintJobQueueFactory.create(readerSdkReleaseAppComponent.provideApplicationProvider, provideUserDataDirectoryProvider, CommonAppModule_Companion_ProvideRegisterGsonFactory.create()));
            safetyNetWrapperProvider = DoubleCheck.provider(SafetyNetWrapper_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.getClientProvider, PlayServicesModule_ProvideGoogleApiAvailabilityFactory.create(), TaskWaiter_Factory.create()));
            realSafetyNetRunnerProvider = DoubleCheck.provider(RealSafetyNetRunner_Factory.create(readerSdkReleaseAppComponent.provideSafetyNetServiceProvider, Rx2SchedulerModule_ProvideRpcSchedulerFactory.create(), safetyNetWrapperProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            singleImagePicassoFactoryProvider = SingleImagePicassoFactory_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.providePicassoMemoryCacheProvider, readerSdkReleaseAppComponent.provideCacheDirectoryProvider, provideRx2UserPreferencesProvider, GsonModule_ProvideGsonFactory.create(), readerSdkReleaseAppComponent.realConnectivityMonitorProvider, readerSdkReleaseAppComponent.provideEnsureThumborProvider, (Provider) SingleImagePicassoFactory_OkHttp3DownloaderFactory_Factory.create());
            realCuratedImageProvider = DoubleCheck.provider(RealCuratedImage_Factory.create(singleImagePicassoFactoryProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, ThumborProdModule_ProvideThumborFactory.create(), readerSdkReleaseAppComponent.provideApplicationProvider));
            // These three values are persisted with Gson under the user data directory. Each is
            // scoped so one login shares a single instance of each. RealDanglingMiryo below
            // combines all three.
            provideAtomicBooleanProvider = DoubleCheck.provider(LoggedInSettingsModule_ProvideAtomicBooleanFactory.create(GsonModule_ProvideGsonFactory.create(), provideUserDataDirectoryProvider));
            provideMiryoConnectionIdProvider = DoubleCheck.provider(LoggedInSettingsModule_ProvideMiryoConnectionIdFactory.create(GsonModule_ProvideGsonFactory.create(), provideUserDataDirectoryProvider));
            provideMiryoTransactionIdProvider = DoubleCheck.provider(LoggedInSettingsModule_ProvideMiryoTransactionIdFactory.create(GsonModule_ProvideGsonFactory.create(), provideUserDataDirectoryProvider));
            realDanglingMiryoProvider = RealDanglingMiryo_Factory.create(provideAtomicBooleanProvider, provideMiryoConnectionIdProvider, provideMiryoTransactionIdProvider);
            // Unscoped, so each get() assembles a new AutoVoid from the dangling-auth and
            // dangling-Miryo sources.
            autoVoidProvider = AutoVoid_Factory.create((Provider) realDanglingAuthProvider, (Provider) NoAutoVoidNotifier_Factory.create(), (Provider) realDanglingMiryoProvider, readerSdkReleaseAppComponent.provideFelicaMediumTimeoutServiceProvider, provideCurrencyProvider, ReaderSdkLoggedInModule_ProvideOrdersCheckoutStatusFactory.create(), ReaderSdkLoggedInModule_ProvideCancelCheckoutTaskQueueFactory.create());
            // Left unscoped, so every get() on this provider yields a new AutoCaptureJob. The
            // scoped creator on the next line holds the provider rather than a single job.
            autoCaptureJobProvider = AutoCaptureJob_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkReleaseAppComponent.provideBusProvider, readerSdkReleaseAppComponent.provideJobNotificationManagerProvider, autoCaptureControlProvider, autoVoidProvider, transactionProvider, readerSdkReleaseAppComponent.fileBackedAuthenticatorProvider);
            autoCaptureJobCreatorProvider = DoubleCheck.provider(AutoCaptureJobCreator_Factory.create(readerSdkReleaseAppComponent.realBackgroundJobManagerProvider, autoCaptureJobProvider));
            provideRedundantStoredPaymentsQueueProvider = StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory.create(provideUserIdProvider, readerSdkReleaseAppComponent.storedPaymentsQueueFactoryProvider);
            // The stored-payments listener is checked against the file thread, and its conformer
            // runs on the serial file-thread executor. The pending-captures and tasks listeners
            // below use the main-thread enforcer, and their conformers use the Android main
            // thread. Keep each listener and conformer pair on the same thread if either changes.
            provideStoredPaymentsQueueListenerProvider = DoubleCheck.provider(StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory.create(readerSdkReleaseAppComponent.starterProvider, readerSdkReleaseAppComponent.provideFilethreadEnforcerProvider));
            storedPaymentsQueueConformerProvider = DoubleCheck.provider(StoredPaymentsQueueConformer_Factory.create(provideRedundantStoredPaymentsQueueProvider, provideStoredPaymentsQueueListenerProvider, readerSdkReleaseAppComponent.provideSerialFileThreadExecutorProvider, readerSdkReleaseAppComponent.corruptQueueRecorderProvider));
            provideRedundantRetrofitPendingCapturesQueueProvider = PendingCapturesQueueModule_ProvideRedundantRetrofitPendingCapturesQueueFactory.create(provideRedundantPendingCapturesQueueProvider);
            providePendingCapturesQueueListenerProvider = DoubleCheck.provider(PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory.create(readerSdkReleaseAppComponent.starterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            pendingCapturesQueueConformerProvider = DoubleCheck.provider(PendingCapturesQueueConformer_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, provideRedundantRetrofitPendingCapturesQueueProvider, providePendingCapturesQueueListenerProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkReleaseAppComponent.corruptQueueRecorderProvider));
            provideRedundantRetrofitTasksQueueProvider = TasksQueueModule_ProvideRedundantRetrofitTasksQueueFactory.create(provideRedundantTasksQueueProvider);
            provideTasksQueueListenerProvider = DoubleCheck.provider(TasksQueueModule_ProvideTasksQueueListenerFactory.create(readerSdkReleaseAppComponent.starterProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            tasksQueueConformerProvider = DoubleCheck.provider(TasksQueueConformer_Factory.create(provideRedundantRetrofitTasksQueueProvider, provideTasksQueueListenerProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkReleaseAppComponent.corruptQueueRecorderProvider));
            pendingCapturesLoggerProvider = PendingCapturesSqliteQueue_PendingCapturesLogger_Factory.create(providePendingCapturesMonitorProvider, readerSdkReleaseAppComponent.starterProvider, readerSdkReleaseAppComponent.provideLastQueueServiceStartProvider);
            loggedInUrlMonitorProvider = DoubleCheck.provider(ApiUrlSelector_LoggedInUrlMonitor_Factory.create(readerSdkReleaseAppComponent.legacyAccountStatusProvider, readerSdkReleaseAppComponent.provideApiUrlSelectorProvider));
            readerEventBusBoyProvider = ReaderEventBusBoy_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseAppComponent.swipeBusProvider);
            provideForLoggedInSetScopedProvider = ReaderSdkLoggedInModule_ProvideForLoggedInSetScopedFactory.create(readerSdkReleaseAppComponent.realAuthorizationManagerProvider);
            drmIdFeatureFlagProvider = DoubleCheck.provider(DrmIdFeatureFlag_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.widevineDrmIdProvider));
            v2PaymentsCardReaderListenerOverriderProvider = V2PaymentsCardReaderListenerOverrider_Factory.create(readerSdkReleaseAppComponent.realV2InPaymentStateProvider, readerSdkReleaseAppComponent.provideCardReaderListenersProvider);
            // One scoped flag instance feeds the choice of Cardreaders, the V2 API shim and
            // CardreadersInitializer, so all three see the same value.
            useV2CardreadersFlagProvider = DoubleCheck.provider(UseV2CardreadersFlag_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            provideCardreadersProvider = DoubleCheck.provider(CardreadersLegacyLoggedInModule_ProvideCardreadersFactory.create(useV2CardreadersFlagProvider, readerSdkReleaseAppComponent.legacyCardreadersProvider, readerSdkReleaseAppComponent.realCardreadersProvider));
            cardreaderPaymentWorkflowFactoryProvider = CardreaderPaymentWorkflowFactory_Factory.create(provideCardreadersProvider, readerSdkReleaseAppComponent.stateLoggerFactoryProvider);
            // Unscoped. RealCardreaderPayments on the next line is scoped and holds this provider.
            paymentWorkflowProvider = PaymentWorkflow_Factory.create(cardreaderPaymentWorkflowFactoryProvider, provideCardreadersProvider, readerSdkReleaseAppComponent.realV2InPaymentStateProvider, readerSdkReleaseAppComponent.stateLoggerFactoryProvider);
            realCardreaderPaymentsProvider = DoubleCheck.provider(RealCardreaderPayments_Factory.create(provideCardreadersProvider, paymentWorkflowProvider, (Provider) CoroutineDispatcherModule_Companion_ProvideMainDispatcherFactory.create(), readerSdkReleaseAppComponent.swipeBusProvider));
            provideV2ApiShimProvider = DoubleCheck.provider(CardreadersLegacyLoggedInModule_ProvideV2ApiShimFactory.create(useV2CardreadersFlagProvider, readerSdkReleaseAppComponent.v2LegacyApiShimProvider));
            provideEcrEnabledProvider = EcrLoggedInModule_ProvideEcrEnabledFactory.create(provideRx2UserPreferencesProvider);
            queueBertPublicRsaKeyProvider = DoubleCheck.provider(QueueBertPublicRsaKeyProvider_Factory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider, (Provider) realQueueBertPublicKeyManagerProvider));
            cardreadersInitializerProvider = DoubleCheck.provider(CardreadersInitializer_Factory.create(provideCardreadersProvider, (Provider) realCardreaderPaymentsProvider, provideCurrencyProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, provideV2ApiShimProvider, readerSdkReleaseAppComponent.realCardReaderOracleProvider, useV2CardreadersFlagProvider, provideEcrEnabledProvider, (Provider) queueBertPublicRsaKeyProvider));
            cardreaderPeripheralMonitorProvider = CardreaderPeripheralMonitor_Factory.create(provideCardreadersProvider, readerSdkReleaseAppComponent.realBluetoothUtilsProvider, (Provider) realOfflineModeMonitorProvider, readerSdkReleaseAppComponent.realConnectivityMonitorProvider);
            cardreaderPeripheralMonitorScopeRunnerProvider = DoubleCheck.provider(CardreaderPeripheralMonitorScopeRunner_Factory.create(cardreaderPeripheralMonitorProvider, readerSdkReleaseAppComponent.realPeripheralEventTableProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider));
            // factoryProvider8 is the ThermalBitmapBuilder.Factory that RegisterPayloadRenderer on
            // the next line consumes.
            factoryProvider8 = ThermalBitmapBuilder_Factory_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.providePicassoProvider, ThumborProdModule_ProvideThumborFactory.create(), Rx2SchedulerModule_ProvideMainSchedulerFactory.create());
            registerPayloadRendererProvider = DoubleCheck.provider(RegisterPayloadRenderer_Factory.create(factoryProvider8, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider));
            realPrinterStationFactoryProvider = RealPrinterStationFactory_Factory.create(provideRx2UserPreferencesProvider);
            stringSetPreferenceAdapterProvider = StringSetPreferenceAdapter_Factory.create(GsonModule_ProvideGsonFactory.create());
            provideStationUuidsProvider = PrintModule_ProvideStationUuidsFactory.create(provideRx2UserPreferencesProvider, stringSetPreferenceAdapterProvider);
            provideTicketAutoNumberingEnabledProvider = LoggedInSettingsModule_ProvideTicketAutoNumberingEnabledFactory.create(provideRx2UserPreferencesProvider);
            realOrderTicketAutoNumberingSettingProvider = DoubleCheck.provider(RealOrderTicketAutoNumberingSetting_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, provideTicketAutoNumberingEnabledProvider));
            realPrinterStationsProvider = DoubleCheck.provider(RealPrinterStations_Factory.create((Provider) realPrinterStationFactoryProvider, provideStationUuidsProvider, readerSdkReleaseAppComponent.provideResProvider, (Provider) realOrderTicketAutoNumberingSettingProvider));
            registerPrintTargetRouterProvider = DoubleCheck.provider(RegisterPrintTargetRouter_Factory.create((Provider) realPrinterStationsProvider, provideHardwarePrinterTrackerProvider));
            provideHardwarePrinterExecutorProvider = DoubleCheck.provider(RegisterPrintModule_Companion_ProvideHardwarePrinterExecutorFactory.create(readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            // Jobs kept in the SQLite print queue are handled through the serial file-thread
            // executor. The hardware executor above works from the Android main thread.
            fileThreadPrintQueueExecutorProvider = DoubleCheck.provider(FileThreadPrintQueueExecutor_Factory.create(provideSqlitePrintJobQueueProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, readerSdkReleaseAppComponent.provideSerialFileThreadExecutorProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            registerPrintStatusLoggerProvider = DoubleCheck.provider(RegisterPrintStatusLogger_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider));
            // Only one listener contributes to the print-job status set. builder(1, 0) presizes
            // for one single provider and no collection providers.
            setOfPrintJobStatusListenerProvider = SetFactory.builder(1, 0).addProvider(registerPrintStatusLoggerProvider).build();
            provideBlockedPrinterLogRunnerProvider = DoubleCheck.provider(RegisterPrintModule_Prod_Companion_ProvideBlockedPrinterLogRunnerFactory.create(readerSdkReleaseAppComponent.provideAndroidMainThreadProvider));
            // The spooler is scoped and needs every printing piece built above: renderer, target
            // router, printer tracker, both executors and the listener set. It must come before
            // PrinterPeripheralMonitor on the next line, which reads it.
            providePrintSpoolerProvider = DoubleCheck.provider(PrintModule_ProvidePrintSpoolerFactory.create((Provider) registerPayloadRendererProvider, (Provider) registerPrintTargetRouterProvider, provideHardwarePrinterTrackerProvider, provideHardwarePrinterExecutorProvider, (Provider) fileThreadPrintQueueExecutorProvider, setOfPrintJobStatusListenerProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, provideBlockedPrinterLogRunnerProvider, readerSdkReleaseAppComponent.provideAndroidMainThreadProvider, ClockModule_ProvideClockFactory.create(), MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            printerPeripheralMonitorProvider = PrinterPeripheralMonitor_Factory.create(provideHardwarePrinterTrackerProvider, providePrintSpoolerProvider, (Provider) realPrinterStationsProvider);
            printerPeripheralMonitorScopeRunnerProvider = DoubleCheck.provider(PrinterPeripheralMonitorScopeRunner_Factory.create(printerPeripheralMonitorProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.realPeripheralEventTableProvider));
            realEmployeeManagementPasscodeStateProvider = RealEmployeeManagementPasscodeStateProvider_Factory.create((Provider) realEmployeeManagementSettingsProvider, (Provider) realPasscodeEmployeeManagementProvider);
            posPeripheralMonitorProvider = PosPeripheralMonitor_Factory.create(provideCardreadersProvider, (Provider) realOfflineModeMonitorProvider, readerSdkReleaseAppComponent.realConnectivityMonitorProvider, readerSdkReleaseAppComponent.realMerchantLocationSettingsProvider, (Provider) realEmployeeManagementPasscodeStateProvider);
            // Unlike the other peripheral scope runners, this one is not wrapped in DoubleCheck,
            // so each get() makes a new runner.
            posPeripheralMonitorScopeRunnerProvider = PosPeripheralMonitorScopeRunner_Factory.create(posPeripheralMonitorProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.realPeripheralEventTableProvider);
            barcodeScannerPeripheralMonitorProvider = BarcodeScannerPeripheralMonitor_Factory.create(readerSdkReleaseAppComponent.barcodeScannerTrackerProvider);
            barcodeScannerPeripheralMonitorScopeRunnerProvider = DoubleCheck.provider(BarcodeScannerPeripheralMonitorScopeRunner_Factory.create(barcodeScannerPeripheralMonitorProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.realPeripheralEventTableProvider));
            realTimeTrackingSettingsProvider = DoubleCheck.provider(RealTimeTrackingSettings_Factory.create((Provider) realEmployeeManagementSettingsProvider));
            provideTicketIdentifierServiceProvider = DoubleCheck.provider(TicketIdentifierServiceModule_ProvideTicketIdentifierServiceFactory.create(readerSdkReleaseAppComponent.provideAuthenticatedServiceCreatorProvider));
            // Uses transactionProvider after its delegate was installed above. It shares the
            // scoped printer stations and auto-numbering setting with the print target router.
            realTicketAutoIdentifiersProvider = DoubleCheck.provider(RealTicketAutoIdentifiers_Factory.create(transactionProvider, provideTicketIdentifierServiceProvider, (Provider) realOrderTicketAutoNumberingSettingProvider, (Provider) realPrinterStationsProvider, MainThreadModule_ProvideMainThreadEnforcerFactory.create()));
            // Gathers every Scoped participant of the logged-in scope into one Set: one collection
            // contribution from the module plus twelve single providers. builder(12, 1) presizes
            // for those counts, so adding or removing an addProvider call should change the first
            // number too. The set itself is unscoped, so each get() builds a new Set. Members from
            // DoubleCheck providers stay the same objects across sets, while the unwrapped ones,
            // such as the POS scope runner and the V2 listener overrider, are rebuilt each time.
            // An object contributed twice appears once.
            forScopeSetOfScopedProvider = SetFactory.<Scoped>builder(12, 1).addCollectionProvider(provideForLoggedInSetScopedProvider).addProvider(drmIdFeatureFlagProvider).addProvider(v2PaymentsCardReaderListenerOverriderProvider).addProvider(cardreadersInitializerProvider).addProvider(cardreaderPeripheralMonitorScopeRunnerProvider).addProvider(printerPeripheralMonitorScopeRunnerProvider).addProvider(posPeripheralMonitorScopeRunnerProvider).addProvider(barcodeScannerPeripheralMonitorScopeRunnerProvider).addProvider(realEmployeeManagementProvider).addProvider(realPasscodeEmployeeManagementProvider).addProvider(realTimeTrackingSettingsProvider).addProvider(realPasscodesSettingsProvider).addProvider(realTicketAutoIdentifiersProvider).build();
            realBuyerLocaleOverrideProvider = DoubleCheck.provider(RealBuyerLocaleOverride_Factory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.realLocaleChangedNotifierProvider, readerSdkReleaseAppComponent.realMerchantLocationSettingsProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideLocaleProvider));
            // Takes the Scoped set and nearly every logged-in service built above, so it must be
            // assigned after all of them. The lines that follow are not its inputs.
            loggedInScopeRunnerProvider = DoubleCheck.provider(LoggedInScopeRunner_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseAppComponent.provideBusProvider, dipperEventHandlerProvider, cardReaderPowerMonitorProvider, activeCardReaderProvider, readerSdkReleaseAppComponent.dippedCardTrackerProvider, readerEarlyPowerupOpportunistProvider, forwardedPaymentManagerProvider, readerSdkReleaseAppComponent.provideNotificationManagerProvider, (Provider) realPendingTransactionsStoreProvider, readerSdkReleaseAppComponent.providePicassoMemoryCacheProvider, provideTransactionLedgerManagerProvider, provideMaybeSqliteTasksQueueProvider, paymentCounterProvider, provideMaybeSqlitePendingCapturesQueueProvider, printerScoutSchedulerProvider, (Provider) noTicketsProvider, provideServerClockProvider, providesLoggedInExecutorProvider, provideSqlitePrintJobQueueProvider, (Provider) realOfflineModeMonitorProvider, (Provider) realEmployeeManagementModeDeciderProvider, (Provider) realSafetyNetRunnerProvider, (Provider) realCuratedImageProvider, (Provider) realQueueBertPublicKeyManagerProvider, readerSdkReleaseAppComponent.starterProvider, autoCaptureJobCreatorProvider, autoCaptureTimerStarterProvider, storedPaymentsQueueConformerProvider, pendingCapturesQueueConformerProvider, tasksQueueConformerProvider, pendingCapturesLoggerProvider, loggedInUrlMonitorProvider, readerEventBusBoyProvider, forScopeSetOfScopedProvider, ReaderSdkLoggedInModule_ProvideAdditionalBusServicesFactory.create(), readerSdkReleaseAppComponent.androidHeadsetConnectionListenerProvider, readerSdkReleaseAppComponent.androidGeoLocationMonitorProvider, (Provider) realBuyerLocaleOverrideProvider));
            provideJailKeeperProvider = ReaderSdkLoggedInModule_ProvideJailKeeperFactory.create(readerSdkReleaseAppComponent.accountStatusSettingsProvider);
            // Reads printer stations, so it relies on the scoped stations instance built earlier
            // in this method.
            deviceProfileOrLocalPaperSignatureSettingsProvider = DoubleCheck.provider(DeviceProfileOrLocalPaperSignatureSettings_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, (Provider) realPrinterStationsProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, provideRx2UserPreferencesProvider));
            realPaymentSoundSettingsProvider = RealPaymentSoundSettings_Factory.create(provideRx2UserPreferencesProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider);
            checkoutStartedAnalyticsProvider = CheckoutStartedAnalytics_Factory.create(readerSdkReleaseAppComponent.eventStreamAnalyticsProvider, readerSdkReleaseAppComponent.featureFlagFeaturesProvider, (Provider) realPaymentSoundSettingsProvider);
            realCheckoutInformationEventLoggerProvider = DoubleCheck.provider(RealCheckoutInformationEventLogger_Factory.create(checkoutStartedAnalyticsProvider, ClockModule_ProvideClockFactory.create(), NoOpSkipReceiptScreenModule_ProvideSkipReceiptScreenSettingsFactory.create(), readerSdkReleaseAppComponent.accountStatusSettingsProvider, readerSdkReleaseAppComponent.eventStreamAnalyticsProvider));
            // Each customer-management setting below follows one pattern. An unscoped preference
            // read from user preferences is wrapped by a scoped setting that also reads feature
            // flags and status.
            provideCustomerManagementInCartEnabledProvider = LoggedInSettingsModule_ProvideCustomerManagementInCartEnabledFactory.create(provideRx2UserPreferencesProvider);
            customerManagementBeforeCheckoutSettingProvider = DoubleCheck.provider(CustomerManagementBeforeCheckoutSetting_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideStatusProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, provideCustomerManagementInCartEnabledProvider));
            provideCustomerManagementPostTransactionEnabledProvider = LoggedInSettingsModule_ProvideCustomerManagementPostTransactionEnabledFactory.create(provideRx2UserPreferencesProvider);
            customerManagementAfterCheckoutSettingProvider = DoubleCheck.provider(CustomerManagementAfterCheckoutSetting_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideStatusProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, provideCustomerManagementPostTransactionEnabledProvider));
            provideCustomerManagementSaveCardEnabledProvider = LoggedInSettingsModule_ProvideCustomerManagementSaveCardEnabledFactory.create(provideRx2UserPreferencesProvider);
            customerManagementUseCardOnFileSettingProvider = DoubleCheck.provider(CustomerManagementUseCardOnFileSetting_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideStatusProvider, provideCustomerManagementSaveCardEnabledProvider));
            provideCustomerManagementSaveCardPostTransactionEnabledProvider = LoggedInSettingsModule_ProvideCustomerManagementSaveCardPostTransactionEnabledFactory.create(provideRx2UserPreferencesProvider);
            customerManagementSaveCardPostTransactionSettingProvider = DoubleCheck.provider(CustomerManagementSaveCardPostTransactionSetting_Factory.create(readerSdkReleaseAppComponent.featureFlagFeaturesProvider, readerSdkReleaseAppComponent.provideStatusProvider, readerSdkReleaseAppComponent.accountStatusSettingsProvider, provideCustomerManagementSaveCardPostTransactionEnabledProvider));
            defaultTenderProtoFactoryProvider = DefaultTenderProtoFactory_Factory.create(connectedPeripheralsLoggerProvider);
            queueBertCardConverterProvider = QueueBertCardConverter_Factory.create((Provider) realQueueBertPublicKeyManagerProvider);
            provideLocaleOverrideFactoryProvider = CommonLoggedInModule_Companion_ProvideLocaleOverrideFactoryFactory.create(readerSdkReleaseAppComponent.provideApplicationProvider, readerSdkReleaseAppComponent.provideLocaleProvider);
        }
    }
}
