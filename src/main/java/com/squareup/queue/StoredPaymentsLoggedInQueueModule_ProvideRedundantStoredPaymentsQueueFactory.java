package com.squareup.queue;

import com.squareup.queue.redundant.RedundantStoredPaymentsQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory implements Factory<RedundantStoredPaymentsQueue> {
  private final Provider<String> userIdProvider;
  private final Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory(Provider<String> userIdProvider, Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    this.userIdProvider = userIdProvider;
    this.storedPaymentsQueueFactoryProvider = storedPaymentsQueueFactoryProvider;
  }

  @Override
  public RedundantStoredPaymentsQueue get() {
    return provideRedundantStoredPaymentsQueue(userIdProvider.get(), storedPaymentsQueueFactoryProvider.get());
  }

  public static StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory create(Provider<String> userIdProvider, Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideRedundantStoredPaymentsQueueFactory(userIdProvider, storedPaymentsQueueFactoryProvider);
  }

  public static RedundantStoredPaymentsQueue provideRedundantStoredPaymentsQueue(String userId, StoredPaymentsQueueFactory storedPaymentsQueueFactory) {
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideRedundantStoredPaymentsQueue(userId, storedPaymentsQueueFactory));
  }
}
