package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.model.ModelObjectType;
import shadow.com.squareup.shared.serum.util.Function;
import shadow.com.squareup.shared.utils.ElapsedTime;

/** Reads and writes the synced objects and syncs them with the server. */
public interface SyncClient {
  /** Runs callback on the file thread with the local store and delivers its result. */
  <T> Single<T> execute(Function<Local, T> callback);

  /** Sends pending writes and fetches changes; completes when the sync is complete. */
  Completable sync();

  /** Syncs when the last sync is older than elapsedTime or did not finish. */
  Observable<SyncState> foregroundSync(ElapsedTime elapsedTime);

  /** Stops syncing until the returned lock is released. */
  Single<SerumSyncLock> preventSync();

  Completable releaseSyncLock(SerumSyncLock lock);

  /** The local store, used on the file thread only. */
  interface Local {
    /** The object of this class and id; throws when there is none. */
    <T extends ModelObject<?>> T findById(Class<T> type, String id);

    <T extends ModelObject<?>> T findByIdOrNull(Class<T> type, String id);

    <T extends ModelObject<?>> List<T> findAllByType(Class<T> type);

    <T extends ModelObject<?>> List<T> findAllByType(ModelObjectType<?> type);

    /** True once a version sync of the service completed. */
    boolean hasAppliedServerVersion(String serviceName);

    /** Stores the objects and deletes the keys, and queues the change for the server. */
    void write(Collection<? extends ModelObject<?>> modelObjects,
        Collection<ModelObjectKey<?>> deletions);

    /** True when a writable service has a session to write in. */
    boolean canWrite();
  }
}
