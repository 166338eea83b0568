/*
 * Serves as the app-facing sync client, passing sync, foreground sync, initialization and lock
 * calls to SerumSync and running local-store callbacks through execute. The shared state is the
 * close-enqueued flag kept by SyncDatabaseProvider. Purge and close set that flag, and after that
 * initialize, purge, close, sync, foregroundSync and the public execute all fail with
 * StorageClosedException. Purge and close set the flag before they queue their own work, so they
 * pass allowClosing true to let that work through. Callbacks run on the file scheduler, and their
 * results are delivered on the main scheduler.
 */
package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.concurrency.ThreadsEnforcer;
import shadow.com.squareup.shared.serum.io.StorageClosedException;
import shadow.com.squareup.shared.serum.storage.SyncDatabaseProvider;
import shadow.com.squareup.shared.serum.util.Function;
import shadow.com.squareup.shared.serum.util.Optional;
import shadow.com.squareup.shared.utils.ElapsedTime;

public class RealSyncClient implements SyncClient, SyncConnection {

  private final Scheduler mainScheduler;
  private final Scheduler fileScheduler;
  private final ThreadsEnforcer threadsEnforcer;
  private final SyncDatabaseProvider syncDatabaseProvider;
  private final SerumSync serumSync;
  private final Local syncLocal;

  @Inject protected RealSyncClient(Scheduler mainScheduler, Scheduler fileScheduler,
      ThreadsEnforcer threadsEnforcer, SyncDatabaseProvider syncDatabaseProvider,
      SerumSync serumSync, Local syncLocal) {
    this.mainScheduler = mainScheduler;
    this.fileScheduler = fileScheduler;
    this.threadsEnforcer = threadsEnforcer;
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.serumSync = serumSync;
    this.syncLocal = syncLocal;
  }

  @Override public Completable initialize() {
    if (isCloseEnqueued()) {
      return Completable.error(new StorageClosedException("Must not conduct foreground sync after "
          + "SyncClient is slated for closing."));
    }
    return serumSync.init();
  }

  @Override public Completable purge() {
    if (isCloseEnqueued()) {
      return Completable.error(new StorageClosedException("Must not close after SyncClient is "
          + "slated for closing."));
    }
    // The flag is set when purge is called, not when the returned Completable is subscribed. Later
    // calls are rejected even if the purge itself has not run yet.
    syncDatabaseProvider.setCloseEnqueued();
    // RxJava 2 does not allow map to return null, so callbacks with no result return
    // Optional.empty().
    return execute(true, local -> {
      syncDatabaseProvider.purgeIfExists("App intentionally purged the serum store.");
      return Optional.empty();
    }).toCompletable();
  }

  @Override public Completable close() {
    if (isCloseEnqueued()) {
      return Completable.error(new StorageClosedException("Must not close after SyncClient is "
          + "slated for closing."));
    }
    syncDatabaseProvider.setCloseEnqueued();
    return execute(true, local -> {
      syncDatabaseProvider.close();
      return Optional.empty();
    }).toCompletable();
  }

  @Override public Single<SerumSyncLock> preventSync() {
    return serumSync.preventSync();
  }

  @Override public Completable releaseSyncLock(SerumSyncLock lock) {
    return serumSync.releaseSyncLock(lock);
  }

  @Override public Observable<SyncState> foregroundSync(ElapsedTime elapsedTime) {
    if (isCloseEnqueued()) {
      return Observable.error(new StorageClosedException("Must not conduct foreground sync "
          + "after SyncClient is slated for closing."));
    }
    return serumSync.foregroundSync(elapsedTime);
  }

  @Override public Completable sync() {
    if (isCloseEnqueued()) {
      return Completable.error(new StorageClosedException("Must not conduct sync after "
          + "SyncClient is slated for closing."));
    }

    // An uninitialized database skips SerumSync entirely and completes at once.
    if (!syncDatabaseProvider.isInitialized()) {
      return Completable.complete();
    }

    // The Completable finishes on the first SYNC_COMPLETE. If the stream ends without emitting
    // one, firstOrError fails with NoSuchElementException.
    return serumSync.sync()
        .filter(state -> state == SyncState.SYNC_COMPLETE)
        .firstOrError()
        .toCompletable();
  }

  @Override public <T> Single<T> execute(Function<Local, T> callback) {
    return execute(false, callback);
  }

  /**
   * The close check runs at subscription time on the file scheduler, not at call time. A close
   * enqueued between the call and the subscription still fails the callback unless allowClosing is
   * true.
   */
  private <T> Single<T> execute(boolean allowClosing, Function<Local, T> callback) {
    return Single.just(syncLocal)
        .doOnSuccess(local -> {
          if (!allowClosing && isCloseEnqueued()) {
            throw new StorageClosedException("Did not expect Storage to be slated for closing "
                + "when trying to execute " + callback + " with callback");
          }
        })
        .map(callback::apply)
        .subscribeOn(fileScheduler)
        .observeOn(mainScheduler);
  }

  private boolean isCloseEnqueued() {
    return syncDatabaseProvider.isCloseEnqueued();
  }
}
