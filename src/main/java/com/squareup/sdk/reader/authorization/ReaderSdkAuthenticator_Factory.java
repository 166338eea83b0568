/*
 * Supplies ReaderSdkAuthenticator objects to the graph from nine providers. The factory keeps
 * providers instead of values, so nothing is built when the factory is made. Each get() resolves
 * all nine at that moment and passes them in constructor order through newInstance, so every call
 * builds a new authenticator. create() only wraps the constructor, and newInstance serves callers
 * that already hold the values.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.analytics.Analytics;
import com.squareup.sdk.reader.ClientIdProvider;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.server.sdk.ReaderSdkAuthorizationService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.util.Unique;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds no cached result, so it applies no scoping itself.
 */
public final class ReaderSdkAuthenticator_Factory implements Factory<ReaderSdkAuthenticator> {
  private final Provider<LegacyAuthenticator> authenticatorProvider;
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusService> accountStatusServiceProvider;
  private final Provider<Unique> uniqueProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<Analytics> analyticsProvider;
  /**
   * Despite its name, this field holds a Provider of ClientIdProvider, and get() calls it to
   * obtain the ClientIdProvider itself.
   */
  private final Provider<ClientIdProvider> clientIdProvider;
  private final Provider<ReaderSdkAuthorizationService> readerSdkAuthorizationServiceProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  /**
   * Stores each provider without calling it.
   */
  public ReaderSdkAuthenticator_Factory(Provider<LegacyAuthenticator> authenticatorProvider, Provider<Res> resProvider, Provider<AccountStatusService> accountStatusServiceProvider, Provider<Unique> uniqueProvider, Provider<Clock> clockProvider, Provider<Analytics> analyticsProvider, Provider<ClientIdProvider> clientIdProvider, Provider<ReaderSdkAuthorizationService> readerSdkAuthorizationServiceProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.resProvider = resProvider;
    this.accountStatusServiceProvider = accountStatusServiceProvider;
    this.uniqueProvider = uniqueProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.clientIdProvider = clientIdProvider;
    this.readerSdkAuthorizationServiceProvider = readerSdkAuthorizationServiceProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public ReaderSdkAuthenticator get() {
    // The values are fetched left to right, so on every get() the providers are called in this
    // order, each one once.
    return newInstance(authenticatorProvider.get(), resProvider.get(), accountStatusServiceProvider.get(), uniqueProvider.get(), clockProvider.get(), analyticsProvider.get(), clientIdProvider.get(), readerSdkAuthorizationServiceProvider.get(), accountStatusSettingsProvider.get());
  }

  /**
   * Builds a new factory each time it is called and holds no shared instance, unlike the stateless
   * factories.
   */
  public static ReaderSdkAuthenticator_Factory create(Provider<LegacyAuthenticator> authenticatorProvider, Provider<Res> resProvider, Provider<AccountStatusService> accountStatusServiceProvider, Provider<Unique> uniqueProvider, Provider<Clock> clockProvider, Provider<Analytics> analyticsProvider, Provider<ClientIdProvider> clientIdProvider, Provider<ReaderSdkAuthorizationService> readerSdkAuthorizationServiceProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new ReaderSdkAuthenticator_Factory(authenticatorProvider, resProvider, accountStatusServiceProvider, uniqueProvider, clockProvider, analyticsProvider, clientIdProvider, readerSdkAuthorizationServiceProvider, accountStatusSettingsProvider);
  }

  /**
   * Passes the nine values straight to the constructor in the same order, unchanged.
   */
  public static ReaderSdkAuthenticator newInstance(LegacyAuthenticator authenticator, Res res, AccountStatusService accountStatusService, Unique unique, Clock clock, Analytics analytics, ClientIdProvider clientIdProvider, ReaderSdkAuthorizationService readerSdkAuthorizationService, AccountStatusSettings accountStatusSettings) {
    return new ReaderSdkAuthenticator(authenticator, res, accountStatusService, unique, clock, analytics, clientIdProvider, readerSdkAuthorizationService, accountStatusSettings);
  }
}
