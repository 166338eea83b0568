/*
 * Builds a LoggedInScopeRunner for Dagger from 39 dependencies. The constructor, or create(),
 * which only forwards to it, stores one javax.inject.Provider per dependency and calls none of
 * them. Each get() asks every provider for a value in a fixed order and hands the 39 values to
 * newInstance(), which passes them to the runner's constructor in that same order. newInstance()
 * can also be called directly with ready values, skipping the providers. The factory keeps no
 * state besides the providers and never caches a runner, so each get() resolves every provider
 * again.
 */
package com.squareup;

import android.app.NotificationManager;
import com.squareup.account.ServerClock;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.autocapture.AutoCaptureJobCreator;
import com.squareup.autocapture.AutoCaptureTimerStarter;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadBusRegistrant;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.DipperEventHandler;
import com.squareup.location.AndroidGeoLocationMonitor;
import com.squareup.log.terminal.ReaderEventBusBoy;
import com.squareup.merchantimages.CuratedImage;
import com.squareup.payment.OfflineModeMonitor;
import com.squareup.payment.ReaderEarlyPowerupOpportunist;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.payment.offline.ForwardedPaymentManager;
import com.squareup.payment.offline.QueueBertPublicKeyManager;
import com.squareup.payment.pending.PendingTransactionsStore;
import com.squareup.permissions.EmployeeManagementModeDecider;
import com.squareup.print.PrintJobQueue;
import com.squareup.print.PrinterScoutScheduler;
import com.squareup.queue.QueueService;
import com.squareup.queue.redundant.PendingCapturesQueueConformer;
import com.squareup.queue.redundant.StoredPaymentsQueueConformer;
import com.squareup.queue.redundant.TasksQueueConformer;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.sqlite.PendingCapturesSqliteQueue;
import com.squareup.safetynet.SafetyNetRunner;
import com.squareup.thread.executor.StoppableSerialExecutor;
import com.squareup.tickets.Tickets;
import com.squareup.wavpool.swipe.AndroidHeadsetConnectionListener;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;
import shadow.com.squareup.picasso.Cache;
import shadow.mortar.Scoped;

/**
 * Dagger factory. Each get() makes a new LoggedInScopeRunner.
 */
public final class LoggedInScopeRunner_Factory implements Factory<LoggedInScopeRunner> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved when the factory is built;
   * lookups happen only inside get(). The 39 fields follow the order used by every argument list
   * in this class, and only that shared order keeps each value going to the right slot of the
   * runner.
   */
  private final Provider<EventStreamAnalytics> analyticsProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<DipperEventHandler> dipperEventHandlerProvider;
  private final Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<ReaderEarlyPowerupOpportunist> readerEarlyPowerupOpportunistProvider;
  private final Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<PendingTransactionsStore> pendingTransactionsStoreProvider;
  private final Provider<Cache> picassoMemoryCacheProvider;
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;
  /**
   * Shares the RetrofitQueue type with pendingCapturesQueueProvider, so only position keeps them
   * apart in the argument lists. In get() this is the 13th value and that one the 15th, with
   * paymentCounter between them. Swapping the two anywhere would still compile and would pass each
   * queue where the other is expected.
   */
  private final Provider<RetrofitQueue> tasksQueueProvider;
  private final Provider<PaymentCounter> paymentCounterProvider;
  /**
   * The second RetrofitQueue, 15th in every argument list; see tasksQueueProvider.
   */
  private final Provider<RetrofitQueue> pendingCapturesQueueProvider;
  private final Provider<PrinterScoutScheduler> printerScoutSchedulerProvider;
  private final Provider<Tickets.InternalTickets> ticketsProvider;
  private final Provider<ServerClock> serverClockProvider;
  private final Provider<StoppableSerialExecutor> loggedInExecutorProvider;
  private final Provider<PrintJobQueue> printJobQueueProvider;
  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;
  private final Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider;
  private final Provider<SafetyNetRunner> safetyNetRunnerProvider;
  private final Provider<CuratedImage> curatedImageProvider;
  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;
  private final Provider<QueueService.Starter> queueServiceStarterProvider;
  private final Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider;
  private final Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider;
  private final Provider<StoredPaymentsQueueConformer> storedPaymentsQueueConformerProvider;
  private final Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider;
  private final Provider<TasksQueueConformer> tasksQueueConformerProvider;
  private final Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider;
  /**
   * ProductionServerModule provides ApiUrlSelector itself once per AppScope. This nested monitor
   * type is a separate binding and is resolved on each get() like every other field here.
   */
  private final Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider;
  private final Provider<ReaderEventBusBoy> readerEventBusBoyProvider;
  /**
   * Supplies a whole Set<Scoped> as one value. The factory passes the set on as the provider
   * returns it, without copying it or checking whether it is empty.
   */
  private final Provider<Set<Scoped>> scopedItemsProvider;
  /**
   * Also a single Set value. When it comes from ReaderSdkLoggedInModule's
   * provideAdditionalBusServices, the set is empty, and an empty set reaches the runner unchanged.
   */
  private final Provider<Set<BadBusRegistrant>> additionalBusServicesProvider;
  private final Provider<AndroidHeadsetConnectionListener> headsetConnectionListenerProvider;
  private final Provider<AndroidGeoLocationMonitor> geoLocationMonitorProvider;
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  /**
   * Only stores the providers: none is called and none is checked for null. A null provider
   * therefore shows up later, as a NullPointerException on the first get(), not when the factory
   * is made.
   */
  public LoggedInScopeRunner_Factory(Provider<EventStreamAnalytics> analyticsProvider,
      Provider<BadBus> busProvider,
      Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderEarlyPowerupOpportunist> readerEarlyPowerupOpportunistProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Cache> picassoMemoryCacheProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<RetrofitQueue> tasksQueueProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<RetrofitQueue> pendingCapturesQueueProvider,
      Provider<PrinterScoutScheduler> printerScoutSchedulerProvider,
      Provider<Tickets.InternalTickets> ticketsProvider,
      Provider<ServerClock> serverClockProvider,
      Provider<StoppableSerialExecutor> loggedInExecutorProvider,
      Provider<PrintJobQueue> printJobQueueProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<SafetyNetRunner> safetyNetRunnerProvider,
      Provider<CuratedImage> curatedImageProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<QueueService.Starter> queueServiceStarterProvider,
      Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider,
      Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider,
      Provider<StoredPaymentsQueueConformer> storedPaymentsQueueConformerProvider,
      Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider,
      Provider<TasksQueueConformer> tasksQueueConformerProvider,
      Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider,
      Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider,
      Provider<ReaderEventBusBoy> readerEventBusBoyProvider,
      Provider<Set<Scoped>> scopedItemsProvider,
      Provider<Set<BadBusRegistrant>> additionalBusServicesProvider,
      Provider<AndroidHeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<AndroidGeoLocationMonitor> geoLocationMonitorProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    // Assignment order does not matter here, since nothing is read in the constructor. What must
    // hold is the pairing of each parameter with its field, which the identical names keep
    // visible.
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
    this.dipperEventHandlerProvider = dipperEventHandlerProvider;
    this.cardReaderPowerMonitorProvider = cardReaderPowerMonitorProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.readerEarlyPowerupOpportunistProvider = readerEarlyPowerupOpportunistProvider;
    this.forwardedPaymentManagerProvider = forwardedPaymentManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pendingTransactionsStoreProvider = pendingTransactionsStoreProvider;
    this.picassoMemoryCacheProvider = picassoMemoryCacheProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
    this.tasksQueueProvider = tasksQueueProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.pendingCapturesQueueProvider = pendingCapturesQueueProvider;
    this.printerScoutSchedulerProvider = printerScoutSchedulerProvider;
    this.ticketsProvider = ticketsProvider;
    this.serverClockProvider = serverClockProvider;
    this.loggedInExecutorProvider = loggedInExecutorProvider;
    this.printJobQueueProvider = printJobQueueProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
    this.employeeManagementModeDeciderProvider = employeeManagementModeDeciderProvider;
    this.safetyNetRunnerProvider = safetyNetRunnerProvider;
    this.curatedImageProvider = curatedImageProvider;
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.autoCaptureJobCreatorProvider = autoCaptureJobCreatorProvider;
    this.autoCaptureTimerStarterProvider = autoCaptureTimerStarterProvider;
    this.storedPaymentsQueueConformerProvider = storedPaymentsQueueConformerProvider;
    this.pendingCapturesQueueConformerProvider = pendingCapturesQueueConformerProvider;
    this.tasksQueueConformerProvider = tasksQueueConformerProvider;
    this.pendingCapturesLoggerProvider = pendingCapturesLoggerProvider;
    this.loggedInUrlMonitorProvider = loggedInUrlMonitorProvider;
    this.readerEventBusBoyProvider = readerEventBusBoyProvider;
    this.scopedItemsProvider = scopedItemsProvider;
    this.additionalBusServicesProvider = additionalBusServicesProvider;
    this.headsetConnectionListenerProvider = headsetConnectionListenerProvider;
    this.geoLocationMonitorProvider = geoLocationMonitorProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  /**
   * Satisfies Dagger's Factory<LoggedInScopeRunner>, which is itself a javax.inject.Provider, so
   * this factory can be passed wherever a Provider<LoggedInScopeRunner> is wanted.
   */
  @Override
  public LoggedInScopeRunner get() {
    // Java evaluates the 39 provider.get() calls left to right before newInstance runs. If, say,
    // the 13th (tasksQueueProvider) throws, the first twelve providers have already been asked,
    // the later ones have not, no runner is built, and the exception reaches the caller. Whether a
    // provider hands back a fresh object or a shared one depends on its own binding, so runners
    // from two get() calls may share some dependencies.
    return newInstance(analyticsProvider.get(), busProvider.get(), dipperEventHandlerProvider.get(), cardReaderPowerMonitorProvider.get(), activeCardReaderProvider.get(), dippedCardTrackerProvider.get(), readerEarlyPowerupOpportunistProvider.get(), forwardedPaymentManagerProvider.get(), notificationManagerProvider.get(), pendingTransactionsStoreProvider.get(), picassoMemoryCacheProvider.get(), transactionLedgerManagerProvider.get(), tasksQueueProvider.get(), paymentCounterProvider.get(), pendingCapturesQueueProvider.get(), printerScoutSchedulerProvider.get(), ticketsProvider.get(), serverClockProvider.get(), loggedInExecutorProvider.get(), printJobQueueProvider.get(), offlineModeMonitorProvider.get(), employeeManagementModeDeciderProvider.get(), safetyNetRunnerProvider.get(), curatedImageProvider.get(), queueBertPublicKeyManagerProvider.get(), queueServiceStarterProvider.get(), autoCaptureJobCreatorProvider.get(), autoCaptureTimerStarterProvider.get(), storedPaymentsQueueConformerProvider.get(), pendingCapturesQueueConformerProvider.get(), tasksQueueConformerProvider.get(), pendingCapturesLoggerProvider.get(), loggedInUrlMonitorProvider.get(), readerEventBusBoyProvider.get(), scopedItemsProvider.get(), additionalBusServicesProvider.get(), headsetConnectionListenerProvider.get(), geoLocationMonitorProvider.get(), buyerLocaleOverrideProvider.get());
  }

  /**
   * Static counterpart of the constructor that Dagger's component code calls. It does nothing
   * besides calling the constructor with the same 39 providers in the same order, so a change to
   * the parameter list has to appear in both.
   */
  public static LoggedInScopeRunner_Factory create(Provider<EventStreamAnalytics> analyticsProvider,
      Provider<BadBus> busProvider,
      Provider<DipperEventHandler> dipperEventHandlerProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ReaderEarlyPowerupOpportunist> readerEarlyPowerupOpportunistProvider,
      Provider<ForwardedPaymentManager> forwardedPaymentManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<PendingTransactionsStore> pendingTransactionsStoreProvider,
      Provider<Cache> picassoMemoryCacheProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider,
      Provider<RetrofitQueue> tasksQueueProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<RetrofitQueue> pendingCapturesQueueProvider,
      Provider<PrinterScoutScheduler> printerScoutSchedulerProvider,
      Provider<Tickets.InternalTickets> ticketsProvider,
      Provider<ServerClock> serverClockProvider,
      Provider<StoppableSerialExecutor> loggedInExecutorProvider,
      Provider<PrintJobQueue> printJobQueueProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider,
      Provider<EmployeeManagementModeDecider> employeeManagementModeDeciderProvider,
      Provider<SafetyNetRunner> safetyNetRunnerProvider,
      Provider<CuratedImage> curatedImageProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider<QueueService.Starter> queueServiceStarterProvider,
      Provider<AutoCaptureJobCreator> autoCaptureJobCreatorProvider,
      Provider<AutoCaptureTimerStarter> autoCaptureTimerStarterProvider,
      Provider<StoredPaymentsQueueConformer> storedPaymentsQueueConformerProvider,
      Provider<PendingCapturesQueueConformer> pendingCapturesQueueConformerProvider,
      Provider<TasksQueueConformer> tasksQueueConformerProvider,
      Provider<PendingCapturesSqliteQueue.PendingCapturesLogger> pendingCapturesLoggerProvider,
      Provider<ApiUrlSelector.LoggedInUrlMonitor> loggedInUrlMonitorProvider,
      Provider<ReaderEventBusBoy> readerEventBusBoyProvider,
      Provider<Set<Scoped>> scopedItemsProvider,
      Provider<Set<BadBusRegistrant>> additionalBusServicesProvider,
      Provider<AndroidHeadsetConnectionListener> headsetConnectionListenerProvider,
      Provider<AndroidGeoLocationMonitor> geoLocationMonitorProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    // Returns a new factory on every call. Two factories built from the same providers behave
    // alike, since neither keeps any state of its own.
    return new LoggedInScopeRunner_Factory(analyticsProvider, busProvider, dipperEventHandlerProvider, cardReaderPowerMonitorProvider, activeCardReaderProvider, dippedCardTrackerProvider, readerEarlyPowerupOpportunistProvider, forwardedPaymentManagerProvider, notificationManagerProvider, pendingTransactionsStoreProvider, picassoMemoryCacheProvider, transactionLedgerManagerProvider, tasksQueueProvider, paymentCounterProvider, pendingCapturesQueueProvider, printerScoutSchedulerProvider, ticketsProvider, serverClockProvider, loggedInExecutorProvider, printJobQueueProvider, offlineModeMonitorProvider, employeeManagementModeDeciderProvider, safetyNetRunnerProvider, curatedImageProvider, queueBertPublicKeyManagerProvider, queueServiceStarterProvider, autoCaptureJobCreatorProvider, autoCaptureTimerStarterProvider, storedPaymentsQueueConformerProvider, pendingCapturesQueueConformerProvider, tasksQueueConformerProvider, pendingCapturesLoggerProvider, loggedInUrlMonitorProvider, readerEventBusBoyProvider, scopedItemsProvider, additionalBusServicesProvider, headsetConnectionListenerProvider, geoLocationMonitorProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Builds the runner directly from values, with no providers involved. get() routes through here,
   * so the constructor call exists in one place. Nothing is checked, so null arguments reach the
   * runner's constructor as they are.
   */
  public static LoggedInScopeRunner newInstance(EventStreamAnalytics analytics,
      BadBus bus,
      DipperEventHandler dipperEventHandler,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      ActiveCardReader activeCardReader,
      DippedCardTracker dippedCardTracker,
      ReaderEarlyPowerupOpportunist readerEarlyPowerupOpportunist,
      ForwardedPaymentManager forwardedPaymentManager,
      NotificationManager notificationManager,
      PendingTransactionsStore pendingTransactionsStore,
      Cache picassoMemoryCache,
      TransactionLedgerManager transactionLedgerManager,
      RetrofitQueue tasksQueue,
      PaymentCounter paymentCounter,
      RetrofitQueue pendingCapturesQueue,
      PrinterScoutScheduler printerScoutScheduler,
      Tickets.InternalTickets tickets,
      ServerClock serverClock,
      StoppableSerialExecutor loggedInExecutor,
      PrintJobQueue printJobQueue,
      OfflineModeMonitor offlineModeMonitor,
      EmployeeManagementModeDecider employeeManagementModeDecider,
      SafetyNetRunner safetyNetRunner,
      CuratedImage curatedImage,
      QueueBertPublicKeyManager queueBertPublicKeyManager,
      QueueService.Starter queueServiceStarter,
      AutoCaptureJobCreator autoCaptureJobCreator,
      AutoCaptureTimerStarter autoCaptureTimerStarter,
      StoredPaymentsQueueConformer storedPaymentsQueueConformer,
      PendingCapturesQueueConformer pendingCapturesQueueConformer,
      TasksQueueConformer tasksQueueConformer,
      PendingCapturesSqliteQueue.PendingCapturesLogger pendingCapturesLogger,
      ApiUrlSelector.LoggedInUrlMonitor loggedInUrlMonitor,
      ReaderEventBusBoy readerEventBusBoy,
      Set<Scoped> scopedItems,
      Set<BadBusRegistrant> additionalBusServices,
      AndroidHeadsetConnectionListener headsetConnectionListener,
      AndroidGeoLocationMonitor geoLocationMonitor,
      BuyerLocaleOverride buyerLocaleOverride) {
    // Arguments go on in exactly the order received. With two RetrofitQueue values (13th and 15th)
    // and two Set values in the list, only their position decides which runner slot each one
    // fills.
    return new LoggedInScopeRunner(analytics, bus, dipperEventHandler, cardReaderPowerMonitor, activeCardReader, dippedCardTracker, readerEarlyPowerupOpportunist, forwardedPaymentManager, notificationManager, pendingTransactionsStore, picassoMemoryCache, transactionLedgerManager, tasksQueue, paymentCounter, pendingCapturesQueue, printerScoutScheduler, tickets, serverClock, loggedInExecutor, printJobQueue, offlineModeMonitor, employeeManagementModeDecider, safetyNetRunner, curatedImage, queueBertPublicKeyManager, queueServiceStarter, autoCaptureJobCreator, autoCaptureTimerStarter, storedPaymentsQueueConformer, pendingCapturesQueueConformer, tasksQueueConformer, pendingCapturesLogger, loggedInUrlMonitor, readerEventBusBoy, scopedItems, additionalBusServices, headsetConnectionListener, geoLocationMonitor, buyerLocaleOverride);
  }
}
