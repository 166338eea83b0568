/*
 * Builds the catalog's storage, sync, local, online and Connect V2 update components and sends
 * each public call to one of three executors. Store work runs on fileThread, network work runs on
 * httpThread, and every callback result is posted back through mainThread. Most entry points first
 * enforce the main thread and throw StorageClosedException once a close or purge has been enqueued
 * in the shared CatalogStoreProvider. executeOnlineThenLocal runs an online step on the HTTP
 * executor and then a local step on the file executor, stopping at the first error. close and
 * purge set the closing flag at once and leave the actual store work to the file executor.
 */
package com.squareup.shared.catalog;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.sync.CatalogConnectV2Endpoint;
import com.squareup.shared.catalog.connectv2.sync.CatalogOnline;
import com.squareup.shared.catalog.connectv2.sync.ConnectV2SyncHandler;
import com.squareup.shared.catalog.connectv2.sync.OnlineConnectV2UpdateHandler;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.sync.CatalogMessage;
import com.squareup.shared.catalog.sync.CatalogSync;
import com.squareup.shared.catalog.sync.CatalogSyncLock;
import com.squareup.shared.catalog.sync.SyncCallback;
import com.squareup.shared.catalog.sync.SyncResult;
import com.squareup.shared.catalog.sync.SyncResults;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.shared.catalog.sync.pendingrequests.PendingWritesHandler;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.catalog.utils.ElapsedTime;
import com.squareup.shared.catalog.utils.PreconditionUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class RealCatalog implements Catalog {
  /**
   * The helpers below post every callback here, whether the work succeeded or failed.
   */
  private final Executor mainThread;
  private final Executor fileThread;
  private final Executor httpThread;
  private final CatalogThreadsEnforcer threadsEnforcer;
  /**
   * Shared by sync, local reads and the Connect V2 update handler; its close-enqueued flag decides
   * whether most public calls are accepted.
   */
  private final CatalogStoreProvider catalogStoreProvider;
  private final CatalogSync catalogSync;
  private final CatalogLocal catalogLocal;
  private final CatalogOnline catalogOnline;
  private final OnlineConnectV2UpdateHandler connectV2UpdateHandler;
  private final CatalogFeatureFlags catalogFeatureFlags;

  public RealCatalog(
      CatalogStore.Factory catalogStoreFactory,
      CatalogFile<StorageMetadata> storageMetadataCatalogFile,
      CatalogEndpoint catalogEndpoint,
      CatalogConnectV2Endpoint catalogConnectV2Endpoint,
      Executor mainThread,
      Executor fileThread,
      Executor httpThread,
      CatalogThreadsEnforcer threadsEnforcer,
      CatalogMessage.Handler catalogMessageHandler,
      CatalogStore.ProgressNotifier progressNotifier,
      CatalogAnalytics catalogAnalytics,
      CatalogUpdateDispatcher catalogUpdateDispatcher,
      List<SyntheticTableReader> syntheticTableReaders,
      Clock clock,
      File catalogStorage,
      List<CatalogObjectType> connectV2ObjectTypes,
      CatalogFeatureFlags catalogFeatureFlags) {
    this.mainThread = mainThread;
    this.fileThread = fileThread;
    this.httpThread = httpThread;
    this.threadsEnforcer = threadsEnforcer;
    this.catalogFeatureFlags = catalogFeatureFlags;
    Storage storage = new Storage(catalogStoreFactory,
        storageMetadataCatalogFile, threadsEnforcer, catalogStorage, catalogEndpoint);
    // The provider is created before the components that take it, and catalogSync is built before
    // catalogLocal because CatalogLocal takes catalogSync.getSyncLocal().
    catalogStoreProvider = new CatalogStoreProvider(storage, threadsEnforcer);
    ConnectV2SyncHandler connectV2SyncHandler = new ConnectV2SyncHandler(catalogConnectV2Endpoint,
        mainThread, httpThread, connectV2ObjectTypes);
    PendingWritesHandler pendingWritesHandler = new PendingWritesHandler(
        httpThread, mainThread, catalogConnectV2Endpoint, catalogEndpoint);
    catalogSync = new CatalogSync(
        catalogEndpoint, catalogMessageHandler, fileThread, mainThread, threadsEnforcer,
        catalogStoreProvider, catalogAnalytics, progressNotifier, catalogUpdateDispatcher,
        clock, connectV2SyncHandler, pendingWritesHandler,
        catalogFeatureFlags.cogsMigrationFlags);
    catalogLocal = new CatalogLocal(catalogStoreProvider, catalogEndpoint, syntheticTableReaders,
        catalogSync.getSyncLocal(), catalogFeatureFlags.cogsMigrationFlags);
    catalogOnline = new CatalogOnline(catalogConnectV2Endpoint);
    connectV2UpdateHandler = new OnlineConnectV2UpdateHandler(catalogConnectV2Endpoint,
        catalogLocal, catalogStoreProvider, mainThread, fileThread, httpThread);
    // Runs last so that catalogStoreProvider exists; both writes are only queued on the file
    // executor, so the constructor returns before they run.
    updateCatalogFeatureFlagsInCatalogStore(fileThread, catalogFeatureFlags);
  }

  private void updateCatalogFeatureFlagsInCatalogStore(
      Executor fileThread, final CatalogFeatureFlags catalogFeatureFlags) {
        fileThread.execute(
        (Runnable) () -> {
          catalogStoreProvider.get().updateShouldRebuildSyntheticTables(catalogFeatureFlags);
        });
    fileThread.execute(
        (Runnable) () -> {
          catalogStoreProvider.get().writeCatalogFeatureFlags(catalogFeatureFlags);
        });
  }

  /**
   * preventSync checks the thread, while resumeLock and releaseSyncLock below forward the lock
   * without any thread or close check.
   */
  @Override public CatalogSyncLock preventSync() {
    enforceMainThread();
    return catalogSync.preventSync();
  }

  @Override public void resumeLock(CatalogSyncLock release) {
    catalogSync.resumeLock(release);
  }

  @Override public void releaseSyncLock(CatalogSyncLock release) {
    catalogSync.releaseSyncLock(release);
  }

  @Override public <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback) {
    enforceMainThread();
    PreconditionUtils.nonNull(task, "task");
    PreconditionUtils.nonNull(callback, "callback");

    // Once close or purge is enqueued, new tasks are refused here instead of reaching a store that
    // is closing.
    if (isCloseEnqueued()) {
      throw new StorageClosedException("Did not expect Storage to be slated for closing when trying to execute "
          + task + " with callback " + callback);
    }

    // The task reads through catalogLocal on the file executor; executeOnFileThread delivers its
    // result or failure on mainThread.
    executeOnFileThread(() -> task.perform(catalogLocal), callback);
  }

  @Override public <T> void executeOnline(CatalogOnlineTask<T> onlineTask, SyncCallback<T> callback) {
    enforceMainThread();
    PreconditionUtils.nonNull(onlineTask, "task");
    PreconditionUtils.nonNull(callback, "callback");
    // No close check is made here, since the task works only through catalogOnline and not the
    // local store.
    executeOnHttpThread(() -> onlineTask.perform(catalogOnline), callback);
  }

  @Override public <T, S> void executeOnlineThenLocal(
      CatalogOnlineThenLocalTask<T, S> onlineTask, SyncCallback<S> callback) {
        enforceMainThread();
    PreconditionUtils.nonNull(onlineTask, "onlineTask");
    PreconditionUtils.nonNull(callback, "callback");

    httpThread.execute(() -> {
      T onlineResult;
      try {
        SyncResult<T> onlineResultResponse = onlineTask.perform(catalogOnline);
        // An error carried inside the SyncResult is sent on as an error result, not as an
        // exception, and the local step never runs.
        if (onlineResultResponse.error != null) {
          SyncTasks.syncComplete(mainThread, callback, SyncResults.error(onlineResultResponse.error));
          return;
        }
        onlineResult = onlineResultResponse.get();
      } catch (CatalogException e) {
        CatalogLogger.Logger.remoteLog(e,
            "Error executing the online task in CatalogOnlineThenLocalTask.");
        SyncTasks.syncFailWithException(mainThread, callback, e);
        return;
      } catch (Throwable t) {
        CatalogLogger.Logger.remoteLog(t,
            "Error executing the online task in CatalogOnlineThenLocalTask.");
        CatalogException e = new CatalogException(t);
        SyncTasks.syncFailWithException(mainThread, callback, e);
        return;
      }

      // The local step runs only after the online step succeeded, and it receives that step's
      // value along with catalogLocal; the close flag is not rechecked here.
      fileThread.execute(() -> {
        S localResult;
        try {
          localResult = onlineTask.perform(catalogLocal, onlineResult);
        } catch (CatalogException e) {
          CatalogLogger.Logger.remoteLog(e,
              "Error executing the local task in CatalogOnlineThenLocalTask.");
          SyncTasks.syncFailWithException(mainThread, callback, e);
          return;
        } catch (Throwable t) {
          CatalogLogger.Logger.remoteLog(t,
              "Error executing the local task in CatalogOnlineThenLocalTask.");
          CatalogException e = new CatalogException(t);
          SyncTasks.syncFailWithException(mainThread, callback, e);
          return;
        }
        // This is the only place the callback receives a success result from this pipeline.
        SyncTasks.syncComplete(mainThread, callback, SyncResults.of(localResult));
      });
    });
  }

  private <T> void executeOnlineWorkOnHttpThreadAndThenLocalWorkOnFileThread(
      Callable<SyncResult<T>> httpTask,
      SyncCallback<T> callback) {
  }

  @Override public void foregroundSync(
      final ElapsedTime timeSinceLastSync,
      final long minimumForegroundSyncMs,
      final SyncCallback<Void> callback) {
    enforceMainThread();

    // Foreground sync touches the store, so it is refused once closing has begun.
    if (isCloseEnqueued()) {
      throw new StorageClosedException("Must not conduct foreground sync after Storage is slated for closing.");
    }

    catalogSync.foregroundSync(timeSinceLastSync, minimumForegroundSyncMs, callback);
  }

  @Override public void shouldForegroundSync(ElapsedTime timeSinceLastSync, CatalogCallback<Boolean> callback) {
    enforceMainThread();

    if (isCloseEnqueued()) {
      throw new StorageClosedException("Must not check if should foreground sync after Storage is slated for closing.");
    }

    catalogSync.shouldForegroundSync(timeSinceLastSync, callback);
  }

  @Override public boolean shouldForegroundSync(ElapsedTime timeSinceLastSync)
      throws Throwable {
    enforceMainThread();

    if (isCloseEnqueued()) {
      throw new StorageClosedException("Must not check if should foreground sync after Storage is slated for closing.");
    }

    return catalogSync.shouldForegroundSync(timeSinceLastSync);
  }

  @Override public void sync(final SyncCallback<Void> callback, final boolean manualRefresh) {
    enforceMainThread();

    // Unlike the other entry points, an uninitialized store does not throw here; the callback
    // completes at once with an empty result and no sync starts.
    if (!catalogStoreProvider.isInitialized()) {
      // The CatalogStore is not initialized. CatalogSync should not be executed.
      callback.call(SyncResults.<Void>empty());
      return;
    }

    catalogSync.sync(callback, manualRefresh);
  }

  @Override public void upsertCatalogConnectV2Object(
      String idempotencyKey,
      CatalogConnectV2Object v2Object,
      boolean onlineRequired,
      SyncCallback<CatalogConnectV2Object> callback) {
        enforceMainThread();

        // The close check applies only when onlineRequired is true; otherwise the upsert goes to
        // connectV2UpdateHandler even after close is enqueued.
        if (onlineRequired && isCloseEnqueued()) {
      throw new StorageClosedException("Cannot upsert catalog connect v2 objects after Storage is slated for closing.");
    }

    connectV2UpdateHandler.upsert(idempotencyKey, v2Object, onlineRequired, callback);
  }

  @Override public boolean isReady() {
    // Ready requires both an initialized store and a ready sync component.
    return catalogStoreProvider.isInitialized() && catalogSync.isReady();
  }

  @Override public boolean isCloseEnqueued() {
    return catalogStoreProvider.isCloseEnqueued();
  }

  @Override public void close() {
    if (isCloseEnqueued()) {
      throw new StorageClosedException("Must not close after Storage is slated for closing.");
    }

    // The flag is set at once, before the close is queued, so any later call that checks
    // isCloseEnqueued throws, including a second close or a purge.
    catalogStoreProvider.setCloseEnqueued();

    executeOnFileThread(() -> {
      catalogStoreProvider.close();
      return null;
    }, CatalogTasks.explodeOnError());
  }

  @Override public void purge() {
    if (isCloseEnqueued()) {
      throw new StorageClosedException("Must not purge after Storage is slated for closing.");
    }

    catalogStoreProvider.setCloseEnqueued();

    executeOnFileThread(() -> {
      // The reason string is passed with the purge request.
      catalogStoreProvider.purgeIfExists("App intentionally purged the catalog store.");
      return null;
    }, CatalogTasks.explodeOnError());
  }

  @Override public CogsMigrationFlags getCogsMigrationFlags() {
    return catalogFeatureFlags.cogsMigrationFlags;
  }

  @Override public CatalogFeatureFlags getCatalogFeatureFlags() {
    return catalogFeatureFlags;
  }

  public CatalogSync getCatalogSync() {
    return catalogSync;
  }

  private void enforceMainThread() {
    threadsEnforcer.enforceMainThread();
  }

  /**
   * Runs the callable on the file executor and posts the outcome to mainThread through
   * CatalogTasks.
   */
  private <T> void executeOnFileThread(final Callable<T> task, final CatalogCallback<T> callback) {
    fileThread.execute(() -> {
      T result;
      try {
        result = task.call();
      } catch (StorageClosedException e) {
        CatalogTasks.fail(mainThread, callback, e);
        return;
      } catch (Throwable t) {
        CatalogLogger.Logger.remoteLog(t, "Error executing CatalogTask.");
        CatalogException e = new CatalogException(t);
        CatalogTasks.fail(mainThread, callback, e);
        return;
      }
      CatalogTasks.succeed(mainThread, callback, result);
    });
  }

  /**
   * The SyncResult the task returns, even one carrying an error, goes to syncComplete unchanged;
   * only thrown exceptions go through syncFailWithException, with non-catalog ones wrapped first.
   */
  private <T> void executeOnHttpThread(
      final Callable<SyncResult<T>> task,
      final SyncCallback<T> callback) {
    httpThread.execute(() -> {
      SyncResult<T> result;
      try {
        result = task.call();
      } catch (CatalogException e) {
        CatalogLogger.Logger.remoteLog(e, "Error executing CatalogOnlineTask.");
        SyncTasks.syncFailWithException(mainThread, callback, e);
        return;
      } catch (Throwable t) {
        CatalogLogger.Logger.remoteLog(t, "Error executing CatalogOnlineTask.");
        CatalogException e = new CatalogException(t);
        SyncTasks.syncFailWithException(mainThread, callback, e);
        return;
      }
      SyncTasks.syncComplete(mainThread, callback, result);
    });
  }
}
