/*
 * Supplies DefaultIntentAvailabilityManager instances for injection, reading the Application from
 * its provider when get() runs rather than at construction, so the provider is asked once per
 * manager made.
 */
package com.squareup.intents;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new DefaultIntentAvailabilityManager.
 */
public final class DefaultIntentAvailabilityManager_Factory implements Factory<DefaultIntentAvailabilityManager> {
  private final Provider<Application> applicationProvider;

  public DefaultIntentAvailabilityManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultIntentAvailabilityManager get() {
    // newInstance is the one place that calls the constructor, so get() and direct callers build
    // the manager the same way.
    return newInstance(applicationProvider.get());
  }

  public static DefaultIntentAvailabilityManager_Factory create(Provider<Application> applicationProvider) {
    return new DefaultIntentAvailabilityManager_Factory(applicationProvider);
  }

  public static DefaultIntentAvailabilityManager newInstance(Application application) {
    return new DefaultIntentAvailabilityManager(application);
  }
}
