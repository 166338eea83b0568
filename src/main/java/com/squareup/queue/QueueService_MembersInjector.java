/*
 * Sets the sixteen lateinit properties of QueueService from the providers it was built with.
 * injectMembers reads each provider once per call, in field order, and passes each value to a
 * static inject method that goes through the property's setter. The static methods can also be
 * called one at a time. Every property the service reads must be set before onStartCommand runs,
 * since reading an unset lateinit property throws.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.squareup.account.LegacyAuthenticator;
import com.squareup.backgroundjob.BackgroundJobManager;
import com.squareup.badbus.BadEventSink;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.foregroundservice.ForegroundServiceStarter;
import com.squareup.logging.RemoteLogger;
import com.squareup.server.SessionExpiredHandler;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;
import dagger.MembersInjector;
import javax.inject.Provider;
import shadow.com.squareup.mortar.LoggedInMortarContext;

/**
 * Dagger members injector of {@link QueueService}: each injection reads every provider again.
 */
public final class QueueService_MembersInjector implements MembersInjector<QueueService> {
  /**
   * Asked on each nextQueue call whether someone is logged in; when no one is, only the
   * store-and-forward queue is looked at.
   */
  private final Provider<LegacyAuthenticator> authenticatorProvider;
  /**
   * Source of the time stored in the start preference at each start command.
   */
  private final Provider<Clock> clockProvider;
  /**
   * Turns each task's log-safe copy into JSON for the debug line written as the task starts.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<BadEventSink> eventSinkProvider;
  /**
   * Told to post session expiry when a task's session ends; the service then stops and leaves the
   * task at the head of its queue.
   */
  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;
  /**
   * Checked in runNextTask before the head task is read; when it reports offline, the service
   * pauses and schedules a retry.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;
  /**
   * Schedules the retry request each time the service pauses.
   */
  private final Provider<BackgroundJobManager> jobManagerProvider;
  /**
   * Watcher paired with the store-and-forward queue; the logged-in queues use the watcher from
   * LoggedInDependencies instead.
   */
  private final Provider<TaskWatcher> loggedOutTaskWatcherProvider;
  /**
   * Hands over the provider object itself: the service calls get() on it in every nextQueue call,
   * so the store-and-forward queue is fetched anew each time it looks for work.
   */
  private final Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider;
  /**
   * Receives warnings for unreadable tasks that are dropped, tasks that throw while starting,
   * rejected tasks and unexpected errors.
   */
  private final Provider<RemoteLogger> remoteLoggerProvider;
  /**
   * Used by onStartCommand to promote the service to the foreground, only when the start intent is
   * not null.
   */
  private final Provider<ForegroundServiceStarter> foregroundServiceStarterProvider;
  /**
   * Typed as the concrete Starter rather than QueueServiceStarter, because the service calls
   * setPaused, which the interface lacks: false at each start command, true whenever it pauses for
   * a retry.
   */
  private final Provider<QueueService.Starter> queueServiceStarterProvider;
  /**
   * Set to the clock's current milliseconds at every start command.
   */
  private final Provider<Preference<Long>> lastQueueServiceStartProvider;
  private final Provider<Features> featuresProvider;
  /**
   * The task callbacks post their handling through this, and runNextTask posts itself through it
   * again after dropping an unreadable head or finding no task at the head.
   */
  private final Provider<MainThread> mainThreadProvider;
  /**
   * Read on each nextQueue call for the logged-in scope; a missing or destroyed scope makes the
   * service skip straight to the store-and-forward queue.
   */
  private final Provider<LoggedInMortarContext> loggedInMortarContextProvider;

  public QueueService_MembersInjector(
      Provider<LegacyAuthenticator> authenticatorProvider,
      Provider<Clock> clockProvider,
      Provider<Gson> gsonProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<TaskWatcher> loggedOutTaskWatcherProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ForegroundServiceStarter> foregroundServiceStarterProvider,
      Provider<QueueService.Starter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider,
      Provider<Features> featuresProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<LoggedInMortarContext> loggedInMortarContextProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.clockProvider = clockProvider;
    this.gsonProvider = gsonProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.loggedOutTaskWatcherProvider = loggedOutTaskWatcherProvider;
    this.storeAndForwardTasksQueueProviderProvider = storeAndForwardTasksQueueProviderProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.foregroundServiceStarterProvider = foregroundServiceStarterProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.lastQueueServiceStartProvider = lastQueueServiceStartProvider;
    this.featuresProvider = featuresProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
  }

  public static MembersInjector<QueueService> create(
      Provider<LegacyAuthenticator> authenticatorProvider,
      Provider<Clock> clockProvider,
      Provider<Gson> gsonProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<BackgroundJobManager> jobManagerProvider,
      Provider<TaskWatcher> loggedOutTaskWatcherProvider,
      Provider<CrossSessionStoreAndForwardTasksQueueProvider> storeAndForwardTasksQueueProviderProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ForegroundServiceStarter> foregroundServiceStarterProvider,
      Provider<QueueService.Starter> queueServiceStarterProvider,
      Provider<Preference<Long>> lastQueueServiceStartProvider,
      Provider<Features> featuresProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<LoggedInMortarContext> loggedInMortarContextProvider) {
    return new QueueService_MembersInjector(authenticatorProvider, clockProvider, gsonProvider, eventSinkProvider, sessionExpiredHandlerProvider, connectivityMonitorProvider, jobManagerProvider, loggedOutTaskWatcherProvider, storeAndForwardTasksQueueProviderProvider, remoteLoggerProvider, foregroundServiceStarterProvider, queueServiceStarterProvider, lastQueueServiceStartProvider, featuresProvider, mainThreadProvider, loggedInMortarContextProvider);
  }

  @Override public void injectMembers(QueueService instance) {
    // A provider that throws here leaves every property after it unset.
    injectAuthenticator(instance, authenticatorProvider.get());
    injectClock(instance, clockProvider.get());
    injectGson(instance, gsonProvider.get());
    injectEventSink(instance, eventSinkProvider.get());
    injectSessionExpiredHandler(instance, sessionExpiredHandlerProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectLoggedOutTaskWatcher(instance, loggedOutTaskWatcherProvider.get());
    injectStoreAndForwardTasksQueueProvider(instance, storeAndForwardTasksQueueProviderProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectForegroundServiceStarter(instance, foregroundServiceStarterProvider.get());
    injectQueueServiceStarter(instance, queueServiceStarterProvider.get());
    injectLastQueueServiceStart(instance, lastQueueServiceStartProvider.get());
    injectFeatures(instance, featuresProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    injectLoggedInMortarContext(instance, loggedInMortarContextProvider.get());
  }

  public static void injectAuthenticator(QueueService instance, LegacyAuthenticator authenticator) {
    // Each static inject method passes its value to the Kotlin property setter of a lateinit
    // property, so a property not injected here throws when the service first reads it.
    instance.setAuthenticator(authenticator);
  }

  public static void injectClock(QueueService instance, Clock clock) {
    instance.setClock(clock);
  }

  public static void injectGson(QueueService instance, Gson gson) {
    instance.setGson(gson);
  }

  public static void injectEventSink(QueueService instance, BadEventSink eventSink) {
    instance.setEventSink(eventSink);
  }

  public static void injectSessionExpiredHandler(QueueService instance, SessionExpiredHandler sessionExpiredHandler) {
    instance.setSessionExpiredHandler(sessionExpiredHandler);
  }

  public static void injectConnectivityMonitor(QueueService instance, ConnectivityMonitor connectivityMonitor) {
    instance.setConnectivityMonitor(connectivityMonitor);
  }

  public static void injectJobManager(QueueService instance, BackgroundJobManager jobManager) {
    instance.setJobManager(jobManager);
  }

  /** The component hands the watcher over as an Object. */
  public static void injectLoggedOutTaskWatcher(QueueService instance, Object loggedOutTaskWatcher) {
    // A value that is not a TaskWatcher fails this cast with a ClassCastException before the
    // property is touched.
    instance.setLoggedOutTaskWatcher((TaskWatcher) loggedOutTaskWatcher);
  }

  public static void injectStoreAndForwardTasksQueueProvider(QueueService instance, CrossSessionStoreAndForwardTasksQueueProvider storeAndForwardTasksQueueProvider) {
    instance.setStoreAndForwardTasksQueueProvider(storeAndForwardTasksQueueProvider);
  }

  public static void injectRemoteLogger(QueueService instance, RemoteLogger remoteLogger) {
    instance.setRemoteLogger(remoteLogger);
  }

  public static void injectForegroundServiceStarter(QueueService instance, ForegroundServiceStarter foregroundServiceStarter) {
    instance.setForegroundServiceStarter(foregroundServiceStarter);
  }

  public static void injectQueueServiceStarter(QueueService instance, QueueService.Starter queueServiceStarter) {
    instance.setQueueServiceStarter(queueServiceStarter);
  }

  public static void injectLastQueueServiceStart(QueueService instance, Preference<Long> lastQueueServiceStart) {
    instance.setLastQueueServiceStart(lastQueueServiceStart);
  }

  public static void injectFeatures(QueueService instance, Features features) {
    instance.setFeatures(features);
  }

  public static void injectMainThread(QueueService instance, MainThread mainThread) {
    instance.setMainThread(mainThread);
  }

  public static void injectLoggedInMortarContext(QueueService instance, LoggedInMortarContext loggedInMortarContext) {
    instance.setLoggedInMortarContext(loggedInMortarContext);
  }
}
