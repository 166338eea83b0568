/*
 * Builds EnqueueStoredPaymentRunner for Dagger from eight providers: get() reads each one and
 * hands the values, in constructor order, to newInstance, which calls the runner's constructor.
 * The factory keeps no instance itself, so the one-per-login scope marked on the runner has to
 * come from the component around it.
 */
package com.squareup.payment.offline;

import com.squareup.badbus.BadBus;
import com.squareup.payment.ledger.TransactionLedgerManager;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.queue.StoredPaymentsQueue;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new runner from the provided values.
 */
public final class EnqueueStoredPaymentRunner_Factory implements Factory<EnqueueStoredPaymentRunner> {
  private final Provider<BadBus> busProvider;
  /**
   * The wildcard accepts a provider of any Executor subtype; the value it yields is passed on as a
   * plain Executor.
   */
  private final Provider<? extends Executor> fileExecutorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<AccountStatusSettings> settingsProvider;
  /**
   * A bare String; the user-id qualifier sits on the runner's constructor, so which string arrives
   * here is decided by the binding wired in, not by this type.
   */
  private final Provider<String> userIdProvider;
  private final Provider<StoredPaymentsQueue> storedPaymentsQueueProvider;
  /**
   * A provider of the queue provider: the runner keeps the queue provider and calls its get() only
   * when a payment is stored, on the main thread.
   */
  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider;
  /**
   * Supplies the ledger that the runner writes each stored payment's key to on the file thread.
   */
  private final Provider<TransactionLedgerManager> transactionLedgerManagerProvider;

  public EnqueueStoredPaymentRunner_Factory(Provider<BadBus> busProvider,
      Provider<? extends Executor> fileExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<String> userIdProvider,
      Provider<StoredPaymentsQueue> storedPaymentsQueueProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    this.busProvider = busProvider;
    this.fileExecutorProvider = fileExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.settingsProvider = settingsProvider;
    this.userIdProvider = userIdProvider;
    this.storedPaymentsQueueProvider = storedPaymentsQueueProvider;
    this.storeAndForwardTasksQueueProviderProvider = storeAndForwardTasksQueueProviderProvider;
    this.transactionLedgerManagerProvider = transactionLedgerManagerProvider;
  }

  @Override
  public EnqueueStoredPaymentRunner get() {
    // Each provider is read on every call, so a second get() builds a runner with freshly provided
    // dependencies.
    return newInstance(busProvider.get(),
      fileExecutorProvider.get(),
      mainThreadProvider.get(),
      settingsProvider.get(),
      userIdProvider.get(),
      storedPaymentsQueueProvider.get(),
      storeAndForwardTasksQueueProviderProvider.get(),
      transactionLedgerManagerProvider.get());
  }

  public static EnqueueStoredPaymentRunner_Factory create(Provider<BadBus> busProvider,
      Provider<? extends Executor> fileExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<String> userIdProvider,
      Provider<StoredPaymentsQueue> storedPaymentsQueueProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider,
      Provider<TransactionLedgerManager> transactionLedgerManagerProvider) {
    return new EnqueueStoredPaymentRunner_Factory(busProvider,
      fileExecutorProvider,
      mainThreadProvider,
      settingsProvider,
      userIdProvider,
      storedPaymentsQueueProvider,
      storeAndForwardTasksQueueProviderProvider,
      transactionLedgerManagerProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it bypasses every provider.
   */
  public static EnqueueStoredPaymentRunner newInstance(BadBus bus,
      Executor fileExecutor,
      MainThread mainThread,
      AccountStatusSettings settings,
      String userId,
      StoredPaymentsQueue storedPaymentsQueue,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider,
      TransactionLedgerManager transactionLedgerManager) {
    return new EnqueueStoredPaymentRunner(bus,
      fileExecutor,
      mainThread,
      settings,
      userId,
      storedPaymentsQueue,
      storeAndForwardTasksQueueProvider,
      transactionLedgerManager);
  }
}
