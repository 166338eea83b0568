package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.logging.SharedLogger;
import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.network.ObjectChangeSet;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.network.WritableSessionState;
import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;
import shadow.com.squareup.shared.serum.util.Pair;
import shadow.com.squareup.shared.utils.ElapsedTime;

/**
 * The main point of interaction between various repositories storing Model objects locally and the
 * network implementations which retrieve them from a Serum server. This class is responsible for
 * calling through to the proper {@link SerumEndpoint}s, storing the results of those network requests
 * in the local store, and handling cursoring through more than one batch of items for
 * each network request.
 * <p>
 * This class uses
 * {@link SyncInfoRepository#readSyncInfo()}
 * in order to determine what endpoints sync needs to perform updates for and to determine whether
 * or not any updates are needed.
 * <p>
 * All interaction with this class should occur on the main thread. The main
 * entrypoints are
 * {@link #sync()}
 * and
 * {@link #foregroundSync(ElapsedTime)}.
 */
public class SerumSync {

  private final Scheduler fileScheduler;
  private final Scheduler mainScheduler;
  private final ThreadsEnforcer threadsEnforcer;

  private final SyncInfoRepository syncInfoRepository;
  private final SerumSyncLocal serumSyncLocal;
  private final Set<SerumEndpoint> endpoints;

  /**
   * Sessions currently running, in insertion order. It is read and changed only on the main
   * thread, which the ThreadsEnforcer checks enforce. A session is removed when its internalSync
   * chain terminates.
   */
  private final Set<SyncSession> syncInProgress = new LinkedHashSet<>();

  @Inject public SerumSync(Scheduler fileScheduler, Scheduler mainScheduler,
      ThreadsEnforcer threadsEnforcer, SyncInfoRepository syncInfoRepository,
      SerumSyncLocal serumSyncLocal, Set<SerumEndpoint> endpoints) {
    this.fileScheduler = fileScheduler;
    this.mainScheduler = mainScheduler;
    this.threadsEnforcer = threadsEnforcer;

    this.syncInfoRepository = syncInfoRepository;
    this.serumSyncLocal = serumSyncLocal;
    this.endpoints = endpoints;
  }

  /**
   * One-time init operations to be performed before any sync happens. Rebuilds the synthetic
   * tables if the sync info says they need it.
   */
  public Completable init() {
    // The rebuild runs on whatever thread readSyncInfo emits on. Only completion is moved to the
    // main scheduler.
    return syncInfoRepository.readSyncInfo()
        .doOnSuccess(syncInfo -> {
          if (syncInfo.isRequiresSyntheticTableRebuild()) {
            serumSyncLocal.buildSyntheticTablesFromLocal();
            // fail fast
            if (serumSyncLocal.requiresSyntheticTableRebuild()) {
              throw new IllegalStateException("SyncDatabase still requires synthetic table rebuild "
                  + "after attempting rebuild.");
            }
          }
        })
        .observeOn(mainScheduler)
        .toCompletable();
  }

  /**
   * Conducts a foreground sync, if one is required and sync is not locked. Otherwise no sync
   * occurs and {@link SyncState#SYNC_COMPLETE} is emitted.
   *
   * @param syncPendingChangesSince An {@link ElapsedTime} against which the endpoints' need to
   * sync is measured.
   * @return The {@link SyncState}s of the sync that was joined or started.
   */
  public Observable<SyncState> foregroundSync(final ElapsedTime syncPendingChangesSince) {
    return syncInfoRepository.readSyncInfo()
        .observeOn(mainScheduler)
        .flatMapObservable(syncInfo -> {
          if (!syncInfo.isSyncLocked() && syncInfo.isSyncRequired(syncPendingChangesSince,
              endpoints)) {
            return joinOrRunSync(syncInfo);
          } else {
            return Observable.just(SyncState.SYNC_COMPLETE);
          }
        });
  }

  /**
   * Conducts a sync, joining one that is already in progress for the same sync info.
   *
   * @return An observable of the sync's {@link SyncState}s. If sync is locked by
   * {@link #preventSync()}, it emits {@link SyncState#SYNC_COMPLETE} without syncing.
   */
  public Observable<SyncState> sync() {
    return syncInfoRepository.readSyncInfo()
        .observeOn(mainScheduler)
        .flatMapObservable(syncInfo -> {
          if (syncInfo.isSyncLocked()) {
            return Observable.just(SyncState.SYNC_COMPLETE);
          }
          return joinOrRunSync(syncInfo);
        });
  }

  /**
   * Locks sync with a new {@link SerumSyncLock}.
   */
  Single<SerumSyncLock> preventSync() {
    return serumSyncLocal().map(serumSyncLocal -> {
      SerumSyncLock lock = new SerumSyncLock();
      SharedLogger.Logger.debug("Locking serum with lock %h", lock);
      // The object returned by lock is what must later be passed to releaseSyncLock. It is created
      // on the file scheduler through serumSyncLocal().
      lock = serumSyncLocal.lock(lock);
      return lock;
    }).observeOn(mainScheduler);
  }

  /**
   * Unlocks the sync lock that was returned by {@link #preventSync()}.
   */
  Completable releaseSyncLock(SerumSyncLock lock) {
    // die() runs at once on the calling thread, before the unlock and even if the returned
    // Completable is never subscribed.
    lock.die();

    return serumSyncLocal().map(syncLocal -> {
      return syncLocal.unlock(lock);
    })
        .doOnSuccess(l -> {
          SharedLogger.Logger.debug("Released serum lock %h", l);
        })
        .observeOn(mainScheduler)
        .toCompletable();
  }

  private Observable<SyncState> joinOrRunSync(SyncInfo syncInfo) {
    // syncInProgress has no synchronization, so both lookup and insert must stay on the main
    // thread.
    threadsEnforcer.enforceMainThread();

    SyncSession sessionToJoin = findSessionToJoin(syncInfo);
    return sessionToJoin == null ?
        createNewSyncSession(syncInfo) :
        sessionToJoin.getSyncState();
  }

  private SyncSession findSessionToJoin(SyncInfo syncInfo) {
    for (final SyncSession sync : syncInProgress) {
      // Sessions are matched by SyncInfo equality. A caller with equal info shares the running
      // session's states instead of starting another network sync.
      if (sync.getSyncInfo().equals(syncInfo)) {
        SharedLogger.Logger.debug("Serum: SyncInfo already in progress joining existing subject.");
        return sync;
      }
    }
    return null;
  }

  private Observable<SyncState> createNewSyncSession(SyncInfo syncInfo) {
    SyncSession serumSync = SyncSession.create(syncInfo);
    // The session is registered before anyone subscribes, so callers that arrive in between join
    // it rather than creating a duplicate.
    syncInProgress.add(serumSync);

    // Build the sync chain now; the session is only started once its sync state is subscribed to.
    Observable<SyncState> actualSync = internalSync(serumSync);

    return serumSync.getSyncState()
        .doOnSubscribe(ignored -> {
          serumSync.start(actualSync);
        });
  }

  private Observable<SyncState> internalSync(final SyncSession syncSession) {
    threadsEnforcer.enforceMainThread();

    List<Observable<SyncState>> syncStateObservables = new ArrayList<>();
    for (final SerumEndpoint endpoint : endpoints) {
      syncStateObservables.add(prepareSyncForEndpoint(endpoint, syncSession));
    }

    // Endpoints run one after another in set iteration order. any() stops at the first
    // SYNC_CONTINUE, and the next round rereads sync info and starts again from the first
    // endpoint.
    Observable<SyncState> chainedSync = Observable.concat(syncStateObservables)
        // An internal sync should return True iff we need to continue, False otherwise.
        .any(syncState -> syncState == SyncState.SYNC_CONTINUE)
        .doOnSuccess(shouldContinue -> {
          if (shouldContinue) {
            syncSession.continueSyncing();
          } else {
            syncSession.finishedSyncing();
          }
        })
        .flatMapObservable(shouldContinueSyncing -> {
          // Each continuation recurses with freshly read sync info. Recursion ends when a round
          // reports no SYNC_CONTINUE.
          if (shouldContinueSyncing) {
            return syncInfoRepository.readSyncInfo()
                .observeOn(mainScheduler)
                .flatMapObservable(syncInfo -> {
                  syncSession.updateSyncInfo(syncInfo);
                  return internalSync(syncSession);
                });
          } else {
            return Observable.just(SyncState.SYNC_COMPLETE);
          }
        })
        .filter(state -> state == SyncState.SYNC_COMPLETE)
        .take(1);

    // Errors reach the session and then become SYNC_COMPLETE, so subscribers never see the error.
    // Removal happens on both success and error, so the next call starts a new session. Both
    // finishedSyncing and propagateError dispose this chain, so removal runs when it is disposed,
    // posted to the main thread that owns syncInProgress.
    return chainedSync
        .doOnError(syncSession::propagateError)
        .doFinally(() -> mainScheduler.scheduleDirect(() -> syncInProgress.remove(syncSession)))
        .onErrorReturnItem(SyncState.SYNC_COMPLETE);
  }

  private Observable<SyncState> prepareSyncForEndpoint(final SerumEndpoint endpoint,
      final SyncSession syncSession) {
    threadsEnforcer.enforceMainThread();
    List<Observable<SyncState>> putRequests = new ArrayList<>();
    SyncInfo syncInfo = syncSession.getSyncInfo();
    // Assumes metadata exists for every endpoint's service. A missing entry throws
    // NullPointerException here.
    boolean hasSessionId =
        syncInfo.allServiceMetadata().get(endpoint.serviceName()).sessionId() != null;
    if (!endpoint.readOnly() && hasSessionId) {
      // Loop through batches of items and send a request for each one.
      Iterable<SerumEndpoint.PutRequest> putRequestIterable = syncInfo.getPutRequests();
      for (SerumEndpoint.PutRequest putRequest : putRequestIterable) {
        WritableSessionState writableSessionState = putRequest.getWritableSessionState();

        final Observable<SyncState> stateObservable = endpoint
                .put(putRequest)
                .andThen(serumSyncLocal().doOnSuccess(serumSyncLocal -> {
                  // A pending write is deleted only after the server accepts the put. A failed put
                  // leaves it stored.
                  serumSyncLocal.deletePendingWriteRequest(writableSessionState);
                }))
                .flatMapObservable(success -> Observable.just(SyncState.SYNC_COMPLETE));

        putRequests.add(stateObservable);
      }
    } else if (endpoint.shouldCreateSession()) {
      Observable<SyncState> createSession = endpoint
          .createSession()
          .flatMap(createSessionResponse -> serumSyncLocal().doOnSuccess(syncLocal -> {
            // The new session ID is written on the file scheduler.
            syncLocal.writeSessionId(endpoint.serviceName(), createSessionResponse.getSessionId());
          }))
          .flatMapObservable(serumSyncLocal -> Observable.just(SyncState.SYNC_COMPLETE));
      putRequests.add(createSession);
    }

    // A get request is always sent. Because merge subscribes to all sources together, it does not
    // wait for the puts or session creation. cache() makes every subscriber share one run.
    putRequests.add(sendGetRequest(endpoint, syncInfo, null, true, 0));
    return Observable.merge(putRequests).cache();
  }

  /**
   * Pages through cursored responses recursively. largestServerVersion carries the highest version
   * seen so far: batches reporting 10, 12 and 11 end the version sync at 12.
   */
  private Observable<SyncState> sendGetRequest(final SerumEndpoint getEndpoint,
      final SyncInfo syncInfo, final String cursor, final boolean firstBatchInCursoredSync,
      final long largestServerVersion) {
    return Single
        .just(getEndpoint)
        .observeOn(mainScheduler)
        .map(serumEndpoint -> {
          SyncServiceMetaData syncServiceMetaData =
              syncInfo.allServiceMetadata().get(serumEndpoint.serviceName());
          return new Pair<>(getEndpoint, syncServiceMetaData);
        })
        .flatMap(pair -> {
          SerumEndpoint serumEndpoint = pair.first;
          SyncServiceMetaData syncServiceMetaData = pair.second;

          return serumEndpoint.get(
              SerumEndpoint.GetRequest.create(syncServiceMetaData.appliedServerVersion(),
                  syncServiceMetaData.syncToken(), cursor));
        }).observeOn(fileScheduler)
        .flatMapObservable(getResponse -> {
          threadsEnforcer.enforceFileThread("Writes a sync batch into DB on the file thread.");
          ObjectChangeSet objectChangeSet = getResponse.getObjectChangeSet();
        List<ModelObject<?>> updateObjects = objectChangeSet.getUpdateObjects();
        List<ModelObjectKey<?>> deletedObjects = objectChangeSet.getDeletedObjects();
        long batchMaxServerVersion = Math.max(largestServerVersion,
            getResponse.getCurrentServerVersion());
        // Each batch's own token is used. The last page's token is the one recorded when the
        // version sync ends.
        String batchSyncToken = getResponse.getSyncToken();

        // Only begin version sync on the first batch of the next version that starts syncing.
        if (firstBatchInCursoredSync
            && !serumSyncLocal.beginVersionSync(getEndpoint.serviceName(), batchMaxServerVersion,
                batchSyncToken)) {
          // When beginVersionSync refuses, no batch is applied and this endpoint reports
          // SYNC_COMPLETE.
          return Observable.just(SyncState.SYNC_COMPLETE);
        }
        // Applies delete and update objects to local store.
        serumSyncLocal.applyVersionBatch(deletedObjects, updateObjects);

        final Observable<SyncState> syncState;
        if (getResponse.hasCursor()) {
          // Later pages pass firstBatchInCursoredSync = false, so beginVersionSync runs only once
          // per cursored sync.
          syncState = sendGetRequest(getEndpoint, syncInfo, getResponse.getCursor(), false,
              batchMaxServerVersion);
        } else {
          // Mark that we have finished syncing to the max server version.
          serumSyncLocal
              .endVersionSync(getEndpoint.serviceName(), batchMaxServerVersion, batchSyncToken,
                  true);
          if (getResponse.getShouldSyncAgainImmediately()) {
            syncState = Observable.just(SyncState.SYNC_CONTINUE);
          } else {
            syncState = Observable.just(SyncState.SYNC_COMPLETE);
          }
        }

        return syncState;
      }).doOnError(throwable -> {
        // Closes an open version sync with the last version from earlier pages and the token
        // already in sync info. The false flag distinguishes this from a completed sync.
        if (serumSyncLocal.isVersionSyncInProgress()) {
          SyncServiceMetaData serviceMetaData = syncInfo
                  .allServiceMetadata().get(getEndpoint.serviceName());
          String syncToken = serviceMetaData.syncToken();
          serumSyncLocal.endVersionSync(getEndpoint.serviceName(), largestServerVersion,
              syncToken, false);
        }
      });
  }

  /**
   * Work chained after this runs on the file scheduler until an observeOn moves it elsewhere.
   */
  private Single<SerumSyncLocal> serumSyncLocal() {
    return Single.just(serumSyncLocal).subscribeOn(fileScheduler);
  }
}
