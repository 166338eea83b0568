package shadow.com.squareup.shared.serum.storage;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.model.ModelObjectType;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.network.WritableSessionState;
import shadow.com.squareup.shared.serum.util.Optional;

/**
 * Serum's local store: the synced objects, the queue of writes not yet sent, each service's
 * metadata, and the synthetic tables that database triggers derive from the objects.
 */
public interface SyncDatabase {
  // region service metadata

  /** Records the session id that the server gave the service. */
  void writeSessionId(String serviceName, long sessionId);

  void writeClientStateSeq(String serviceName, long clientStateSeq);

  long readClientStateSeq(String serviceName);

  /** Metadata by service name. */
  Map<String, SyncServiceMetaData> readAllServiceMetadata();

  /** Adds a first metadata row for each of the services. */
  void initializeServiceMetadata(Set<String> serviceNames);

  // endregion
  // region write queue

  /** Applies the request's changes to the stored objects and queues it to be sent. */
  void writeAndEnqueue(SerumEndpoint.PutRequest putRequest);

  /** The queued write requests, oldest first. */
  List<SerumEndpoint.PutRequest> readPendingWriteRequests();

  /** Removes the queued request of this session state once the server took it. */
  void deletePendingWriteRequest(WritableSessionState writableSessionState);

  // endregion
  // region version sync

  /** Starts applying a server version; false when the store cannot take it now. */
  boolean beginVersionSync(String serviceName, long currentServerVersion, String syncToken);

  void applyVersionBatch(List<ModelObjectKey<?>> deletes, List<? extends ModelObject<?>> updates);

  /** Ends the version sync begun last, keeping its batches only when it was successful. */
  void endVersionSync(String serviceName, long currentServerVersion, String newSyncToken,
      boolean wasSuccessful, Date objectsBeginDate);

  // endregion
  // region reads

  int count(ModelObjectType objectType);

  /** The object of this class and id; throws when there is none. */
  <T extends ModelObject<?>> T readById(Class<T> modelObjectClass, String objectId);

  <T extends ModelObject<?>> T readByIdOrNull(Class<T> modelObjectClass, String objectId);

  /** The objects of this class with these ids, by id; ids with no object are left out. */
  <T extends ModelObject<?>> Map<String, T> readByIds(Class<T> modelObjectClass,
      Collection<String> ids);

  /** The stored objects with these keys, by key; keys with no object are left out. */
  Map<ModelObjectKey<?>, ModelObject<?>> readByKeys(Collection<? extends ModelObjectKey<?>> keys);

  <T extends ModelObject<?>> List<T> readAndParseAll(ModelObjectType objectType);

  <T extends ModelObject<?>> List<T> readAndParseAll(Class<T> modelObjectClass);

  /** The objects with these keys, emitted again whenever the stored objects change. */
  Observable<Set<ModelObject<?>>> queryByKeys(Collection<? extends ModelObjectKey<?>> keys);

  Observable<Optional<ModelObject<?>>> queryByKey(ModelObjectKey<?> key);

  <T extends ModelObject<?>> Observable<List<T>> queryAll(ModelObjectType objectType);

  // endregion
  // region synthetic tables

  /** True when a trigger is new or changed its version, or a stored table lost its trigger. */
  boolean requiresSyntheticTableRebuild();

  void rebuildSyntheticTables();

  // endregion

  void close();
}
