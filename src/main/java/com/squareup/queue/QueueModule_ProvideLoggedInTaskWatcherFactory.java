/*
 * Supplies the logged-in TaskWatcher by reading six providers and passing their values to
 * QueueModule.provideLoggedInTaskWatcher. Two of the inputs are Schedulers and are told apart only
 * by position: the main scheduler comes first and the file-thread scheduler last. Swapping them in
 * the constructor or in create() would still compile but would give each role the other scheduler.
 * The static provide method throws NullPointerException if the module returns null.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.connectivity.ConnectivityMonitor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new watcher over the same stored keys.
 */
public final class QueueModule_ProvideLoggedInTaskWatcherFactory implements Factory<TaskWatcher> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The one input the logged-out watcher factory does not take; this stored Boolean flag is passed
   * straight to the module.
   */
  private final Provider<Preference<Boolean>> saveRetryTasksProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> fileThreadSchedulerProvider;

  public QueueModule_ProvideLoggedInTaskWatcherFactory(Provider<Scheduler> mainSchedulerProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Preference<Boolean>> saveRetryTasksProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.saveRetryTasksProvider = saveRetryTasksProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.fileThreadSchedulerProvider = fileThreadSchedulerProvider;
  }

  @Override public TaskWatcher get() {
    // All six providers are read on each call. The argument order must follow the module method's
    // parameter list, because the two Scheduler arguments cannot be checked apart by type.
    return provideLoggedInTaskWatcher(mainSchedulerProvider.get(), rxPreferencesProvider.get(), gsonProvider.get(), saveRetryTasksProvider.get(), connectivityMonitorProvider.get(), fileThreadSchedulerProvider.get());
  }

  public static QueueModule_ProvideLoggedInTaskWatcherFactory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<Preference<Boolean>> saveRetryTasksProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    return new QueueModule_ProvideLoggedInTaskWatcherFactory(mainSchedulerProvider, rxPreferencesProvider, gsonProvider, saveRetryTasksProvider, connectivityMonitorProvider, fileThreadSchedulerProvider);
  }

  public static TaskWatcher provideLoggedInTaskWatcher(Scheduler mainScheduler, RxSharedPreferences rxPreferences, Gson gson, Preference<Boolean> saveRetryTasks, ConnectivityMonitor connectivityMonitor, Scheduler fileThreadScheduler) {
    // A null watcher fails here with NullPointerException and this message rather than being
    // returned.
    return Preconditions.checkNotNull(QueueModule.provideLoggedInTaskWatcher(mainScheduler, rxPreferences, gson, saveRetryTasks, connectivityMonitor, fileThreadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
