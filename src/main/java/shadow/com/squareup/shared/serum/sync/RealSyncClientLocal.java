/*
 * Gives callbacks their view of the local store. Reads go straight to the SyncDatabase. Writes are
 * wrapped in a put request stamped with the writable service's session ID and request sequence,
 * then passed to writeAndEnqueue. Every database access goes through getSyncDatabase, which first
 * asserts through SerumSyncLocal that no version sync is running. Writing requires a non-null
 * writable service name and stored metadata for that service that holds a session ID.
 */
package shadow.com.squareup.shared.serum.sync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.model.ModelObjectType;
import shadow.com.squareup.shared.serum.network.ObjectChangeSet;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.network.WritableSessionState;
import shadow.com.squareup.shared.serum.storage.SyncDatabase;
import shadow.com.squareup.shared.serum.storage.SyncDatabaseProvider;
import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;

public final class RealSyncClientLocal implements SyncClient.Local {

  private final SyncDatabaseProvider syncDatabaseProvider;
  private final SerumSyncLocal serumSyncLocal;
  private final String writableServiceName;

  @Inject RealSyncClientLocal(SyncDatabaseProvider syncDatabaseProvider,
                              SerumSyncLocal serumSyncLocal,
                              String writableServiceName) {
    this.syncDatabaseProvider = syncDatabaseProvider;
    this.serumSyncLocal = serumSyncLocal;
    this.writableServiceName = writableServiceName;
  }

  @Override
  public <T extends ModelObject<?>> T findById(Class<T> type, String id) {
    return getSyncDatabase().readById(type, id);
  }

  @Override
  public <T extends ModelObject<?>> T findByIdOrNull(Class<T> type, String id) {
    return getSyncDatabase().readByIdOrNull(type, id);
  }

  @Override
  public <T extends ModelObject<?>> List<T> findAllByType(Class<T> type) {
    return getSyncDatabase().readAndParseAll(type);
  }

  @Override
  public <T extends ModelObject<?>> List<T> findAllByType(ModelObjectType<?> type) {
    return getSyncDatabase().readAndParseAll(type);
  }

  @Override public boolean hasAppliedServerVersion(String serviceName) {
    return serumSyncLocal.hasAppliedServerVersion(serviceName);
  }

  @Override public void write(Collection<? extends ModelObject<?>> modelObjects,
                              Collection<ModelObjectKey<?>> deletions) {
    // A null modelObjects is treated as empty. The deletions collection is dereferenced directly,
    // so callers must pass a non-null value.
    if (modelObjects == null) {
      modelObjects = Collections.emptyList();
    }
    // Empty writes return before any endpoint or session checks, so they succeed even when the
    // store cannot write.
    if (modelObjects.isEmpty() && deletions.isEmpty()) {
      return;
    }

    if (!hasWritableEndpoint()) {
      throw new AssertionError("No serum endpoint can update items.");
    }
    if (!canWrite()) {
      throw new AssertionError("Serum store is not ready to write.");
    }

    // This call advances the stored sequence before the request is stored. For example, a stored
    // sequence of 7 gives a request carrying 7 and leaves 8 in the database.
    WritableSessionState state = getNextSessionStateOrThrow();
    SerumEndpoint.PutRequest request =
        SerumEndpoint.PutRequest.create(state,
            ObjectChangeSet.create(new ArrayList<>(modelObjects), new ArrayList<>(deletions)));
    getSyncDatabase().writeAndEnqueue(request);
  }

  @Override public boolean canWrite() {
    if (!hasWritableEndpoint()) {
      return false;
    }

    SyncServiceMetaData metaData = readWritableServiceMetaData();
    // True only when a writable service name is set and its metadata exists with a session ID.
    // These are the conditions write checks before it can throw.
    return metaData != null && metaData.sessionId() != null;
  }

  private SyncDatabase getSyncDatabase() {
    serumSyncLocal.assertNoVersionSyncInProgress();
    return syncDatabaseProvider.get();
  }

  private boolean hasWritableEndpoint() {
    return writableServiceName != null;
  }

  private WritableSessionState getNextSessionStateOrThrow() {
    SyncServiceMetaData syncServiceMetaData = readWritableServiceMetaData();
    Long sessionId = syncServiceMetaData == null ? null : syncServiceMetaData.sessionId();
    if (sessionId == null) {
      throw new IllegalStateException("No Serum session ID.");
    }

    long requestSequence = syncServiceMetaData.sequence();
    // The next sequence is written first, so each request built here gets a distinct sequence
    // value.
    getSyncDatabase().writeClientStateSeq(writableServiceName, requestSequence + 1);
    return WritableSessionState.create(sessionId, requestSequence);
  }

  private SyncServiceMetaData readWritableServiceMetaData() {
    // A service with no metadata entry yields null, which canWrite and getNextSessionStateOrThrow
    // treat as having no session.
    return getSyncDatabase().readAllServiceMetadata().get(writableServiceName);
  }
}
