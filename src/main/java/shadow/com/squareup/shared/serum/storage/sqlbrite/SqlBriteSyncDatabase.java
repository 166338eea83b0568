/*
 * Keeps synced model objects in SQLite as serialized blobs, together with per-service sync
 * metadata, a queue of pending local writes, and derived tables kept by DatabaseTrigger instances.
 * Local edits go through writeAndEnqueue, which applies the changes and queues them for upload in
 * one transaction; readPendingWriteRequests later regroups the queued rows into put requests. A
 * server sync is bracketed by beginVersionSync and endVersionSync, which hold one transaction open
 * across calls in currentTransaction, while applyVersionBatch opens further transactions inside
 * it. Every update or delete first reads the stored objects so the triggers receive both old and
 * new values. requiresSyntheticTableRebuild must run before rebuildSyntheticTables, which relies
 * on the state it caches.
 */
package shadow.com.squareup.shared.serum.storage.sqlbrite;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import shadow.com.squareup.shared.serum.logging.Clock;
import shadow.com.squareup.shared.serum.logging.SharedLogger;
import shadow.com.squareup.shared.serum.model.ModelObject;
import shadow.com.squareup.shared.serum.model.ModelObjectKey;
import shadow.com.squareup.shared.serum.model.ModelObjectRegistry;
import shadow.com.squareup.shared.serum.model.ModelObjectType;
import shadow.com.squareup.shared.serum.network.ObjectChangeSet;
import shadow.com.squareup.shared.serum.network.SerumEndpoint;
import shadow.com.squareup.shared.serum.network.WritableSessionState;
import shadow.com.squareup.shared.serum.shaded.sqlbrite3.BriteDatabase;
import shadow.com.squareup.shared.serum.shaded.sqlbrite3.QueryObservable;
import shadow.com.squareup.shared.serum.shaded.sqldelight.RowMapper;
import shadow.com.squareup.shared.serum.shaded.sqldelight.SqlDelightQuery;
import shadow.com.squareup.shared.serum.storage.DatabaseTrigger;
import shadow.com.squareup.shared.serum.storage.SyncDatabase;
import shadow.com.squareup.shared.serum.storage.SyncServiceMetaData;
import shadow.com.squareup.shared.serum.storage.tables.DatabaseTriggerTableVersion;
import shadow.com.squareup.shared.serum.storage.tables.DatabaseTriggerTableVersionModel;
import shadow.com.squareup.shared.serum.storage.tables.MetaData;
import shadow.com.squareup.shared.serum.storage.tables.MetaDataModel;
import shadow.com.squareup.shared.serum.storage.tables.PendingWriteRequestObject;
import shadow.com.squareup.shared.serum.storage.tables.PendingWriteRequestObjectModel;
import shadow.com.squareup.shared.serum.storage.tables.SerumObject;
import shadow.com.squareup.shared.serum.storage.tables.SerumObjectModel;
import shadow.com.squareup.shared.serum.storage.tables.SyncServiceMetaDataWrapper;
import shadow.com.squareup.shared.serum.util.Optional;
import shadow.com.squareup.shared.utils.PreconditionUtils;
import shadow.com.squareup.shared.utils.StringUtils;

public class SqlBriteSyncDatabase implements SyncDatabase {
  /**
   * The "?" is replaced textually with a table name in rebuildSyntheticTables; it is not bound as
   * a query parameter.
   */
  private static final String DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS ?";

  /**
   * Null until requiresSyntheticTableRebuild() computes it. After that it caches the answer, and
   * rebuildSyntheticTables sets it to false once a rebuild has finished without an exception.
   */
  private Boolean requiresSyntheticTableRebuild;
  /**
   * Triggers whose tables are missing or carry an outdated version. requiresSyntheticTableRebuild
   * fills it, and insertion order sets the order in which the triggers are created and fed during
   * a rebuild.
   */
  private Set<DatabaseTrigger> storeFiltersToRebuild = new LinkedHashSet<>();
  /**
   * Table names that have a stored version but belong to no current trigger, plus every table of a
   * trigger whose version changed.
   */
  private Set<String> tablesToDrop = new LinkedHashSet<>();
  /**
   * True from a successful beginVersionSync until endVersionSync. close() checks it to decide
   * whether the held transaction must be ended.
   */
  private boolean isVersionSyncInProgress;
  private final ModelObjectRegistry modelObjectRegistry;
  private final BriteDatabase database;
  private final Set<DatabaseTrigger> databaseTriggers;
  private final Clock clock;
  /**
   * Opened by beginVersionSync and left open across calls until endVersionSync or close ends it.
   * beginVersionSync requires it to be null, so only one version sync can be open at a time.
   */
  private BriteDatabase.Transaction currentTransaction;

  /**
   * Maximum number of ids bound as parameters of a single query.
   */
  private static final int MAX_PARAMETER_BATCH_SIZE = 500;
  /**
   * Number of parsed objects collected during a rebuild before they are handed to the triggers,
   * which caps how many parsed objects are held at once.
   */
  private static final int DEFAULT_BATCH_SIZE = 10_000;

  /**
   * Guards writes from writeAndEnqueue, since the id is part of both the stored row and the queued
   * row. A null, empty or blank id, as judged by StringUtils.isBlank, is rejected.
   */
  private static <T extends ModelObject> void requireId(T item) {
    if (StringUtils.isBlank(item.getKey().getId())) {
      throw new IllegalArgumentException("Object has no ID");
    }
  }

  @Inject
  public SqlBriteSyncDatabase(
      ModelObjectRegistry modelObjectRegistry,
      Set<DatabaseTrigger> databaseTriggers,
      Clock clock,
      BriteDatabase database) {
    this.modelObjectRegistry = modelObjectRegistry;
    this.databaseTriggers = databaseTriggers;
    this.clock = clock;
    this.database = database;
  }

  /**
   * Binds the sequence and the new session id in the parameter order the generated statement
   * declares, then runs it through executeUpdateDelete.
   */
  @Override public void writeSessionId(String newId, long currentSeq) {
    MetaDataModel.UpdateSessionId statement =
        new MetaDataModel.UpdateSessionId(database.getWritableDatabase());

    statement.bind(currentSeq, newId);

    database.executeUpdateDelete(statement.getTable(), statement);
  }

  /**
   * Updates the stored client state sequence of the named service. The service's metadata row is
   * expected to exist already, as inserted by initializeServiceMetadata.
   */
  @Override public void writeClientStateSeq(String serviceName, long clientStateSeq) {
    MetaDataModel.UpdateSeq statement =
        new MetaDataModel.UpdateSeq(database.getWritableDatabase());

    statement.bind(clientStateSeq, serviceName);

    database.executeUpdateDelete(statement.getTable(), statement);
  }

  /**
   * Maps the first row of the readSeq query; invokeSingletonQuery explains how the cursor is read.
   */
  @Override public long readClientStateSeq(String serviceName) {
    SqlDelightQuery query = MetaData.FACTORY.readSeq(serviceName);
    return invokeSingletonQuery(query, MetaData.FACTORY.readSeqMapper());
  }

  /**
   * beginVersionSync sets this flag before it opens the sync transaction, and endVersionSync
   * clears it after that transaction has ended. The flag is therefore written outside the
   * transaction and survives a rollback.
   */
  private void writeVersionSyncIncomplete(
      String serviceName, boolean versionSyncIsIncomplete) {
    MetaDataModel.UpdateVersionSyncIncomplete statement =
        new MetaDataModel.UpdateVersionSyncIncomplete(database.getWritableDatabase());

    statement.bind(versionSyncIsIncomplete, serviceName);

    database.executeUpdateDelete(statement.getTable(), statement);
  }

  /**
   * Removes every queued row carrying this session id and sequence, which is the whole put request
   * that readPendingWriteRequests builds from them.
   */
  @Override public void deletePendingWriteRequest(WritableSessionState writableSessionState) {
    PendingWriteRequestObjectModel.DeleteRequest statement = new PendingWriteRequestObjectModel.DeleteRequest(database.getWritableDatabase());

    statement.bind(writableSessionState.getSessionId(), writableSessionState.getSeq());

    database.executeUpdateDelete(statement.getTable(), statement);
  }

  /**
   * Grouping relies on rows of one session state being adjacent in the readAll order, because a
   * new request starts whenever the state changes. Example: rows (s1,1), (s1,1), (s1,2) give two
   * requests, the first holding two changes.
   */
  @Override public List<SerumEndpoint.PutRequest> readPendingWriteRequests() {
    SqlDelightQuery query = PendingWriteRequestObject.FACTORY.readAll();
    List<PendingWriteRequestObjectModel.ReadAllModel> items = invokeListQuery(query,
        PendingWriteRequestObject.FACTORY.readAllMapper(PendingWriteRequestObject.ReadAll.CREATOR), false);

    List<SerumEndpoint.PutRequest> putRequests = new ArrayList<>();
    // Null means no group has started yet. This keeps an empty request from being emitted before
    // the first row, and it makes an empty queue produce an empty list.
    List<ModelObject<?>> currentObjectUpdates = null;
    WritableSessionState currentWritableSessionState = null;
    List<ModelObjectKey<?>> currentObjectDeletes = null;

    // Rows of the same session state are grouped into one put request.
    for (PendingWriteRequestObjectModel.ReadAllModel row : items) {
      long seq = row.seq();
      WritableSessionState writableSessionState = WritableSessionState
          .create(row.session_id(), seq);
      // On the first row the comparison is with null, so that row always opens a group. On later
      // rows a change of session state flushes the finished group before the next one starts.
      if (!writableSessionState.equals(currentWritableSessionState)) {
        if (currentObjectUpdates != null) {
          putRequests.add(SerumEndpoint.PutRequest
              .create(currentWritableSessionState,
                  ObjectChangeSet.create(currentObjectUpdates, currentObjectDeletes)));
        }
        currentObjectUpdates = new ArrayList<>();
        currentObjectDeletes = new ArrayList<>();
        currentWritableSessionState = writableSessionState;
      }

      // A delete row stores only the type and id, which are rebuilt into a key. An update row
      // stores the serialized object, which is parsed by its type.
      if (row.is_deleted()
      ) {
        currentObjectDeletes.add(modelObjectRegistry
            .keyFromRaw(row.object_type(), row.object_id()));
      } else {
        try {
          currentObjectUpdates.add(modelObjectRegistry
              .parse(modelObjectRegistry.typeFromRaw(row.object_type()),
                  row.object_blob()));
        } catch (IOException e) {
          // A blob that cannot be parsed aborts the whole read with an unchecked exception, and no
          // partial list is returned.
          throw new RuntimeException(e);
        }
      }
    }
    // The loop flushes a group only when the next row's state differs, so the last group is added
    // here.
    if (currentObjectUpdates != null) {
      putRequests.add(SerumEndpoint.PutRequest
          .create(currentWritableSessionState,
              ObjectChangeSet.create(currentObjectUpdates, currentObjectDeletes)));
    }
    return putRequests;
  }

  /**
   * Single-value reads go through the readable database by default.
   */
  private <T> T invokeSingletonQuery(SqlDelightQuery query, RowMapper<T> mapper) {
    return invokeSingletonQuery(query, mapper, false);
  }

  /**
   * Moves to the first row and maps it; the cursor is closed even if mapping throws. Callers use
   * it for queries that return exactly one row, such as counts and a single sequence value.
   */
  private <T> T invokeSingletonQuery(SqlDelightQuery query, RowMapper<T> mapper, boolean useWritableDB) {
    SupportSQLiteDatabase database = useWritableDB ? this.database.getWritableDatabase() : this.database.getReadableDatabase();

    Cursor cursor = database.query(query);

    cursor.moveToNext();
    try {
      return mapper.map(cursor);
    } finally {
      cursor.close();
    }
  }

  /**
   * Maps every row in cursor order. try-with-resources closes the cursor even when a mapper
   * throws.
   */
  private <T> List<T> invokeListQuery(SqlDelightQuery query, RowMapper<T> mapper, boolean useWritableDB) {
    SupportSQLiteDatabase database = useWritableDB ? this.database.getWritableDatabase() : this.database.getReadableDatabase();
    List<T> result = new ArrayList<>();
    try (Cursor cursor = database.query(query)) {
      while (cursor.moveToNext()) {
        result.add(mapper.map(cursor));
      }
    }
    return result;
  }

  /**
   * Applies the changes of the request and enqueues it, in a single transaction.
   *
   * @param putRequest The request to write
   */
  @Override public void writeAndEnqueue(SerumEndpoint.PutRequest putRequest) {
    // If requireId or any write throws, markSuccessful is never reached, and closing the
    // transaction rolls back the object changes and the queue entries together.
    try (BriteDatabase.Transaction transaction = database.newTransaction()) {
      ObjectChangeSet changeSet = putRequest.getObjectChangeSet();

      List<ModelObject<?>> objectUpdates = changeSet.getUpdateObjects();
      List<ModelObjectKey<?>> objectDeletes = changeSet.getDeletedObjects();

      // Every update is checked before anything is written, so a bad id stops the request before
      // any table is touched.
      for (ModelObject<?> object : objectUpdates) {
        requireId(object);
      }

      // The local tables and triggers reflect the change at once, and the queue entry later
      // replays the same change to the server.
      applyObjectChangesToDb(database, objectUpdates, objectDeletes);

      enqueue(putRequest);

      transaction.markSuccessful();

      SharedLogger.Logger.debug("SyncDatabase: Successfully updated items");
    }
  }

  /**
   * Writes one queue row per changed object, all with the request's session id and sequence, so
   * readPendingWriteRequests can regroup them. The one compiled statement is rebound and executed
   * for each row.
   */
  private void enqueue(SerumEndpoint.PutRequest putRequest) {
    PendingWriteRequestObjectModel.Enqueue statement =
        new PendingWriteRequestObjectModel.Enqueue(database.getWritableDatabase());

    WritableSessionState writableSessionState = putRequest.getWritableSessionState();

    ObjectChangeSet objectChangeSet = putRequest.getObjectChangeSet();

    for (ModelObject<?> object : objectChangeSet.getUpdateObjects()) {
      // An update row stores the type identifier, the id, a false deleted flag and the serialized
      // object.
      statement
          .bind(writableSessionState.getSessionId(), writableSessionState.getSeq(),
              object.getType().getStableIdentifier(), object.getKey().getId(), false,
              object.toByteArray());

      database.executeInsert(statement.getTable(), statement);
    }

    for (ModelObjectKey<?> objectKey : objectChangeSet.getDeletedObjects()) {
      // A delete row stores only the type identifier and id, with the deleted flag true and no
      // blob.
      statement
          .bind(writableSessionState.getSessionId(), writableSessionState.getSeq(),
              objectKey.getType().getStableIdentifier(), objectKey.getId(), true,
              null);

      database.executeInsert(statement.getTable(), statement);
    }
  }

  @Override
  public boolean beginVersionSync(
      String serviceName,
      long currentServerVersion,
      String syncToken) {
    // Requires a metadata row for this service, such as the one initializeServiceMetadata inserts.
    SyncServiceMetaData metaData = PreconditionUtils
        .nonNull(readAllServiceMetadata().get(serviceName),
            "ServiceMetadata");

    Long appliedServerVersion = metaData.appliedServerVersion();
    Date lastSyncTimestamp = metaData.lastSyncTimestamp();

    // The version check applies only when a version has been applied before and no sync token is
    // given. Example: applied 42, server 42, no token and a recorded sync time give false; with a
    // token, or with no sync time, the sync proceeds at equal versions.
    if (appliedServerVersion != null && syncToken == null) {
      if (currentServerVersion <= appliedServerVersion && lastSyncTimestamp != null) {
        SharedLogger.Logger.debug(
            "SyncDatabase: Cannot begin a sync. The server version <= storage version. %d <= %d",
            currentServerVersion,
            appliedServerVersion);
        return false;
      }
    }

    // A server sync does not start while local writes are still queued, so it cannot overwrite
    // changes that have not been uploaded yet.
    if (hasPendingPutRequests()) {
      SharedLogger.Logger.debug("SyncDatabase: Cannot begin a sync. There are pending put requests enqueued.");
      return false;
    }

    // Written before the transaction opens, so the incomplete flag stays set if the process dies
    // mid-sync. endVersionSync clears it after the transaction has ended.
    writeVersionSyncIncomplete(serviceName, true);

    PreconditionUtils.checkState(currentTransaction == null);
    // Everything written from here until endVersionSync, including applyVersionBatch batches,
    // commits or rolls back as one unit.
    currentTransaction = database.newTransaction();

    isVersionSyncInProgress = true;
    return true;
  }

  @Override
  public void endVersionSync(
      String serviceName,
      long currentServerVersion,
      String newSyncToken,
      boolean wasSuccessful,
      Date objectsBeginDate) {
    try {
      // On failure the transaction is never marked successful, so ending it discards every batch
      // applied since beginVersionSync.
      if (wasSuccessful) {
        MetaDataModel.UpdateSyncTimestampSyncTokenAndServerVersion statement =
            new MetaDataModel.UpdateSyncTimestampSyncTokenAndServerVersion(
                database.getWritableDatabase(),
                MetaData.FACTORY);

        // Records the server version, objectsBeginDate as the sync timestamp, and the new token,
        // all inside the sync transaction so they commit only with the synced objects.
        statement.bind(currentServerVersion, objectsBeginDate, newSyncToken, serviceName);

        database.executeUpdateDelete(statement.getTable(), statement);
        currentTransaction.markSuccessful();
      }
    } finally {
      // The finally block ends the transaction and clears the in-progress state even when the
      // metadata update throws, so a later beginVersionSync can pass its null check.
      isVersionSyncInProgress = false;
      currentTransaction.end();
      currentTransaction = null;
    }
    // Runs only if the try block completed. If the update threw, the exception propagates and the
    // incomplete flag stays set.
    writeVersionSyncIncomplete(serviceName, false);
  }

  @Override
  public void applyVersionBatch(
      List<ModelObjectKey<?>> deletes,
      List<? extends ModelObject<?>> updates) {
    long t0 = clock.getElapsedRealtime();

    // During a version sync this transaction runs inside currentTransaction, so its changes become
    // permanent only when endVersionSync commits.
    try (BriteDatabase.Transaction transaction = database.newTransaction()) {
      applyObjectChangesToDb(database, updates, deletes);
      transaction.markSuccessful();
    }

    SharedLogger.Logger.debug("Total applyCogsVersionBatch() time including transaction: %d ms", clock.getElapsedRealtime() - t0);
  }

  /**
   * Deletes run before updates, so a key present in both lists ends up stored with its new value.
   */
  private void applyObjectChangesToDb(
      BriteDatabase database,
      Collection<? extends ModelObject<?>> objectsToSave,
      Collection<ModelObjectKey<?>> keysToDelete) {
    applyDeletes(database, keysToDelete);
    applyUpdates(database, objectsToSave);
  }

  /**
   * Returns at once for an empty list. Otherwise the stored objects are read before deletion
   * because triggers need the full objects; keys with no stored row are missing from the map, so
   * no trigger hears of them.
   */
  private void applyDeletes(BriteDatabase database,
      Collection<ModelObjectKey<?>> keysToDelete) {
    if (keysToDelete.isEmpty()) {
      return;
    }
    Map<ModelObjectKey<?>, ModelObject<?>> objects = readByKeys(keysToDelete);

    long t0 = clock.getElapsedRealtime();

    for (ModelObjectKey<?> object : keysToDelete) {
      deleteObjectAndRelations(database, object);
    }

    long t1 = clock.getElapsedRealtime();

    SharedLogger.Logger.debug("Deleted %s objects from core tables in %s ms", keysToDelete.size(), t1 - t0);

    // Triggers run only after every core row is deleted, and each trigger handles all objects
    // before the next trigger starts.
    for (DatabaseTrigger filter : databaseTriggers) {
      for (ModelObject<?> object : objects.values()) {
        filter.applyDelete(object);
      }
    }

    long t2 = clock.getElapsedRealtime();

    SharedLogger.Logger.debug("Overall deleted %s items in %s ms", keysToDelete.size(), t2 - t0);
  }

  /**
   * Returns at once for an empty list. The previous versions are read before overwriting; for an
   * object not stored before, oldObjects.get returns null, and the trigger receives null as its
   * previous value.
   */
  private void applyUpdates(BriteDatabase database,
      Collection<? extends ModelObject<?>> objectsToSave) {
    if (objectsToSave.isEmpty()) {
      return;
    }
    List<ModelObjectKey<?>> ids = new ArrayList<>();
    for (ModelObject<?> object : objectsToSave) {
      ids.add(object.getKey());
    }
    Map<ModelObjectKey<?>, ModelObject<?>> oldObjects = readByKeys(ids);

    long t0 = clock.getElapsedRealtime();

    for (ModelObject<?> object : objectsToSave) {
      writeObject(database, object);
    }

    long t1 = clock.getElapsedRealtime();

    SharedLogger.Logger.debug("Updated %s objects in core tables in %s ms", objectsToSave.size(), t1 - t0);

    // As with deletes, triggers run after every core row is written, one trigger at a time over
    // all objects.
    for (DatabaseTrigger filter : databaseTriggers) {
      for (ModelObject<?> objectToSave : objectsToSave) {
        filter.applyUpdate(objectToSave, oldObjects.get(objectToSave.getKey()));
      }
    }

    long t2 = clock.getElapsedRealtime();

    SharedLogger.Logger.debug("Overall updated %s items in %s ms", objectsToSave.size(), t2 - t0);
  }

  /**
   * True when the query yields at least one row. It uses the writable database, the connection
   * that the write paths use.
   */
  boolean hasPendingPutRequests() {
    SqlDelightQuery query = PendingWriteRequestObject.FACTORY.hasPutRequests();
    try (Cursor cursor = database.getWritableDatabase().query(query)) {
      return cursor.moveToNext();
    }
  }

  /**
   * Keyed by service name, and the LinkedHashMap keeps the query's row order.
   */
  @Override public Map<String, SyncServiceMetaData> readAllServiceMetadata() {
    SqlDelightQuery query = MetaData.FACTORY.readMetadata();
    List<MetaData.ServiceMetaData> items = invokeListQuery(query,
        MetaData.FACTORY.readMetadataMapper(MetaData.ServiceMetaData.CREATOR), false);
    Map<String, SyncServiceMetaData> metaDataMap = new LinkedHashMap<>();
    for (MetaData.ServiceMetaData serviceMetaData : items) {
      metaDataMap.put(serviceMetaData.service_name(), new SyncServiceMetaDataWrapper(serviceMetaData));
    }
    return metaDataMap;
  }

  /**
   * Inserts one initial row per service in one transaction, so either every service gets its row
   * or none does.
   */
  @Override public void initializeServiceMetadata(Set<String> serviceNames) {
    SupportSQLiteDatabase readableDatabase = database.getWritableDatabase();
    try (BriteDatabase.Transaction transaction = database.newTransaction()) {
      for (String serviceName : serviceNames) {
        MetaDataModel.InsertInitialRow statement = new MetaDataModel.InsertInitialRow(readableDatabase);
        statement.bind(serviceName);
        database.executeInsert(statement.getTable(), statement);
      }
      transaction.markSuccessful();
    }
  }

  /**
   * Counts the rows stored under the type's stable identifier; the query yields one value, read by
   * invokeSingletonQuery.
   */
  @Override public int count(ModelObjectType objectType) {
    SqlDelightQuery query = SerumObject.FACTORY.countObjectsByType(objectType.getStableIdentifier());
    return invokeSingletonQuery(query, SerumObject.FACTORY.countObjectsByTypeMapper()).intValue();
  }

  @Override
  public <T extends ModelObject<?>> T readById(Class<T> modelObjectClass, String objectId) {
    return readById(database.getReadableDatabase(), modelObjectClass, objectId, true);
  }

  @Override
  public <T extends ModelObject<?>> T readByIdOrNull(Class<T> modelObjectClass, String objectId) {
    return readById(database.getReadableDatabase(), modelObjectClass, objectId, false);
  }

  /**
   * The caller supplies the database handle, for example one it is already using inside its own
   * work.
   */
  public <T extends ModelObject<?>> T readByIdOrNull(SupportSQLiteDatabase readableDatabase, Class<T> modelObjectClass, String objectId) {
    return readById(readableDatabase, modelObjectClass, objectId, false);
  }

  /**
   * Expects exactly one row. When the object is required, zero or several rows throw with the
   * count found; otherwise both cases return null.
   */
  private <T extends ModelObject<?>> T readById(SupportSQLiteDatabase readableDatabase, Class<T> modelObjectClass, String objectId, boolean objectIsRequired) {
    ModelObjectType objectType = modelObjectRegistry.typeFromModelClass(modelObjectClass);
    SqlDelightQuery query = SerumObject.FACTORY.selectObjectById(objectType.getStableIdentifier(), objectId);
    RowMapper<byte[]> mapper = SerumObject.FACTORY.selectObjectByIdMapper();
    try (Cursor cursor = readableDatabase.query(query)) {
      if (cursor.getCount() != 1) {
        if (objectIsRequired) {
          throw new IllegalArgumentException(
              "Found " + cursor.getCount() + " " + objectType.getClass().getSimpleName() + " for id "
                  + objectId);
        } else {
          return null;
        }
      }
      cursor.moveToFirst();
      //noinspection unchecked
      return (T) parseObject(objectType, mapper.map(cursor));
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    }
  }

  /**
   * Groups keys by type so each type is read with batched id queries. Keys with no stored row are
   * absent, and the result's keys come from the parsed objects.
   */
  @Override
  public Map<ModelObjectKey<?>, ModelObject<?>> readByKeys(Collection<? extends ModelObjectKey<?>> keys) {
    Map<ModelObjectType, List<String>> idsByType = groupKeysByType(keys);
    Map<ModelObjectKey<?>, ModelObject<?>> objectsByKey = new HashMap<>();
    for (Map.Entry<ModelObjectType, List<String>> entry : idsByType.entrySet()) {
      for (ModelObject<?> object : innerReadByIds(entry.getKey(), entry.getValue()).values()) {
        objectsByKey.put(object.getKey(), object);
      }
    }
    return objectsByKey;
  }

  /**
   * Duplicate keys are kept, so the same id can appear twice in a type's list and be bound twice.
   */
  private Map<ModelObjectType, List<String>> groupKeysByType(Collection<? extends ModelObjectKey<?>> keys) {
    Map<ModelObjectType, List<String>> idsByType = new HashMap<>();
    List<String> ids;
    for (ModelObjectKey<?> key : keys) {
      if (idsByType.containsKey(key.getType())) {
        ids = idsByType.get(key.getType());
      } else {
        ids = new ArrayList<>();
        idsByType.put(key.getType(), ids);
      }
      ids.add(key.getId());
    }
    return idsByType;
  }

  @Override
  public <T extends ModelObject<?>> Map<String, T> readByIds(Class<T> modelObjectClass, Collection<String> ids) {
    return innerReadByIds(modelObjectRegistry.typeFromModelClass(modelObjectClass), ids);
  }

  /**
   * Queries in batches of at most 500 ids. The LinkedHashMap keeps row order across batches, and
   * an id returned more than once keeps its last parsed object.
   */
  private <T extends ModelObject<?>> Map<String, T> innerReadByIds(ModelObjectType objectType, Collection<String> ids) {
    SerumObjectModel.SelectIdsAndObjectsByIdsMapper mapper = SerumObject.FACTORY.selectIdsAndObjectsByIdsMapper(SerumObject.SelectIdsAndObjectsByIds.CREATOR);
    Map<String, T> objectsById = new LinkedHashMap<>();
    SupportSQLiteDatabase readableDatabase = database.getReadableDatabase();
    List<String[]> parameterBatches = getParameterBatchesForPreparedStatement(ids);
    for (String[] parameterBatch : parameterBatches) {
      SqlDelightQuery query = SerumObject.FACTORY.selectIdsAndObjectsByIds(objectType.getStableIdentifier(), parameterBatch);
      try (Cursor cursor = readableDatabase.query(query)) {
        while (cursor.moveToNext()) {
          SerumObjectModel.SelectIdsAndObjectsByIdsModel row = mapper.map(cursor);
          T object = (T) parseObject(objectType, row.object_blob());
          objectsById.put(row.object_id(), object);
        }
      } catch (IOException ioe) {
        throw new RuntimeException(ioe);
      }
    }
    return objectsById;
  }

  /**
   * Splits ids into consecutive chunks of at most MAX_PARAMETER_BATCH_SIZE. Example: 1,234 ids
   * give chunks of 500, 500 and 234, and no ids give no chunks.
   */
  private List<String[]> getParameterBatchesForPreparedStatement(Collection<String> ids) {
    String[] allIds = ids.toArray(new String[ids.size()]);
    List<String[]> batches = new ArrayList<>();
    for (int start = 0; start < allIds.length; start += MAX_PARAMETER_BATCH_SIZE) {
      int length = Math.min(MAX_PARAMETER_BATCH_SIZE, allIds.length - start);
      String[] batch = new String[length];
      System.arraycopy(allIds, start, batch, 0, length);
      batches.add(batch);
    }
    return batches;
  }

  /**
   * Builds one live query per type and batch and merges their latest lists into one set. With no
   * keys there are no sources, and RxJava's combineLatest then completes without emitting a set.
   */
  @Override
  public Observable<Set<ModelObject<?>>> queryByKeys(Collection<? extends ModelObjectKey<?>> keys) {
    Map<ModelObjectType, List<String>> idsByType = groupKeysByType(keys);
    List<Observable<List<ModelObject<?>>>> observables = new ArrayList<>();
    for (Map.Entry<ModelObjectType, List<String>> entry : idsByType.entrySet()) {
      observables.add(queryByIds(entry.getKey(), entry.getValue()));
    }
    // combineLatest emits only after every source has emitted once, then again whenever any source
    // re-emits after its tables change.
    return Observable.combineLatest(observables, (Object[] values) -> {
      int size = 0;
      for (Object value : values) {
        size += ((List) value).size();
      }
      // Sized to the total number of objects across all sources, so the set need not grow while it
      // is filled.
      Set<ModelObject<?>> set = new HashSet<>(size);
      for (Object value : values) {
        set.addAll((List<ModelObject<?>>) value);
      }
      return set;
    });
  }

  /**
   * A live query that emits an empty Optional while no row matches and re-emits when the queried
   * tables change.
   */
  @Override
  public Observable<Optional<ModelObject<?>>> queryByKey(ModelObjectKey<?> key) {
    SqlDelightQuery query = SerumObject.FACTORY.selectObjectById(key.getType().getStableIdentifier(), key.getId());
    RowMapper<byte[]> mapper = SerumObject.FACTORY.selectObjectByIdMapper();
    return database.createQuery(query.getTables(), query)
        .mapToOneOrDefault(
            cursor -> {
              byte[] bytes = mapper.map(cursor);
              return Optional.of(
                  parseObject(key.getType(), bytes));
            },
            Optional.empty());
  }

  /**
   * Each batch becomes its own live query. Their latest lists are joined in batch order, and the
   * joined list is emitted again whenever any batch re-emits.
   */
  private <T extends ModelObject<?>> Observable<List<T>> queryByIds(
      ModelObjectType objectType, Collection<String> ids) {
    // As in innerReadByIds, at most 500 ids are bound per query, and the batch results are joined.
    SerumObjectModel.SelectIdsAndObjectsByIdsMapper mapper = SerumObject.FACTORY.selectIdsAndObjectsByIdsMapper(SerumObject.SelectIdsAndObjectsByIds.CREATOR);
    List<Observable<List<T>>> observables = new ArrayList<>();
    for (String[] parameterBatch : getParameterBatchesForPreparedStatement(ids)) {
      SqlDelightQuery query = SerumObject.FACTORY.selectIdsAndObjectsByIds(objectType.getStableIdentifier(), parameterBatch);
      QueryObservable queryObservable = database.createQuery(query.getTables(), query);
      observables.add(queryObservable.mapToList(
          cursor -> {
            byte[] object_blob = mapper.map(cursor).object_blob();
            //noinspection unchecked
            return (T)parseObject(objectType, object_blob);
          }));
    }
    return Observable.combineLatest(observables, (Object[] values) -> {
      List<T> list = new ArrayList<>();
      for (Object value : values) {
        //noinspection unchecked
        list.addAll((List<T>) value);
      }
      return list;
    });
  }

  /**
   * The caller owns the returned cursor and must close it.
   */
  private Cursor readAll(ModelObjectType objectType) {
    return database.getReadableDatabase().query(SerumObject.FACTORY.selectObjectsByType(objectType.getStableIdentifier()));
  }

  /**
   * Re-emits the full parsed list of the type each time the queried tables change.
   */
  @Override
  public <T extends ModelObject<?>> Observable<List<T>> queryAll(ModelObjectType objectType) {
    SqlDelightQuery query = SerumObject.FACTORY.selectObjectsByType(objectType.getStableIdentifier());
    QueryObservable queryObservable = database.createQuery(query.getTables(), query);
    RowMapper<byte[]> mapper = SerumObject.FACTORY.selectObjectsByTypeMapper();
    return queryObservable.mapToList(
        cursor -> {
          byte[] object_blob = mapper.map(cursor);
          //noinspection unchecked
          return (T) parseObject(objectType, object_blob);
        });
  }

  /**
   * A one-time read that parses all objects of the type; a parse failure aborts it with an
   * unchecked exception.
   */
  @Override
  public <T extends ModelObject<?>> List<T> readAndParseAll(ModelObjectType objectType) {
    try (Cursor cursor = readAll(objectType)) {
      RowMapper<byte[]> mapper = SerumObject.FACTORY.selectObjectsByTypeMapper();
      List<T> result = new ArrayList<>();
      while (cursor.moveToNext()) {
        result.add((T) parseObject(objectType, mapper.map(cursor)));
      }
      return result;
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    }
  }

  @Override
  public <T extends ModelObject<?>> List<T> readAndParseAll(Class<T> modelObjectClass) {
    return readAndParseAll(modelObjectRegistry.typeFromModelClass(modelObjectClass));
  }

  private ModelObject<?> parseObject(ModelObjectType objectType, byte[] blob) throws IOException {
    return modelObjectRegistry.parse(objectType, blob);
  }

  /**
   * Drops the outdated synthetic tables, recreates the triggers that need a rebuild and replays
   * all stored objects into them in batches, then records the current trigger table versions.
   */
  @Override public void rebuildSyntheticTables() {
    // Unboxes the value that requiresSyntheticTableRebuild cached, so that method must run first;
    // without it the sets of tables to drop and triggers to rebuild are also empty.
    if (!requiresSyntheticTableRebuild) {
      throw new IllegalStateException("Attempted to rebuild synthetic tables when requiresSyntheticTableRebuild is false.");
    }
    // Ended in the finally block, and marked successful only after the version rows are written,
    // so any failure discards the drops, the recreated tables and their contents.
    BriteDatabase.Transaction transaction = database.newTransaction();

    long t0 = clock.getElapsedRealtime();
    Cursor objectCursor = null;
    try {
      // Drops stale tables first so that each trigger's create call below builds its tables fresh.
      for (String tableName : tablesToDrop) {
        database.execute(DROP_TABLE_IF_EXISTS.replace("?", tableName));
      }
      for (DatabaseTrigger store : storeFiltersToRebuild) {
        store.create(database.getWritableDatabase());
      }

      List<ModelObject<?>> batch = new ArrayList<>();
      SqlDelightQuery query = SerumObject.FACTORY.selectAllObjects();
      SerumObjectModel.SelectAllObjectsMapper objectsMapper = SerumObject.FACTORY.selectAllObjectsMapper(SerumObject.SelectAllObjects.CREATOR);
      objectCursor = database.getWritableDatabase().query(query);

      // Counted on the writable connection, the same one the cursor reads from.
      int totalItemsToProcess = invokeSingletonQuery(SerumObject.FACTORY.countAllObjects(),
          SerumObject.FACTORY.countAllObjectsMapper(), true).intValue();
      int current = 0;

      // With no stored objects nothing needs replaying, but the trigger versions below are still
      // rewritten.
      if (totalItemsToProcess != 0) {
        while (objectCursor.moveToNext()) {
          SerumObject.SelectAllObjects row = (SerumObject.SelectAllObjects) objectsMapper.map(objectCursor);
          ModelObject<?> newObject =
              parseObject(modelObjectRegistry.typeFromRaw(row.object_type()), row.object_blob());
          batch.add(newObject);
          current += 1;

          // Example: 25,000 objects are passed to triggers at 10,000 and 20,000. The remaining
          // 5,000 are passed after the loop, since 25,000 % 10,000 is 5,000. Null is the previous
          // value because the rebuilt tables start empty.
          if (current % DEFAULT_BATCH_SIZE == 0) {
            for (DatabaseTrigger trigger : storeFiltersToRebuild) {
              for (ModelObject<?> modelObject : batch) {
                trigger.applyUpdate(modelObject, null);
              }
            }
            batch.clear();
          }
        }

        // When the count is an exact multiple of the batch size, the last full batch was already
        // passed and cleared, so this step is skipped.
        if (totalItemsToProcess % DEFAULT_BATCH_SIZE != 0) {
          for (DatabaseTrigger trigger : storeFiltersToRebuild) {
            for (ModelObject<?> newObject : batch) {
              trigger.applyUpdate(newObject, null);
            }
          }
        }
      }

      // Clears all stored versions, then writes one row per table for every trigger, rebuilt or
      // not, so the next check matches the current triggers.
      DatabaseTriggerTableVersionModel.DeleteFromTable statement =
          new DatabaseTriggerTableVersionModel.DeleteFromTable(database.getWritableDatabase());

      database.executeUpdateDelete(statement.getTable(), statement);

      DatabaseTriggerTableVersionModel.WriteVersions versionsStatement =
          new DatabaseTriggerTableVersionModel.WriteVersions(database.getWritableDatabase());

      for (DatabaseTrigger filter : databaseTriggers) {
        for (String tableName : filter.tableNames()) {
          versionsStatement.bind(tableName, filter.version());
          database.executeInsert(versionsStatement.getTable(), versionsStatement);
        }
      }

      transaction.markSuccessful();
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    } finally {
      if (objectCursor != null) {
        objectCursor.close();
      }
      transaction.end();
    }
    // Reached only when the rebuild completed without an exception, so a failed rebuild leaves the
    // flag true.
    requiresSyntheticTableRebuild = false;
    SharedLogger.Logger.debug("Rebuilt SyntheticTables in %d ms.", (clock.getElapsedRealtime() - t0));
  }

  /**
   * Computes once and caches the answer; later calls return it without reading again. Example:
   * stored {a:1, b:2}, trigger X owns a at version 1, trigger Y owns b and c at version 3. c is
   * missing and b is at 2, so b and c are dropped, Y is rebuilt, and the result is true.
   */
  @Override public boolean requiresSyntheticTableRebuild() {
    if (requiresSyntheticTableRebuild != null) {
      return requiresSyntheticTableRebuild;
    }

    SupportSQLiteDatabase readableDatabase = database.getReadableDatabase();

    SqlDelightQuery query = DatabaseTriggerTableVersion.FACTORY.readVersions();

    Map<String, Long> tableNameToVersion = new HashMap<>();

    Map<String, DatabaseTrigger> tablesToStores = new LinkedHashMap<>();

    try (Cursor cursor = readableDatabase.query(query)) {

      DatabaseTriggerTableVersionModel.Mapper<DatabaseTriggerTableVersion> mapper = DatabaseTriggerTableVersion.FACTORY.readVersionsMapper();

      while (cursor.moveToNext()) {
        DatabaseTriggerTableVersion version = mapper.map(cursor);
        tableNameToVersion.put(version.table_name_(), version.version());
      }
    }

    for (DatabaseTrigger filter : databaseTriggers) {
      for (String tableName : filter.tableNames()) {
        tablesToStores.put(tableName, filter);

        // A table with no stored version row means its trigger must be rebuilt.
        if (!tableNameToVersion.containsKey(tableName)) {
          storeFiltersToRebuild.add(filter);
        }
      }
    }

    for (Map.Entry<String, Long> entry : tableNameToVersion.entrySet()) {
      DatabaseTrigger store = tablesToStores.get(entry.getKey());
      // A versioned table that no current trigger owns is only dropped.
      if (store == null) {
        tablesToDrop.add(entry.getKey());
      } else {
        Long oldVersion = entry.getValue();

        // A changed version drops all of that trigger's tables, not only this one, and rebuilds
        // the trigger.
        if (!oldVersion.equals(store.version())) {
          tablesToDrop.addAll(store.tableNames());
          storeFiltersToRebuild.add(store);
        }
      }
    }

    // True when at least one trigger must be rebuilt or at least one table dropped.
    requiresSyntheticTableRebuild = !storeFiltersToRebuild.isEmpty() || !tablesToDrop.isEmpty();

    return requiresSyntheticTableRebuild;
  }

  /**
   * A version sync still open here is ended without being marked successful, so its uncommitted
   * changes are rolled back before the database closes.
   */
  @Override public void close() {
    if (isVersionSyncInProgress) {
      isVersionSyncInProgress = false;
      currentTransaction.close();
      currentTransaction = null;
    }

    database.close();
  }

  /**
   * Serializes the object and writes its id, type identifier and bytes through the InsertOrReplace
   * statement.
   */
  private static <T extends ModelObject> void writeObject(BriteDatabase database, T object) {
    byte[] serialized = object.toByteArray();
    ModelObjectType objectType = object.getType();

    SerumObjectModel.InsertOrReplace statement =
        new SerumObjectModel.InsertOrReplace(database.getWritableDatabase());

    statement.bind(object.getKey().getId(), objectType.getStableIdentifier(), serialized);

    database.executeInsert(statement.getTable(), statement);

    SharedLogger.Logger.debug("Updated %s of type %s from table %s", object.getKey().getId(), object.getKey().getType(), statement.getTable());
  }

  /**
   * Deletes the stored row matching both the id and the type's stable identifier.
   */
  private static void deleteObjectAndRelations(BriteDatabase database, ModelObjectKey<?> key) {
    SerumObjectModel.DeleteObject statement = new SerumObjectModel.DeleteObject(database.getWritableDatabase());

    statement.bind(key.getId(), key.getType().getStableIdentifier());

    database.executeUpdateDelete(statement.getTable(), statement);

    SharedLogger.Logger.debug("Deleted %s of type %s from table %s", key.getId(), key.getType(), statement.getTable());
  }
}
