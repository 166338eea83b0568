/*
 * Sets the @Inject fields of a StoreAndForwardTask that already exists. The task is built with
 * only its user id and gets its sixteen collaborators here, so no lateinit field may be read
 * before injectMembers() runs. create() keeps one provider per field, and injectMembers() reads
 * them and calls one public static setter per field; each setter can also be called on its own.
 * The task's own fields are marked @Transient, so a serializer that honours that flag writes none
 * of them, and a task read back from a queue needs injecting again before it runs.
 */
package com.squareup.payment.offline;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.badbus.BadBus;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.notifications.StoredPaymentNotifier;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.StoredPaymentsQueueFactory;
import com.squareup.server.bills.StoreAndForwardBillService;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.thread.executor.SerialExecutor;
import com.squareup.util.Clock;
import dagger.MembersInjector;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger members injector of {@link StoreAndForwardTask}.
 */
public final class StoreAndForwardTask_MembersInjector implements MembersInjector<StoreAndForwardTask> {
  /**
   * Feeds the task's mainScheduler, on which receivedResponse delivers its result, posts
   * ForwardedPaymentsUpdated and adds the follow-up task.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<BadBus> busProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;
  /**
   * The task calls this enforcer's confine() inside work it runs on fileScheduler, before it peeks
   * at or removes from the stored payments queue.
   */
  private final Provider<ThreadEnforcer> fileThreadEnforcerProvider;
  /**
   * This second Scheduler provider differs from mainSchedulerProvider only by position. Swapping
   * the two in create() still compiles, but then the queue reads and writes run on the main
   * scheduler and the bus post runs off it.
   */
  private final Provider<Scheduler> fileSchedulerProvider;
  private final Provider<ForwardedPaymentsProvider> forwardedPaymentsProviderProvider;
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  /**
   * The task uses this only when the device is offline: instead of forwarding, it schedules the
   * job that brings the task back once online.
   */
  private final Provider<BackgroundJobManager> jobManagerProvider;
  private final Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider;
  /**
   * The task reads this on the main thread after an accepted forward when more payments wait. With
   * 3 stored, the first task forwards one and adds a task that sees 2. That task adds one that
   * sees 1, which hides the notification if its user is logged in.
   */
  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider;
  /**
   * On each run made while connected, the task builds a ledger for its user from this factory and
   * logs each payment it moves to forwarded.
   */
  private final Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider;
  /**
   * Typed String here but nullable in the task. get() may give null when no user is logged in, and
   * then the task neither shows nor hides the notification, since null never equals its user id.
   */
  private final Provider<String> currentUserIdProvider;
  /**
   * Runs the stored-payments count for the offline notification off the main thread; the count is
   * posted back through mainThread.
   */
  private final Provider<SerialExecutor> fileExecutorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<StoredPaymentNotifier> storedPaymentNotifierProvider;

  public StoreAndForwardTask_MembersInjector(Provider<Scheduler> mainSchedulerProvider,
      Provider<BadBus> busProvider,
      Provider<Clock> clockProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider,
      Provider<ThreadEnforcer> fileThreadEnforcerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProviderProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider,
      Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider,
      Provider<String> currentUserIdProvider,
      Provider<SerialExecutor> fileExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<StoredPaymentNotifier> storedPaymentNotifierProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.busProvider = busProvider;
    this.clockProvider = clockProvider;
    this.storedPaymentsQueueFactoryProvider = storedPaymentsQueueFactoryProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.forwardedPaymentsProviderProvider = forwardedPaymentsProviderProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.storeAndForwardBillServiceProvider = storeAndForwardBillServiceProvider;
    this.storeAndForwardTasksQueueProviderProvider = storeAndForwardTasksQueueProviderProvider;
    this.transactionLedgerManagerFactoryProvider = transactionLedgerManagerFactoryProvider;
    this.currentUserIdProvider = currentUserIdProvider;
    this.fileExecutorProvider = fileExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storedPaymentNotifierProvider = storedPaymentNotifierProvider;
  }

  public static MembersInjector<StoreAndForwardTask> create(Provider<Scheduler> mainSchedulerProvider,
      Provider<BadBus> busProvider,
      Provider<Clock> clockProvider,
      Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider,
      Provider<ThreadEnforcer> fileThreadEnforcerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<ForwardedPaymentsProvider> forwardedPaymentsProviderProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<StoreAndForwardBillService> storeAndForwardBillServiceProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider,
      Provider<TransactionLedgerManager.Factory> transactionLedgerManagerFactoryProvider,
      Provider<String> currentUserIdProvider,
      Provider<SerialExecutor> fileExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<StoredPaymentNotifier> storedPaymentNotifierProvider) {
    // Arguments go in the constructor's order. The two Scheduler providers share a type, so this
    // order is the only thing telling them apart.
    return new StoreAndForwardTask_MembersInjector(mainSchedulerProvider, busProvider, clockProvider, storedPaymentsQueueFactoryProvider, fileThreadEnforcerProvider, fileSchedulerProvider, forwardedPaymentsProviderProvider, connectivityMonitorProvider, jobManagerProvider, storeAndForwardBillServiceProvider, storeAndForwardTasksQueueProviderProvider, transactionLedgerManagerFactoryProvider, currentUserIdProvider, fileExecutorProvider, mainThreadProvider, storedPaymentNotifierProvider);
  }

  @Override
  public void injectMembers(StoreAndForwardTask instance) {
    // Each get() is called once per injection, so injecting the same task twice replaces every
    // field with newly provided values. The setters are plain assignments, so the order of these
    // calls matters to none of them.
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectBus(instance, busProvider.get());
    injectClock(instance, clockProvider.get());
    injectStoredPaymentsQueueFactory(instance, storedPaymentsQueueFactoryProvider.get());
    injectFileThreadEnforcer(instance, fileThreadEnforcerProvider.get());
    injectFileScheduler(instance, fileSchedulerProvider.get());
    injectForwardedPaymentsProvider(instance, forwardedPaymentsProviderProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectStoreAndForwardBillService(instance, storeAndForwardBillServiceProvider.get());
    injectStoreAndForwardTasksQueueProvider(instance, storeAndForwardTasksQueueProviderProvider.get());
    injectTransactionLedgerManagerFactory(instance, transactionLedgerManagerFactoryProvider.get());
    // Passes the provider, not a value. The task calls get() each time it checks, so it sees who
    // is logged in at that moment, not at injection.
    injectCurrentUserId(instance, currentUserIdProvider);
    injectFileExecutor(instance, fileExecutorProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    injectStoredPaymentNotifier(instance, storedPaymentNotifierProvider.get());
  }

  public static void injectMainScheduler(StoreAndForwardTask instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectBus(StoreAndForwardTask instance, BadBus bus) {
    instance.bus = bus;
  }

  public static void injectClock(StoreAndForwardTask instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectStoredPaymentsQueueFactory(StoreAndForwardTask instance, StoredPaymentsQueueFactory storedPaymentsQueueFactory) {
    instance.storedPaymentsQueueFactory = storedPaymentsQueueFactory;
  }

  public static void injectFileThreadEnforcer(StoreAndForwardTask instance, ThreadEnforcer fileThreadEnforcer) {
    instance.fileThreadEnforcer = fileThreadEnforcer;
  }

  public static void injectFileScheduler(StoreAndForwardTask instance, Scheduler fileScheduler) {
    instance.fileScheduler = fileScheduler;
  }

  public static void injectForwardedPaymentsProvider(StoreAndForwardTask instance, ForwardedPaymentsProvider forwardedPaymentsProvider) {
    instance.forwardedPaymentsProvider = forwardedPaymentsProvider;
  }

  public static void injectConnectivityMonitor(StoreAndForwardTask instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectJobManager(StoreAndForwardTask instance, BackgroundJobManager jobManager) {
    instance.jobManager = jobManager;
  }

  public static void injectStoreAndForwardBillService(StoreAndForwardTask instance, StoreAndForwardBillService storeAndForwardBillService) {
    instance.storeAndForwardBillService = storeAndForwardBillService;
  }

  public static void injectStoreAndForwardTasksQueueProvider(StoreAndForwardTask instance, CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
    instance.storeAndForwardTasksQueueProvider = storeAndForwardTasksQueueProvider;
  }

  public static void injectTransactionLedgerManagerFactory(StoreAndForwardTask instance, TransactionLedgerManager.Factory transactionLedgerManagerFactory) {
    instance.transactionLedgerManagerFactory = transactionLedgerManagerFactory;
  }

  /**
   * Takes Provider<String>, while the task's field is Provider<String?>; both are the same type on
   * the JVM, so the assignment holds.
   */
  public static void injectCurrentUserId(StoreAndForwardTask instance, Provider<String> currentUserId) {
    instance.currentUserId = currentUserId;
  }

  public static void injectFileExecutor(StoreAndForwardTask instance, SerialExecutor fileExecutor) {
    instance.fileExecutor = fileExecutor;
  }

  public static void injectMainThread(StoreAndForwardTask instance, MainThread mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectStoredPaymentNotifier(StoreAndForwardTask instance, StoredPaymentNotifier storedPaymentNotifier) {
    instance.storedPaymentNotifier = storedPaymentNotifier;
  }
}
