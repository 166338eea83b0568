/*
 * Builds a LegacyAccountStatusResponseCache for Dagger. It takes the LogInResponseCache from its
 * provider on each get() call, so each call returns a new instance. create() is the static way to
 * build the factory.
 */
package com.squareup.accountstatus;

import com.squareup.account.LogInResponseCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyAccountStatusResponseCache_Factory
    implements Factory<LegacyAccountStatusResponseCache> {
  private final Provider<LogInResponseCache> cacheProvider;

  public LegacyAccountStatusResponseCache_Factory(Provider<LogInResponseCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public LegacyAccountStatusResponseCache get() {
    return new LegacyAccountStatusResponseCache(cacheProvider.get());
  }

  public static LegacyAccountStatusResponseCache_Factory create(
      Provider<LogInResponseCache> cacheProvider) {
    return new LegacyAccountStatusResponseCache_Factory(cacheProvider);
  }
}
