/*
 * Builds the app's catalog on RealCatalog and offers its tasks as RxJava Singles. The public
 * constructor creates a fresh BehaviorRelay and hands it to the private one. That constructor
 * gives the relay's accept method to RealCatalog as the sync-progress callback and keeps the
 * relay, so cogsSyncProgress exposes the same values. Each Single-returning method delegates to
 * CogsTasks and subscribes on the main scheduler, so the work starts on the main thread whichever
 * thread subscribes. RealCatalog's thread checks reach the file-thread and main-thread enforcers
 * through a small adapter.
 */
package com.squareup.cogs;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.FileThreadEnforcer;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.CatalogFile;
import com.squareup.shared.catalog.CatalogOnlineTask;
import com.squareup.shared.catalog.CatalogOnlineThenLocalTask;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.CatalogThreadsEnforcer;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.RealCatalog;
import com.squareup.shared.catalog.StorageMetadata;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.sync.CatalogMessage;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.catalog.utils.ElapsedTime;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The app's catalog, kept under the user's directory: {@link RealCatalog} run on the main, file
 * and HTTP threads, with its work offered as Singles that start on the main thread, and the
 * progress of its syncs.
 */
public final class RealCogs extends RealCatalog implements Cogs {
  /**
   * Scheduler that every Single here is subscribed on, and on which sync progress is observed.
   */
  private final Scheduler mainScheduler;
  /**
   * Holds the latest sync-progress value reported by RealCatalog; the superclass writes it through
   * accept and cogsSyncProgress reads it.
   */
  private final BehaviorRelay<Integer> syncProgress;

  RealCogs(CatalogStore.Factory catalogStoreFactory, CatalogFile<StorageMetadata> catalogVersionFile,
      List<SyntheticTableReader> syntheticTableReaders, Scheduler mainScheduler,
      MainThread mainThread, FileThreadEnforcer fileThreadEnforcer, File userDir,
      CatalogEndpoint endpoint, CatalogMessage.Handler messageHandler, Executor fileThreadExecutor,
      CatalogAnalytics analytics, Clock clock, CatalogUpdateDispatcher dispatcher,
      List<CatalogObjectType> connectV2ObjectTypes, CatalogConnectV2Endpoint connectV2Endpoint,
      Executor httpThreadExecutor, CatalogFeatureFlags catalogFeatureFlags,
      ThreadEnforcer mainThreadEnforcer) {
    // The relay is created here and passed on because the private constructor must hand it to
    // super before any field can be set, and it must also store that same instance.
    this(catalogStoreFactory, catalogVersionFile, syntheticTableReaders, mainScheduler, mainThread,
        fileThreadEnforcer, userDir, endpoint, messageHandler, fileThreadExecutor, analytics, clock,
        dispatcher, connectV2ObjectTypes, connectV2Endpoint, httpThreadExecutor,
        catalogFeatureFlags, mainThreadEnforcer, BehaviorRelay.create());
  }

  private RealCogs(CatalogStore.Factory catalogStoreFactory,
      CatalogFile<StorageMetadata> catalogVersionFile,
      List<SyntheticTableReader> syntheticTableReaders, Scheduler mainScheduler,
      MainThread mainThread, FileThreadEnforcer fileThreadEnforcer, File userDir,
      CatalogEndpoint endpoint, CatalogMessage.Handler messageHandler, Executor fileThreadExecutor,
      CatalogAnalytics analytics, Clock clock, CatalogUpdateDispatcher dispatcher,
      List<CatalogObjectType> connectV2ObjectTypes, CatalogConnectV2Endpoint connectV2Endpoint,
      Executor httpThreadExecutor, CatalogFeatureFlags catalogFeatureFlags,
      ThreadEnforcer mainThreadEnforcer, BehaviorRelay<Integer> syncProgress) {
    // syncProgress::accept binds to the constructor parameter, not the field, so it is valid even
    // though the field is assigned only after super returns.
    super(catalogStoreFactory, catalogVersionFile, endpoint, connectV2Endpoint, mainThread,
        fileThreadExecutor, httpThreadExecutor,
        threadsEnforcer(fileThreadEnforcer, mainThreadEnforcer), messageHandler,
        syncProgress::accept, analytics, dispatcher, syntheticTableReaders, clock, userDir,
        connectV2ObjectTypes, catalogFeatureFlags);
    this.mainScheduler = mainScheduler;
    this.syncProgress = syncProgress;
  }

  /**
   * Adapts the two enforcers to the one interface RealCatalog expects; only the file-thread check
   * carries a message.
   */
  private static CatalogThreadsEnforcer threadsEnforcer(FileThreadEnforcer fileThreadEnforcer,
      ThreadEnforcer mainThreadEnforcer) {
    return new CatalogThreadsEnforcer() {
      @Override public void enforceFileThread(String message) {
        fileThreadEnforcer.confine(message);
      }

      @Override public void enforceMainThread() {
        mainThreadEnforcer.confine();
      }
    };
  }

  /**
   * subscribeOn makes the subscription to the CogsTasks Single happen on the main scheduler, so
   * the task starts on the main thread even when subscribed from a background thread.
   */
  @Override public <T> Single<T> asSingle(CatalogTask<T> task) {
    return CogsTasks.INSTANCE.asSingle(this, task).subscribeOn(mainScheduler);
  }

  @Override public <T> Single<SyncResult<T>> asSingleOnline(CatalogOnlineTask<T> task) {
    return CogsTasks.INSTANCE.asSingleOnline(this, task).subscribeOn(mainScheduler);
  }

  @Override public <T, S> Single<SyncResult<S>> asSingleOnlineThenLocal(
      CatalogOnlineThenLocalTask<T, S> task) {
    return CogsTasks.INSTANCE.asSingleOnlineThenLocal(this, task).subscribeOn(mainScheduler);
  }

  @Override public Single<SyncResult<Void>> syncAsSingle() {
    return CogsTasks.INSTANCE.syncAsSingle(this).subscribeOn(mainScheduler);
  }

  /**
   * Same pattern as asSingle; maxAge and itemBatchSize pass through unchanged to CogsTasks.
   */
  @Override public Single<SyncResult<Void>> foregroundSyncAsSingle(ElapsedTime maxAge,
      long itemBatchSize) {
    return CogsTasks.INSTANCE.foregroundSyncAsSingle(this, maxAge, itemBatchSize)
        .subscribeOn(mainScheduler);
  }

  @Override public Single<CatalogResult<Boolean>> shouldForegroundSyncAsSingle(
      ElapsedTime maxAge) {
    return CogsTasks.INSTANCE.shouldForegroundSyncAsSingle(this, maxAge)
        .subscribeOn(mainScheduler);
  }

  /**
   * observeOn delivers progress on the main scheduler. Being a BehaviorRelay, it gives a new
   * subscriber the most recent value first, or nothing if no progress has been reported yet.
   */
  @Override public Observable<Integer> cogsSyncProgress() {
    return syncProgress.observeOn(mainScheduler);
  }
}
