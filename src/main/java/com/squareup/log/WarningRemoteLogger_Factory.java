/*
 * Builds WarningRemoteLogger for Dagger. create wraps the CrashReporter provider, get resolves it
 * on each call, and newInstance is the only place that calls the constructor.
 */
package com.squareup.log;

import com.squareup.crash.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() asks the provider for the CrashReporter and builds a new
 * WarningRemoteLogger on it.
 */
public final class WarningRemoteLogger_Factory implements Factory<WarningRemoteLogger> {
  private final Provider<CrashReporter> crashReporterProvider;

  public WarningRemoteLogger_Factory(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public WarningRemoteLogger get() {
    // No instance is cached, so every get yields a new logger, even when the reporter is the same.
    return newInstance(crashReporterProvider.get());
  }

  public static WarningRemoteLogger_Factory create(Provider<CrashReporter> crashReporterProvider) {
    return new WarningRemoteLogger_Factory(crashReporterProvider);
  }

  public static WarningRemoteLogger newInstance(CrashReporter crashReporter) {
    return new WarningRemoteLogger(crashReporter);
  }
}
