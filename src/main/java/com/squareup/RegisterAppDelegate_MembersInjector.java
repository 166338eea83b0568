/*
 * Fills the fourteen @Inject fields of RegisterAppDelegate, taking each value from its own
 * Provider. The constructor and create only keep the providers. injectMembers then calls each
 * provider's get() once, in field order, and passes the value to a static inject method that
 * stores it straight into the field. Each static method can also be called alone to set a single
 * field. The Kotlin fields are lateinit, so reading one that injection has not reached throws
 * UninitializedPropertyAccessException.
 */
package com.squareup;

import com.squareup.account.LegacyAuthenticator;
import com.squareup.accountstatus.PersistentAccountStatusService;
import com.squareup.analytics.EventStreamAnalytics;
import com.squareup.badbus.BadBus;
import com.squareup.crash.CrashBreadcrumbInstaller;
import com.squareup.eventstream.v2.EventstreamV2;
import com.squareup.logging.RemoteLogger;
import com.squareup.notification.NotificationWrapper;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.settings.DeviceSettingsSettingsInitializer;
import com.squareup.swipe.RecorderErrorReporterListener;
import dagger.MembersInjector;
import java.util.Set;
import javax.inject.Provider;
import shadow.com.squareup.mortar.LoggedInMortarContext;
import shadow.mortar.Scoped;

/**
 * It holds providers, not values, so nothing is fetched until injectMembers runs. One injector can
 * fill several delegates, and each one gets its own round of get() calls.
 */
public final class RegisterAppDelegate_MembersInjector implements MembersInjector<RegisterAppDelegate> {
  private final Provider<EventStreamAnalytics> analyticsProvider;
  private final Provider<LegacyAuthenticator> authenticatorProvider;
  private final Provider<BadBus> busProvider;
  private final Provider<DeviceSettingsSettingsInitializer> deviceSettingsSettingsInitializerProvider;
  private final Provider<EventstreamV2> eventStreamV2Provider;
  private final Provider<RecorderErrorReporterListener> recorderErrorReporterListenerProvider;
  private final Provider<QueueServiceStarter> queueServiceStarterProvider;
  private final Provider<RemoteLogger> remoteLoggerProvider;
  private final Provider<NotificationWrapper> notificationWrapperProvider;
  private final Provider<Set<Scoped>> appScopedItemsProvider;
  /**
   * The value is boxed here but unboxed when passed to injectIsReaderSdk, so a null from this
   * provider throws NullPointerException at that point.
   */
  private final Provider<Boolean> isReaderSdkProvider;
  private final Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider;
  private final Provider<LoggedInMortarContext> loggedInMortarContextProvider;
  private final Provider<CrashBreadcrumbInstaller> crashBreadcrumbInstallerProvider;

  /**
   * Takes the providers in field order. Each argument has a distinct Provider type, so two swapped
   * arguments fail to compile rather than filling the wrong field.
   */
  public RegisterAppDelegate_MembersInjector(Provider<EventStreamAnalytics> analyticsProvider, Provider<LegacyAuthenticator> authenticatorProvider, Provider<BadBus> busProvider, Provider<DeviceSettingsSettingsInitializer> deviceSettingsSettingsInitializerProvider, Provider<EventstreamV2> eventStreamV2Provider, Provider<RecorderErrorReporterListener> recorderErrorReporterListenerProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<NotificationWrapper> notificationWrapperProvider, Provider<Set<Scoped>> appScopedItemsProvider, Provider<Boolean> isReaderSdkProvider, Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider, Provider<LoggedInMortarContext> loggedInMortarContextProvider, Provider<CrashBreadcrumbInstaller> crashBreadcrumbInstallerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.busProvider = busProvider;
    this.deviceSettingsSettingsInitializerProvider = deviceSettingsSettingsInitializerProvider;
    this.eventStreamV2Provider = eventStreamV2Provider;
    this.recorderErrorReporterListenerProvider = recorderErrorReporterListenerProvider;
    this.queueServiceStarterProvider = queueServiceStarterProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.notificationWrapperProvider = notificationWrapperProvider;
    this.appScopedItemsProvider = appScopedItemsProvider;
    this.isReaderSdkProvider = isReaderSdkProvider;
    this.persistentAccountStatusServiceProvider = persistentAccountStatusServiceProvider;
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
    this.crashBreadcrumbInstallerProvider = crashBreadcrumbInstallerProvider;
  }

  /**
   * Does the same as the constructor, typed as a plain MembersInjector so callers need not depend
   * on this class.
   */
  public static MembersInjector<RegisterAppDelegate> create(Provider<EventStreamAnalytics> analyticsProvider, Provider<LegacyAuthenticator> authenticatorProvider, Provider<BadBus> busProvider, Provider<DeviceSettingsSettingsInitializer> deviceSettingsSettingsInitializerProvider, Provider<EventstreamV2> eventStreamV2Provider, Provider<RecorderErrorReporterListener> recorderErrorReporterListenerProvider, Provider<QueueServiceStarter> queueServiceStarterProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<NotificationWrapper> notificationWrapperProvider, Provider<Set<Scoped>> appScopedItemsProvider, Provider<Boolean> isReaderSdkProvider, Provider<PersistentAccountStatusService> persistentAccountStatusServiceProvider, Provider<LoggedInMortarContext> loggedInMortarContextProvider, Provider<CrashBreadcrumbInstaller> crashBreadcrumbInstallerProvider) {
    return new RegisterAppDelegate_MembersInjector(analyticsProvider, authenticatorProvider, busProvider, deviceSettingsSettingsInitializerProvider, eventStreamV2Provider, recorderErrorReporterListenerProvider, queueServiceStarterProvider, remoteLoggerProvider, notificationWrapperProvider, appScopedItemsProvider, isReaderSdkProvider, persistentAccountStatusServiceProvider, loggedInMortarContextProvider, crashBreadcrumbInstallerProvider);
  }

  @Override
  public void injectMembers(RegisterAppDelegate instance) {
    // Every call fetches anew, so a provider that is not scoped can hand a different object to
    // each delegate injected. The order of these lines is the order of the get() calls. If one
    // throws, the fields before it are already set and the ones after it stay uninitialized.
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthenticator(instance, authenticatorProvider.get());
    injectBus(instance, busProvider.get());
    injectDeviceSettingsSettingsInitializer(instance, deviceSettingsSettingsInitializerProvider.get());
    injectEventStreamV2(instance, eventStreamV2Provider.get());
    injectRecorderErrorReporterListener(instance, recorderErrorReporterListenerProvider.get());
    injectQueueServiceStarter(instance, queueServiceStarterProvider.get());
    injectRemoteLogger(instance, remoteLoggerProvider.get());
    injectNotificationWrapper(instance, notificationWrapperProvider.get());
    // onCreate iterates this set right after injection to register the items on the root scope, so
    // the set must be in place by then.
    injectAppScopedItems(instance, appScopedItemsProvider.get());
    injectIsReaderSdk(instance, isReaderSdkProvider.get());
    injectPersistentAccountStatusService(instance, persistentAccountStatusServiceProvider.get());
    injectLoggedInMortarContext(instance, loggedInMortarContextProvider.get());
    injectCrashBreadcrumbInstaller(instance, crashBreadcrumbInstallerProvider.get());
  }

  /**
   * Assigns the field directly. A Kotlin lateinit property exposes its backing field with its
   * setter's visibility, public here, so Java can write it without calling a setter.
   */
  public static void injectAnalytics(RegisterAppDelegate instance, EventStreamAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthenticator(RegisterAppDelegate instance, LegacyAuthenticator authenticator) {
    instance.authenticator = authenticator;
  }

  public static void injectBus(RegisterAppDelegate instance, BadBus bus) {
    instance.bus = bus;
  }

  public static void injectDeviceSettingsSettingsInitializer(RegisterAppDelegate instance, DeviceSettingsSettingsInitializer deviceSettingsSettingsInitializer) {
    instance.deviceSettingsSettingsInitializer = deviceSettingsSettingsInitializer;
  }

  public static void injectEventStreamV2(RegisterAppDelegate instance, EventstreamV2 eventStreamV2) {
    instance.eventStreamV2 = eventStreamV2;
  }

  public static void injectRecorderErrorReporterListener(RegisterAppDelegate instance, RecorderErrorReporterListener recorderErrorReporterListener) {
    instance.recorderErrorReporterListener = recorderErrorReporterListener;
  }

  public static void injectQueueServiceStarter(RegisterAppDelegate instance, QueueServiceStarter queueServiceStarter) {
    instance.queueServiceStarter = queueServiceStarter;
  }

  public static void injectRemoteLogger(RegisterAppDelegate instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectNotificationWrapper(RegisterAppDelegate instance, NotificationWrapper notificationWrapper) {
    instance.notificationWrapper = notificationWrapper;
  }

  /**
   * Keeps the given set itself rather than a copy, so the delegate sees exactly the collection the
   * provider returned.
   */
  public static void injectAppScopedItems(RegisterAppDelegate instance, Set<Scoped> appScopedItems) {
    instance.appScopedItems = appScopedItems;
  }

  public static void injectIsReaderSdk(RegisterAppDelegate instance, boolean isReaderSdk) {
    instance.isReaderSdk = isReaderSdk;
  }

  public static void injectPersistentAccountStatusService(RegisterAppDelegate instance, PersistentAccountStatusService persistentAccountStatusService) {
    instance.persistentAccountStatusService = persistentAccountStatusService;
  }

  /**
   * RegisterAppDelegate itself implements LoggedInMortarContext, but this field holds whatever the
   * provider supplies.
   */
  public static void injectLoggedInMortarContext(RegisterAppDelegate instance, LoggedInMortarContext loggedInMortarContext) {
    instance.loggedInMortarContext = loggedInMortarContext;
  }

  public static void injectCrashBreadcrumbInstaller(RegisterAppDelegate instance, CrashBreadcrumbInstaller crashBreadcrumbInstaller) {
    instance.crashBreadcrumbInstaller = crashBreadcrumbInstaller;
  }
}
