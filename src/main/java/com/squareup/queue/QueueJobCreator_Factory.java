/*
 * Builds a QueueJobCreator for Dagger from three providers: the notification manager, the
 * background job manager and the queue service starter. get() reads each provider once per call
 * and passes the values, in that order, to the constructor through newInstance. Unlike the
 * module-backed factories here, it calls the constructor directly and runs no null check on the
 * result.
 */
package com.squareup.queue;

import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new job creator.
 */
public final class QueueJobCreator_Factory implements Factory<QueueJobCreator> {
  private final Provider<BackgroundJobNotificationManager> notificationManagerProvider;

  private final Provider<BackgroundJobManager> jobManagerProvider;

  private final Provider<QueueService.Starter> queueServiceStarterProvider;

  public QueueJobCreator_Factory(Provider<BackgroundJobNotificationManager> notificationManagerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<QueueService.Starter> queueServiceStarterProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
  }

  /**
   * Every call builds a new creator, so keeping one app-wide instance depends on the component
   * that wraps this factory.
   */
  @Override public QueueJobCreator get() {
    return newInstance(notificationManagerProvider.get(), jobManagerProvider.get(), queueServiceStarterProvider.get());
  }

  public static QueueJobCreator_Factory create(
      Provider<BackgroundJobNotificationManager> notificationManagerProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<QueueService.Starter> queueServiceStarterProvider) {
    return new QueueJobCreator_Factory(notificationManagerProvider, jobManagerProvider, queueServiceStarterProvider);
  }

  /**
   * Static, so callers that already hold the three values can build a creator without any
   * providers.
   */
  public static QueueJobCreator newInstance(BackgroundJobNotificationManager notificationManager, BackgroundJobManager jobManager, QueueService.Starter queueServiceStarter) {
    return new QueueJobCreator(notificationManager, jobManager, queueServiceStarter);
  }
}
