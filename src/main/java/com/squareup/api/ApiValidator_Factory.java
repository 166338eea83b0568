/*
 * Dagger factory that builds an ApiValidator from six providers. The constructor only stores the
 * providers. Each get() asks every provider for a value at that moment and passes the values to
 * newInstance, in the order the ApiValidator constructor takes them. newInstance then builds a new
 * ApiValidator. The static create wraps providers in a factory, and newInstance builds directly
 * from values a caller already holds.
 */
package com.squareup.api;

import android.content.res.Resources;
import com.squareup.account.FileBackedAuthenticator;
import com.squareup.settings.server.AccountStatusSettings;
import dagger.internal.Factory;
import javax.inject.Provider;
import shadow.com.squareup.mortar.LoggedInMortarContext;

public final class ApiValidator_Factory implements Factory<ApiValidator> {
  /**
   * The wildcard lets a provider of any LoggedInMortarContext subtype be bound here.
   */
  private final Provider<? extends LoggedInMortarContext> loggedInMortarContextProvider;
  private final Provider<FileBackedAuthenticator> authenticatorProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * Its Boolean is unboxed into newInstance's boolean parameter, so a provider that returns null
   * makes get() throw a NullPointerException.
   */
  private final Provider<Boolean> isReaderSdkProvider;
  private final Provider<ClientSettingsValidator> clientSettingsValidatorProvider;
  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  public ApiValidator_Factory(Provider<? extends LoggedInMortarContext> loggedInMortarContextProvider, Provider<FileBackedAuthenticator> authenticatorProvider, Provider<Resources> resourcesProvider, Provider<Boolean> isReaderSdkProvider, Provider<ClientSettingsValidator> clientSettingsValidatorProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.clientSettingsValidatorProvider = clientSettingsValidatorProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
  }

  @Override
  public ApiValidator get() {
    // The providers are read left to right on every call, and none of their values is kept between
    // calls.
    return newInstance(loggedInMortarContextProvider.get(), authenticatorProvider.get(), resourcesProvider.get(), isReaderSdkProvider.get(), clientSettingsValidatorProvider.get(), accountStatusSettingsProvider.get());
  }

  public static ApiValidator_Factory create(Provider<? extends LoggedInMortarContext> loggedInMortarContextProvider, Provider<FileBackedAuthenticator> authenticatorProvider, Provider<Resources> resourcesProvider, Provider<Boolean> isReaderSdkProvider, Provider<ClientSettingsValidator> clientSettingsValidatorProvider, Provider<AccountStatusSettings> accountStatusSettingsProvider) {
    return new ApiValidator_Factory(loggedInMortarContextProvider, authenticatorProvider, resourcesProvider, isReaderSdkProvider, clientSettingsValidatorProvider, accountStatusSettingsProvider);
  }

  /**
   * The arguments go to the constructor unchanged and in the same order, so a caller that already
   * holds the values can skip the providers.
   */
  public static ApiValidator newInstance(LoggedInMortarContext loggedInMortarContext, FileBackedAuthenticator authenticator, Resources resources, boolean isReaderSdk, ClientSettingsValidator clientSettingsValidator, AccountStatusSettings accountStatusSettings) {
    return new ApiValidator(loggedInMortarContext, authenticator, resources, isReaderSdk, clientSettingsValidator, accountStatusSettings);
  }
}
