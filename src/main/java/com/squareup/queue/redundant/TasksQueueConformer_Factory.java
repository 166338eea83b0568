/*
 * Builds TasksQueueConformer instances from four providers. get asks every provider and passes the
 * values to newInstance in the constructor's order: queue, listener, main thread, corrupt queue
 * recorder. create and the constructor only store the providers.
 */
package com.squareup.queue.redundant;

import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. The listener comes raw, as the tasks queue module provides it.
 */
public final class TasksQueueConformer_Factory implements Factory<TasksQueueConformer> {
  /**
   * Supplies the redundant tasks queue that the conformer reads and rewrites.
   */
  private final Provider<RedundantRetrofitQueue> queueProvider;

  /**
   * Raw RetrofitTask type, matching how the listener is bound.
   */
  private final Provider<QueueConformer.TapeQueueListener<RetrofitTask>> listenerProvider;

  /**
   * Supplies the main thread, which becomes the conformer's executor.
   */
  private final Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the recorder that gets any RuntimeException thrown while conforming.
   */
  private final Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  public TasksQueueConformer_Factory(Provider<RedundantRetrofitQueue> queueProvider,
      Provider<QueueConformer.TapeQueueListener<RetrofitTask>> listenerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    this.queueProvider = queueProvider;
    this.listenerProvider = listenerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.corruptQueueRecorderProvider = corruptQueueRecorderProvider;
  }

  @Override public TasksQueueConformer get() {
    // Every call asks the providers again and builds a new conformer.
    return newInstance(queueProvider.get(), listenerProvider.get(), mainThreadProvider.get(), corruptQueueRecorderProvider.get());
  }

  public static TasksQueueConformer_Factory create(
      Provider<RedundantRetrofitQueue> queueProvider,
      Provider<QueueConformer.TapeQueueListener<RetrofitTask>> listenerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    // Only wraps the providers. No value is fetched here.
    return new TasksQueueConformer_Factory(queueProvider, listenerProvider, mainThreadProvider, corruptQueueRecorderProvider);
  }

  public static TasksQueueConformer newInstance(RedundantRetrofitQueue queue, QueueConformer.TapeQueueListener<RetrofitTask> listener, MainThread mainThread, CorruptQueueRecorder corruptQueueRecorder) {
    // The raw cast lets the RetrofitTask-typed listener fit the constructor's
    // TapeQueueListener<RetrofitTask<*>> parameter. Because generics are erased, no run-time check
    // happens.
    return new TasksQueueConformer(queue, (QueueConformer.TapeQueueListener) listener, mainThread, corruptQueueRecorder);
  }
}
