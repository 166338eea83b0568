/*
 * Builds QueueBertCardConverter for Dagger and wires in the QueueBertPublicKeyManager it needs.
 * create() makes the factory, and get() resolves the key manager and hands it to newInstance().
 */
package com.squareup.payment;

import com.squareup.payment.offline.QueueBertPublicKeyManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new converter over the provided key manager.
 */
public final class QueueBertCardConverter_Factory implements Factory<QueueBertCardConverter> {
  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;

  public QueueBertCardConverter_Factory(Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
  }

  @Override
  public QueueBertCardConverter get() {
    // The key manager is fetched anew on each get(), so the converter gets whatever instance that
    // binding's scope yields at that moment.
    return newInstance(queueBertPublicKeyManagerProvider.get());
  }

  public static QueueBertCardConverter_Factory create(Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    return new QueueBertCardConverter_Factory(queueBertPublicKeyManagerProvider);
  }

  public static QueueBertCardConverter newInstance(QueueBertPublicKeyManager queueBertPublicKeyManager) {
    return new QueueBertCardConverter(queueBertPublicKeyManager);
  }
}
