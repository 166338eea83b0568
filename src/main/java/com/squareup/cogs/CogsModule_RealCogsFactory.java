/*
 * Dagger factory for the Cogs binding from CogsModule.realCogs. The constructor and create only
 * store seventeen providers. Each get() resolves all of them in parameter order and forwards the
 * values to the static realCogs. That method calls the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides. Nothing is cached, so each get() builds a new catalog
 * stack, runs the module's main-thread build, and reinstalls the catalog logger.
 */
package com.squareup.cogs;

import android.app.Application;

import com.squareup.FileThreadEnforcer;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.persistent.PersistentFactory;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.server.catalog.CatalogConnectV2Service;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The field order matches CogsModule.realCogs parameters one for one. A new module parameter needs
 * a field, a constructor argument and a position in get().
 */
public final class CogsModule_RealCogsFactory implements Factory<Cogs> {
  private final Provider<CogsService> cogsServiceProvider;

  private final Provider<CatalogConnectV2Service> connectV2ServiceProvider;

  /**
   * Supplies the AccountStatusSettings that the module reads for the location token and several
   * sync flags.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<PersistentFactory> persistentProvider;

  private final Provider<FileThreadEnforcer> fileThreadEnforcerProvider;

  private final Provider<File> userDirProvider;

  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Application> applicationContextProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<CogsMigrationFlags> cogsMigrationFlagsProvider;

  /**
   * Only stores the providers. No dependency is resolved until get().
   */
  public CogsModule_RealCogsFactory(Provider<CogsService> cogsServiceProvider,
      Provider<CatalogConnectV2Service> connectV2ServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<MainThread> mainThreadProvider,
      Provider<PersistentFactory> persistentProvider,
      Provider<FileThreadEnforcer> fileThreadEnforcerProvider, Provider<File> userDirProvider,
      Provider<Executor> fileThreadExecutorProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider, Provider<Application> applicationContextProvider,
      Provider<BadEventSink> eventSinkProvider, Provider<Features> featuresProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CogsMigrationFlags> cogsMigrationFlagsProvider) {
    this.cogsServiceProvider = cogsServiceProvider;
    this.connectV2ServiceProvider = connectV2ServiceProvider;
    this.settingsProvider = settingsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.persistentProvider = persistentProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
    this.userDirProvider = userDirProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.featuresProvider = featuresProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.cogsMigrationFlagsProvider = cogsMigrationFlagsProvider;
  }

  @Override
  public Cogs get() {
    // Arguments follow realCogs' order exactly. Several share a type with another parameter only
    // through qualifiers, such as the Scheduler and the Executor, so a swap would still compile.
    return realCogs(cogsServiceProvider.get(), connectV2ServiceProvider.get(), settingsProvider.get(), mainSchedulerProvider.get(), mainThreadProvider.get(), persistentProvider.get(), fileThreadEnforcerProvider.get(), userDirProvider.get(), fileThreadExecutorProvider.get(), analyticsProvider.get(), clockProvider.get(), applicationContextProvider.get(), eventSinkProvider.get(), featuresProvider.get(), containerConfigProvider.get(), mainThreadEnforcerProvider.get(), cogsMigrationFlagsProvider.get());
  }

  /**
   * A static constructor alias that wiring code uses instead of new.
   */
  public static CogsModule_RealCogsFactory create(
      Provider<CogsService> cogsServiceProvider,
      Provider<CatalogConnectV2Service> connectV2ServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<MainThread> mainThreadProvider,
      Provider<PersistentFactory> persistentProvider,
      Provider<FileThreadEnforcer> fileThreadEnforcerProvider, Provider<File> userDirProvider,
      Provider<Executor> fileThreadExecutorProvider, Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider, Provider<Application> applicationContextProvider,
      Provider<BadEventSink> eventSinkProvider, Provider<Features> featuresProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CogsMigrationFlags> cogsMigrationFlagsProvider) {
    return new CogsModule_RealCogsFactory(cogsServiceProvider, connectV2ServiceProvider, settingsProvider, mainSchedulerProvider, mainThreadProvider, persistentProvider, fileThreadEnforcerProvider, userDirProvider, fileThreadExecutorProvider, analyticsProvider, clockProvider, applicationContextProvider, eventSinkProvider, featuresProvider, containerConfigProvider, mainThreadEnforcerProvider, cogsMigrationFlagsProvider);
  }

  /**
   * Lets callers that already hold resolved values build Cogs without providers, with the same
   * null check as get().
   */
  public static Cogs realCogs(CogsService cogsService,
      CatalogConnectV2Service connectV2Service, AccountStatusSettings accountStatusSettings,
      Scheduler scheduler, MainThread mainThread, PersistentFactory persistent,
      FileThreadEnforcer fileThreadEnforcer, File userDir, Executor fileThreadExecutor,
      Analytics analytics, Clock clock, Application context, BadEventSink eventSink,
      Features features, RootContainerConfiguration containerConfig,
      ThreadEnforcer mainThreadEnforcer, CogsMigrationFlags cogsMigrationFlags) {
    // checkNotNullFromProvides throws if the module method returns null. That check is what keeps
    // the Cogs binding non-null.
    return Preconditions.checkNotNullFromProvides(CogsModule.realCogs(cogsService, connectV2Service, accountStatusSettings, scheduler, mainThread, persistent, fileThreadEnforcer, userDir, fileThreadExecutor, analytics, clock, context, eventSink, features, containerConfig, mainThreadEnforcer, cogsMigrationFlags));
  }
}
