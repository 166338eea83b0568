/*
 * Dagger factory for the logged-in user's stored payments queue. Each get() passes the current
 * user id and the queue factory to the module, which returns the factory's queue for that id.
 */
package com.squareup.queue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory implements Factory<StoredPaymentsQueue> {
  private final Provider<String> userIdProvider;
  private final Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider;

  public StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory(Provider<String> userIdProvider, Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    this.userIdProvider = userIdProvider;
    this.storedPaymentsQueueFactoryProvider = storedPaymentsQueueFactoryProvider;
  }

  @Override
  public StoredPaymentsQueue get() {
    // Both providers are read on every call, so if the user id provider changes its value, the
    // next call asks for the queue of the new id.
    return provideStoredPaymentsQueue(userIdProvider.get(), storedPaymentsQueueFactoryProvider.get());
  }

  public static StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory create(Provider<String> userIdProvider, Provider<StoredPaymentsQueueFactory> storedPaymentsQueueFactoryProvider) {
    return new StoredPaymentsLoggedInQueueModule_ProvideStoredPaymentsQueueFactory(userIdProvider, storedPaymentsQueueFactoryProvider);
  }

  public static StoredPaymentsQueue provideStoredPaymentsQueue(String userId, StoredPaymentsQueueFactory storedPaymentsQueueFactory) {
    // A null from the module becomes a NullPointerException here instead of reaching the code that
    // receives the queue.
    return Preconditions.checkNotNullFromProvides(StoredPaymentsLoggedInQueueModule.provideStoredPaymentsQueue(userId, storedPaymentsQueueFactory));
  }
}
