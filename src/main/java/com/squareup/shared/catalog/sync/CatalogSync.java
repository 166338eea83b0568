package com.squareup.shared.catalog.sync;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogEndpoint;
import com.squareup.shared.catalog.CatalogException;
import com.squareup.shared.catalog.CatalogResults;
import com.squareup.shared.catalog.CatalogStore;
import com.squareup.shared.catalog.CatalogStoreProvider;
import com.squareup.shared.catalog.CatalogThreadsEnforcer;
import com.squareup.shared.catalog.CatalogUpdateDispatcher;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.PendingCogsWriteRequest;
import com.squareup.shared.catalog.PendingRequest;
import com.squareup.shared.catalog.StorageClosedException;
import com.squareup.shared.catalog.connectv2.sync.ConnectV2SyncHandler;
import com.squareup.shared.catalog.logging.CatalogAnalytics;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.sync.pendingrequests.PendingRequestsResult;
import com.squareup.shared.catalog.sync.pendingrequests.PendingWritesHandler;
import com.squareup.shared.catalog.utils.ElapsedTime;
import com.squareup.shared.catalog.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.sync.GetRequest;

/**
 * CatalogSync is responsible for loading/flushing data into the local CatalogStore, as well
 * as coordinating with the server for remote sync operations.
 * <p/>
 * Work on the store is run on the file thread; identical in-flight syncs with the server are
 * joined rather than sent again.
 */
public class CatalogSync {
  /**
   * Shared by every SessionMessage, so any new session id, from a batch or from
   * requestNewSessionId, is persisted on the file thread.
   */
  private final SyncCallback<Long> updateSessionId = new UpdateSessionIdCallback();

  /**
   * Atomic because they are written inside file-thread tasks but read by isReady from the caller's
   * thread.
   */
  private final AtomicBoolean lastKnownHasServerVersion = new AtomicBoolean(false);
  private final AtomicBoolean catalogStoreIsReady = new AtomicBoolean(false);

  private final CatalogEndpoint cogsEndpoint;
  private final CatalogMessage.Handler syncHandler;
  private final Executor fileThread;
  private final Executor mainThread;
  private final CatalogThreadsEnforcer threadsEnforcer;
  private final CatalogStoreProvider catalogStoreProvider;
  private final CatalogAnalytics analytics;
  private final CatalogStore.ProgressNotifier progressNotifier;
  private final CatalogUpdateDispatcher catalogUpdateDispatcher;
  private final Clock clock;
  private final CatalogSyncLocal catalogSyncLocal;
  private final ConnectV2SyncHandler connectV2SyncHandler;
  private final PendingWritesHandler pendingWritesHandler;
  private final CogsMigrationFlags cogsMigrationFlags;

  /** Set once the initial catalog state has been read on the file thread. */
  private boolean hasInitialCatalogState;

  /**
   * Map of SyncInfo currently going to COGS to a call back.
   *
   * <p>We maintain this to prevent multiple identical requests from being sent to the server.
   */
  private final Map<SyncInfo, List<SyncCallback<Void>>> syncInProgress =
      new LinkedHashMap<SyncInfo, List<SyncCallback<Void>>>(); // LinkedHashMap for consistent
  // ordering.

  public CatalogSync(
      CatalogEndpoint cogsEndpoint,
      CatalogMessage.Handler syncHandler,
      Executor fileThread,
      Executor mainThread,
      CatalogThreadsEnforcer threadsEnforcer,
      CatalogStoreProvider catalogStoreProvider,
      CatalogAnalytics analytics,
      CatalogStore.ProgressNotifier progressNotifier,
      CatalogUpdateDispatcher catalogUpdateDispatcher,
      Clock clock,
      ConnectV2SyncHandler connectV2SyncHandler,
      PendingWritesHandler pendingWritesHandler,
      CogsMigrationFlags cogsMigrationFlags) {
    this.cogsEndpoint = cogsEndpoint;
    this.syncHandler = syncHandler;
    this.fileThread = fileThread;
    this.mainThread = mainThread;
    this.threadsEnforcer = threadsEnforcer;
    this.catalogStoreProvider = catalogStoreProvider;
    this.analytics = analytics;
    this.progressNotifier = progressNotifier;
    this.catalogUpdateDispatcher = catalogUpdateDispatcher;
    this.clock = clock;
    this.catalogSyncLocal = new CatalogSyncLocal(catalogStoreProvider, cogsMigrationFlags);
    this.connectV2SyncHandler = connectV2SyncHandler;
    this.pendingWritesHandler = pendingWritesHandler;
    this.cogsMigrationFlags = cogsMigrationFlags;
  }

  /**
   * Equivalent to create a lock and call {@link #resumeLock(CatalogSyncLock)} with it.
   *
   * @see #resumeLock(CatalogSyncLock)
   * @see #releaseSyncLock(CatalogSyncLock)
   */
  public CatalogSyncLock preventSync() {
    // The lock is handed back before the file thread has applied it, so sync can continue briefly
    // after this returns.
    final CatalogSyncLock lock = new CatalogSyncLock();
    resumeLock(lock);
    return lock;
  }

  /**
   * Pause data loading/flushing by locking the local catalog with the given lock.
   *
   * <p>Once the issue has been addressed, you must inform CatalogSync by calling {@link
   * #releaseSyncLock(CatalogSyncLock)}.
   *
   * <p>Try not to call this.
   *
   * @param lock The lock id to be used for this lock.
   * @see #preventSync()
   * @see #releaseSyncLock(CatalogSyncLock)
   */
  public void resumeLock(final CatalogSyncLock lock) {
    CatalogLogger.Logger.debug("Locking catalog with lock %h", lock);
    // Fails fast on a lock that was already released, because releaseSyncLock kills it.
    lock.assertLive();
    executeSyncTask(
        new SyncTask<Void>() {
          @Override
          public SyncResult<Void> perform(CatalogSyncLocal sync) {
            sync.lock(lock);
            return null;
          }
        },
        SyncTasks.<Void>explodeOnException());
  }

  /**
   * This releases a sync lock created by {@link #resumeLock} or {@link #preventSync}.
   *
   * @see #preventSync()
   * @see #resumeLock(CatalogSyncLock)
   */
  public void releaseSyncLock(final CatalogSyncLock lock) {
    // Killed before the unlock is queued, so the same lock cannot be resumed again after release.
    lock.die();
    executeSyncTask(
        new SyncTask<Void>() {
          @Override
          public SyncResult<Void> perform(CatalogSyncLocal sync) {
            CatalogLogger.Logger.debug("Releasing catalog lock %h", lock);
            sync.unlock(lock);
            return null;
          }
        },
        SyncTasks.<Void>explodeOnException());
  }

  /**
   * @return {@code true} if this {@code CatalogSync} is currently awaiting a response from the
   * server.
   */
  public boolean isSyncInProgress() {
    threadsEnforcer.enforceMainThread();
    return !syncInProgress.isEmpty();
  }

  /**
   * @return {@code true} if the catalog server version has been populated and if all known
   * SyntheticTable rebuild operations have completed.
   */
  public boolean isReady() {
    return lastKnownHasServerVersion.get() && catalogStoreIsReady.get();
  }

  /**
   * Attempt to get and cache any data that may be available on the server, rebuilding the
   * synthetic tables first if required.
   *
   * The {@code callback} is posted to {@link #mainThread} with {@link SyncTasks#syncSucceed}.
   * If a {@link CatalogException} is thrown, it is posted to {@link #mainThread} with {@link
   * SyncTasks#syncFailWithException} instead.
   *
   * @param maxAge The max age for a disk cache, represented as an ElapsedTime.
   * @param itemBatchSize When querying the server, how many items can be returned.
   * @param callback Callback posted when sync operation concludes.
   */
  public void foregroundSync(
      final ElapsedTime maxAge, final long itemBatchSize, final SyncCallback<Void> callback) {
    executeSyncTask(
        new SyncTask<SyncInfo>() {
          @Override
          public SyncResult<SyncInfo> perform(CatalogSyncLocal sync) {
            // A null result makes the callback below report success without contacting the server.
            if (sync.locked()) {
              return null;
            }

            SyncInfo info = readSyncInfo(sync);
            // The rebuild runs on the file thread, and its progress is re-posted to the main
            // thread. If the store still needs a rebuild afterwards, the IllegalStateException
            // reaches the callback wrapped as a CatalogException, and the store is not marked
            // ready.
            if (info.requiresSyntheticTableRebuild) {
              sync.buildSyntheticTablesFromLocal(new FileThreadProgressNotifier(
                      mainThread,
                      progressNotifier));
              if (sync.requiresSyntheticTableRebuild()) {
                throw new IllegalStateException("CatalogStore still requires synthetic table "
                        + "rebuild after attempting rebuild.");
              }
              catalogStoreIsReady.set(true);
            }
            return SyncResults.of(info);
          }
        },
        new SyncCallback<SyncInfo>() {
          @Override
          public void call(SyncResult<SyncInfo> result) {
            try {
              SyncInfo info = result.get();
              // No SyncInfo means the store was locked, which counts as success rather than an
              // error.
              if (info == null) {
                SyncTasks.syncSucceed(mainThread, callback);
                return;
              }
              if (shouldSyncWithServer(maxAge, info)) {
                doSync(info, itemBatchSize, callback);
              } else {
                SyncTasks.syncSucceed(mainThread, callback);
              }
            } catch (CatalogException e) {
              SyncTasks.syncFailWithException(mainThread, callback, e);
            }
          }

          @Override
          public String toString() {
            return super.toString() + " => " + callback.toString();
          }
        });
  }

  public void shouldForegroundSync(
      final ElapsedTime maxAge, final CatalogCallback<Boolean> callback) {
    executeSyncTask(
        new SyncTask<SyncInfo>() {
          @Override
          public SyncResult<SyncInfo> perform(CatalogSyncLocal sync) {
            if (sync.locked()) {
              return null;
            }

            return SyncResults.of(readSyncInfo(sync));
          }
        },
        new SyncCallback<SyncInfo>() {
          @Override
          public void call(SyncResult<SyncInfo> result) {
            try {
              SyncInfo info = result.get();
              // Errs toward syncing. A locked store, a pending rebuild or a failed read all answer
              // true.
              boolean shouldForegroundSync = info == null || info.requiresSyntheticTableRebuild
                  || shouldSyncWithServer(maxAge, info);
              callback.call(CatalogResults.of(shouldForegroundSync));
            } catch (CatalogException e) {
              callback.call(CatalogResults.of(true));
            }
          }

          @Override
          public String toString() {
            return super.toString() + " => " + callback.toString();
          }
        });
  }

  /**
   * Blocking variant. It queues the task, then waits on this object's monitor until the file
   * thread sets completed. Unlike the callback variant it does not consult sync.locked(), and a
   * failure in the task is rethrown here.
   */
  public boolean shouldForegroundSync(final ElapsedTime maxAge) throws Throwable {
    ShouldForegroundSyncTask task = new ShouldForegroundSyncTask(this, maxAge);
    executeSyncTask(task, SyncTasks.<Void>explodeOnException());
    synchronized (this) {
      // The loop covers spurious wakeups and a notify that fires before wait is reached, because
      // completed is set under the same monitor.
      while (!task.completed) {
        wait();
      }
    }

    if (task.throwable != null) {
      throw task.throwable;
    }
    return task.shouldForegroundSync;
  }

  /**
   * Attempt to get and cache any data that may be available on the server.
   *
   * Use {@link #foregroundSync} if recent data is required for the client to behave correctly.
   *
   * The callback is posted to the main thread. If an exception is thrown, then that exception
   * will be posted to {@link #mainThread} with {@link SyncTasks#syncFailWithException} instead.
   *
   * @param callback The callback to invoke after the sync.
   * @param syncOnlyIfPendingWrites If {@code true}, this method will immediately invoke {@code
   * callback} without performing a new sync if there are no pending writes.
   */
  public void sync(final SyncCallback<Void> callback, final boolean syncOnlyIfPendingWrites) {

    // Delivers an empty result, not a failure, and queues no file-thread task while closing.
    if (!isReady() || catalogStoreProvider.isCloseEnqueued()) {
      // catalog store will not be ready until we receive the first response from
      // the server, an initial GET is necessary.
      callback.call(SyncResults.<Void>empty());
      return;
    }

    executeSyncTask(
        new SyncTask<SyncInfo>() {
          @Override
          public SyncResult<SyncInfo> perform(CatalogSyncLocal sync) {
            if (sync.locked()) {
              return null;
            }

            return SyncResults.of(readSyncInfo(sync));
          }
        },
        new SyncCallback<SyncInfo>() {
          @Override
          public void call(SyncResult<SyncInfo> result) {
            try {
              SyncInfo info = result.get();
              // Parsed as info == null || (syncOnlyIfPendingWrites && no writes).
              if (info == null || syncOnlyIfPendingWrites && info.writeRequests.isEmpty()) {
                SyncTasks.syncSucceed(mainThread, callback);
                return;
              }

              // Checked again because a close may have been enqueued while the file-thread task
              // ran.
              if (catalogStoreProvider.isCloseEnqueued()) {
                SyncTasks.syncSucceed(mainThread, callback);
                return;
              }
              doSync(info, 0, callback);
            } catch (Throwable e) {
              SyncTasks.syncFailWithException(mainThread, callback, e);
            }
          }

          @Override
          public String toString() {
            return super.toString() + " => " + callback.toString();
          }
        });
  }

  public CatalogSyncLocal getSyncLocal() {
    return catalogSyncLocal;
  }

  /**
   * Execute a request on the backing file thread. {@link CatalogStore} is not thread-safe, and
   * sychronizing file writes is important, so it's best to limit any such operation to the file
   * thread.
   */
  public <T> void executeSyncTask(final SyncTask<T> task, final SyncCallback<T> callback) {
    // Every caller must be on the main thread, and syncInProgress relies on this.
    threadsEnforcer.enforceMainThread();

    // While closing, callers that overlap an in-flight sync get an empty result synchronously.
    // Anything else is treated as an unexpected call.
    if (catalogStoreProvider.isCloseEnqueued()) {
      if (!isSyncInProgress()) {
        throw new StorageClosedException("Did not expect Storage to be slated for closing when "
                + "trying to execute " + task + " with callback " + callback);
      }
      callback.call(SyncResults.<T>empty());
      return;
    }

    executeOnFileThread(new Callable<SyncResult<T>>() {
          @Override
          public SyncResult<T> call() {
            // The first task ever run seeds both readiness flags from disk before doing its own
            // work.
            if (!hasInitialCatalogState) {
              hasInitialCatalogState = true;
              lastKnownHasServerVersion.set(catalogSyncLocal.hasAppliedServerVersion());
              catalogStoreIsReady.set(!catalogSyncLocal.requiresSyntheticTableRebuild());
            }

            SyncResult<T> result = task.perform(catalogSyncLocal);

            // Refreshed after the task so isReady reflects a server version the task may have just
            // applied.
            if (task.shouldUpdateLastKnownServerVersion()) {
              lastKnownHasServerVersion.set(catalogSyncLocal.hasAppliedServerVersion());
            }

            return result;
          }
        },
        callback);
  }

  /**
   * Clears all pending writes, creates a new session id and resyncs to the remote store. Does
   * nothing if the store is slated for closing.
   */
  void requestNewSessionId() {
    threadsEnforcer.enforceMainThread();

    if (catalogStoreProvider.isCloseEnqueued()) {
      return;
    }

    SyncTask<Void> clearPendingWritesTask =
        new SyncTask<Void>() {
          @Override
          public SyncResult<Void> perform(CatalogSyncLocal sync) {
            CatalogLogger.Logger.debug("Catalog: Clearing all pending puts");
            // Pending writes are deleted one by one before the new session is requested, so no
            // write from the old session is replayed.
            for (PendingRequest request : sync.readPendingWriteRequests()) {
              sync.deletePendingWriteRequest(request.id);
            }
            return null;
          }
        };

    final CatalogMessage message =
        new SessionMessage(cogsEndpoint.createCreateSessionRequest(0), this, updateSessionId);

    executeSyncTask(
        clearPendingWritesTask,
        new SyncCallback<Void>() {
          @Override
          public void call(SyncResult<Void> result) {
            // Rethrows a failed clear, so no session request is sent in that case.
            result.get(); // throw if exception occurred
            // Post a message to Cogs requesting a new session.
            CatalogLogger.Logger.debug("Catalog: Requesting new session ID.");

            SyncCallback<Void> callback = new SyncCallback<Void>() {
              @Override
              public void call(SyncResult<Void> result) {
                result.get(); // Throws an exception on error, which we let happen.
                // A full sync, not limited to pending writes, once the new session id is stored.
                sync(SyncTasks.<Void>explodeOnException(), false);
              }
            };
            syncHandler.send(Collections.singletonList(message), callback);
          }
        });
  }

  /**
   * Calculates whether we should do get call to server based on last sync timestamp and
   * max-age.
   * @param maxAge The max age for a disk cache, represented as an ElapsedTime.
   * @param info The SyncInfo structure we read from storage.
   * @return True if we should do a GET.
   */
  private boolean shouldSyncWithServer(final ElapsedTime maxAge, final SyncInfo info) {
    Date lastSync = info.lastSyncTimestamp;
    // An incomplete version sync forces a server sync regardless of age.
    if (info.versionSyncIncomplete) {
      return true;
    }
    // The synced object types must match the supported set exactly. Any added or removed type
    // forces a sync.
    if (connectV2SyncHandler.supportedObjectTypes.size() != info.syncedObjectTypes.size()
        || !connectV2SyncHandler.supportedObjectTypes.containsAll(info.syncedObjectTypes)) {
      return true;
    }
    Date now = new Date();
    boolean shouldSync;
    if (lastSync == null) {
      // no last-sync date. fetch now.
      CatalogLogger.Logger.debug("Catalog: No last-sync timestamp. Proceeding to sync.");
      shouldSync = true;
    } else if (now.before(lastSync)) {
      CatalogLogger.Logger.debug(
          "Catalog: last-sync timestamp is *after* the current time! Ignoring timestamp and"
              + " syncing.");
      shouldSync = true;
    } else {
      // Syncs unless maxAge is greater than the elapsed time. With maxAge 10 min: elapsed 3 min
      // skips the sync, elapsed 12 min syncs.
      shouldSync = !maxAge.isGreaterThan(TimeUtils.getElapsedTime(lastSync, now));
      if (!shouldSync) {
        CatalogLogger.Logger.debug(
            "Catalog: Aborting sync request; last-sync timestamp within max age.");
      } else {
        CatalogLogger.Logger.debug("Catalog: Last sync happened too long ago, syncing.");
      }
    }
    return shouldSync;
  }

  private void doSync(SyncInfo info, long itemBatchSize, SyncCallback<Void> callback) {
    threadsEnforcer.enforceMainThread();

    // An identical sync is already in flight. This callback gets that sync's result and nothing
    // new is sent.
    if (syncInProgress.containsKey(info)) {
      syncInProgress.get(info).add(callback);
      CatalogLogger.Logger.debug("Catalog: SyncInfo already in progress joining callback.");
      return;
    }

    // With a session and connect categories, pending writes go through pendingWritesHandler first.
    // sendMessages then skips the Cogs writes.
    if (info.hasSession && cogsMigrationFlags.shouldUseConnectCategories) {
      PendingWritesCallback pendingWritesCallback =
          new PendingWritesCallback(info, itemBatchSize, callback);
      pendingWritesHandler.handlePendingWrites(info.writeRequests, this, pendingWritesCallback);
    } else {
      sendMessages(info, itemBatchSize, callback);
    }
  }

  public class PendingWritesCallback {
    private final SyncInfo info;
    private final long itemBatchSize;
    private final SyncCallback<Void> callback;

    PendingWritesCallback(
        SyncInfo info,
        long itemBatchSize,
        SyncCallback<Void> callback) {
      this.info = info;
      this.itemBatchSize = itemBatchSize;
      this.callback = callback;
    }

    public void call(final PendingRequestsResult result) {
      // Any pending-write error aborts the whole sync, so no GET is sent.
      if (!result.errors.isEmpty()) {
        SyncError syncError = new SyncError(
            SyncError.ErrorType.CATALOG_SERVER,
            "Connect v2 sync aborted.",
            new SyncError.Cause.PendingRequestsResultErrors(result.errors));

        SyncTasks.syncFailWithError(mainThread, callback, syncError);
        return;
      }

      sendMessages(info, itemBatchSize, callback);
    }
  }

  private void sendMessages(
      SyncInfo info, long itemBatchSize, SyncCallback<Void> callback) {
    List<CatalogMessage> messages = new ArrayList<CatalogMessage>();
    // Ids are assigned in batch order and the GET always gets the last one. No session gives
    // session 0, GET 1. A session with two Cogs writes gives writes 0 and 1, GET 2.
    long nextId = 0;

    if (info.hasSession) {
      if (!cogsMigrationFlags.shouldUseConnectCategories) {
        for (PendingRequest request : info.writeRequests) {
          // Ignore non-Cogs writes
          if (request instanceof PendingCogsWriteRequest) {
            PendingCogsWriteRequest cogsWriteRequest = (PendingCogsWriteRequest) request;
            // The stored request is rebuilt with a batch-local id so each message in this send has
            // a distinct id.
            Request converted = cogsWriteRequest.request.newBuilder().id(nextId++).build();
            messages.add(new WriteMessage(converted, cogsWriteRequest.id, this));
          }
        }
      }
    } else {
      nextId += 1; // id 0 is for CreateSessionRequest.
      messages.add(new SessionMessage(cogsEndpoint.createCreateSessionRequest(0), this,
          updateSessionId));
    }

    GetRequest cogsGetRequest = new GetRequest.Builder()
        .applied_server_version(info.cogsServerVersion)
        .max_batch_size(itemBatchSize)
        .build();
    Request rpcGetRequest = cogsEndpoint.createGetRequest(nextId, cogsGetRequest);
    messages.add(
        new GetMessage(
            rpcGetRequest,
            this,
            info.cogsServerVersion,
            info.syncedObjectTypes,
            connectV2SyncHandler,
            analytics,
            clock,
            progressNotifier,
            threadsEnforcer,
            catalogUpdateDispatcher));

    List<SyncCallback<Void>> callbacks = new ArrayList<SyncCallback<Void>>();
    callbacks.add(callback);

    // Registered before sending, so a doSync with equal info that arrives meanwhile joins this
    // batch.
    syncInProgress.put(info, callbacks);

    syncHandler.send(
        messages,
        new SyncCallback<Void>() {
          @Override
          public void call(SyncResult<Void> result) {
            // Removed before listeners run, so a listener that starts an identical sync gets a
            // fresh request instead of joining a finished one.
            List<SyncCallback<Void>> listeners = syncInProgress.remove(info);
            if (listeners == null || listeners.isEmpty()) {
              return;
            }
            CatalogLogger.Logger.debug(
                "Catalog: delivering sync result to %s callbacks.", listeners.size());
            for (SyncCallback<Void> callback : listeners) {
              callback.call(result);
            }
          }
        });
  }

  private <T> void executeOnFileThread(final Callable<SyncResult<T>> task,
      final SyncCallback<T> callback) {
    fileThread.execute(
        new Runnable() {
          @Override
          public void run() {
            // Every outcome is posted to the main thread. StorageClosedException passes through
            // unlogged. Other failures are remote-logged and wrapped in CatalogException. A null
            // result becomes an empty one.
            SyncResult<T> result = null;
            try {
              result = task.call();
            } catch (StorageClosedException e) {
              // file thread can throw if storage is closed
              SyncTasks.syncFailWithException(mainThread, callback, e);
              return;
            } catch (Throwable t) {
              CatalogLogger.Logger.remoteLog(t, "Error executing CatalogTask.");
              CatalogException error = new CatalogException(t);
              SyncTasks.syncFailWithException(mainThread, callback, error);
              return;
            }

            if (result == null) {
              result = SyncResults.empty();
            }

            SyncTasks.syncComplete(mainThread, callback, result);
          }
        });
  }

  private SyncInfo readSyncInfo(CatalogSyncLocal sync) {
    // Must run inside a file-thread task.
    threadsEnforcer.enforceFileThread("Cannot read sync info from outside of file I/O thread.");

    long cogsServerVersion = sync.readCogsAppliedServerVersion();
    Date lastSyncTimestamp = sync.readLastSyncTimestamp();
    boolean hasSession = sync.readSessionId() != null;
    boolean versionSyncIncomplete = sync.readVersionSyncIncomplete();
    boolean requiresSyntheticTableRebuild = sync.requiresSyntheticTableRebuild();
    List<PendingRequest> writeRequests = Collections.emptyList();
    // Without a session, pending writes are not read and the list stays empty.
    if (hasSession) {
      writeRequests = sync.readPendingWriteRequests();
    }
    List<CatalogObjectType> syncedConnectV2ObjectTypes = sync.readAllSyncedConnectV2ObjectTypes();

    return new SyncInfo(
        cogsServerVersion,
        lastSyncTimestamp,
        hasSession,
        versionSyncIncomplete,
        requiresSyntheticTableRebuild,
        writeRequests,
        syncedConnectV2ObjectTypes);
  }

  /**
   * Snapshot of local sync state, used as the syncInProgress key. Null lists are stored as empty
   * lists, so equals and hashCode need no null checks on them.
   */
  static final class SyncInfo {

    final long cogsServerVersion;
    final Date lastSyncTimestamp;
    final boolean hasSession;
    final boolean versionSyncIncomplete;
    final boolean requiresSyntheticTableRebuild;
    final List<PendingRequest> writeRequests;
    final List<CatalogObjectType> syncedObjectTypes;

    private SyncInfo(
        long cogsServerVersion,
        Date lastSyncTimestamp,
        boolean hasSession,
        boolean versionSyncIncomplete,
        boolean requiresSyntheticTableRebuild,
        List<PendingRequest> writeRequests,
        List<CatalogObjectType> syncedObjectTypes) {
      this.cogsServerVersion = cogsServerVersion;
      this.lastSyncTimestamp = lastSyncTimestamp;
      this.hasSession = hasSession;
      this.versionSyncIncomplete = versionSyncIncomplete;
      this.requiresSyntheticTableRebuild = requiresSyntheticTableRebuild;
      this.writeRequests = writeRequests == null ? Collections.<PendingRequest>emptyList() :
          writeRequests;
      this.syncedObjectTypes = syncedObjectTypes == null ? Collections.<CatalogObjectType>emptyList()
          : syncedObjectTypes;
    }

    @Override
    
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      SyncInfo syncInfo = (SyncInfo) o;

      if (cogsServerVersion != syncInfo.cogsServerVersion) return false;
      if (hasSession != syncInfo.hasSession) return false;
      if (lastSyncTimestamp != null ? !lastSyncTimestamp.equals(syncInfo.lastSyncTimestamp) :
          syncInfo.lastSyncTimestamp != null) return false;
      if (versionSyncIncomplete != syncInfo.versionSyncIncomplete) return false;
      if (requiresSyntheticTableRebuild != syncInfo.requiresSyntheticTableRebuild) return false;
      if (!writeRequests.equals(syncInfo.writeRequests)) return false;
      return syncedObjectTypes.equals(syncInfo.syncedObjectTypes);
    }

    @Override
    public int hashCode() {
      // Folds the high and low 32 bits of the long into the hash, the same way Long.hashCode does.
      int result = (int) (cogsServerVersion ^ (cogsServerVersion >>> 32));
      result = 31 * result + (lastSyncTimestamp != null ? lastSyncTimestamp.hashCode() : 0);
      result = 31 * result + (hasSession ? 1 : 0);
      result = 31 * result + (versionSyncIncomplete ? 1 : 0);
      result = 31 * result + (requiresSyntheticTableRebuild ? 1 : 0);
      result = 31 * result + writeRequests.hashCode();
      result = 31 * result + syncedObjectTypes.hashCode();
      return result;
    }
  }

  /**
   * Relays rebuild progress from the file thread by posting each value to the main thread.
   */
  private static final class FileThreadProgressNotifier
      implements CatalogStore.ProgressNotifier {

    private final Executor mainThread;
    private final CatalogStore.ProgressNotifier delegate;

    private FileThreadProgressNotifier(
        final Executor mainThread,
        final CatalogStore.ProgressNotifier delegate) {
      this.mainThread = mainThread;
      this.delegate = delegate;
    }

    @Override
    public void onNext(final int progress) {
      mainThread.execute(new Runnable() {
        @Override
        public void run() {
          delegate.onNext(progress);
        }
      });
    }
  }

  private final class UpdateSessionIdCallback implements SyncCallback<Long> {
    @Override
    public void call(SyncResult<Long> result) {
      // A failed session request throws here, and no session id is written.
      final long sessionId = result.get();
      executeSyncTask(
          new SyncTask<Void>() {
            @Override
            public SyncResult<Void> perform(CatalogSyncLocal sync) {
              sync.writeSessionId(sessionId);
              return null;
            }
          },
          SyncTasks.<Void>explodeOnException());
    }
  }

  /**
   * Carries the answer of the blocking shouldForegroundSync back to the waiting caller through its
   * fields.
   */
  private static final class ShouldForegroundSyncTask extends SyncTask<Void> {
    private boolean completed;
    private boolean shouldForegroundSync;
    private Throwable throwable;
    private final CatalogSync catalogSync;
    private final ElapsedTime maxAge;

    private ShouldForegroundSyncTask(final CatalogSync catalogSync, final ElapsedTime maxAge) {
      this.catalogSync = catalogSync;
      this.maxAge = maxAge;
    }

    @Override
    public SyncResult<Void> perform(final CatalogSyncLocal sync) {
      try {
        final SyncInfo info = catalogSync.readSyncInfo(sync);
        // Written before the synchronized block, so the caller sees it once it observes completed.
        this.shouldForegroundSync = info.requiresSyntheticTableRebuild ||
                catalogSync.shouldSyncWithServer(maxAge, info);
      } catch (Throwable t) {
        this.throwable = t;
      } finally {
        synchronized (catalogSync) {
          this.completed = true;
          catalogSync.notify();
        }
      }

      // The result travels through the task's fields, not through the callback.
      return SyncResults.empty();
    }
  }
}
