package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.redundant.RedundantStoredPaymentsQueue;
import com.squareup.queue.sqlite.SqliteStoredPaymentsQueue;
import com.squareup.queue.sqlite.StoredPaymentsMonitor;
import com.squareup.thread.FileThread;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.user.UserId;

import dagger.Provides;

/** The logged-in user's payments stored offline, and what watches them. */
@dagger.Module
public abstract class StoredPaymentsLoggedInQueueModule {
  @Provides static StoredPaymentsQueue provideStoredPaymentsQueue(@UserId String userId,
      StoredPaymentsQueueFactory storedPaymentsQueueFactory) {
    return storedPaymentsQueueFactory.getStoredPaymentsQueue(userId);
  }

  /** Reads the monitor from whichever kind of queue the user's payments are kept in. */
  @Provides static StoredPaymentsMonitor provideStoredPaymentsMonitor(StoredPaymentsQueue queue) {
    if (queue instanceof RedundantStoredPaymentsQueue) {
      return ((RedundantStoredPaymentsQueue) queue).getSqliteQueue();
    } else if (queue instanceof SqliteStoredPaymentsQueue) {
      return ((SqliteStoredPaymentsQueue) queue).getSqliteQueue();
    }
    throw new IllegalStateException("Unknown stored payments queue type: " + queue);
  }

  /** The user's stored payments in their tape file with its SQLite copy, for the conformer. */
  @Provides static RedundantStoredPaymentsQueue provideRedundantStoredPaymentsQueue(
      @UserId String userId, StoredPaymentsQueueFactory storedPaymentsQueueFactory) {
    return (RedundantStoredPaymentsQueue)
        storedPaymentsQueueFactory.getRedundantStoredPaymentsQueue(userId);
  }

  /** Starts the queue service when a payment is stored; stored payments are kept on the file thread. */
  @Provides static QueueConformer.TapeQueueListener<StoredPayment> provideStoredPaymentsQueueListener(
      QueueServiceStarter queueServiceStarter, @FileThread ThreadEnforcer threadEnforcer) {
    return new QueueConformer.TapeQueueListener<>(queueServiceStarter, threadEnforcer);
  }
}
