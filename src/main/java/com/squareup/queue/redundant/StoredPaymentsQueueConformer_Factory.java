/*
 * Builds StoredPaymentsQueueConformer instances from four providers. get asks each provider for a
 * value and passes the values to newInstance in the constructor's order: queue, listener, file
 * thread executor, corrupt queue recorder. Nothing is fetched until get runs.
 */
package com.squareup.queue.redundant;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.thread.executor.SerialExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger factory for the stored payments queue conformer. */
public final class StoredPaymentsQueueConformer_Factory implements Factory<StoredPaymentsQueueConformer> {
  /**
   * Supplies the redundant queue whose SQLite copy the conformer rewrites.
   */
  private final Provider<RedundantStoredPaymentsQueue> queueProvider;

  /**
   * Typed with StoredPayment itself, so no cast is needed, unlike the RetrofitTask factories.
   */
  private final Provider<QueueConformer.TapeQueueListener<StoredPayment>> listenerProvider;

  /**
   * Supplies the serial executor on which the conformer's scope work and blocking SQLite calls
   * run.
   */
  private final Provider<SerialExecutor> fileThreadExecutorProvider;

  /**
   * Supplies the recorder that receives any RuntimeException thrown while conforming.
   */
  private final Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  public StoredPaymentsQueueConformer_Factory(Provider<RedundantStoredPaymentsQueue> queueProvider,
      Provider<QueueConformer.TapeQueueListener<StoredPayment>> listenerProvider,
      Provider<SerialExecutor> fileThreadExecutorProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    this.queueProvider = queueProvider;
    this.listenerProvider = listenerProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.corruptQueueRecorderProvider = corruptQueueRecorderProvider;
  }

  @Override public StoredPaymentsQueueConformer get() {
    // Each call asks every provider again and returns a new conformer.
    return newInstance(queueProvider.get(), listenerProvider.get(), fileThreadExecutorProvider.get(), corruptQueueRecorderProvider.get());
  }

  public static StoredPaymentsQueueConformer_Factory create(
      Provider<RedundantStoredPaymentsQueue> queueProvider,
      Provider<QueueConformer.TapeQueueListener<StoredPayment>> listenerProvider,
      Provider<SerialExecutor> fileThreadExecutorProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    // Only stores the providers. None of them is asked here.
    return new StoredPaymentsQueueConformer_Factory(queueProvider, listenerProvider, fileThreadExecutorProvider, corruptQueueRecorderProvider);
  }

  public static StoredPaymentsQueueConformer newInstance(RedundantStoredPaymentsQueue queue, QueueConformer.TapeQueueListener<StoredPayment> listener, SerialExecutor fileThreadExecutor, CorruptQueueRecorder corruptQueueRecorder) {
    // The arguments pass straight through, in order.
    return new StoredPaymentsQueueConformer(queue, listener, fileThreadExecutor, corruptQueueRecorder);
  }
}
