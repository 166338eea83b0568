/*
 * Connects Dagger to LogModule.crashUserIdentifierRelay. create keeps the two providers, get
 * resolves both on each call, and the static method calls the module and rejects a null. No result
 * is cached, so every get yields a fresh Scoped from the module.
 */
package com.squareup.log;

import com.squareup.crash.CrashReporter;
import com.squareup.crash.CrashUserIdentifierRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import shadow.mortar.Scoped;

/**
 * Dagger factory; every get() resolves both providers and builds a new Scoped that hands the
 * relay's user identifiers to the crash reporter.
 */
public final class LogModule_CrashUserIdentifierRelayFactory implements Factory<Scoped> {
  private final Provider<CrashUserIdentifierRelay> userIdentifierRelayProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public LogModule_CrashUserIdentifierRelayFactory(
      Provider<CrashUserIdentifierRelay> userIdentifierRelayProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.userIdentifierRelayProvider = userIdentifierRelayProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public Scoped get() {
    // The relay is resolved before the crash reporter, in the static method's parameter order.
    return crashUserIdentifierRelay(userIdentifierRelayProvider.get(), crashReporterProvider.get());
  }

  public static LogModule_CrashUserIdentifierRelayFactory create(
      Provider<CrashUserIdentifierRelay> userIdentifierRelayProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // Each call makes a new factory around the same two providers.
    return new LogModule_CrashUserIdentifierRelayFactory(userIdentifierRelayProvider,
        crashReporterProvider);
  }

  public static Scoped crashUserIdentifierRelay(CrashUserIdentifierRelay userIdentifierRelay,
      CrashReporter crashReporter) {
    // A null from the module throws a NullPointerException carrying this message instead of
    // reaching Dagger.
    return Preconditions.checkNotNull(
        LogModule.crashUserIdentifierRelay(userIdentifierRelay, crashReporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
