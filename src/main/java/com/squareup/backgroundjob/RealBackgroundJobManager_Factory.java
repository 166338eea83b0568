/*
 * Supplies RealBackgroundJobManager instances. get() pulls an Application and a notification
 * manager from the two providers held since construction, then passes them to newInstance, which
 * calls the constructor directly. The static create wraps a pair of providers in a factory, while
 * newInstance lets callers that already hold both values skip the providers.
 */
package com.squareup.backgroundjob;

import android.app.Application;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new manager; the component keeps one.
 */
public final class RealBackgroundJobManager_Factory implements Factory<RealBackgroundJobManager> {
  private final Provider<Application> contextProvider;

  private final Provider<BackgroundJobNotificationManager> notificationManagerProvider;

  public RealBackgroundJobManager_Factory(Provider<Application> contextProvider,
      Provider<BackgroundJobNotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override public RealBackgroundJobManager get() {
    // Both providers are asked again on each call, so the manager gets whatever they supply at
    // that moment.
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static RealBackgroundJobManager_Factory create(
      Provider<Application> contextProvider,
      Provider<BackgroundJobNotificationManager> notificationManagerProvider) {
    return new RealBackgroundJobManager_Factory(contextProvider, notificationManagerProvider);
  }

  public static RealBackgroundJobManager newInstance(Application context, BackgroundJobNotificationManager notificationManager) {
    return new RealBackgroundJobManager(context, notificationManager);
  }
}
