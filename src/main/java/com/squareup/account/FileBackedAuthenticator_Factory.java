/*
 * Builds FileBackedAuthenticator instances for Dagger from seven providers. get() draws one value
 * from each provider per call and passes them, in constructor order, to newInstance, which is also
 * usable directly when the dependencies already exist. Whether dependencies are shared between
 * instances depends on how each provider was bound, not on this class.
 */
package com.squareup.account;

import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.queue.CorruptQueueRecorder;
import com.squareup.server.account.LogoutService;
import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from the providers it holds, so one factory can serve any number of get() calls.
 */
public final class FileBackedAuthenticator_Factory implements Factory<FileBackedAuthenticator> {
  private final Provider<PersistentAccountService> accountServiceProvider;

  private final Provider<PersistentAccountStatusService> accountStatusServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies an AnalyticsEnvironment, passed on as the authenticator's analyticsUpdater argument.
   */
  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<LogoutService> logoutServiceProvider;

  private final Provider<CorruptQueueRecorder> corruptQueueRecorderProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public FileBackedAuthenticator_Factory(
      Provider<PersistentAccountService> accountServiceProvider,
      Provider<PersistentAccountStatusService> accountStatusServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<LogoutService> logoutServiceProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.accountStatusServiceProvider = accountStatusServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsUpdaterProvider = analyticsUpdaterProvider;
    this.logoutServiceProvider = logoutServiceProvider;
    this.corruptQueueRecorderProvider = corruptQueueRecorderProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public FileBackedAuthenticator get() {
    // Each provider is invoked exactly once per call, so a provider that creates new objects
    // yields fresh dependencies for every authenticator built.
    return newInstance(accountServiceProvider.get(), accountStatusServiceProvider.get(), analyticsProvider.get(), analyticsUpdaterProvider.get(), logoutServiceProvider.get(), corruptQueueRecorderProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor; it only wraps the
   * providers and resolves none of them.
   */
  public static FileBackedAuthenticator_Factory create(
      Provider<PersistentAccountService> accountServiceProvider,
      Provider<PersistentAccountStatusService> accountStatusServiceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<LogoutService> logoutServiceProvider,
      Provider<CorruptQueueRecorder> corruptQueueRecorderProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new FileBackedAuthenticator_Factory(accountServiceProvider, accountStatusServiceProvider, analyticsProvider, analyticsUpdaterProvider, logoutServiceProvider, corruptQueueRecorderProvider, threadEnforcerProvider);
  }

  /**
   * The argument order here must match the FileBackedAuthenticator constructor, because the values
   * are forwarded positionally.
   */
  public static FileBackedAuthenticator newInstance(PersistentAccountService accountService,
      PersistentAccountStatusService accountStatusService, Analytics analytics,
      AnalyticsEnvironment analyticsUpdater, LogoutService logoutService,
      CorruptQueueRecorder corruptQueueRecorder, ThreadEnforcer threadEnforcer) {
    return new FileBackedAuthenticator(accountService, accountStatusService, analytics, analyticsUpdater, logoutService, corruptQueueRecorder, threadEnforcer);
  }
}
