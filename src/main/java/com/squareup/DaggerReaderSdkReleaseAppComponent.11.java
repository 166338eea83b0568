package com.squareup;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.account.LoggedInAccountModule_ProvideUserIdFactory;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.api.ServiceCreator;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.giftcard.GiftCards;
import com.squareup.gson.GsonModule_ProvideGsonFactory;
import com.squareup.loyalty.LoyaltyAnalytics;
import com.squareup.loyalty.LoyaltyServiceHelper;
import com.squareup.money.DefaultMoneyDigitsKeyListenerFactory;
import com.squareup.payment.QueueBertCardConverter;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.offline.StoreAndForwardKeys;
import com.squareup.payment.offline.StoreAndForwardKeys_Factory;
import com.squareup.payment.tender.DefaultTenderProtoFactory;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.queue.AfterCapture;
import com.squareup.queue.AfterCapture_Factory;
import com.squareup.queue.LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory;
import com.squareup.queue.QueueModule_ProvideLoggedInTaskWatcherFactory;
import com.squareup.queue.TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory;
import com.squareup.queue.TasksQueueModule_ProvideRedundantTasksQueueFactory;
import com.squareup.queue.TasksQueueModule_ProvideSqliteQueueFactory;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.server.loyalty.LoyaltyService;
import com.squareup.server.tenders.CaptureTenderService;
import com.squareup.server.tenders.CaptureTenderServiceModule_ProvideCaptureTendersServiceFactory;
import com.squareup.settings.AddTendersRequestServerIds;
import com.squareup.settings.LoggedInSettingsModule_ProvideAddTendersRequestServerIsForLocalBillTaskFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideLastCaptureIdFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideLastLocalPaymentServerIdFactory;
import com.squareup.settings.LoggedInSettingsModule_ProvideLastTaskRequiresRetryFactory;
import com.squareup.settings.UserDirectoryModule_ProvideUserDataDirectoryFactory;
import com.squareup.settings.server.Features;
import com.squareup.tenders.RemoveTenderService;
import com.squareup.tenders.RemoveTenderServiceModule_ProvideRemoveTendersServiceFactory;
import com.squareup.text.Formatter;
import com.squareup.thread.Rx2SchedulerModule_ProvideMainSchedulerFactory;

import java.io.File;

/**
 * Root component. Each logged-in component keeps a reference back to it and reads app-wide
 * bindings through its provider fields.
 */
public final class DaggerReaderSdkReleaseAppComponent implements ReaderSdkReleaseAppComponent {
  private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent = this;

  /**
   * Logged-in scope. Bindings built here, such as user id, user directory and queues, belong to a
   * single user.
   */
  private static final class ReaderSdkReleaseLoggedInComponentImpl implements ReaderSdkReleaseLoggedInComponent {
    private final ReaderSdkReleaseLoggedInComponentImpl readerSdkReleaseLoggedInComponentImpl = this;

    private final DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent;

    private javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> provideRx2UserPreferencesProvider;

    private javax.inject.Provider<com.squareup.cardreaders.UseV2CardreadersFlag> useV2CardreadersFlagProvider;

    private javax.inject.Provider<com.squareup.checkoutflow.readersdkintegration.V2PaymentsCardReaderListenerOverrider> v2PaymentsCardReaderListenerOverriderProvider;

    private javax.inject.Provider<com.squareup.payment.VoidMonitor> voidMonitorProvider;

    private javax.inject.Provider<com.squareup.tickets.voidcomp.VoidCompSettings> voidCompSettingsProvider;

    private javax.inject.Provider<com.squareup.tickets.voidcomp.VoidReasonsCache> voidReasonsCacheProvider;

    private javax.inject.Provider<com.squareup.payment.Transaction> transactionProvider;

    private javax.inject.Provider<com.squareup.permissions.RealEmployeeManagement> realEmployeeManagementProvider;

    private javax.inject.Provider<com.squareup.permissions.SqliteEmployeesStore> sqliteEmployeesStoreProvider;

    private javax.inject.Provider<com.squareup.ui.settings.tiles.TileAppearanceSettings> tileAppearanceSettingsProvider;

    private javax.inject.Provider<com.squareup.billhistory.model.TenderHistoryTippingCalculator> tenderHistoryTippingCalculatorProvider;

    private javax.inject.Provider<com.squareup.print.papersig.TipSectionFactory> tipSectionFactoryProvider;

    private javax.inject.Provider<com.squareup.merchantimages.SingleImagePicassoFactory> singleImagePicassoFactoryProvider;

    private javax.inject.Provider<com.squareup.print.payload.TicketBillPayloadFactory> ticketBillPayloadFactoryProvider;

    private javax.inject.Provider<com.squareup.analytics.StoreAndForwardAnalytics> storeAndForwardAnalyticsProvider;

    private javax.inject.Provider<com.squareup.payment.offline.RealQueueBertPublicKeyManager> realQueueBertPublicKeyManagerProvider;

    private javax.inject.Provider<com.squareup.payment.offline.StoreAndForwardKeys> storeAndForwardKeysProvider;

    /**
     * This field has no type argument, so get() returns Object. The value is passed on unchecked
     * to StoreAndForwardKeys_Factory.
     */
    private javax.inject.Provider merchantKeyManagerProvider;

    private javax.inject.Provider<com.squareup.payment.AlwaysTenderInEdit> alwaysTenderInEditProvider;

    private javax.inject.Provider<com.squareup.payment.LegacyTenderInEdit> legacyTenderInEditProvider;

    private javax.inject.Provider<com.squareup.settings.StringSetPreferenceAdapter> stringSetPreferenceAdapterProvider;

    private javax.inject.Provider<com.squareup.connectedperipherals.ConnectedPeripheralsLogger> connectedPeripheralsLoggerProvider;

    private javax.inject.Provider<com.squareup.payment.offline.StoreAndForwardPaymentService> storeAndForwardPaymentServiceProvider;

    /**
     * These three providers have the same type but each serves a different queue. Swapping them
     * still compiles but makes two queues share one cache.
     */
    private javax.inject.Provider<com.squareup.queue.retrofit.QueueCache<RetrofitQueue>> provideLocalPaymentsQueueCacheProvider;

    private javax.inject.Provider<com.squareup.queue.retrofit.QueueCache<RetrofitQueue>> provideSqliteQueueCacheProvider2;

    private javax.inject.Provider<com.squareup.queue.retrofit.QueueCache<RetrofitQueue>> provideTasksQueueCacheProvider;

    private javax.inject.Provider<com.squareup.queue.redundant.StoredPaymentsQueueConformer> storedPaymentsQueueConformerProvider;

    private javax.inject.Provider<com.squareup.queue.redundant.TasksQueueConformer> tasksQueueConformerProvider;

    private ReaderSdkReleaseLoggedInComponentImpl(DaggerReaderSdkReleaseAppComponent readerSdkReleaseAppComponent) {
      this.readerSdkReleaseAppComponent = readerSdkReleaseAppComponent;

      // Run all three initializers before any helper below is called. The helpers call get() on
      // provider fields that are only assigned there, so an earlier call would dereference null.
      initialize();
      initialize2();
      initialize3();
    }

    /**
     * Derived on every call from the app component's possibly absent user id.
     */
    private String userIdString() {
      return LoggedInAccountModule_ProvideUserIdFactory.provideUserId(readerSdkReleaseAppComponent.maybeUserIdString());
    }

    /**
     * The per-user data directory comes from the app data file plus the user id, so each user's
     * queues live in their own folder.
     */
    private File userDirectoryFile() {
      return UserDirectoryModule_ProvideUserDataDirectoryFactory.provideUserDataDirectory(readerSdkReleaseAppComponent.dataFile(),
          userIdString());
    }

    /**
     * Each call builds a new RetrofitQueue. Only the cache behind it is shared through the
     * provider.
     */
    private RetrofitQueue redundantTasksQueueRetrofitQueue() {
      return TasksQueueModule_ProvideRedundantTasksQueueFactory.provideRedundantTasksQueue(userDirectoryFile(),
          provideTasksQueueCacheProvider.get());
    }

    private RetrofitQueue sqliteTasksQueueRetrofitQueue() {
      return TasksQueueModule_ProvideSqliteQueueFactory.provideSqliteQueue(userDirectoryFile(),
          provideSqliteQueueCacheProvider2.get());
    }

    /**
     * Both candidate queues are built on every call, even though the factory returns only one
     * RetrofitQueue.
     */
    private RetrofitQueue tasksRetrofitQueue() {
      return TasksQueueModule_ProvideMaybeSqliteTasksQueueFactory.provideMaybeSqliteTasksQueue(redundantTasksQueueRetrofitQueue(),
          sqliteTasksQueueRetrofitQueue(),
          (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
    }

    private RetrofitQueue localPaymentsRetrofitQueue() {
      return LocalPaymentsQueueModule_ProvideLocalPaymentsQueueFactory.provideLocalPaymentsQueue(userDirectoryFile(),
          provideLocalPaymentsQueueCacheProvider.get(),
          (Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
    }

    /**
     * Read from the per-user preferences, so this retry flag does not carry over between users.
     */
    private Preference<Boolean> lastTaskRequiresRetryPreferenceOfBoolean() {
      return LoggedInSettingsModule_ProvideLastTaskRequiresRetryFactory.provideLastTaskRequiresRetry(provideRx2UserPreferencesProvider.get());
    }

    /**
     * The watcher gets both the main scheduler and the file-thread scheduler. Keep both arguments
     * in the factory's order, since the two share a type.
     */
    private Object forScopeTaskWatcher() {
      return QueueModule_ProvideLoggedInTaskWatcherFactory.provideLoggedInTaskWatcher(Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler(),
          provideRx2UserPreferencesProvider.get(), GsonModule_ProvideGsonFactory.provideGson(),
          lastTaskRequiresRetryPreferenceOfBoolean(),
          (ConnectivityMonitor) readerSdkReleaseAppComponent.realConnectivityMonitorProvider.get(),
          readerSdkReleaseAppComponent.fileThreadScheduler());
    }

    private Preference<String> lastLocalPaymentServerIdPreferenceOfString() {
      return LoggedInSettingsModule_ProvideLastLocalPaymentServerIdFactory.provideLastLocalPaymentServerId(provideRx2UserPreferencesProvider.get());
    }

    /**
     * Gson is needed because this preference stores a structured AddTendersRequestServerIds value,
     * not a plain string.
     */
    private Preference<AddTendersRequestServerIds> preferenceOfAddTendersRequestServerIds() {
      return LoggedInSettingsModule_ProvideAddTendersRequestServerIsForLocalBillTaskFactory.provideAddTendersRequestServerIsForLocalBillTask(provideRx2UserPreferencesProvider.get(),
          GsonModule_ProvideGsonFactory.provideGson());
    }

    private Preference<String> lastCapturePaymentIdPreferenceOfString() {
      return LoggedInSettingsModule_ProvideLastCaptureIdFactory.provideLastCaptureId(provideRx2UserPreferencesProvider.get());
    }

    /**
     * Every AfterCapture gets its own freshly built tasks queue, backed by the shared tasks cache.
     */
    private AfterCapture afterCapture() {
      return AfterCapture_Factory.newInstance(lastCapturePaymentIdPreferenceOfString(), tasksRetrofitQueue());
    }

    private DefaultTenderProtoFactory defaultTenderProtoFactory() {
      return new DefaultTenderProtoFactory(connectedPeripheralsLoggerProvider.get());
    }

    private CaptureTenderService realServiceCaptureTenderService() {
      // Uses the authenticated service creator, so calls made through this service depend on the
      // logged-in session.
      return CaptureTenderServiceModule_ProvideCaptureTendersServiceFactory.provideCaptureTendersService((ServiceCreator) readerSdkReleaseAppComponent.provideAuthenticatedServiceCreatorProvider.get());
    }

    private RemoveTenderService realServiceRemoveTenderService() {
      return RemoveTenderServiceModule_ProvideRemoveTendersServiceFactory.provideRemoveTendersService((ServiceCreator) readerSdkReleaseAppComponent.provideAuthenticatedServiceCreatorProvider.get());
    }

    private LoyaltyAnalytics loyaltyAnalytics() {
      return new LoyaltyAnalytics((Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
    }

    private LoyaltyServiceHelper loyaltyServiceHelper() {
      return new LoyaltyServiceHelper((LoyaltyService) readerSdkReleaseAppComponent.provideLoyaltyServiceProvider.get(),
          Rx2SchedulerModule_ProvideMainSchedulerFactory.provideMainScheduler(),
          realEmployeeManagementProvider.get(), loyaltyAnalytics());
    }

    private QueueBertCardConverter queueBertCardConverter() {
      return new QueueBertCardConverter(realQueueBertPublicKeyManagerProvider.get());
    }

    private GiftCards giftCards() {
      return new GiftCards(readerSdkReleaseAppComponent.accountStatusSettings(),
          (Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get());
    }

    /**
     * The key listener follows the account currency together with the app locale.
     */
    private DefaultMoneyDigitsKeyListenerFactory defaultMoneyDigitsKeyListenerFactory() {
      return new DefaultMoneyDigitsKeyListenerFactory(currencyCode(), readerSdkReleaseAppComponent.locale());
    }

    private PerUnitFormatter perUnitFormatter() {
      // The locale is passed as a provider, not a value, so PerUnitFormatter can read the current
      // locale each time it formats.
      return new PerUnitFormatter((Formatter) readerSdkReleaseAppComponent.moneyFormatterProvider.get(),
          readerSdkReleaseAppComponent.provideLocaleProvider);
    }

    private StoreAndForwardAnalytics storeAndForwardAnalytics() {
      return new StoreAndForwardAnalytics((Analytics) readerSdkReleaseAppComponent.eventStreamAnalyticsProvider.get());
    }

    /**
     * Combines the QueueBert public key manager with the merchant key manager for
     * store-and-forward payments.
     */
    private StoreAndForwardKeys storeAndForwardKeys() {
      return StoreAndForwardKeys_Factory.newInstance(realQueueBertPublicKeyManagerProvider.get(),
          merchantKeyManagerProvider.get());
    }

    /**
     * Both TenderInEdit implementations are fetched before the feature flags pick one, so each is
     * created even when it goes unused.
     */
    private TenderInEdit tenderInEdit() {
      return CommonLoggedInModule_Companion_ProvideTenderInEditFactory.provideTenderInEdit((Features) readerSdkReleaseAppComponent.featureFlagFeaturesProvider.get(),
          alwaysTenderInEditProvider.get(), legacyTenderInEditProvider.get());
    }

  }
}
