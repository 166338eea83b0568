/*
 * Builds ActivityListener instances for Dagger from an Application and a ThreadEnforcer. create
 * only wraps the two providers. Each get() call resolves both providers and hands them to
 * newInstance, so every call yields a new listener.
 */
package com.squareup.android.activity;

import android.app.Application;

import com.squareup.thread.enforcer.ThreadEnforcer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityListener_Factory implements Factory<ActivityListener> {
  private final Provider<Application> applicationProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ActivityListener_Factory(
      Provider<Application> applicationProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.applicationProvider = applicationProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ActivityListener get() {
    return newInstance(applicationProvider.get(), threadEnforcerProvider.get());
  }

  public static ActivityListener_Factory create(
      Provider<Application> applicationProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ActivityListener_Factory(applicationProvider, threadEnforcerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static ActivityListener newInstance(
      Application application, ThreadEnforcer threadEnforcer) {
    return new ActivityListener(application, threadEnforcer);
  }
}
