package shadow.com.squareup.shared.serum.sync;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.annotation.CheckReturnValue;
import javax.inject.Inject;

import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.storage.SyncDatabase;
import shadow.com.squareup.shared.serum.store.Store;
import shadow.com.squareup.shared.serum.util.Optional;

/**
 * An implementation of {@link Store} that returns sets of model objects and enables
 * writing of model objects. Converts a collection of {@link ModelObjectKey}s into a set of
 * {@link ModelObject}s.
 *
 * <p>Each invocation of {@link #get(java.util.Collection)} queries the {@link SyncDatabase};
 * an empty collection of keys yields an empty set without querying.
 */
public class ModelObjectsStore
    implements Store<Collection<ModelObjectKey<?>>, Set<ModelObject<?>>> {

  private final SyncDatabase syncDatabase;
  private final Scheduler fileScheduler;
  private final SyncClient syncClient;

  @Inject
  public ModelObjectsStore(
      SyncDatabase syncDatabase, Scheduler fileScheduler, SyncClient syncClient) {
    this.syncDatabase = syncDatabase;
    this.fileScheduler = fileScheduler;
    this.syncClient = syncClient;
  }

  @Override
  public Observable<Set<ModelObject<?>>> get(final Collection<ModelObjectKey<?>> keys) {
    // This branch emits one empty set and completes, and skips distinctUntilChanged and
    // fileScheduler.
    if (keys.isEmpty()) {
      return Observable.<Set<ModelObject<?>>>just(Collections.<ModelObject<?>>emptySet());
    }
    return syncDatabase.queryByKeys(keys)
        .distinctUntilChanged()
        .subscribeOn(fileScheduler);
  }

  /**
   * Writes entities to the local database and then triggers a sync operation.
   *
   * The write and the sync are separate steps and are not atomic.
   */
  @CheckReturnValue public Completable put(final Set<? extends ModelObject<?>> entities) {
    // Nothing runs until the Completable is subscribed. sync starts only after the local write
    // succeeds, and a failed write ends the chain with that error without syncing.
    return syncClient.execute(localWriteContext -> {
      // Deletions are passed as an empty list, so this only writes.
      localWriteContext.write(entities, Collections.<ModelObjectKey<?>>emptyList());
      return Optional.empty();
    })
        .flatMapCompletable(ignored -> syncClient.sync());
  }

  /**
   * Deletes entities from the local database and then triggers a sync operation.
   *
   * The write and the sync are separate steps and are not atomic.
   */
  @CheckReturnValue public Completable delete(final Set<ModelObjectKey<?>> entities) {
    return syncClient.execute(localWriteContext -> {
      // Writes are passed as an empty list, so this only deletes.
      localWriteContext.write(Collections.<ModelObject<?>>emptyList(), entities);
      return Optional.empty();
    })
        .flatMapCompletable(ignored -> syncClient.sync());
  }

  /**
   * Deletes entities and writes entities in the local database and then triggers a sync
   * operation.
   *
   * The write and the sync are separate steps and are not atomic.
   */
  @CheckReturnValue public Completable deleteAndPut(
      final Set<ModelObjectKey<?>> deleteEntities, final Set<? extends ModelObject<?>> writeEntities) {
    return syncClient.execute(localWriteContext -> {
          // write takes the entities to write first and the keys to delete second, the reverse of
          // this method's parameters.
          localWriteContext.write(writeEntities, deleteEntities);
          return Optional.empty();
        })
        .flatMapCompletable(ignored -> syncClient.sync());
  }
}
