/*
 * Stores catalog objects of two families, COGS objects wrapped in ObjectWrapper protos and
 * ConnectV2 model objects, in SQL tables. Each family has its own object and reference tables, and
 * they share a metadata table and a queue of pending server write requests. Local edits write
 * rows, references and synthetic tables and queue the encoded server request inside one
 * transaction. A server sync runs beginVersionSync, any number of apply…Batch calls, then
 * endVersionSync, with one transaction held open from begin to end. Every object write path
 * funnels through apply…ChangesToDb: hand the changes to the dispatcher, delete, upsert, then
 * summarize for the synthetic tables, which requiresSyntheticTableRebuild checks against stored
 * versions and rebuildSyntheticTables regenerates.
 */
package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.api.items.Type;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchDeleteCatalogObjectsRequest;
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Category;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ObjectType;
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry;
import com.squareup.shared.catalog.connectv2.models.ModelObject;
import com.squareup.shared.catalog.connectv2.models.ModelObjectType;
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ObjectsTable;
import com.squareup.shared.catalog.connectv2.tables.ConnectV2ReferencesTable;
import com.squareup.shared.catalog.connectv2.tables.SyncedObjectTypesTable;
import com.squareup.shared.catalog.data.models.CatalogModelObjectIds;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.logging.Clock;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogModelRelation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogRelation;
import com.squareup.shared.catalog.models.CatalogSurcharge;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.catalog.relationships.RelationshipManager;
import com.squareup.shared.catalog.synthetictables.SyntheticTable;
import com.squareup.shared.catalog.utils.ConnectV2BatchRequestConstructor;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectType;
import shadow.com.squareup.api.sync.ObjectWrapper;

public class SqliteCatalogStore implements CatalogStore {

  /**
   * The ? is not a bound parameter. rebuildSyntheticTables replaces it textually with a table
   * name, because SQL cannot bind identifiers such as table names.
   */
  private static final String DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS ?";

  /**
   * Number of rows per flush to the synthetic tables in rebuildSyntheticTables, and the modulus of
   * its batch checks, so it must stay positive; it is not final and can be reassigned.
   */
  protected static int DEFAULT_BATCH_SIZE = 10_000;

  /**
   * Upper bound on host parameters per SQL statement. The chunked reads below split id and token
   * lists into slices of at most this size; findReferrers uses 997 because it also binds two type
   * values.
   */
  public static final int MAX_PARAMETER_COUNT = 999;

  /** Protects against attempted updates with un-allocated, temporary IDs. **/
  private static <T extends CatalogObject<?>> void requireId(T object) {
    if (StringUtils.isBlank(object.getId())) {
      throw new IllegalArgumentException("Object has no ID");
    }
  }

  /** Protects against attempted updates with un-allocated, temporary IDs. **/
  private static <T extends ModelObject> void requireConnectV2Id(T object) {
    if (StringUtils.isBlank(object.getKey().getId())) {
      throw new IllegalArgumentException("ConnectV2 Object has no ID");
    }
  }

  /** Protects against putting a request without client state for sync. **/
  private static void requireSessionState(Request request) {
    // Only writable_session_state is checked. writeAndEnqueue calls this before opening its
    // transaction, so a request without it fails with nothing written.
    if (request.writable_session_state == null) {
      throw new IllegalArgumentException("Request has no session state");
    }
  }

  /**
   * Source of every SQLDatabase handle used here; the same helper backs the RelationshipManager
   * and is closed by close().
   */
  private final DatabaseHelper helper;
  /**
   * Receives each change set before rows change (updateCogsObjects / updateConnectV2Objects) and
   * is told to broadcast after a success mark (dispatchLocalEdits or dispatchSyncUpdates). After
   * the write and sync transactions end it is reset with cleanUp.
   */
  private final CatalogUpdateDispatcher storeUpdateDispatcher;
  /**
   * Every registered synthetic table. All of them receive each update and delete batch, and the
   * set is the reference for requiresSyntheticTableRebuild and for the versions written after a
   * rebuild.
   */
  private final Set<SyntheticTable> syntheticTables;
  /**
   * Used only to measure elapsed times for debug logging.
   */
  private final Clock clock;

  private final RelationshipManager relationshipManager;

  /** Set true when a sync of the versions data is in-progress. */
  private boolean isVersionSyncInProgress;

  /** Null until computed on the first call of {@link #requiresSyntheticTableRebuild()}. */
  private Boolean requiresSyntheticTableRebuild;

  /** Synthetic tables which need to be recreated. */
  private Set<SyntheticTable> syntheticTablesToRebuild = new LinkedHashSet<>();

  /** Names of synthetic tables which need to be dropped. */
  private Set<String> syntheticTablesToDrop = new LinkedHashSet<>();

  /**
   * Only stores collaborators and builds the RelationshipManager; no database access happens here,
   * and the synthetic table set is kept as the given reference.
   */
  public SqliteCatalogStore(
      DatabaseHelper helper, CatalogUpdateDispatcher storeUpdateDispatcher,
      Set<SyntheticTable> syntheticTables, Clock clock) {
    this.helper = helper;
    this.storeUpdateDispatcher = storeUpdateDispatcher;
    this.syntheticTables = syntheticTables;
    this.clock = clock;
    // The RelationshipManager is built on this store's helper, so it works against the same
    // database.
    this.relationshipManager = new RelationshipManager(this.helper);
  }

  @Override public RelationshipManager getRelationshipManager() {
    return relationshipManager;
  }

  // Reading and writing session/clients state

  @Override
  public void writeSessionId(long sessionId) {
    // Session id, client sequence, sync-incomplete flag and feature flags all live in
    // MetadataTable; each accessor fetches a readable or writable handle from the helper per call.
    SQLDatabase db = helper.getWritableDatabase();
    MetadataTable.instance().updateSessionId(sessionId, db);
  }

  @Override
  public Long readSessionId() {
    SQLDatabase db = helper.getReadableDatabase();
    return MetadataTable.instance().selectSessionId(db);
  }

  @Override
  public void writeClientStateSeq(long clientSequence) {
    SQLDatabase db = helper.getWritableDatabase();
    MetadataTable.instance().updateClientStateSeq(clientSequence, db);
  }

  @Override public long readClientStateSeq() {
    SQLDatabase db = helper.getReadableDatabase();
    return MetadataTable.instance().selectClientStateSeq(db);
  }

  /**
   * The flag is written before the sync transaction begins and cleared only after it ends, so an
   * interrupted sync leaves it set.
   */
  @Override public boolean readVersionSyncIncomplete() {
    SQLDatabase db = helper.getReadableDatabase();
    return MetadataTable.instance().selectSyncIncomplete(db);
  }

  private void writeVersionSyncIncomplete(boolean value) {
    SQLDatabase db = helper.getWritableDatabase();
    MetadataTable.instance().updateSyncIncomplete(value, db);
  }

  @Override public void writeCatalogFeatureFlags(CatalogFeatureFlags flags) {
    SQLDatabase db = helper.getWritableDatabase();
    MetadataTable.instance().updateCatalogFeatureFlags(flags, db);
  }

  /**
   * Compares the stored feature flags with newFlags and persists whether they differ, but never
   * stores newFlags itself. It therefore has to run before writeCatalogFeatureFlags; otherwise the
   * stored flags already equal newFlags and false is written. A null stored value compares unequal
   * under the equals contract and so requests a rebuild.
   */
  @Override public void updateShouldRebuildSyntheticTables(CatalogFeatureFlags newFlags) {
    SQLDatabase db = helper.getReadableDatabase();
    CatalogFeatureFlags oldFlags = MetadataTable.instance().catalogFeatureFlags(db);

    db = helper.getWritableDatabase();
    MetadataTable.instance().writeShouldRebuildSyntheticTables(!newFlags.equals(oldFlags), db);
  }

  @Override
  public void deletePendingWriteRequest(long contentId) {
    SQLDatabase db = helper.getWritableDatabase();
    PendingWriteRequestsTable.instance().delete(db, contentId);
  }

  /**
   * Rows come back as content id, type and encoded bytes; only columns 0 and 2 are read because
   * the type is the one asked for. Any failure, decode errors included, is rethrown as
   * RuntimeException after the cursor closes, and callers get an unmodifiable list.
   */
  @Override public List<PendingRequest> readPendingWriteRequestsWithType(PendingRequestType type) {
    SQLDatabase db = helper.getReadableDatabase();

    List<PendingRequest> enqueuedRequests = new ArrayList<>();
    SQLCursor cursor = null;

    try {
      cursor = PendingWriteRequestsTable.instance().readAllRequestsWithType(db, type);
      while(cursor.moveToNext()) {
        long contentId = cursor.getLong(0);
        byte[] bytes = cursor.getBlob(2);

        enqueuedRequests.add(PendingRequest.decode(bytes, contentId, type));
      }
      return Collections.unmodifiableList(enqueuedRequests);
    } catch (Exception e) {
      throw new RuntimeException("Failed to read pending requests with error", e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public List<PendingRequest> readPendingWriteRequests() {
    SQLDatabase db = helper.getReadableDatabase();

    List<PendingRequest> enqueuedRequests = new ArrayList<>();
    SQLCursor cursor = null;

    try {
      cursor = PendingWriteRequestsTable.instance().readAll(db);
      while(cursor.moveToNext()) {
        long contentId = cursor.getLong(0);
        // The type is read from the stored integer in column 1, so requests of every type come
        // back in the order the table yields them.
        PendingRequestType type = PendingRequestType.getTypeWithValue(
            cursor.getInt(1));
        byte[] bytes = cursor.getBlob(2);

        enqueuedRequests.add(PendingRequest.decode(bytes, contentId, type));
      }
      return Collections.unmodifiableList(enqueuedRequests);
    } catch (Exception e) {
      throw new RuntimeException("Failed to read pending requests with error", e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Applies a local COGS edit and queues its server request as one unit. Ids are checked inside
   * the transaction, so a blank id throws before setTransactionSuccessful and cleanUp still runs.
   * Listeners hear dispatchLocalEdits only after the success mark.
   */
  @Override
  public void writeAndEnqueue(Collection<? extends CatalogObject<?>> updatedObjects,
      Collection<? extends CatalogObject<?>> updatedDeletedObjects,
      Request request) {
    requireSessionState(request);
    SQLDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      for (CatalogObject<?> object : updatedObjects) {
        requireId(object);
      }
      for (CatalogObject<?> object : updatedDeletedObjects) {
        requireId(object);
      }

      // Flags passed: not an initial sync, input treated as sorted by type (so items get no
      // placeholder variation list), and marked as a local edit for the synthetic tables.
      applyObjectChangesToDb(db, updatedObjects, updatedDeletedObjects, false, true, true);
      // The request is encoded and queued before the success mark, so an exception here leaves the
      // transaction unmarked together with the object changes.
      enqueue(Request.ADAPTER.encode(request), PendingRequestType.COGS_WRITE_REQUEST);
      db.setTransactionSuccessful();
      storeUpdateDispatcher.dispatchLocalEdits();
      CatalogLogger.Logger.debug("CatalogStore: Successfully updated items");
    } finally {
      db.endTransaction();
      // cleanUp runs on success and failure alike, after the transaction has ended.
      storeUpdateDispatcher.cleanUp();
    }
  }

  /** Replaces objects not yet persisted to the server with copies carrying a temporary identifier. */
  private ArrayList<? extends CatalogConnectV2Object> addServerTokensToObjects(
      Collection<? extends CatalogConnectV2Object> objects) {
    ArrayList<CatalogConnectV2Object> toReturn = new ArrayList<>();
    // Order is preserved. Persisted objects pass through as the same instances, and the others are
    // swapped for their temporary-identifier copies. Only the outgoing upsert request uses this
    // list; the local rows were already written from the originals by
    // applyConnectV2ObjectChangesToDb.
    objects.forEach(object -> {
      if (object.isPersistedToServer()) {
        toReturn.add(object);
      } else {
        toReturn.add(object.copyWithTemporaryIdentifier());
      }
    });
    return toReturn;
  }

  /**
   * ConnectV2 counterpart of writeAndEnqueue. Rows and synthetic tables are updated first, then up
   * to two requests are queued: one batch upsert for updated objects and one batch delete for
   * deleted ones. An empty collection queues nothing for its side, and no session-state check
   * applies.
   */
  @Override
  public void writeConnectV2ObjectsAndEnqueue(
      Collection<? extends CatalogConnectV2Object> updatedObjects,
      Collection<? extends CatalogConnectV2Object> deletedObjects) {
    SQLDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      for (CatalogConnectV2Object object : updatedObjects) {
        requireConnectV2Id(object);
      }
      for (CatalogConnectV2Object object : deletedObjects) {
        requireConnectV2Id(object);
      }
      applyConnectV2ObjectChangesToDb(db, updatedObjects, deletedObjects, false, true, true);
      if (updatedObjects.size() > 0) {
        BatchUpsertCatalogObjectsRequest batchUpsertRequest =
            ConnectV2BatchRequestConstructor
                .constructBatchUpsertRequest(addServerTokensToObjects(updatedObjects));
        enqueue(BatchUpsertCatalogObjectsRequest.ADAPTER.encode(batchUpsertRequest),
            PendingRequestType.CONNECT_UPSERT_REQUEST);
      }
      if (deletedObjects.size() > 0) {
        BatchDeleteCatalogObjectsRequest batchDeleteRequest =
            ConnectV2BatchRequestConstructor.constructBatchDeleteRequest(deletedObjects);
        enqueue(BatchDeleteCatalogObjectsRequest.ADAPTER.encode(batchDeleteRequest),
            PendingRequestType.CONNECT_DELETE_REQUEST);
      }

      db.setTransactionSuccessful();
      storeUpdateDispatcher.dispatchLocalEdits();
      CatalogLogger.Logger.debug("CatalogStore: successfully updated ConnectV2 items");
    } finally {
      db.endTransaction();
      storeUpdateDispatcher.cleanUp();
    }
  }

  /**
   * Same write path as writeConnectV2ObjectsAndEnqueue, including the local-edit flag and
   * dispatch, but nothing is queued for the server.
   */
  @Override public void writeConnectV2Objects(Collection<CatalogConnectV2Object> updatedObjects,
      Collection<CatalogConnectV2Object> deletedObjects) {
    SQLDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      for (ModelObject obj: updatedObjects) {
        requireConnectV2Id(obj);
      }
      for (ModelObject obj: deletedObjects) {
        requireConnectV2Id(obj);
      }
      applyConnectV2ObjectChangesToDb(db, updatedObjects, deletedObjects, false, true, true);
      db.setTransactionSuccessful();
      storeUpdateDispatcher.dispatchLocalEdits();

      CatalogLogger.Logger.debug("CatalogStore: Successfully updated items in ConnectV2");
    } finally {
      db.endTransaction();
      storeUpdateDispatcher.cleanUp();
    }
  }

  /**
   * Fetches its own writable handle; the write methods above call it between beginTransaction and
   * setTransactionSuccessful.
   */
  private void enqueue(byte[] encodedRequest, PendingRequestType type) {
    SQLDatabase db = helper.getWritableDatabase();
    PendingWriteRequestsTable.instance().enqueue(db, type, encodedRequest);
  }

  // Related to COGS Sync
  @Override
  public boolean beginVersionSync(long targetServerVersion,
      List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType> supportedTypes,
      List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType> unsupportedTypes) {

    // The sync is skipped only when all three hold. Example: target 120 with applied 120, a stored
    // sync timestamp and both type lists empty returns false. Target 121, a first run with no
    // timestamp, or any newly supported or dropped type carries on.
    boolean appliedCurrentServerVersion = targetServerVersion <= readCogsAppliedServerVersion();
    boolean hasPreviouslySynced = readLastSyncTimestamp() != null;
    boolean hasCachedAllSupportedTypes = supportedTypes.isEmpty() && unsupportedTypes.isEmpty();

    if (appliedCurrentServerVersion && hasPreviouslySynced && hasCachedAllSupportedTypes) {
      CatalogLogger.Logger.debug("CatalogStore: No need to begin a sync. "
          + "The server version <= applied version, while supported connect v2 object "
          + "types are up to date."
      );
      return false;
    }

    // Queued local writes of any type block the sync, and false is returned without any state
    // change, so the call can be repeated once the queue is empty.
    if (hasPendingRequests()) {
      CatalogLogger.Logger.debug("CatalogStore: Cannot begin a sync. There are pending put requests enqueued.");
      return false;
    }

    // The flag is written before the transaction opens, so it is stored on its own rather than as
    // part of the sync transaction.
    writeVersionSyncIncomplete(true);
    SQLDatabase db = helper.getWritableDatabase();
    // This transaction stays open after returning true; endVersionSync or close ends it, and each
    // apply…Batch call in between begins its own transaction while it is open. A true result
    // therefore obliges the caller to call endVersionSync.
    db.beginTransaction();
    isVersionSyncInProgress = true;

    // For each newly supported type, all stored ConnectV2 objects of that type are cleared and the
    // type is recorded as synced. Unsupported types are only removed from the synced-type list,
    // and their objects stay.
    insertSupportedConnectV2ObjectTypes(supportedTypes);
    deleteUnsupportedConnectV2ObjectTypes(unsupportedTypes);
    return true;
  }

  /**
   * Closes the transaction opened by beginVersionSync. Only with updateServerVersion does it
   * record the applied version and sync time, mark success and dispatch sync updates; otherwise
   * the transaction ends unmarked. The in-progress flag is cleared and cleanUp runs either way.
   */
  @Override
  public void endVersionSync(long targetServerVersion, boolean updateServerVersion, Date syncTime) {
    SQLDatabase db = helper.getWritableDatabase();
    try {
      if (updateServerVersion) {
        MetadataTable metadataTable = MetadataTable.instance();
        metadataTable.updateCogsAppliedServerVersion(targetServerVersion, db);
        metadataTable.updateSyncTimestamp(syncTime, db);
        db.setTransactionSuccessful();
        storeUpdateDispatcher.dispatchSyncUpdates();
      }
    } finally {
      isVersionSyncInProgress = false;
      db.endTransaction();
      storeUpdateDispatcher.cleanUp();
    }
    // Cleared after the transaction ends, whatever updateServerVersion was; an exception from
    // endTransaction skips this line and leaves the flag set.
    writeVersionSyncIncomplete(false);
  }

  /**
   * Applies one server page of COGS changes; a stored applied version of 0 marks it as initial.
   * Deleted objects come first in this signature but second in applyObjectChangesToDb. The
   * dispatcher only collects changes here; broadcasting waits for endVersionSync.
   */
  @Override
  public void applyCogsVersionBatch(List<? extends CatalogObject<?>> deletedObjects,
      List<? extends CatalogObject<?>> updatedObjects, boolean sortedBy) {

    boolean isInitial = readCogsAppliedServerVersion() == 0;
    SQLDatabase db = helper.getWritableDatabase();
    long duration = clock.getElapsedRealtime();
    // Between beginVersionSync and endVersionSync this transaction begins while the sync
    // transaction is still open.
    db.beginTransaction();
    try {
      applyObjectChangesToDb(db, updatedObjects, deletedObjects, isInitial, sortedBy, false);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // The logged time covers the transaction begin and end as well as the writes.
    CatalogLogger.Logger.debug("Total applyCogsVersionBatch() time including transaction: %d ms",
        clock.getElapsedRealtime() - duration);
  }

  /**
   * ConnectV2 counterpart of applyCogsVersionBatch; the initial-sync decision still uses the COGS
   * applied server version.
   */
  @Override
  public void applyConnectV2Batch(List<CatalogConnectV2Object> deletedObjects,
      List<CatalogConnectV2Object> updatedObjects, boolean sortedBy) {
    boolean isInitial = readCogsAppliedServerVersion() == 0;

    SQLDatabase db = helper.getWritableDatabase();
    long duration = clock.getElapsedRealtime();
    db.beginTransaction();
    try {
      applyConnectV2ObjectChangesToDb(db, updatedObjects, deletedObjects, isInitial, sortedBy, false);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    CatalogLogger.Logger.debug("Total applyConnectV2Batch() time including transaction: %d ms",
        clock.getElapsedRealtime() - duration);
  }


  /**
   * Applies deletions and upserts to the persistent backing store as well as any synthetic tables.
   *
   * @param db The database to apply updates to.
   * @param updatedObjects Objects which have been updated locally or by the server.
   * @param deletedObjects Objects which have been deleted locally or by the server.
   * @param isInitialSync If the database has been populated before.
   * @param isSortedByType If incoming objects are sorted by type.
   * @param wasLocalEdit If the changes stem from a local edit.
   */
  private void applyObjectChangesToDb(SQLDatabase db,
      Collection<? extends CatalogObject<?>> updatedObjects,
      Collection<? extends CatalogObject<?>> deletedObjects,
      boolean isInitialSync,
      boolean isSortedByType,
      boolean wasLocalEdit) {
    // The dispatcher sees the raw change set before any row changes. Deletes run before updates,
    // so an id present in both lists ends up stored with its updated value.
    storeUpdateDispatcher.updateCogsObjects(updatedObjects, deletedObjects);
    applyDeletes(db, deletedObjects, wasLocalEdit);
    applyUpdates(db, updatedObjects, isInitialSync, isSortedByType, wasLocalEdit);
  }

  /**
   * ConnectV2 variation of the same method.
   */
  private void applyConnectV2ObjectChangesToDb(SQLDatabase db,
      Collection<? extends CatalogConnectV2Object> updatedObjects,
      Collection<? extends CatalogConnectV2Object> deletedObjects,
      boolean isInitialSync, boolean isSortedByType, boolean wasLocalEdit) {
    // Same order as the COGS path: dispatcher first, then deletes, then upserts.
    storeUpdateDispatcher.updateConnectV2Objects(updatedObjects, deletedObjects);
    applyConnectV2Deletes(db, deletedObjects, wasLocalEdit);
    applyConnectV2Updates(db, updatedObjects, isInitialSync, isSortedByType, wasLocalEdit);
  }

  /**
   * Applies deletes to the core SQLite tables, then assembles accumulations of deleted objects
   * and runs all synthetic table SQL delete methods.
   */
  private void applyDeletes(SQLDatabase db, Collection<? extends CatalogObject<?>> deletedObjects,
      boolean wasLocalEdit) {
    // An empty list returns before any synthetic table is called.
    if (deletedObjects.size() == 0) {
      return;
    }
    long duration = clock.getElapsedRealtime();

    MetadataTable metadataTable = MetadataTable.instance();
    // Migration flags decide whether categories live in the COGS tables or in ConnectV2; only the
    // side in use reports category deletions to synthetic tables.
    CogsMigrationFlags flags = metadataTable.migrationFlags(db);

    // The first pass only sorts deleted ids into the summary for synthetic tables. It must run
    // before the row deletions below, because its fallback lookups read reference rows that
    // deleteObjectAndRelations removes.
    DeletedCatalogObjects.Builder builder = new DeletedCatalogObjects.Builder(wasLocalEdit);
    for (CatalogObject<?> obj : deletedObjects) {
      switch (obj.getType().getProtoObjectType()) {
        case ITEM:
          builder.deletedItemIds.add(obj.getId());
          break;
        case MENU_CATEGORY:
          if (!flags.shouldUseConnectCategories) {
            builder.deletedCategoryIds.add(obj.getId());
          } // otherwise the category lives in ConnectV2
          break;
        case PRICING_RULE:
          builder.deletedPricingRuleIds.add(obj.getId());
          break;
        case ITEM_MODIFIER_LIST:
          builder.deletedModifierListIds.add(obj.getId());
          break;
        case TIME_PERIOD:
          builder.deletedTimePeriodIds.add(obj.getId());
          break;
        case ITEM_VARIATION: {
          CatalogItemVariation variation = (CatalogItemVariation) obj;
          builder.deletedVariations.add(variation);

          // Populate the variationId to itemId mapping
          if (variation.hasObjectExtension()) {
            // With the object extension present, the parent item id is read from the variation
            // itself.
            builder.deletedVariationItemIds.put(variation.getId(), ((CatalogItemVariation) obj).getItemId());
          } else {
            // Without the extension, the parent comes from the stored variation-to-item reference;
            // when none exists the variation is still mapped, to an empty string, so every deleted
            // variation has an entry.
            String itemId = findFirstReferentId(
                db, CatalogRelation.REF_VARIATION_ITEM, variation.getId());
            if (itemId != null) {
              builder.deletedVariationItemIds.put(variation.getId(), itemId);
            } else {
              builder.deletedVariationItemIds.put(variation.getId(), "");
            }
          }
        } break;
        case ITEM_MODIFIER_OPTION:
          builder.deletedModifierOptionIds.add(obj.getId());
          break;
        case TICKET_TEMPLATE: {
          CatalogTicketTemplate ticketTemplate = (CatalogTicketTemplate) obj;
          builder.deletedTicketTemplateIds.add(ticketTemplate.getId());
          String ticketGroupId = null;
          if (ticketTemplate.hasObjectExtension()) {
            ticketGroupId = ((CatalogTicketTemplate) obj).getTicketGroupId();
          } else {
            // Same fallback for templates: the group comes from the stored template-to-group
            // reference when the extension is absent.
            ticketGroupId = findFirstReferentId(db, CatalogRelation.REF_TICKET_TEMPLATE_TICKET_GROUP,
                ticketTemplate.getId());
          }

          // A surviving group gets an empty entry so synthetic tables rebuild its remaining
          // templates. With the remove in the TICKET_GROUP case this is order independent: a group
          // deleted earlier in the list fails the contains check, and one deleted later removes
          // the entry.
          if (ticketGroupId != null && !builder.deletedTicketGroupIds.contains(ticketGroupId)) {
            // Ensure any other ticket templates referencing the ticket group are rebuilt.
            builder.updatedTicketTemplateByGroupIds.put(ticketGroupId, Collections.<CatalogTicketTemplate>emptyList());
          }
          break;
        }
        case SURCHARGE:
          builder.deletedSurchargeIds.add(obj.getId());
          break;
        case TICKET_GROUP:
          builder.deletedTicketGroupIds.add(obj.getId());
          builder.updatedTicketTemplateByGroupIds.remove(obj.getId());
          break;
        case DISCOUNT:
          builder.deletedDiscountIds.add(obj.getId());
          break;
        // Other types add nothing to the summary but are still removed from the core tables below.
        default:
          break;
      }
    }

    for (CatalogObject<?> obj : deletedObjects) {
      // Each object's row and all reference rows keyed by its id are removed, whatever its type.
      deleteObjectAndRelations(db, obj);
    }

    long afterCoreDelete = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Deleted %s objects from core tables in %s ms",
        deletedObjects.size(), (afterCoreDelete - duration));
    // Synthetic tables receive the summary only after the core rows are gone.
    applyDeletesToAllSyntheticTables(builder.build(), db);
    long afterSynctheticDelete = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Overall deleted %s items in %s ms",
        deletedObjects.size(), (afterSynctheticDelete - duration));
  }

  private void applyConnectV2Deletes(SQLDatabase db,
      Collection<? extends CatalogConnectV2Object> deletedObjects, boolean wasLocalEdit) {
    if (deletedObjects.size() == 0) {
      return;
    }
    long duration = clock.getElapsedRealtime();

    MetadataTable metadataTable = MetadataTable.instance();
    CogsMigrationFlags flags = metadataTable.migrationFlags(db);

    // Only categories are summarized, and only when the migration flags place categories in
    // ConnectV2, the reverse of the MENU_CATEGORY check in applyDeletes.
    DeletedCatalogObjects.Builder builder = new DeletedCatalogObjects.Builder(wasLocalEdit);
    for (CatalogConnectV2Object obj : deletedObjects) {
      switch (obj.getType()) {
        case CATEGORY:
          if (flags.shouldUseConnectCategories) {
            builder.deletedCategoryIds.add(obj.getId());
          }
          break;
        default:
          break;
      }
    }

    for (CatalogConnectV2Object obj : deletedObjects) {
      // Removes the ConnectV2 row and its rows in the ConnectV2 reference table.
      deleteConnectV2ObjectAndRelations(db, obj);
    }

    long afterCoreDelete = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Deleted %s objects from core tables in %s ms",
        deletedObjects.size(), (afterCoreDelete - duration));
    applyDeletesToAllSyntheticTables(builder.build(), db);
    long afterSynctheticDelete = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Overall deleted %s items in %s ms",
        deletedObjects.size(), (afterSynctheticDelete - duration));
  }

  /**
   * Applies updates to the core SQLite tables, assembles position maps and runs all synthetic table
   * SQL update methods.
   */
  private void applyUpdates(SQLDatabase db, Collection<? extends CatalogObject<?>> updatedObjects,
      boolean isInitialSync, boolean isPartial, boolean wasLocalEdit) {

    // The caller's isSortedByType value arrives here named isPartial and goes both to the
    // builder's sorted flag and to the synthetic tables' isPartial argument. An empty list returns
    // before synthetic tables are touched.
    if (updatedObjects.size() == 0) {
      return;
    }
    long duration = clock.getElapsedRealtime();

    MetadataTable tables = MetadataTable.instance();
    // Feature flags are read once per call and handed to the builder along with the local-edit
    // flag.
    CatalogFeatureFlags flags = tables.catalogFeatureFlags(db);

    UpdatedCatalogObjects.Builder builder = new UpdatedCatalogObjects.Builder(wasLocalEdit, flags);

    for (CatalogObject<?> object : updatedObjects) {
      // Per object: store the row, replace its reference rows, then record it in the summary. The
      // loop order becomes the order of the summary's per-parent lists.
      writeObject(db, object);
      writeRelations(db, object);
      addObjectToUpdatedCatalogObjectBuilder(builder, object, isPartial);
    }

    long afterCoreInsert = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Updated %s objects in core tables in %s ms",
        updatedObjects.size(), (afterCoreInsert - duration));
    // Every registered synthetic table receives the whole batch in one call.
    applyUpdatesToAllSyntheticTables(builder.build(), db, isInitialSync, isPartial);
    long afterSynctheticInsert = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Overall updated %s items in %s ms",
        updatedObjects.size(), (afterSynctheticInsert - duration));
  }

  /**
   * Applies updates to the core SQLite tables, assembles position maps and runs all synthetic table
   * SQL update methods.
   */
  private void applyConnectV2Updates(SQLDatabase db,
      Collection<? extends CatalogConnectV2Object> updatedObjects, boolean isInitialSync,
      boolean isPartial, boolean wasLocalEdit) {

    if (updatedObjects.size() == 0) {
      return;
    }
    long duration = clock.getElapsedRealtime();

    MetadataTable tables = MetadataTable.instance();
    CatalogFeatureFlags flags = tables.catalogFeatureFlags(db);

    UpdatedCatalogObjects.Builder builder = new UpdatedCatalogObjects.Builder(wasLocalEdit, flags);

    for (CatalogConnectV2Object object : updatedObjects) {
      // ConnectV2 objects get no reference rows here; only the object row is written.
      writeConnectV2Object(db, object);
      addConnectV2ObjectToUpdatedCatalogObjectBuilder(builder, object);
    }

    long afterCoreInsert = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Updated %s objects in core tables in %s ms",
        updatedObjects.size(), (afterCoreInsert - duration));
    applyUpdatesToAllSyntheticTables(builder.build(), db, isInitialSync, isPartial);
    long afterSynctheticInsert = clock.getElapsedRealtime();
    CatalogLogger.Logger.debug("Overall updated %s items in %s ms",
        updatedObjects.size(), (afterSynctheticInsert - duration));
  }

  /**
   * Used to dispatch data to the store update dispatcher in {@link #applyUpdates(SQLDatabase,
   * Collection, boolean, boolean, boolean)}.
   */
  private void addObjectToUpdatedCatalogObjectBuilder(
      UpdatedCatalogObjects.Builder builder, CatalogObject<?> object, boolean hasSortedItemsByType) {
    // Sorts one object into the builder's maps. Maps keyed by id keep the last object for an id,
    // while variations, modifier options and ticket templates are appended to lists keyed by their
    // parent id, created on first use.
    switch (object.getType().getProtoObjectType()) {
      case ITEM:
        CatalogItem item = (CatalogItem) object;
        builder.updatedItemsById.put(item.getId(), item);
        // Unless the input is sorted by type, register an empty variation list for the item
        if (!hasSortedItemsByType) {
          List<CatalogItemVariation> existingVariations = builder.updatedVariationsByItemId.get(item.getId());
          if (existingVariations == null) {
            builder.updatedVariationsByItemId.put(item.getId(), new ArrayList<CatalogItemVariation>());
          }
        }
        break;
      case DISCOUNT:
        CatalogDiscount discount = (CatalogDiscount) object;
        builder.updatedDiscountsById.put(discount.getId(), discount);
        break;
      case PRICING_RULE:
        CatalogPricingRule pricingRule = (CatalogPricingRule) object;
        builder.updatedPricingRulesById.put(pricingRule.getId(), pricingRule);
        break;
      case TIME_PERIOD:
        CatalogTimePeriod timePeriod = (CatalogTimePeriod) object;
        builder.updatedTimePeriodsById.put(timePeriod.getId(), timePeriod);
        break;
      case MENU_CATEGORY:
        CatalogItemCategory category = (CatalogItemCategory) object;
        builder.updatedCategoriesById.put(category.getId(), category);
        break;
      case ITEM_VARIATION:
        CatalogItemVariation variation = (CatalogItemVariation) object;
        // Grouped by getItemId; the parent item need not be in the same batch.
        List<CatalogItemVariation> variations = builder.updatedVariationsByItemId.get(variation.getItemId());
        if (variations == null) {
          variations = new ArrayList<>();
          builder.updatedVariationsByItemId.put(variation.getItemId(), variations);
        }
        variations.add(variation);
        break;
      case ITEM_MODIFIER_LIST:
        CatalogItemModifierList modifierList = (CatalogItemModifierList) object;
        builder.updatedItemModifierListsById.put(modifierList.getId(), modifierList);
        break;
      case ITEM_MODIFIER_OPTION:
        CatalogItemModifierOption modifierOption = (CatalogItemModifierOption) object;
        List<CatalogItemModifierOption> modifierOptions =
            builder.updatedItemModifierOptionsByModifierListId
                .get(modifierOption.getModifierListId());
        if (modifierOptions == null) {
          modifierOptions = new ArrayList<>();
          builder.updatedItemModifierOptionsByModifierListId.put(modifierOption.getModifierListId(),
              modifierOptions);
        }
        modifierOptions.add(modifierOption);
        break;
      case SURCHARGE:
        CatalogSurcharge surcharge = (CatalogSurcharge) object;
        builder.updatedSurchargesById.put(surcharge.getId(), surcharge);
        break;
      case TICKET_GROUP:
        CatalogTicketGroup ticketGroup = (CatalogTicketGroup) object;
        builder.updatedTicketGroupsById.put(ticketGroup.getId(), ticketGroup);
        break;
      case TICKET_TEMPLATE:
        CatalogTicketTemplate ticketTemplate = (CatalogTicketTemplate) object;
        // Grouped by the template's own group id, so each list holds only templates updated in
        // this batch.
        List<CatalogTicketTemplate> ticketTemplates = builder.updatedTicketTemplatesByTicketGroupId
            .get(ticketTemplate.getTicketGroupId());
        if (ticketTemplates == null) {
          ticketTemplates = new ArrayList<>();
          builder.updatedTicketTemplatesByTicketGroupId.put(ticketTemplate.getTicketGroupId(),
              ticketTemplates);
        }
        ticketTemplates.add(ticketTemplate);
        break;
      case ITEM_IMAGE:
        CatalogItemImage image = (CatalogItemImage) object;
        builder.updatedImagesById.put(image.getId(), image);
        break;
      // Types not listed are written to the core tables but not summarized.
      default:
    }
  }

  /**
   * A ConnectV2 object version of {@link #addObjectToUpdatedCatalogObjectBuilder(
   * UpdatedCatalogObjects.Builder, CatalogObject, boolean)}.
   */
  private void addConnectV2ObjectToUpdatedCatalogObjectBuilder(
      UpdatedCatalogObjects.Builder builder, CatalogConnectV2Object object) {
    // Only ConnectV2 categories are summarized; other ConnectV2 types are stored without reaching
    // the synthetic tables.
    switch (object.getType()) {
      case CATEGORY:
        CatalogConnectV2Category category = (CatalogConnectV2Category) object;
        builder.updatedConnectCategoriesById.put(category.getId(), category);
        break;
      default:
    }
  }

  /**
   * Package-private; true when the pending write queue holds a request of any type.
   */
  boolean hasPendingRequests() {
    SQLDatabase db = helper.getReadableDatabase();
    return PendingWriteRequestsTable.instance().hasPendingRequests(db);
  }

  @Override
  public long readCogsAppliedServerVersion() {
    SQLDatabase db = helper.getReadableDatabase();
    // A value of 0 is what applyCogsVersionBatch and applyConnectV2Batch treat as an initial sync.
    return MetadataTable.instance().selectCogsAppliedServerVersion(db);
  }

  @Override
  public List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType> readAllSyncedConnectV2ObjectTypes() {
    // Types are stored as their integer values in column 0 and converted back with fromValue.
    SQLDatabase db = helper.getReadableDatabase();
    SQLCursor cursor = SyncedObjectTypesTable.instance().readAllObjectTypes(db);
    List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType> types = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        types.add(com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType.fromValue(cursor.getInt(0)));
      }
    } finally {
      cursor.close();
    }
    return types;
  }

  @Override
  public Date readLastSyncTimestamp() {
    SQLDatabase db = helper.getReadableDatabase();
    // beginVersionSync treats a null result as never having synced.
    return MetadataTable.instance().selectSyncTimestamp(db);
  }

  @Override
  public int countItemsWithTypes(List<Item.Type> itemTypes) {
    SQLDatabase db = helper.getReadableDatabase();
    // The item-type filter is matched against the item type that writeObject stores for items.
    return ObjectsTable.instance().countItemsWithTypes(db, itemTypes);
  }

  @Override
  public int count(CatalogObjectType type) {
    SQLDatabase db = helper.getReadableDatabase();
    return ObjectsTable.instance().countObjectsWithType(db, type.getProtoTypeValue());
  }

  // Reading
  @SuppressWarnings("unchecked")
  @Override
  public <T extends CatalogObject<?>> T readById(Class<T> type, String id) {
    // Throwing variant: anything other than exactly one matching row raises
    // IllegalArgumentException.
    return readById(helper.getReadableDatabase(), type, id, true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends CatalogConnectV2Object> T readConnectV2ObjectById(Class<T> type, String id) {
    return readConnectV2ObjectById(helper.getReadableDatabase(), type, id, true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends CatalogConnectV2Object> T readConnectV2ObjectByIdOrNull(Class<T> type,
      String id) {
    // Null-returning variant: no match or duplicates give null.
    return readConnectV2ObjectById(helper.getReadableDatabase(), type, id, false);
  }

  /** The cursor must already be positioned on a row. */
  @SuppressWarnings("unchecked")
  private <T extends CatalogConnectV2Object> T parseModelObjectFromCursor(SQLCursor cursor)
      throws IOException {
    // The serialized model object is in column 1, and the registry picks the concrete class from
    // the bytes. The cast to T is unchecked, so a mismatch surfaces only where the result is used
    // as T.
    cursor.getLong(0);
    byte[] objectData = cursor.getBlob(1);
    return (T) new CatalogModelObjectRegistry().parse(objectData);
  }

  @Override
  public <T extends CatalogObject<?>> T readByIdOrNull(Class<T> type, String id) {
    return readById(helper.getReadableDatabase(), type, id, false);
  }

  /** Reads an object from the given database without needing a store instance. */
  public static <T extends CatalogObject<?>> T readByIdOrNull(SQLDatabase db, Class<T> type, String id) {
    // Static form for code that holds only a database handle; returns null unless exactly one row
    // matches.
    return readById(db, type, id, false);
  }

  @Override
  public <T extends CatalogObject<?>> T readByTokenOrNull(Class<T> type, String token) {
    return readByToken(helper.getReadableDatabase(), type, token);
  }

  @Override public <T extends CatalogObject<?>> Map<String, T> readByTokens(Class<T> type, Collection<String> tokens) {
    // Fails with UnsupportedOperationException before any query when the type's proto carries no
    // merchant catalog token.
    assertHasMerchantCatalogToken(CatalogObjectType.Adapter.typeFromObject(type));
    Map<String, T> objectsByToken = new LinkedHashMap<>();
    List<String> tokenList = new ArrayList<>(tokens);

    SQLDatabase db = helper.getReadableDatabase();

    // Tokens are queried in slices of at most 999. Example: 2,500 tokens give slices at offsets 0,
    // 999 and 1998 with sizes 999, 999 and 502. Keys come from the stored token, so unmatched
    // tokens are absent and duplicates collapse.
    for (int offset = 0; offset < tokens.size(); offset = offset + MAX_PARAMETER_COUNT) {
      int limit = Math.min(tokens.size() - offset, MAX_PARAMETER_COUNT);
      SQLCursor cursor = ObjectsTable.instance()
          .selectObjectByTokens(db, tokenList.subList(offset, offset + limit));
      try {
        while (cursor.moveToNext()) {
          String objectToken = cursor.getString(0);
          byte[] data = cursor.getBlob(1);
          // The concrete class is chosen from the stored wrapper, not from type; the assignment to
          // T is unchecked.
          T catalogObject = CatalogObjectType.Adapter.objectFromWrapper(ObjectWrapper.ADAPTER.decode(data));
          objectsByToken.put(objectToken, catalogObject);
        }
      } catch (IOException e) {
        throw new RuntimeException(e);
      } finally {
        cursor.close();
      }
    }
    return objectsByToken;
  }

  private static <T extends CatalogObject<?>> T readById(SQLDatabase db, Class<T> type,
      String id, boolean notNull) {
    // The class only selects the object type used to wrap the blob; the row itself is looked up by
    // id alone.
    CatalogObjectType objectType = CatalogObjectType.Adapter.typeFromObject(type);

    T object = null;
    SQLCursor cursor = ObjectsTable.instance().selectObjectById(db, id);
    try {
      // Zero rows and duplicate rows are treated alike: an exception when notNull, otherwise null.
      if (cursor.getCount() != 1) {
        if (notNull) {
          throw new IllegalArgumentException(
              "Found " + cursor.getCount()
                  + " " + objectType.getClass().getSimpleName() + " for id " + id);
        } else {
          return null;
        }
      }
      cursor.moveToFirst();
      // Column 0 holds the encoded ObjectWrapper; decode failures become RuntimeException after
      // the cursor closes.
      byte[] data = cursor.getBlob(0);
      object = (T) objectType.newObjectFromWrapper(ObjectWrapper.ADAPTER.decode(data));
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      cursor.close();
    }
    return object;
  }

  private static <T extends CatalogObject<?>> T readByToken(SQLDatabase db, Class<T> type,
      String token) {
    CatalogObjectType objectType = CatalogObjectType.Adapter.typeFromObject(type);
    // Token lookups are refused for types whose proto has no token.
    assertHasMerchantCatalogToken(objectType);

    T object = null;
    SQLCursor cursor = ObjectsTable.instance().selectObjectByToken(db, token);
    try {
      // Duplicates throw even though this path otherwise returns null; a missing token gives null.
      if (cursor.getCount() > 1) {
        throw new IllegalArgumentException(
            "Found more than one objects for merchant catalog object token " + token);
      }
      if (cursor.getCount() == 0) {
        return null;
      }

      cursor.moveToFirst();
      byte[] data = cursor.getBlob(0);
      object = (T) objectType.newObjectFromWrapper(ObjectWrapper.ADAPTER.decode(data));
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      cursor.close();
    }
    return object;
  }

  @SuppressWarnings("unchecked")
  private <T extends CatalogConnectV2Object> T readConnectV2ObjectById(SQLDatabase db, Class<T> type,
      String id, boolean notNull) {
    // Unlike the COGS lookup, the query filters by both id and the type's stable identifier, so a
    // row of another type with the same id is not found.
    ModelObjectType modelObjectType = CatalogModelObjectRegistry.INSTANCE.typeFromModelClass(type);

    T catalogObject = null;
    SQLCursor cursor =
        ConnectV2ObjectsTable.instance()
            .selectObjectById(db, id, modelObjectType.getStableIdentifier());
    try {
      if (cursor.getCount() != 1) {
        if (notNull) {
          throw new IllegalArgumentException("Found " + cursor.getCount() + " " + type
              .getSimpleName() + " for id " + id);
        } else {
          return null;
        }
      }
      cursor.moveToFirst();
      catalogObject = parseModelObjectFromCursor(cursor);
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      cursor.close();
    }
    return catalogObject;
  }

  /**
   * Throws UnsupportedOperationException naming the extension and the model class to change.
   */
  private static void assertHasMerchantCatalogToken(CatalogObjectType type) {
    if (!type.doesProtoHaveMerchantCatalogToken()) {
      throw new UnsupportedOperationException(
          "Merchant catalog object token is not yet exposed in the proto: "
              + type.getExtension() +
              ". If necessary, please update the proto and override method "
                  + "getMerchantCatalogObjectToken in " + type.getCatalogItemClass());
    }
  }

  @Override
  public <T extends CatalogConnectV2Object> List<T> readConnectV2ObjectsByIds(
      Class<T> type, Collection<String> ids) {
    SQLDatabase db = helper.getReadableDatabase();
    SQLCursor cursor;
    ConnectV2ObjectsTable tableInstance = ConnectV2ObjectsTable.instance();
    // A null type queries by ids only, so objects of any ConnectV2 type come back and the cast to
    // T is unchecked.
    if (type != null) {
      cursor = tableInstance.selectObjectsByIdsAndType(db, ids,
          CatalogModelObjectRegistry.INSTANCE.typeFromModelClass(type).getStableIdentifier());
    } else {
      cursor = tableInstance.selectObjectsByIds(db, ids);
    }
    List<T> objects;
    try {
      objects = new ArrayList<>();
      while (cursor.moveToNext()) {
        objects.add((T) parseModelObjectFromCursor(cursor));
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      cursor.close();
    }
    return objects;
  }

  @SuppressWarnings("unchecked")
  @Override public <T extends CatalogObject<?>> Map<String, T> readByIds(Class<T> type,
      Collection<String> ids) {
      return readByIds(helper.getReadableDatabase(), type, ids);

  }

  /**
   * Chunked id lookup in slices of at most 999, like readByTokens, keyed by the id in column 0.
   * Ids without a row are absent, and the LinkedHashMap keeps the order in which rows arrive.
   */
  public static <T extends CatalogObject<?>> Map<String, T> readByIds(SQLDatabase db, Class<T> type, Collection<String> ids) {

    Map<String, T> objects = new LinkedHashMap<>();
    List<String> idList = new ArrayList<>(ids);


    for (int offset = 0; offset < ids.size(); offset = offset + MAX_PARAMETER_COUNT) {
      int limit = Math.min(ids.size() - offset, MAX_PARAMETER_COUNT);
      SQLCursor cursor = ObjectsTable.instance()
          .selectObjectsByIds(db, idList.subList(offset, offset + limit));
      try {
        while (cursor.moveToNext()) {
          String id = cursor.getString(0);
          byte[] data = cursor.getBlob(1);
          T catalogObject = CatalogObjectType.Adapter.objectFromWrapper(ObjectWrapper.ADAPTER.decode(data));
          objects.put(id, catalogObject);
        }
      } catch (IOException e) {
        throw new RuntimeException(e);
      } finally {
        cursor.close();
      }
    }
    return objects;
  }

  /**
   * Returns an open cursor that the caller must close; column 0 holds the encoded wrapper.
   */
  @Override
  public SQLCursor readAll(CatalogObjectType type) {
    SQLDatabase db = helper.getReadableDatabase();
    return ObjectsTable.instance().selectObjectsByType(db, type.getProtoTypeValue());
  }

  /**
   * Also returns an open cursor for the caller to close, in the column layout
   * parseModelObjectFromCursor expects.
   */
  @Override
  public SQLCursor readAllConnectV2Objects(CatalogConnectV2ObjectType modelObjectType) {
    SQLDatabase db = helper.getReadableDatabase();
    return ConnectV2ObjectsTable.instance()
        .selectObjectsByType(db, modelObjectType.getStableIdentifier());
  }

  /**
   * Drains readAll into a list and closes its cursor; each row's concrete class comes from its own
   * wrapper.
   */
  @Override public <T extends CatalogObject<?>> List<T> readAndParseAll(
      CatalogObjectType type) {

    List<T> objects;
    SQLCursor cursor = readAll(type);
    try {
      objects = new ArrayList<>();
      while (cursor.moveToNext()) {
        byte[] data = cursor.getBlob(0);
        T catalogObject = CatalogObjectType.Adapter.objectFromWrapper(ObjectWrapper.ADAPTER.decode(data));
        objects.add(catalogObject);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      cursor.close();
    }
    return objects;
  }

  /**
   * Drains readAllConnectV2Objects the same way, parsing each row through the model registry.
   */
  @Override public <T extends CatalogConnectV2Object> List<T> readAndParseAllConnectV2Objects(
      CatalogConnectV2ObjectType modelObjectType) {
    List<T> objects;
    SQLCursor cursor = readAllConnectV2Objects(modelObjectType);
    try {
      objects = new ArrayList<>();
      while (cursor.moveToNext()) {
        objects.add((T) parseModelObjectFromCursor(cursor));
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      cursor.close();
    }
    return objects;
  }

  @Override
  public List<String> readIdsForAllObjectsOfType(CatalogObjectType type, List<Item.Type> itemTypes) {
    SQLDatabase db = helper.getReadableDatabase();

    SQLCursor cursor = null;

    try {
      // itemTypes is passed to the table query along with the type value; only the id column is
      // read.
      cursor = ObjectsTable.instance().selectObjectIds(db, type.getProtoTypeValue(), itemTypes);
      List<String> ids = new ArrayList<>();
      while (cursor.moveToNext()) {
        ids.add(cursor.getString(0));
      }
      return ids;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Outer lookup: every referent row is returned, with found false and a null join when no join
   * object links it. Decoding happens lazily in get() for each row, and the caller must close the
   * returned cursor.
   */
  @Override
  public <T extends CatalogObject<?>, J extends CatalogObject<?>>
  TypedCursor<Related<T, J>> resolveOuter(ManyToMany.Lookup<T, J> reference) {

    SQLDatabase db = helper.getReadableDatabase();

    final Type referentType = reference.referentType;
    final Type joinType = reference.joinType;
    SQLCursor cursor = ReferencesTable.instance()
        .resolveOuter(db,
            joinType.getValue(), reference.referrerType.getValue(),
            reference.fromId,
            referentType.getValue()
        );

    return new TypedCursor<Related<T, J>>(cursor) {
      @Override
      public Related<T, J> get() {
        T from = parseBlob(getBlob(0), referentType);
        // A null column 1 is the only sign of a missing join; the join blob is in column 2.
        boolean found = !isNull(1);
        J join = null;
        if (found) {
          join = parseBlob(getBlob(2), joinType);
        }

        return new Related<>(from, found, join);
      }
    };
  }

  @SuppressWarnings("unchecked")
  private static <T extends CatalogObject<?>> T parseBlob(byte[] blob, Type protoType) {
    ObjectWrapper objectWrapper;
    try {
      // Decode failure is rethrown unchecked; the class comes from the given proto type, not from
      // the wrapper.
      objectWrapper = ObjectWrapper.ADAPTER.decode(blob);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return (T) CatalogObjectType.Adapter.typeFromProtoType(protoType)
        .newObjectFromWrapper(objectWrapper);
  }

  /**
   * Counts item referrers for the lookup, filtered by itemTypes, without decoding any blob.
   */
  @Override
  public int countRelatedItems(ManyToMany.Lookup<CatalogItem, ? extends CatalogObject> reference,
      List<Item.Type> itemTypes) {
    SQLDatabase db = helper.getReadableDatabase();

    return ReferencesTable.instance()
        .countRelatedItems(db,
            reference.joinType.getValue(),
            reference.referentType.getValue(),
            reference.referrerType.getValue(),
            reference.fromId,
            itemTypes
        );
  }

  @Override
  public <T extends CatalogObject<?>> List<T> findReferrers(
      CatalogRelation reference, List<String> joinIds) {
    return findReferrers(helper.getReadableDatabase(), reference, joinIds);
  }

  /**
   * Collects type and id pairs for objects of the requested types referenced from fromId; column 0
   * is the type value and column 1 the id.
   */
  @Override
  public List<ObjectId> findReferences(Type fromType, String fromId, List<Type> referentTypes) {
    SQLDatabase db = helper.getReadableDatabase();
    SQLCursor cursor = null;
    try {
      int protoType = fromType.getValue();
      List<Integer> intReferentTypes = new ArrayList<>();
      for (Type type : referentTypes) {
        intReferentTypes.add(type.getValue());
      }

      cursor = ReferencesTable.instance()
          .findAllIdsForRelationship(db, protoType, intReferentTypes, fromId);
      List<ObjectId> ids = new ArrayList<>();
      while (cursor.moveToNext()) {
        ObjectType objectType = new ObjectType.Builder()
            .type(Type.fromValue(cursor.getInt(0)))
            .build();
        ObjectId objectId = new ObjectId.Builder()
            .type(objectType)
            .id(cursor.getString(1))
            .build();
        ids.add(objectId);
      }
      return Collections.unmodifiableList(ids);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Counts reference rows of the relation's referrer and referent types that point at referentId.
   */
  public static int countReferrers(SQLDatabase db, CatalogRelation reference, String referentId) {
    int referrerType = reference.referrerType.getValue();
    int referentType = reference.referentType.getValue();
    return ReferencesTable.instance()
        .countReferrers(db, referrerType, referentType, referentId);
  }

  /**
   * Returns the id of one referent of the given referrer, or null when none is stored;
   * applyDeletes uses it to find the parents of deleted variations and templates.
   */
  private static String findFirstReferentId(SQLDatabase db, CatalogRelation reference, String referrerId) {
    int referrerType = reference.referrerType.getValue();
    int referentType = reference.referentType.getValue();
    return ReferencesTable.instance()
        .findFirstReferentId(db, referrerType, referentType, referrerId);
  }

  public static <T extends CatalogObject<?>> List<T> findReferrers(
      SQLDatabase db, CatalogRelation reference, List<String> joinIds) {
    SQLCursor cursor = null;
    try {
      int referrerType = reference.referrerType.getValue();
      int referentType = reference.referentType.getValue();
      List<T> jods = new ArrayList<T>();
      // Here we have to split it up in to smaller lists because of the limit of 999 parameters in sqlite.
      for (int offset = 0; offset < joinIds.size(); offset = offset + MAX_PARAMETER_COUNT - 2) { // two parameters are taken by referrerType and referentType.
        // Example: 2,000 join ids give slices of 997, 997 and 6 starting at offsets 0, 997 and
        // 1994.
        int limit = Math.min(joinIds.size() - offset, MAX_PARAMETER_COUNT - 2);
        List<String> idsList = joinIds.subList(offset, offset + limit);
        // Each slice gets its own cursor, closed and cleared before the next slice; the finally
        // block only closes a cursor left open by an exception.
        cursor = ReferencesTable.instance().findReferrers(db, referrerType, referentType, idsList);

        while (cursor.moveToNext()) {
          byte[] orderData = cursor.getBlob(0);
          ObjectWrapper wrapper = ObjectWrapper.ADAPTER.decode(orderData);
          // Every blob is wrapped using the relation's referrer type.
          T o = (T) CatalogObjectType.Adapter.typeFromProtoType(reference.referrerType)
              .newObjectFromWrapper(wrapper);
          jods.add(o);
        }
        cursor.close();
        cursor = null;
      }
      return Collections.unmodifiableList(jods);
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public <T extends CatalogObject<?>> List<T> resolve(ManyToMany.Lookup<T, ?> relationship) {
    // Passes null for itemTypes straight to the table query.
    return resolve(relationship, null);
  }

  @Override
  public <T extends CatalogObject<?>> List<T> resolve(ManyToMany.Lookup<T, ?> relationship,
      List<Item.Type> itemTypes) {
    // Returns referents of fromId through the join type, decoded with the referent type, as an
    // unmodifiable list.
    SQLDatabase db = helper.getReadableDatabase();
    SQLCursor cursor = null;
    try {
      cursor = ReferencesTable.instance()
          .resolve(db,
              relationship.joinType.getValue(),
              relationship.referentType.getValue(),
              relationship.referrerType.getValue(),
              relationship.fromId,
              itemTypes
          );

      List<T> values = new ArrayList<T>();
      while (cursor.moveToNext()) {
        byte[] objectData = cursor.getBlob(0);
        ObjectWrapper wrapper = ObjectWrapper.ADAPTER.decode(objectData);
        @SuppressWarnings("unchecked")
        T object = (T) CatalogObjectType.Adapter.typeFromProtoType(relationship.referentType)
            .newObjectFromWrapper(wrapper);
        values.add(object);
      }

      return Collections.unmodifiableList(values);
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override public <T extends CatalogObject<?>> List<T> resolveMemberships(
      ManyToMany.Lookup<T, ?> membershipRelationship, List<String> possibleMembers) {
    SQLDatabase db = helper.getReadableDatabase();
    SQLCursor cursor = null;

    try {
      // Returns the join objects linking fromId to those of possibleMembers that have one, decoded
      // with the join type.
      cursor = ReferencesTable.instance().resolveMembershipsWithPossibleIds(db,
          membershipRelationship.joinType.getValue(), membershipRelationship.fromId,
          possibleMembers);

      List<T> memberships = new ArrayList<>();
      while (cursor.moveToNext()) {
        byte[] objectData = cursor.getBlob(0);
        ObjectWrapper wrapper = ObjectWrapper.ADAPTER.decode(objectData);
        @SuppressWarnings("unchecked")
        T object = (T) CatalogObjectType.Adapter.typeFromProtoType(membershipRelationship.joinType)
          .newObjectFromWrapper(wrapper);
        memberships.add(object);
      }

      return Collections.unmodifiableList(memberships);
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override
  public <T extends CatalogObject<?>> List<String> resolveRelatedObjectIds(
      ManyToMany.Lookup<T, ?> relationship, List<String> possibleMembers) {
    SQLDatabase db = helper.getReadableDatabase();
    SQLCursor cursor = null;
    try {
      // Returns ids only, limited to possibleMembers.
      cursor = ReferencesTable.instance()
          .resolveRelatedIdsWithPossibleIds(db,
              relationship.referentType.getValue(),
              relationship.referrerType.getValue(),
              relationship.fromId,
              possibleMembers
          );

      List<String> toIds = new ArrayList<>();
      while (cursor.moveToNext()) {
        String toId = cursor.getString(0);
        toIds.add(toId);
      }
      return Collections.unmodifiableList(toIds);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  @Override public <T extends CatalogObject<?>> List<String> resolveIdsForRelationship(
      ManyToMany.Lookup<T, ?> lookup) {
    SQLDatabase db = helper.getReadableDatabase();
    SQLCursor cursor = null;
    try {
      // Unrestricted form: every id related to fromId under the lookup's types.
      cursor = ReferencesTable.instance()
          .resolveIdsForRelationship(db,
              lookup.referentType.getValue(),
              lookup.referrerType.getValue(),
              lookup.fromId
          );

      List<String> toIds = new ArrayList<>();
      while (cursor.moveToNext()) {
        String toId = cursor.getString(0);
        toIds.add(toId);
      }
      return Collections.unmodifiableList(toIds);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * requiresSyntheticTableRebuild must have been called first and returned true; otherwise,
   * including when it was never called, this throws IllegalStateException. Everything up to the
   * versions write runs in one transaction.
   */
  @Override
  public void rebuildSyntheticTables(CatalogStore.ProgressNotifier notify) {
    if (requiresSyntheticTableRebuild == null
        || requiresSyntheticTableRebuild == false) {
      throw new IllegalStateException(
          "Attempted to rebuild synthetic tables when requiresSyntheticTableRebuild is "
              + "false.");
    }

    SQLDatabase database = helper.getWritableDatabase();

    long start = clock.getElapsedRealtime();
    database.beginTransaction();

    int counter = 0;
    int fullCount = 0;
    SQLCursor objectCursor = null;
    SQLCursor connectObjectCursor = null;
    try {
      // Stale tables are dropped before recreation, so a table that is both dropped and rebuilt
      // starts empty.
      for (String tableName : syntheticTablesToDrop) {
        database.execSQL(DROP_TABLE_IF_EXISTS.replace("?", tableName));
      }

      for (SyntheticTable syntheticTable : syntheticTablesToRebuild) {
        syntheticTable.create(database);
      }

      MetadataTable metadata = MetadataTable.instance();
      CatalogFeatureFlags flags = metadata.catalogFeatureFlags(database);
      CogsMigrationFlags migrationFlags = flags.cogsMigrationFlags;

      // fullCount adds ConnectV2 rows only for the types the migration flags mark for migration;
      // progress percentages are computed against it.
      int coreCount = ObjectsTable.instance().countAllObjects(database);

      fullCount = coreCount +
          (migrationFlags.hasConnectObjectTypesToMigrate()
              ? ConnectV2ObjectsTable.instance().countObjectsWithTypes(database, migrationFlags
              .stableIdentifiersForConnectObjectTypesToMigrate()) : 0);

      objectCursor = ObjectsTable.instance().readAllObjects(database);

      if (migrationFlags.hasConnectObjectTypesToMigrate()) {
        connectObjectCursor = ConnectV2ObjectsTable.instance()
            .selectObjectsByTypes(database, migrationFlags
                .stableIdentifiersForConnectObjectTypesToMigrate());
      }

      // With no rows at all the feed is skipped, but the table versions are still recorded.
      if (fullCount != 0) {
        boolean isInitialSync = true;
        UpdatedCatalogObjects.Builder builder = new UpdatedCatalogObjects.Builder(
            false, flags
        );

        while (objectCursor.moveToNext()) {
          byte[] orderData = objectCursor.getBlob(0);
          ObjectWrapper protoWrapper = ObjectWrapper.ADAPTER.decode(orderData);
          CatalogObjectType type = CatalogObjectType.Adapter.typeFromWrapper(protoWrapper);
          CatalogObject<?> object = type.newObjectFromWrapper(protoWrapper);
          // isInitialSync doubles as the builder's sorted flag. It is true for the first batch, so
          // items there get no placeholder variation list, and false afterwards.
          addObjectToUpdatedCatalogObjectBuilder(builder, object, isInitialSync);

          counter++;

          // A batch is flushed every DEFAULT_BATCH_SIZE rows and at the last core row, so no core
          // objects remain when the ConnectV2 phase starts. Example with 25,000 core and 5,000
          // ConnectV2 rows: flushes at 10,000 (33%), 20,000 (66%), 25,000 (83%) and 30,000 (100%).
          if (counter % DEFAULT_BATCH_SIZE == 0 || counter == coreCount) {
            UpdatedCatalogObjects updatedObjects = builder.build();
            builder = new UpdatedCatalogObjects.Builder(false, flags);
            for (SyntheticTable table : syntheticTablesToRebuild) {
              // Only the tables being rebuilt are fed; true goes in the initial-sync position and
              // isInitialSync in the isPartial position.
              table.applyUpdates(database, updatedObjects, true, isInitialSync);
            }
            notify.onNext((counter * 100) / fullCount);
            // After the first flush, later core batches are no longer treated as initial.
            isInitialSync = false;
          }
        }
        UpdatedCatalogObjects.Builder builderDevice = new UpdatedCatalogObjects.Builder(
            false, flags
        );
        // The counter carries on from the core phase, so the batch and progress checks use the
        // combined total. With no core rows, isInitialSync is still true here.
        while (counter < fullCount && connectObjectCursor != null
            && connectObjectCursor.moveToNext()) {
          CatalogConnectV2Object modelObject = parseModelObjectFromCursor(connectObjectCursor);
          addConnectV2ObjectToUpdatedCatalogObjectBuilder(builderDevice, modelObject);
          ++counter;
          if (counter % DEFAULT_BATCH_SIZE == 0 || counter == fullCount) {
            UpdatedCatalogObjects updatedObjects = builderDevice.build();
            builderDevice = new UpdatedCatalogObjects.Builder(false, flags);
            for (SyntheticTable table : syntheticTablesToRebuild) {
              table.applyUpdates(database, updatedObjects, true, isInitialSync);
            }
            notify.onNext((counter * 100) / fullCount);
          }
        }
      }
      // Version rows are rewritten for every registered table, not only the rebuilt ones, so the
      // next version comparison sees them all as current.
      SyntheticVersionsTable.instance().clearAllAndWriteVersions(database, syntheticTables);

      database.setTransactionSuccessful();
    } catch (IOException e) {
      throw new RuntimeException(e);
    } finally {
      if (objectCursor != null) {
        objectCursor.close();
      }

      if (connectObjectCursor != null) {
        connectObjectCursor.close();
      }
      database.endTransaction();
    }

    // The cached answer and the stored force flag are cleared only after the transaction ends
    // without exception; the metadata write happens outside that transaction.
    requiresSyntheticTableRebuild = false;
    MetadataTable.instance().writeShouldRebuildSyntheticTables(false, database);
    CatalogLogger.Logger.debug("Rebuilt SyntheticTables in %d ms.", clock.getElapsedRealtime() - start);
  }

  /**
   * Computed once per instance and cached, so later calls skip the database. The computation fills
   * syntheticTablesToRebuild and syntheticTablesToDrop, which rebuildSyntheticTables then
   * consumes.
   */
  @Override
  public boolean requiresSyntheticTableRebuild() {
    if (requiresSyntheticTableRebuild != null) {
      return requiresSyntheticTableRebuild;
    }

    SQLDatabase database = helper.getReadableDatabase();
    Map<String, Long> existingTables = SyntheticVersionsTable.instance().readAllVersions(database);
    boolean forceRebuild = MetadataTable.instance().selectShouldRebuildSyntheticTables(database);

    Map<String, SyntheticTable> stringSyntheticTableMap = new LinkedHashMap<>();
    for (SyntheticTable table : syntheticTables) {
      stringSyntheticTableMap.put(table.tableName(), table);

      // Registered tables with no stored version are created, never dropped.
      if (!existingTables.containsKey(table.tableName())) {
        syntheticTablesToRebuild.add(table);
      }
    }

    // Example: stored A=1, B=2, C=1 against registered A at version 1, B at version 3, and D. D is
    // rebuilt, C only dropped, B dropped and rebuilt, A left alone; with the force flag set, A is
    // dropped and rebuilt too.
    for (Map.Entry<String, Long> existing : existingTables.entrySet()) {
      SyntheticTable syntheticTable = stringSyntheticTableMap.get(existing.getKey());
      if (syntheticTable == null) {
        syntheticTablesToDrop.add(existing.getKey());
        continue;
      }

      // If the force rebuild bit is set, we want to add all existing tables to the rebuild list.
      if (forceRebuild) {
        syntheticTablesToDrop.add(existing.getKey());
        syntheticTablesToRebuild.add(syntheticTable);
        continue;
      }

      // Any version difference, higher or lower, triggers a drop and rebuild.
      if (!existing.getValue().equals(syntheticTable.tableVersion())) {
        syntheticTablesToDrop.add(existing.getKey());
        syntheticTablesToRebuild.add(syntheticTable);
      }
    }

    requiresSyntheticTableRebuild =
        !syntheticTablesToRebuild.isEmpty() || !syntheticTablesToDrop.isEmpty();
    return requiresSyntheticTableRebuild;
  }

  /**
   * If a sync is open, its transaction is ended without the success mark and the in-progress flag
   * reset before the helper closes.
   */
  @Override public void close() {
    if (isVersionSyncInProgress) {
      SQLDatabase db = helper.getWritableDatabase();

      isVersionSyncInProgress = false;
      db.endTransaction();
    }

    helper.close();
  }

  private void deleteUnsupportedConnectV2ObjectTypes(
      List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType> unsupportedTypes) {
    SQLDatabase database = helper.getWritableDatabase();
    for (com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType type : unsupportedTypes) {
      // Only the synced-type entry is removed; stored objects of that type stay in place.
      SyncedObjectTypesTable.instance().delete(database, type.getValue());
    }
  }

  private void insertSupportedConnectV2ObjectTypes(
      List<com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType> supportedTypes) {
    SQLDatabase database = helper.getWritableDatabase();

    for (com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType type : supportedTypes) {
      // Existing objects of the type are cleared first, then the type is recorded as synced.
      ConnectV2ObjectsTable.instance().deleteAllObjectsWithType(database, type.getValue());
      SyncedObjectTypesTable.instance().insert(database, type.getValue());
    }
  }

  private void applyUpdatesToAllSyntheticTables(UpdatedCatalogObjects toUpdate, SQLDatabase db,
      boolean isInitialSync, boolean isPartial) {
    // All registered tables, not only those pending rebuild, receive every update.
    for (SyntheticTable table : syntheticTables) {
      table.applyUpdates(db, toUpdate, isInitialSync, isPartial);
    }
  }

  private void applyDeletesToAllSyntheticTables(DeletedCatalogObjects cache, SQLDatabase db) {
    for (SyntheticTable table : syntheticTables) {
      table.applyDeletes(db, cache);
    }
  }

  /**
   * Rebuilds relations for a catalog object. This is done by deleting all of its existing
   * references and then re-adding all relations.
   */
  private static <T extends CatalogObject<?>> void writeRelations(SQLDatabase db, T commitMe) {
    // Old references of the id are removed first, so a relation no longer on the object
    // disappears. Each ids entry yields one row with the referrer's proto and model type values,
    // the referent's generic and model type values, and both the COGS and the Connect id.
    ReferencesTable table = ReferencesTable.instance();
    table.deleteAllReferences(db, commitMe.getId());

    for (Map.Entry<CatalogModelRelation, List<CatalogModelObjectIds>> relationEntry : commitMe.getModelRelations().entrySet()) {
      CatalogModelObjectType referentType = relationEntry.getKey().referentType;
      CatalogObjectType genericReferentType = CatalogObjectType.Adapter.typeFromModelType(referentType);
      for (CatalogModelObjectIds ids : relationEntry.getValue()) {
        table.write(db,
            commitMe.getType().getProtoTypeValue(),
            commitMe.getModelObjectType().getValue(),
            commitMe.getId(),
            genericReferentType.getProtoTypeValue(),
            referentType.getValue(),
            ids.getCogsId(),
            ids.getConnectId());
      }
    }
  }

  private static <T extends CatalogObject> void writeObject(SQLDatabase db, T commitMe) {
    byte[] data = ObjectWrapper.ADAPTER.encode(commitMe.getBackingObject());
    CatalogObjectType type = commitMe.getType();

    // Only items store an item type; every other row stores null there.
    Integer itemType = null;
    if (type == CatalogObjectType.ITEM) {
      CatalogItem item = (CatalogItem) commitMe;
      itemType = item.getItemType().getValue();
    }

    // The row carries id, merchant catalog token, type value, item type, sort text and the encoded
    // wrapper; token lookups, type counts and item-type filters read these columns.
    ObjectsTable.instance()
        .insertOrReplace(db, commitMe.getId(), commitMe.getMerchantCatalogObjectToken(),
            type.getProtoTypeValue(), itemType, commitMe.getSortText(), data);
  }

  private static <T extends CatalogConnectV2Object> void writeConnectV2Object(SQLDatabase db, T commitMe) {
    // Stored under the key's id and the type's stable identifier, which readConnectV2ObjectById
    // filters on.
    byte[] data = commitMe.toByteArray();
    ConnectV2ObjectsTable.instance()
        .insertOrReplace(db, commitMe.getKey().getId(),
            commitMe.getType().getStableIdentifier(), "", data);
  }

  /**
   * Used for every deleted COGS object, whatever its type.
   */
  private static void deleteObjectAndRelations(SQLDatabase db, CatalogObject<?> toDelete) {
    ObjectsTable.instance().delete(db, toDelete.getId());
    ReferencesTable.instance().deleteAllReferences(db, toDelete.getId());
  }

  private static void deleteConnectV2ObjectAndRelations(SQLDatabase db, ModelObject<?> toDelete) {
    ConnectV2ObjectsTable.instance().delete(db, toDelete.getKey().getId());
    ConnectV2ReferencesTable.instance().deleteAllReferences(db, toDelete.getKey().getId());
  }

  /**
   * Hands out the writable database directly; writes made through it bypass the dispatcher and the
   * synthetic tables.
   */
  public SQLDatabase getSqliteDatabase() {
    return helper.getWritableDatabase();
  }
}
