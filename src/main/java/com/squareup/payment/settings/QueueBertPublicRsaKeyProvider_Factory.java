/*
 * Supplies QueueBertPublicRsaKeyProvider instances for Dagger. get() takes the current account
 * status settings and key manager from their providers and passes both to newInstance, which calls
 * the constructor. create() only wraps the two providers.
 */
package com.squareup.payment.settings;

import com.squareup.payment.offline.QueueBertPublicKeyManager;
import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new key provider from the provided values.
 */
public final class QueueBertPublicRsaKeyProvider_Factory implements Factory<QueueBertPublicRsaKeyProvider> {
  /**
   * Read anew on every get(), so each key provider receives whatever account status settings the
   * provider returns at that moment.
   */
  private final Provider<AccountStatusSettings> accountStatusProviderProvider;
  private final Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider;

  public QueueBertPublicRsaKeyProvider_Factory(Provider<AccountStatusSettings> accountStatusProviderProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    this.accountStatusProviderProvider = accountStatusProviderProvider;
    this.queueBertPublicKeyManagerProvider = queueBertPublicKeyManagerProvider;
  }

  @Override
  public QueueBertPublicRsaKeyProvider get() {
    return newInstance(accountStatusProviderProvider.get(),
      queueBertPublicKeyManagerProvider.get());
  }

  public static QueueBertPublicRsaKeyProvider_Factory create(Provider<AccountStatusSettings> accountStatusProviderProvider,
      Provider<QueueBertPublicKeyManager> queueBertPublicKeyManagerProvider) {
    return new QueueBertPublicRsaKeyProvider_Factory(accountStatusProviderProvider,
      queueBertPublicKeyManagerProvider);
  }

  /**
   * Lets a caller holding both values build the key provider directly; the arguments go to the
   * constructor in this order.
   */
  public static QueueBertPublicRsaKeyProvider newInstance(AccountStatusSettings accountStatusProvider,
      QueueBertPublicKeyManager queueBertPublicKeyManager) {
    return new QueueBertPublicRsaKeyProvider(accountStatusProvider, queueBertPublicKeyManager);
  }
}
