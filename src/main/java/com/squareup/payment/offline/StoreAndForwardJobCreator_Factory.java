/*
 * Builds a StoreAndForwardJobCreator from the Application, the main thread, the background job
 * manager, the job notification manager and the provider of the queue of tasks kept across
 * sessions. create() stores the five providers, and get() reads each once and passes the values to
 * newInstance(), which calls the constructor in the same order. The class is marked
 * SingleIn(AppScope), yet this factory keeps no instance, so any reuse within that scope has to
 * come from whoever calls get().
 */
package com.squareup.payment.offline;

import android.app.Application;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.backgroundjob.notification.BackgroundJobNotificationManager;
import com.squareup.queue.CrossSessionStoreAndForwardTasksQueueProvider;
import com.squareup.thread.executor.MainThread;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory; every get() builds a new job creator from the provided values.
 */
public final class StoreAndForwardJobCreator_Factory implements Factory<StoreAndForwardJobCreator> {
  private final Provider<Application> contextProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<BackgroundJobManager> jobManagerProvider;
  private final Provider<BackgroundJobNotificationManager> notificationManagerProvider;
  /**
   * Holds a provider of a queue provider. get() hands the creator the provider object itself, and
   * only the job it makes calls that object's get(), on the main thread, when it adds a task.
   */
  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider;

  public StoreAndForwardJobCreator_Factory(Provider<Application> contextProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<BackgroundJobNotificationManager> notificationManagerProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider) {
    this.contextProvider = contextProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.storeAndForwardTasksQueueProviderProvider = storeAndForwardTasksQueueProviderProvider;
  }

  @Override
  public StoreAndForwardJobCreator get() {
    return newInstance(contextProvider.get(),
      mainThreadProvider.get(),
      jobManagerProvider.get(),
      notificationManagerProvider.get(),
      storeAndForwardTasksQueueProviderProvider.get());
  }

  public static StoreAndForwardJobCreator_Factory create(Provider<Application> contextProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<BackgroundJobNotificationManager> notificationManagerProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider) {
    return new StoreAndForwardJobCreator_Factory(contextProvider,
      mainThreadProvider,
      jobManagerProvider,
      notificationManagerProvider,
      storeAndForwardTasksQueueProviderProvider);
  }

  public static StoreAndForwardJobCreator newInstance(Application context,
      MainThread mainThread,
      BackgroundJobManager jobManager,
      BackgroundJobNotificationManager notificationManager,
      CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
    // Argument order must match the constructor. The five types all differ, so a swap fails to
    // compile rather than wiring a value into the wrong place.
    return new StoreAndForwardJobCreator(context,
      mainThread,
      jobManager,
      notificationManager,
      storeAndForwardTasksQueueProvider);
  }
}
