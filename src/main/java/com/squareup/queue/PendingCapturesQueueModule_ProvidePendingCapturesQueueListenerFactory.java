/*
 * Provides a QueueConformer.TapeQueueListener over raw RetrofitTask, made by
 * PendingCapturesQueueModule.providePendingCapturesQueueListener from a QueueServiceStarter and a
 * ThreadEnforcer. get() reads the starter first, then the enforcer, and passes both on without
 * keeping them.
 */
package com.squareup.queue;

import com.squareup.queue.redundant.QueueConformer;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The listener is typed with raw RetrofitTask, like the raw converter types that the factories in
 * this package use.
 */
public final class PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory implements Factory<QueueConformer.TapeQueueListener<RetrofitTask>> {
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory(Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueConformer.TapeQueueListener<RetrofitTask> get() {
    // A new call to the module on each get(), so the binding's scope decides whether listeners are
    // shared.
    return providePendingCapturesQueueListener(queueServiceStarterProvider.get(), threadEnforcerProvider.get());
  }

  public static PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory create(Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PendingCapturesQueueModule_ProvidePendingCapturesQueueListenerFactory(queueServiceStarterProvider, threadEnforcerProvider);
  }

  public static QueueConformer.TapeQueueListener<RetrofitTask> providePendingCapturesQueueListener(QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
    // Throws rather than return null, so the conformer's listener is never missing.
    return Preconditions.checkNotNullFromProvides(PendingCapturesQueueModule.providePendingCapturesQueueListener(queueServiceStarter, threadEnforcer));
  }
}
