/*
 * Supplies QueueBertStoreAndForwardKeyProvider instances for Dagger from a single
 * AccountStatusSettings provider, resolved at each get() and handed to the constructor through
 * newInstance.
 */
package com.squareup.payment.settings;

import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new QueueBertStoreAndForwardKeyProvider.
 */
public final class QueueBertStoreAndForwardKeyProvider_Factory implements Factory<QueueBertStoreAndForwardKeyProvider> {
  /**
   * The only dependency; it is not called until get().
   */
  private final Provider<AccountStatusSettings> arg0Provider;

  public QueueBertStoreAndForwardKeyProvider_Factory(Provider<AccountStatusSettings> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public QueueBertStoreAndForwardKeyProvider get() {
    return newInstance(arg0Provider.get());
  }

  public static QueueBertStoreAndForwardKeyProvider_Factory create(Provider<AccountStatusSettings> arg0Provider) {
    return new QueueBertStoreAndForwardKeyProvider_Factory(arg0Provider);
  }

  public static QueueBertStoreAndForwardKeyProvider newInstance(AccountStatusSettings arg0) {
    return new QueueBertStoreAndForwardKeyProvider(arg0);
  }
}
