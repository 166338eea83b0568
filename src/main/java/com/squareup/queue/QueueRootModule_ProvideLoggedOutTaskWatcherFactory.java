/*
 * Supplies the logged-out TaskWatcher by passing five provider values to
 * QueueRootModule.provideLoggedOutTaskWatcher. It takes the same inputs as the logged-in watcher
 * factory except the saved-retry-tasks flag. The main and file-thread schedulers share the
 * Scheduler type and are kept apart only by argument position.
 */
package com.squareup.queue;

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
public final class QueueRootModule_ProvideLoggedOutTaskWatcherFactory implements Factory<TaskWatcher> {
  /**
   * The main scheduler always comes first in this class's argument lists, and the file-thread
   * scheduler always comes last.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Scheduler> fileThreadSchedulerProvider;

  public QueueRootModule_ProvideLoggedOutTaskWatcherFactory(Provider<Scheduler> mainSchedulerProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.fileThreadSchedulerProvider = fileThreadSchedulerProvider;
  }

  @Override public TaskWatcher get() {
    // Reads all five providers on each call, in the module's parameter order. Because two
    // arguments are Schedulers, a reordering here would not be caught by the compiler.
    return provideLoggedOutTaskWatcher(mainSchedulerProvider.get(), rxPreferencesProvider.get(), gsonProvider.get(), connectivityMonitorProvider.get(), fileThreadSchedulerProvider.get());
  }

  public static QueueRootModule_ProvideLoggedOutTaskWatcherFactory create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<RxSharedPreferences> rxPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Scheduler> fileThreadSchedulerProvider) {
    return new QueueRootModule_ProvideLoggedOutTaskWatcherFactory(mainSchedulerProvider, rxPreferencesProvider, gsonProvider, connectivityMonitorProvider, fileThreadSchedulerProvider);
  }

  public static TaskWatcher provideLoggedOutTaskWatcher(Scheduler mainScheduler, RxSharedPreferences rxPreferences, Gson gson, ConnectivityMonitor connectivityMonitor, Scheduler fileThreadScheduler) {
    // A null watcher fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(QueueRootModule.provideLoggedOutTaskWatcher(mainScheduler, rxPreferences, gson, connectivityMonitor, fileThreadScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
