/*
 * Forwards Dagger's request for a CrashBreadcrumbLogger to LogModule.Prod, passing the
 * CrashReporter it resolves. create builds the factory around the provider, and the static method
 * makes the module call with a null check.
 */
package com.squareup.log;

import com.squareup.crash.CrashReporter;
import com.squareup.crash.internal.CrashBreadcrumbLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory; every get() asks the provider for the CrashReporter, which must be the
 * BugsnagCrashReporter, and returns it as the breadcrumb logger.
 */
public final class LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory
    implements Factory<CrashBreadcrumbLogger> {
  private final Provider<CrashReporter> crashReporterProvider;

  public LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory(
      Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CrashBreadcrumbLogger get() {
    // The provider is asked on every get, so whether the same logger comes back depends on the
    // provider's binding, not on this factory.
    return provideCrashBreadcrumbLogger(crashReporterProvider.get());
  }

  public static LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory create(
      Provider<CrashReporter> crashReporterProvider) {
    return new LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory(crashReporterProvider);
  }

  public static CrashBreadcrumbLogger provideCrashBreadcrumbLogger(CrashReporter crashReporter) {
    // A null from the module throws here with this message.
    return Preconditions.checkNotNull(LogModule.Prod.provideCrashBreadcrumbLogger(crashReporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
