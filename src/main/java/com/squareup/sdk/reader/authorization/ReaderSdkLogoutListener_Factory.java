/*
 * Builds ReaderSdkLogoutListener instances for Dagger from providers of a LegacyAuthenticator and
 * a ForegroundActivityProvider. create only stores the two providers, get resolves them, and
 * newInstance calls the constructor with values the caller already holds.
 */
package com.squareup.sdk.reader.authorization;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.util.ForegroundActivityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReaderSdkLogoutListener_Factory implements Factory<ReaderSdkLogoutListener> {
  private final Provider<LegacyAuthenticator> authenticatorProvider;
  private final Provider<ForegroundActivityProvider> activityProvider;

  public ReaderSdkLogoutListener_Factory(Provider<LegacyAuthenticator> authenticatorProvider, Provider<ForegroundActivityProvider> activityProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ReaderSdkLogoutListener get() {
    // Both providers are read at each call, not when the factory is made, and every call
    // constructs a new listener.
    return newInstance(authenticatorProvider.get(), activityProvider.get());
  }

  public static ReaderSdkLogoutListener_Factory create(Provider<LegacyAuthenticator> authenticatorProvider, Provider<ForegroundActivityProvider> activityProvider) {
    return new ReaderSdkLogoutListener_Factory(authenticatorProvider, activityProvider);
  }

  public static ReaderSdkLogoutListener newInstance(LegacyAuthenticator authenticator, ForegroundActivityProvider activityProvider) {
    return new ReaderSdkLogoutListener(authenticator, activityProvider);
  }
}
