/*
 * Builds a PersistentAccountStatusService for Dagger from seven providers, resolving them in three
 * different ways. The response cache, crash relay, clock and thread enforcer are fetched eagerly
 * on each get() call. The device id and account status service are wrapped in lazies and created
 * only on first use. The plain String provider is passed through unresolved. Each get() returns a
 * new service with its own lazies.
 */
package com.squareup.accountstatus;

import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentAccountStatusService_Factory
    implements Factory<PersistentAccountStatusService> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<AccountStatusService> accountStatusServiceProvider;

  private final Provider<TransitionalAccountStatusResponseCache> accountStatusResponseCacheProvider;

  private final Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Handed on as a Provider rather than a value, so no String is taken when the service is built;
   * any value comes from this provider later.
   */
  private final Provider<String> sessionTokenProviderProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public PersistentAccountStatusService_Factory(Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AccountStatusService> accountStatusServiceProvider,
      Provider<TransitionalAccountStatusResponseCache> accountStatusResponseCacheProvider,
      Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider,
      Provider<Clock> clockProvider, Provider<String> sessionTokenProviderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.accountStatusServiceProvider = accountStatusServiceProvider;
    this.accountStatusResponseCacheProvider = accountStatusResponseCacheProvider;
    this.crashUserIdentifierRelayProvider = crashUserIdentifierRelayProvider;
    this.clockProvider = clockProvider;
    this.sessionTokenProviderProvider = sessionTokenProviderProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public PersistentAccountStatusService get() {
    // DoubleCheck.lazy calls the wrapped provider on the first get() of the Lazy and returns that
    // same instance on every later get(), synchronizing so concurrent first calls still produce
    // one instance. Because a new Lazy is made on each call here, two services built by this
    // factory do not share these two dependencies through it.
    return new PersistentAccountStatusService(DoubleCheck.lazy(deviceIdProvider),
        DoubleCheck.lazy(accountStatusServiceProvider), accountStatusResponseCacheProvider.get(),
        crashUserIdentifierRelayProvider.get(), clockProvider.get(), sessionTokenProviderProvider,
        threadEnforcerProvider.get());
  }

  /**
   * Static entry point that takes the same seven providers in the constructor's order.
   */
  public static PersistentAccountStatusService_Factory create(
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<AccountStatusService> accountStatusServiceProvider,
      Provider<TransitionalAccountStatusResponseCache> accountStatusResponseCacheProvider,
      Provider<CrashUserIdentifierRelay> crashUserIdentifierRelayProvider,
      Provider<Clock> clockProvider, Provider<String> sessionTokenProviderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new PersistentAccountStatusService_Factory(deviceIdProvider,
        accountStatusServiceProvider, accountStatusResponseCacheProvider,
        crashUserIdentifierRelayProvider, clockProvider, sessionTokenProviderProvider,
        threadEnforcerProvider);
  }
}
