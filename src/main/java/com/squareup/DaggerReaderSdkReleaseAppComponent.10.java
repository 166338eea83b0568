package com.squareup;

import android.content.SharedPreferences;
import android.text.method.DigitsKeyListener;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.account.ServerClock;
import com.squareup.addons.NoOpAddOnsAvailabilityProvider;
import com.squareup.addons.NoOpAddOnsTracker;
import com.squareup.buyer.language.RealBuyerLocaleOverride;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.cardreaders.V2ApiShim;
import com.squareup.cdx.payment.PaymentWorkflow;
import com.squareup.cdx.payment.RealCardreaderPayments;
import com.squareup.checkout.Tax;
import com.squareup.checkoutflow.analytics.RealCheckoutInformationEventLogger;
import com.squareup.checkoutflow.core.orderbillfallback.OrderOrBillFallbackDataStoreController;
import com.squareup.checkoutflow.core.orderbillfallback.OrdersFallbackErrorDataStore;
import com.squareup.checkoutflow.emoney.miryo.RealDanglingMiryo;
import com.squareup.checkoutflow.settings.paymentsounds.RealPaymentSoundSettings;
import com.squareup.connectedperipherals.ConnectedPeripheralsLoggingProvider;
import com.squareup.crm.models.customersignup.CustomerSignupSettings;
import com.squareup.crm.services.RealDialogueServiceHelper;
import com.squareup.crm.services.RealRolodexServiceHelper;
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.pointofsale.PosPeripheralMonitorScopeRunner;
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitor;
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitorScopeRunner;
import com.squareup.giftcard.GiftCards;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.log.terminal.ReaderEventBusBoy;
import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.loyalty.LoyaltyAnalytics;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.merchantimages.RealCuratedImage;
import com.squareup.merchantimages.RealMerchantImageWorkflow;
import com.squareup.payment.LegacyTenderInEdit;
import com.squareup.payment.Order;
import com.squareup.payment.OrderTaxRule;
import com.squareup.payment.PaymentAccuracyLogger;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.QueueBertCardConverter;
import com.squareup.payment.ReaderEarlyPowerupOpportunist;
import com.squareup.payment.RealDanglingAuth;
import com.squareup.payment.RealOfflineModeMonitor;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.offline.RealQueueBertPublicKeyManager;
import com.squareup.payment.offline.StoredPayment;
import com.squareup.payment.pending.RealPendingTransactionsStore;
import com.squareup.payment.settings.QueueBertPublicRsaKeyProvider;
import com.squareup.payment.settings.QueueBertStoreAndForwardKeyProvider;
import com.squareup.permissions.RealEmployeeManagement;
import com.squareup.permissions.RealEmployeeManagementModeDecider;
import com.squareup.permissions.RealEmployeeManagementPasscodeStateProvider;
import com.squareup.permissions.RealPasscodeEmployeeManagement;
import com.squareup.permissions.RealPasscodesSettings;
import com.squareup.permissions.RealTimeTrackingSettings;
import com.squareup.persistent.AtomicSyncedValue;
import com.squareup.print.BlockedPrinterLogRunner;
import com.squareup.print.FileThreadPrintQueueExecutor;
import com.squareup.print.HardwarePrinterExecutor;
import com.squareup.print.HardwarePrinterTracker;
import com.squareup.print.LocalTenderCache;
import com.squareup.print.OrderPrintingDispatcher;
import com.squareup.print.PrintJobQueue;
import com.squareup.print.PrintSpooler;
import com.squareup.print.PrinterScoutScheduler;
import com.squareup.print.RealOrderPrintSettings;
import com.squareup.print.RealPrinterSettings;
import com.squareup.print.RealPrinterStationFactory;
import com.squareup.print.RealPrinterStations;
import com.squareup.print.RealReceiptPrintingQueue;
import com.squareup.print.RealTicketAutoIdentifiers;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.RegisterPayloadRenderer;
import com.squareup.print.RegisterPrintStatusLogger;
import com.squareup.print.RegisterPrintTargetRouter;
import com.squareup.print.payload.HistoricalReceiptPayloadFactory;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketPayload;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.queue.redundant.PendingCapturesQueueConformer;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.redundant.RedundantRetrofitQueue;
import com.squareup.queue.redundant.RedundantRetrofitQueueFactory;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueue;
import com.squareup.queue.retrofit.QueueCache;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.sqlite.LocalPaymentsMonitor;
import com.squareup.queue.sqlite.MonitorSqliteQueue;
import com.squareup.queue.sqlite.PendingCapturesMonitor;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue;
import com.squareup.queue.sqlite.SqliteRetrofitQueueFactory;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.receipt.RealReceiptSender;
import com.squareup.receipt.ReceiptAnalytics;
import com.squareup.receipt.ReceiptValidator;
import com.squareup.safetynet.RealSafetyNetRunner;
import com.squareup.safetynet.SafetyNetWrapper;
import com.squareup.sdk.reader2.cardreader.RealReadCardWorkflow;
import com.squareup.server.bills.BillCreationService;
import com.squareup.server.bills.BillListService;
import com.squareup.server.payment.BillRefundService;
import com.squareup.server.payment.PaymentService;
import com.squareup.settings.server.RealEmployeeManagementSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.text.SelectableTextScrubber;
import com.squareup.thread.executor.StoppableSerialExecutor;
import com.squareup.ticketprintsettings.RealOrderTicketAutoNumberingSetting;
import com.squareup.tickets.NoTickets;
import com.squareup.tickets.service.TicketIdentifierService;
import com.squareup.ui.RealUserInteraction;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.cart.CartEntryViewModelFactory;
import com.squareup.ui.cart.RealCartEntryViewModelFactory;
import com.squareup.ui.main.TransactionMetrics;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import shadow.com.squareup.tape.TaskInjector;
import shadow.mortar.Scoped;

/**
 * Each dependency is held as a javax.inject Provider, so nothing behind it is obtained until get()
 * is called. None of these fields is final or initialized at its declaration. Any field still
 * unassigned is null, and calling get() on it throws NullPointerException.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  /**
   * The merchant token, user token and user id are all Provider<String>, so mixing them up
   * compiles; only the names distinguish them.
   */
  private Provider<String> provideMerchantTokenProvider;

  private Provider<String> provideUserTokenProvider;

  private Provider<String> provideUserIdProvider;

  /**
   * Static nested, so an instance keeps no hidden reference to an enclosing
   * DaggerReaderSdkReleaseAppComponent and cannot read its fields. The merchant token, user token
   * and user id providers declared further down are this class's own fields, separate from the
   * same-named ones on the outer class.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private Provider<FileThreadPrintQueueExecutor> fileThreadPrintQueueExecutorProvider;

    private Provider<PrintSpooler> providePrintSpoolerProvider;

    private Provider<Set<PrintSpooler.PrintJobStatusListener>> setOfPrintJobStatusListenerProvider;

    private Provider<PrintJobQueue> provideSqlitePrintJobQueueProvider;

    private Provider<RegisterPrintStatusLogger> registerPrintStatusLoggerProvider;

    private Provider<BlockedPrinterLogRunner> provideBlockedPrinterLogRunnerProvider;

    private Provider<RealReceiptPrintingQueue> realReceiptPrintingQueueProvider;

    private Provider<RealPrinterSettings> realPrinterSettingsProvider;

    private Provider<HardwarePrinterTracker> provideHardwarePrinterTrackerProvider;

    private Provider<HardwarePrinterExecutor> provideHardwarePrinterExecutorProvider;

    private Provider<LocalTenderCache> localTenderCacheProvider;

    /**
     * The station UUID set is wrapped in an rx-preferences Preference. Its current value is read
     * when get() is called on the Preference, not when this provider is resolved.
     */
    private Provider<Preference<Set<String>>> provideStationUuidsProvider;

    private Provider<PrinterScoutScheduler> printerScoutSchedulerProvider;

    private Provider<RealOrderPrintSettings> realOrderPrintSettingsProvider;

    private Provider<RealPrinterStationFactory> realPrinterStationFactoryProvider;

    private Provider<RealPrinterStations> realPrinterStationsProvider;

    private Provider<OrderPrintingDispatcher> orderPrintingDispatcherProvider;

    private Provider<RegisterPayloadRenderer> registerPayloadRendererProvider;

    private Provider<RegisterPrintTargetRouter> registerPrintTargetRouterProvider;

    private Provider<BundleKey<List<OrderTaxRule>>> provideTaxRuleListBundleKeyProvider;

    private Provider<BundleKey<Map<String, Tax>>> provideFeeListBundleKeyProvider;

    private Provider<BundleKey<TipSettings>> provideTipSettingsBundleKeyProvider;

    private Provider<BundleKey<List<CatalogDiscount>>> provideCatalogDiscountBundleKeyProvider;

    private Provider<BundleKey<Order>> provideOrderBundleKeyProvider;

    private Provider<RealPasscodesSettings> realPasscodesSettingsProvider;

    private Provider<Preference<Boolean>> provideCompletedPaymentProvider;

    private Provider<PaymentService> providePaymentServiceProvider;

    private Provider<QueueBertCardConverter> queueBertCardConverterProvider;

    private Provider<HistoricalReceiptPayloadFactory> historicalReceiptPayloadFactoryProvider;

    private Provider<TicketPayload.Factory> factoryProvider9;

    private Provider<PaymentReceiptPayloadFactory> paymentReceiptPayloadFactoryProvider;

    private Provider<PaymentCounter> paymentCounterProvider;

    private Provider<StubPayload.Factory> provideStubPayloadFactoryProvider;

    private Provider<ReceiptFormatter> receiptFormatterProvider;

    private Provider<ReceiptAnalytics> receiptAnalyticsProvider;

    /**
     * This field and four others hold QueueCache<RetrofitQueue>: provideSqliteQueueCacheProvider2
     * and the local payments, pending captures and tasks caches. Because they share one type, the
     * compiler cannot catch two of them being swapped; only the field name tells them apart.
     */
    private Provider<QueueCache<RetrofitQueue>> provideSqliteQueueCacheProvider;

    private Provider<QueueCache<RetrofitQueue>> provideSqliteQueueCacheProvider2;

    private Provider<JailKeeper> provideJailKeeperProvider;

    private Provider<File> provideUserDataDirectoryProvider;

    /**
     * The suffix 2 is all that separates this field from the next one. Both are
     * SqliteRetrofitQueueFactory providers, as is the local payments factory.
     */
    private Provider<SqliteRetrofitQueueFactory> provideLoggedInSqliteQueueFactoryProvider;

    private Provider<SqliteRetrofitQueueFactory> provideLoggedInSqliteQueueFactoryProvider2;

    private Provider<TaskInjector<RetrofitTask<?>>> provideLoggedInTaskInjectorProvider;

    /**
     * Same type as provideLoggedInPendingCapturesQueueFactoryProvider; the tasks factory and the
     * pending-captures factory are told apart only by name.
     */
    private Provider<RedundantRetrofitQueueFactory> provideLoggedInTasksQueueFactoryProvider;

    private Provider<RealDanglingAuth> realDanglingAuthProvider;

    private Provider<ReaderEventBusBoy> readerEventBusBoyProvider;

    private Provider<AtomicSyncedValue<Boolean>> provideAtomicBooleanProvider;

    private Provider<AtomicSyncedValue<RealDanglingAuth.AuthorizationInfo>> provideAtomicLastAuthProvider;

    /**
     * Both Miryo fields are AtomicSyncedValue<String> providers, so the transaction id and the
     * connection id can be swapped without a compile error.
     */
    private Provider<AtomicSyncedValue<String>> provideMiryoTransactionIdProvider;

    private Provider<AtomicSyncedValue<String>> provideMiryoConnectionIdProvider;

    private Provider<RealDanglingMiryo> realDanglingMiryoProvider;

    private Provider<RealUserInteraction> realUserInteractionProvider;

    private Provider<RealEmployeeManagement> realEmployeeManagementProvider;

    private Provider<RealRolodexServiceHelper> realRolodexServiceHelperProvider;

    private Provider<RealDialogueServiceHelper> realDialogueServiceHelperProvider;

    private Provider<RealSafetyNetRunner> realSafetyNetRunnerProvider;

    private Provider<RealQueueBertPublicKeyManager> realQueueBertPublicKeyManagerProvider;

    /**
     * Raw Provider: get() returns Object, so every use has to cast to the expected type, and a
     * wrong type only shows up as a ClassCastException at run time.
     */
    private Provider merchantKeyManagerProvider;

    private Provider<TenderInEdit> provideTenderInEditProvider;

    private Provider<NoTickets> noTicketsProvider;

    /**
     * This is one of many Provider<Preference<Boolean>> fields here, each named for a different
     * stored setting. Because the types match, reading the wrong one compiles without complaint.
     */
    private Provider<Preference<Boolean>> provideGuestModeEnabledPreferenceProvider;

    private Provider<Preference<Boolean>> providePasscodeEmployeeManagementEnabledPreferenceProvider;

    private Provider<RealEmployeeManagementSettings> realEmployeeManagementSettingsProvider;

    private Provider<RealEmployeeManagementModeDecider> realEmployeeManagementModeDeciderProvider;

    private Provider<RealEmployeeManagementPasscodeStateProvider> realEmployeeManagementPasscodeStateProvider;

    private Provider<RealPasscodeEmployeeManagement> realPasscodeEmployeeManagementProvider;

    private Provider<SelectableTextScrubber> provideMoneyScrubberProvider;

    private Provider<DigitsKeyListener> provideMoneyDigitsKeyListenerProvider;

    private Provider<PerUnitFormatter> perUnitFormatterProvider;

    private Provider<RealTimeTrackingSettings> realTimeTrackingSettingsProvider;

    private Provider<Preference<Boolean>> provideBackingOutOfSaleSettingProvider;

    private Provider<Preference<Boolean>> provideTransactionLockModeEnabledSettingProvider;

    private Provider<Preference<Boolean>> provideTicketAutoNumberingEnabledProvider;

    private Provider<RealOrderTicketAutoNumberingSetting> realOrderTicketAutoNumberingSettingProvider;

    private Provider<TicketIdentifierService> provideTicketIdentifierServiceProvider;

    private Provider<RealTicketAutoIdentifiers> realTicketAutoIdentifiersProvider;

    private Provider<CurrencyCode> provideCurrencyProvider;

    private Provider<Preference<Boolean>> provideAfterLogOutSettingProvider;

    private Provider<OpenTicketsLogger> openTicketsLoggerProvider;

    private Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

    private Provider<Preference<Boolean>> provideEcrEnabledProvider;

    private Provider<Preference<Boolean>> provideEmailCollectionEnabledProvider;

    private Provider<Preference<Boolean>> provideTimecardEnabledPreferenceProvider;

    private Provider<Preference<Boolean>> provideCustomerManagementInCartEnabledProvider;

    private Provider<Preference<Boolean>> provideCustomerManagementSaveCardEnabledProvider;

    private Provider<Preference<Boolean>> provideCustomerManagementPostTransactionEnabledProvider;

    private Provider<Preference<Boolean>> provideCustomerManagementSaveCardPostTransactionEnabledProvider;

    private Provider<Preference<CustomerSignupSettings>> provideCustomerSignupSettingsPreferenceProvider;

    private Provider<RealBuyerLocaleOverride> realBuyerLocaleOverrideProvider;

    private Provider<TransactionLedgerManager> provideTransactionLedgerManagerProvider;

    private Provider<LoyaltyServiceHelper> loyaltyServiceHelperProvider;

    private Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

    /**
     * Same type as providePendingCapturesQueueListenerProvider; the tasks listener and the
     * pending-captures listener differ by name only.
     */
    private Provider<QueueConformer.TapeQueueListener<RetrofitTask>> provideTasksQueueListenerProvider;

    private Provider<GiftCards> giftCardsProvider;

    private Provider<LegacyTenderInEdit> legacyTenderInEditProvider;

    private Provider<RealReceiptSender> realReceiptSenderProvider;

    private Provider<ReceiptValidator> receiptValidatorProvider;

    private Provider<RealReadCardWorkflow> realReadCardWorkflowProvider;

    private Provider<PaymentWorkflow> paymentWorkflowProvider;

    private Provider<RealCardreaderPayments> realCardreaderPaymentsProvider;

    private Provider<QueueBertPublicRsaKeyProvider> queueBertPublicRsaKeyProvider;

    private Provider<QueueBertStoreAndForwardKeyProvider> queueBertStoreAndForwardKeyProvider;

    private Provider<ServerClock> provideServerClockProvider;

    private Provider<TransactionMetrics> provideTransactionMetricsProvider;

    private Provider<ReaderEarlyPowerupOpportunist> readerEarlyPowerupOpportunistProvider;

    private Provider<RealOfflineModeMonitor> realOfflineModeMonitorProvider;

    private Provider<PaymentAccuracyLogger> paymentAccuracyLoggerProvider;

    private Provider<OrdersFallbackErrorDataStore> ordersFallbackErrorDataStoreProvider;

    private Provider<OrderOrBillFallbackDataStoreController> orderOrBillFallbackDataStoreControllerProvider;

    private Provider<PaymentReceipt.RealFactory> realFactoryProvider;

    /**
     * Same type as provideForLoggedInSetScopedProvider. These are two separate Set<Scoped> fields
     * that happen to share a type.
     */
    private Provider<Set<Scoped>> forScopeSetOfScopedProvider;

    private Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;

    private Provider<LoggedInScopeRunner> loggedInScopeRunnerProvider;

    private Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider;

    private Provider<NoOpAddOnsAvailabilityProvider> noOpAddOnsAvailabilityProvider;

    private Provider<NoOpAddOnsTracker> noOpAddOnsTrackerProvider;

    private Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider;

    private Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider;

    private Provider<PosPeripheralMonitor> posPeripheralMonitorProvider;

    private Provider<PosPeripheralMonitorScopeRunner> posPeripheralMonitorScopeRunnerProvider;

    private Provider<PrinterPeripheralMonitor> printerPeripheralMonitorProvider;

    private Provider<PrinterPeripheralMonitorScopeRunner> printerPeripheralMonitorScopeRunnerProvider;

    private Provider<BillCreationService> provideBillCreationServiceProvider;

    private Provider<BillListService> provideBillListServiceProvider;

    private Provider<BillRefundService> provideBillRefundServiceProvider;

    private Provider<Cardreaders> provideCardreadersProvider;

    private Provider<Set<ConnectedPeripheralsLoggingProvider>> provideConnectedPeripheralsLoggingProvidersProvider;

    private Provider<Set<Scoped>> provideForLoggedInSetScopedProvider;

    private Provider<MonitorSqliteQueue> provideLocalMonitorSqliteQueueProvider;

    private Provider<LocalPaymentsMonitor> provideLocalPaymentsMonitorProvider;

    private Provider<QueueCache<RetrofitQueue>> provideLocalPaymentsQueueCacheProvider;

    /**
     * Seven Provider<RetrofitQueue> fields sit in this class. They are the local payments queue,
     * the maybe-sqlite, redundant and sqlite pending-captures queues, the maybe-sqlite and
     * redundant tasks queues, and the sqlite queue. They share one type, so picking the wrong one
     * still compiles.
     */
    private Provider<RetrofitQueue> provideLocalPaymentsQueueProvider;

    private Provider<SqliteRetrofitQueueFactory> provideLocalPaymentsSqliteQueueFactoryProvider;

    private Provider<LocaleOverrideFactory> provideLocaleOverrideFactoryProvider;

    private Provider<RedundantRetrofitQueueFactory> provideLoggedInPendingCapturesQueueFactoryProvider;

    private Provider<RetrofitQueue> provideMaybeSqlitePendingCapturesQueueProvider;

    private Provider<RetrofitQueue> provideMaybeSqliteTasksQueueProvider;

    private Provider<String> provideMerchantTokenProvider;

    private Provider<PendingCapturesMonitor> providePendingCapturesMonitorProvider;

    private Provider<QueueCache<RetrofitQueue>> providePendingCapturesQueueCacheProvider;

    private Provider<QueueConformer.TapeQueueListener<RetrofitTask>> providePendingCapturesQueueListenerProvider;

    private Provider<RetrofitQueue> provideRedundantPendingCapturesQueueProvider;

    private Provider<RedundantRetrofitQueue> provideRedundantRetrofitPendingCapturesQueueProvider;

    private Provider<RedundantRetrofitQueue> provideRedundantRetrofitTasksQueueProvider;

    private Provider<RedundantStoredPaymentsQueue> provideRedundantStoredPaymentsQueueProvider;

    private Provider<RetrofitQueue> provideRedundantTasksQueueProvider;

    private Provider<RxSharedPreferences> provideRx2UserPreferencesProvider;

    private Provider<RetrofitQueue> provideSqlitePendingCapturesQueueProvider;

    private Provider<RetrofitQueue> provideSqliteQueueProvider;

    private Provider<StoredPaymentsMonitor> provideStoredPaymentsMonitorProvider;

    private Provider<QueueConformer.TapeQueueListener<StoredPayment>> provideStoredPaymentsQueueListenerProvider;

    private Provider<StoredPaymentsQueue> provideStoredPaymentsQueueProvider;

    private Provider<QueueCache<RetrofitQueue>> provideTasksQueueCacheProvider;

    private Provider<CartEntryViewModelFactory> provideTwoToneCartEntryViewModelFactoryProvider;

    private Provider<RealCartEntryViewModelFactory.Config> provideTwoToneConfigProvider;

    private Provider<String> provideUserIdProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<String> provideUserTokenProvider;

    private Provider<V2ApiShim> provideV2ApiShimProvider;

    private Provider<StoppableSerialExecutor> providesLoggedInExecutorProvider;

    private Provider<RealCheckoutInformationEventLogger> realCheckoutInformationEventLoggerProvider;

    private Provider<RealCuratedImage> realCuratedImageProvider;

    private Provider<RealMerchantImageWorkflow> realMerchantImageWorkflowProvider;

    private Provider<RealPaymentSoundSettings> realPaymentSoundSettingsProvider;

    private Provider<RealPendingTransactionsStore> realPendingTransactionsStoreProvider;

    private Provider<SafetyNetWrapper> safetyNetWrapperProvider;
  }
}
