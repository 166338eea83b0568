/*
 * Supplies ReaderSdkAdditionalCrashLogger to Dagger from providers of analytics, the authorization
 * manager and the foreground activity provider. create keeps the three providers, and get pulls
 * one value from each in constructor order and hands them to newInstance. newInstance also serves
 * callers that already hold the values.
 */
package com.squareup.sdk.reader.log;

import com.squareup.analytics.Analytics;
import com.squareup.sdk.reader.authorization.AuthorizationManager;
import com.squareup.util.ForegroundActivityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReaderSdkAdditionalCrashLogger_Factory implements Factory<ReaderSdkAdditionalCrashLogger> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AuthorizationManager> authorizationManagerProvider;
  private final Provider<ForegroundActivityProvider> activityProvider;

  public ReaderSdkAdditionalCrashLogger_Factory(Provider<Analytics> analyticsProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<ForegroundActivityProvider> activityProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ReaderSdkAdditionalCrashLogger get() {
    // No instance is cached here: every get builds a new logger, so any sharing comes from how the
    // graph scopes this factory or its providers.
    return newInstance(analyticsProvider.get(), authorizationManagerProvider.get(), activityProvider.get());
  }

  public static ReaderSdkAdditionalCrashLogger_Factory create(Provider<Analytics> analyticsProvider, Provider<AuthorizationManager> authorizationManagerProvider, Provider<ForegroundActivityProvider> activityProvider) {
    return new ReaderSdkAdditionalCrashLogger_Factory(analyticsProvider, authorizationManagerProvider, activityProvider);
  }

  public static ReaderSdkAdditionalCrashLogger newInstance(Analytics analytics, AuthorizationManager authorizationManager, ForegroundActivityProvider activityProvider) {
    return new ReaderSdkAdditionalCrashLogger(analytics, authorizationManager, activityProvider);
  }
}
