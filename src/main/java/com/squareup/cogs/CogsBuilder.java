/*
 * Assembles a RealCogs from its platform and catalog dependencies. The constructor stores the
 * inputs and also creates the HTTP executor and a CatalogSyncHandler that uses it.
 * registerSyntheticTableReader collects table readers in order, and build() must run on the main
 * thread. build() wraps the app Clock for the catalog library, snapshots the readers, creates one
 * update dispatcher, a SQLite store factory and a JSON-backed version file, and passes these
 * together with the stored objects to RealCogs.
 */
package com.squareup.cogs;

import android.app.Application;

import com.squareup.FileThreadEnforcer;
import com.squareup.badbus.BadEventSink;
import com.squareup.persistent.PersistentFactory;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CatalogFile;
import com.squareup.shared.catalog.StorageMetadata;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.sync.CatalogMessage;
import com.squareup.shared.catalog.sync.CatalogSyncHandler;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.Executors;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Allows construction of the dependency graph for RealCogs.
 */
public final class CogsBuilder {
  private final Application applicationContext;
  private final CatalogEndpoint endpoint;
  private final CatalogConnectV2Endpoint connectV2Endpoint;
  private final List<CatalogObjectType> supportedConnectV2ObjectTypes;
  private final Scheduler mainScheduler;
  private final PersistentFactory persistent;
  private final FileThreadEnforcer fileThreadEnforcer;
  private final File userDir;
  private final MainThread mainThread;
  private final BadEventSink eventSink;
  private final CatalogMessage.Handler messageHandler;
  private final CatalogAnalytics analytics;
  private final CatalogFeatureFlags catalogFeatureFlags;
  private final ThreadEnforcer mainThreadEnforcer;
  private final Executor fileThreadExecutor;
  private final Executor httpThreadExecutor;
  private final Clock clock;
  /**
   * This list is mutable and keeps registration order. build() copies it, so readers added after a
   * build do not affect a RealCogs that was already returned.
   */
  private final List<SyntheticTableReader> syntheticTableReaders = new ArrayList<>();


  public CogsBuilder(CatalogEndpoint endpoint,
      CatalogConnectV2Endpoint connectV2Endpoint,
      Scheduler mainScheduler,
      MainThread mainThread,
      PersistentFactory persistent,
      FileThreadEnforcer fileThreadEnforcer,
      File userDir,
      Executor fileThreadExecutor,
      CatalogAnalytics analytics,
      Clock clock,
      Application applicationContext,
      BadEventSink eventSink,
      List<CatalogObjectType> supportedConnectV2ObjectTypes,
      CatalogFeatureFlags catalogFeatureFlags,
      @Main ThreadEnforcer mainThreadEnforcer) {
    this.endpoint = endpoint;
    this.mainScheduler = mainScheduler;
    this.mainThread = mainThread;
    this.persistent = persistent;
    this.fileThreadEnforcer = fileThreadEnforcer;
    this.userDir = userDir;
    // Every thread in this executor comes from HttpThreadFactory. This one executor is shared by
    // the sync handler below and by each RealCogs that build() returns.
    this.httpThreadExecutor = Executors.newCachedThreadPool(new HttpThreadFactory());
    // This line must follow the executor's creation on the line above. Moving it earlier would
    // hand the handler a null executor. It uses the fileThreadExecutor parameter, because the
    // field is only assigned afterwards.
    this.messageHandler = new CatalogSyncHandler(endpoint, mainThread, fileThreadExecutor,
        httpThreadExecutor);
    this.fileThreadExecutor = fileThreadExecutor;
    this.analytics = analytics;
    this.clock = clock;
    this.applicationContext = applicationContext;
    this.eventSink = eventSink;
    // The field is a read-only view, not a copy. Changes the caller makes to the original list
    // later still show through it.
    this.supportedConnectV2ObjectTypes =
        Collections.unmodifiableList(supportedConnectV2ObjectTypes);
    this.connectV2Endpoint = connectV2Endpoint;
    this.catalogFeatureFlags = catalogFeatureFlags;
    this.mainThreadEnforcer = mainThreadEnforcer;
  }

  /**
   * Returns this so that calls can be chained. The same reader may be added twice, and it then
   * appears twice in the list.
   */
  public CogsBuilder registerSyntheticTableReader(SyntheticTableReader tableReader) {
    syntheticTableReaders.add(tableReader);

    return this;
  }

  public RealCogs build() {
    // The main-thread check runs before any dispatcher, store factory or clock adapter is created.
    mainThreadEnforcer.confine("Cannot get a COGS reference from outside the main thread.");

    // Adapter from the app Clock to the catalog library's logging Clock. Both methods read the
    // builder's clock at call time and return its values unchanged.
    com.squareup.shared.catalog.logging.Clock loggingClock =
        new com.squareup.shared.catalog.logging.Clock() {
      @Override
      public long getElapsedRealtime() {
        return CogsBuilder.this.clock.getElapsedRealtime();
      }

      @Override
      public long getUptimeMillis() {
        return CogsBuilder.this.clock.getUptimeMillis();
      }
    };

    // A defensive copy, wrapped read-only. The store factory and RealCogs receive this same list
    // instance, so they always agree on which readers exist.
    List<SyntheticTableReader> unmodifiableSyntheticTables = Collections.unmodifiableList(
        new ArrayList<>(syntheticTableReaders));

    // A single dispatcher instance goes to both the store factory and RealCogs.
    RealCatalogUpdateDispatcher dispatcher = new RealCatalogUpdateDispatcher(eventSink, mainThread);
    SqliteCatalogStoreFactory catalogStoreFactory = new SqliteCatalogStoreFactory(applicationContext,
        dispatcher, unmodifiableSyntheticTables, loggingClock, fileThreadEnforcer);

    // Storage metadata is kept as a JSON file through PersistentFactory.
    CatalogFile<StorageMetadata> catalogVersionFile = new CatalogVersionFile(persistent);

    return new RealCogs(catalogStoreFactory, catalogVersionFile, unmodifiableSyntheticTables,
        mainScheduler, mainThread, fileThreadEnforcer, userDir, endpoint, messageHandler,
        fileThreadExecutor, analytics, loggingClock, dispatcher, supportedConnectV2ObjectTypes,
        connectV2Endpoint, httpThreadExecutor, catalogFeatureFlags, mainThreadEnforcer);
  }

  /**
   * CatalogFile implementation that reads and writes StorageMetadata as JSON through
   * PersistentFactory. Both operations block the calling thread by using the synchronous getters
   * and setters.
   */
  private static final class CatalogVersionFile implements CatalogFile<StorageMetadata> {
    private final PersistentFactory persistent;

    CatalogVersionFile(PersistentFactory persistent) {
      this.persistent = persistent;
    }

    @Override public StorageMetadata readValue(File file) {
      return persistent.<StorageMetadata>getJsonFile(file, StorageMetadata.class).getSynchronous();
    }

    @Override public void writeValue(File file, StorageMetadata value) {
      persistent.<StorageMetadata>getJsonFile(file, StorageMetadata.class).setSynchronous(value);
    }
  }

  private static final class HttpThreadFactory implements ThreadFactory {
    /**
     * The counter gives threads increasing suffixes. The first thread is named
     * Sq-HttpBackgroundThread-0, the next one -1, and so on.
     */
    private final AtomicInteger count = new AtomicInteger(0);

    /**
     * A single static handler serves every HTTP thread. It sends each uncaught throwable to
     * CatalogLogger's remote log, tagged with the thread's name.
     */
    private static final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (t, e) ->
        CatalogLogger.Logger.remoteLog(e,
            "Uncaught exception on catalog http thread: " + t.getName());

    @Override public Thread newThread(Runnable r) {
      Thread t = new Thread(r, "Sq-HttpBackgroundThread-" + count.getAndIncrement());
      t.setUncaughtExceptionHandler(uncaughtExceptionHandler);
      return t;
    }
  }
}
