/*
 * Builds PendingCapturesQueueConformer instances from five providers. get asks every provider for
 * a value and passes the values to newInstance in the constructor's order: features, queue,
 * listener, main thread, corrupt queue recorder. create and the constructor only store the
 * providers, so no value is fetched until get runs.
 */
package com.squareup.queue.redundant;

import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. The listener comes raw, as the pending captures module provides it.
 */
public final class PendingCapturesQueueConformer_Factory implements Factory<PendingCapturesQueueConformer> {
  /**
   * Supplies the feature flags that the conformer checks when its scope is entered, to decide
   * whether to skip conforming.
   */
  private final Provider<Features> featuresProvider;

  /**
   * Supplies the redundant queue whose tape the conformer reads and whose SQLite copy it may
   * rewrite.
   */
  private final Provider<RedundantRetrofitQueue> queueProvider;

  /**
   * Typed with the raw RetrofitTask, which matches how the listener is bound.
   */
  private final Provider<QueueConformer.TapeQueueListener<RetrofitTask>> listenerProvider;

  /**
   * The main thread is the executor that the conformer's scope work runs on.
   */
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  public PendingCapturesQueueConformer_Factory(Provider<Features> featuresProvider,
      Provider<RedundantRetrofitQueue> queueProvider,
      Provider<QueueConformer.TapeQueueListener<RetrofitTask>> listenerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    this.featuresProvider = featuresProvider;
    this.queueProvider = queueProvider;
    this.listenerProvider = listenerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.corruptQueueRecorderProvider = corruptQueueRecorderProvider;
  }

  /**
   * Every provider is asked on each call, so each call builds a new conformer. Any sharing across
   * calls comes from whoever holds this factory.
   */
  @Override public PendingCapturesQueueConformer get() {
    return newInstance(featuresProvider.get(), queueProvider.get(), listenerProvider.get(), mainThreadProvider.get(), corruptQueueRecorderProvider.get());
  }

  public static PendingCapturesQueueConformer_Factory create(
      Provider<Features> featuresProvider,
      Provider<RedundantRetrofitQueue> queueProvider,
      Provider<QueueConformer.TapeQueueListener<RetrofitTask>> listenerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider) {
    return new PendingCapturesQueueConformer_Factory(featuresProvider, queueProvider, listenerProvider, mainThreadProvider, corruptQueueRecorderProvider);
  }

  public static PendingCapturesQueueConformer newInstance(Features features, RedundantRetrofitQueue queue, QueueConformer.TapeQueueListener<RetrofitTask> listener, MainThread mainThread, CorruptQueueRecorder corruptQueueRecorder) {
    // The cast to the raw listener type lets the RetrofitTask-typed listener reach a parameter
    // declared as TapeQueueListener<RetrofitTask<*>>. Because generics are erased, nothing is
    // checked at run time.
    return new PendingCapturesQueueConformer(features, queue, (QueueConformer.TapeQueueListener) listener, mainThread, corruptQueueRecorder);
  }
}
