/*
 * Builds StoreAndForwardKeys from the queue bert public key manager and the merchant key manager.
 * get() reads both providers on each call, and newInstance() casts the second one before calling
 * the constructor.
 */
package com.squareup.payment.offline;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new StoreAndForwardKeys. The merchant key manager is not
 * visible outside its package, so it comes in untyped.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StoreAndForwardKeys_Factory implements Factory<StoreAndForwardKeys> {
  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;
  private final Provider merchantKeyManagerProvider;

  public StoreAndForwardKeys_Factory(
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider merchantKeyManagerProvider) {
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
    this.merchantKeyManagerProvider = merchantKeyManagerProvider;
  }

  @Override
  public StoreAndForwardKeys get() {
    return newInstance(queueBertPublicKeyManagerProvider.get(), merchantKeyManagerProvider.get());
  }

  public static StoreAndForwardKeys_Factory create(
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider,
      Provider merchantKeyManagerProvider) {
    return new StoreAndForwardKeys_Factory(queueBertPublicKeyManagerProvider, merchantKeyManagerProvider);
  }

  public static StoreAndForwardKeys newInstance(QueueBertPublicKeyManager queueBertPublicKeyManager,
      Object merchantKeyManager) {
    // The type is unchecked until this cast, so if merchantKeyManagerProvider yields anything but
    // a MerchantKeyManager, get() throws ClassCastException here. A null would pass the cast but
    // be refused by the Kotlin constructor's non-null parameter.
    return new StoreAndForwardKeys(queueBertPublicKeyManager, (MerchantKeyManager) merchantKeyManager);
  }
}
