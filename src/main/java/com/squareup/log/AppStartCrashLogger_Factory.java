/*
 * Supplies AppStartCrashLogger instances to Dagger. It passes the AppStart Provider itself rather
 * than a resolved AppStart, so the logger decides when, or whether, to call get().
 */
package com.squareup.log;

import com.squareup.perf.AppStart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartCrashLogger_Factory implements Factory<AppStartCrashLogger> {
  private final Provider<AppStart> appStartProvider;

  public AppStartCrashLogger_Factory(Provider<AppStart> appStartProvider) {
    this.appStartProvider = appStartProvider;
  }

  @Override
  public AppStartCrashLogger get() {
    // No get() here, so building the logger never forces AppStart to be created.
    return newInstance(appStartProvider);
  }

  public static AppStartCrashLogger_Factory create(Provider<AppStart> appStartProvider) {
    return new AppStartCrashLogger_Factory(appStartProvider);
  }

  public static AppStartCrashLogger newInstance(Provider<AppStart> appStartProvider) {
    return new AppStartCrashLogger(appStartProvider);
  }
}
