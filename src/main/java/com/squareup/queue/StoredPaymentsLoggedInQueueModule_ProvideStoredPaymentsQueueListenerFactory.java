package com.squareup.queue;

import com.squareup.payment.offline.StoredPayment;
import com.squareup.queue.redundant.QueueConformer;
import com.squareup.thread.enforcer.ThreadEnforcer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory implements Factory<QueueConformer.TapeQueueListener<StoredPayment>> {
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory(Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public QueueConformer.TapeQueueListener<StoredPayment> get() {
    return provideStoredPaymentsQueueListener(queueServiceStarterProvider.get(), threadEnforcerProvider.get());
  }

  public static StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory create(Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueListenerFactory(queueServiceStarterProvider, threadEnforcerProvider);
  }

  public static QueueConformer.TapeQueueListener<StoredPayment> provideStoredPaymentsQueueListener(QueueServiceStarter queueServiceStarter, ThreadEnforcer threadEnforcer) {
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideStoredPaymentsQueueListener(queueServiceStarter, threadEnforcer));
  }
}
