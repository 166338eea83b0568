package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.api.items.Type;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ObjectType;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogRelation;
import com.squareup.shared.catalog.relationships.RelationshipManager;
import com.squareup.shared.sql.SQLCursor;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.sync.ObjectId;

/**
 * The catalog store persists the Catalog state to disk along with the pending write requests.
 *
 * You can get an instance of a CatalogStore by calling {@link Factory#open(File)}.
 */
public interface CatalogStore {

  /**
   * A sequence number to help the client and server agree on what records are synced.
   */
  long readClientStateSeq();

  void writeClientStateSeq(long seq);

  /**
   * A token to help the client know if it is the same instance that is talking to the server.
   *
   * Defaults to null for a first time sync.
   */
  Long readSessionId();

  /**
   * Takes a primitive long, so it cannot write back the null that readSessionId reports before a
   * first-time sync.
   */
  void writeSessionId(long id);

  /**
   * The server version up to which all changes have been applied locally.
   */
  long readCogsAppliedServerVersion();

  /**
   * Indicates whether or not the COGS sync is in the middle of processing changes.
   */
  boolean readVersionSyncIncomplete();

  Date readLastSyncTimestamp();

  /**
   * Whether the synthetic tables need to be rebuilt.
   */
  boolean requiresSyntheticTableRebuild();

  /**
   * Checks whether the synthetic tables need to be rebuilt for the given feature flags, and
   * updates the persisted value accordingly.
   */
  void updateShouldRebuildSyntheticTables(CatalogFeatureFlags flags);

  /**
   * Rebuild the synthetic tables.
   */
  void rebuildSyntheticTables(ProgressNotifier progressNotifier);

  RelationshipManager getRelationshipManager();

  /**
   * Writes the given upserts and deletes and enqueues the request. Does not perform a sync; the
   * sync service will get its rows from {@link #readPendingWriteRequests()}.
   */
  void writeAndEnqueue(Collection<? extends CatalogObject<?>> upserts,
      Collection<? extends CatalogObject<?>> deletes, Request request);

  /**
   * Writes the given Connect V2 upserts and deletes. Does not perform a sync.
   */
  void writeConnectV2Objects(
      Collection<CatalogConnectV2Object> upserts,
      Collection<CatalogConnectV2Object> catalogTokenObjects);

  /**
   * Writes the given Connect V2 upserts and deletes and enqueues them as pending requests. Does not
   * perform a sync; the sync service will get its rows from {@link #readPendingWriteRequests()}.
   */
  void writeConnectV2ObjectsAndEnqueue(Collection<? extends CatalogConnectV2Object> upserts,
      Collection<? extends CatalogConnectV2Object> catalogTokenObjects);

  /**
   * Reads all pending write requests.
   */
  List<PendingRequest> readPendingWriteRequests();

  /**
   * Reads pending write requests based on type.
   */
  List<PendingRequest> readPendingWriteRequestsWithType(PendingRequestType requestType);

  /**
   * Deletes a pending write request with a given ID.
   */
  void deletePendingWriteRequest(long id);

  /**
   * Reads all records of the given type.
   *
   * @param type the type of catalog object to read.
   * @return a cursor over the records.
   */
  SQLCursor readAll(com.squareup.shared.catalog.models.CatalogObjectType type);

  /**
   * Returns all objects of the given type parsed as the appropriate CatalogObject instance.
   *
   * @param type the type of catalog object to read.
   * @return a List of type objects.
   */
  <T extends CatalogObject<?>> List<T> readAndParseAll(
      com.squareup.shared.catalog.models.CatalogObjectType type);

  /**
   * Read all objects based on the ids from a relationship finder.
   */
  <T extends CatalogObject<?>> List<T> resolve(ManyToMany.Lookup<T, ?> lookup);

  /**
   * Read all objects based on the ids from a relationship finder, filtered by item type.
   */
  <T extends CatalogObject<?>> List<T> resolve(ManyToMany.Lookup<T, ?> lookup,
      List<Item.Type> filter);

  <T extends CatalogObject<?>, J extends CatalogObject<?>>
  TypedCursor<Related<T, J>> resolveOuter(ManyToMany.Lookup<T, J> lookup);

  /**
   * Read all items based on the ids from a relationship finder.
   */
  <T extends CatalogObject<?>> List<T> resolveMemberships(ManyToMany.Lookup<T, ?> finder,
                                                 List<String> ids);

  /**
   * Reads the related object ids for the given relationship list, without materializing
   * the other relation object (ie, returns the item ids given a category lookup).
   */
  <T extends CatalogObject<?>> List<String> resolveRelatedObjectIds(ManyToMany.Lookup<T, ?> lookup, List<String> ids);

  /**
   * Returns the list of ids that belong to the relationship indicated by the lookup.
   */
  <T extends CatalogObject<?>> List<String> resolveIdsForRelationship(
      ManyToMany.Lookup<T, ?> finder);

  /**
   * Returns the ids of all objects of the given type using a filter.
   *
   * @param type the type of catalog object to read.
   * @param itemTypes to filter the list on.
   * @return a List of ids.
   */
  List<String> readIdsForAllObjectsOfType(com.squareup.shared.catalog.models.CatalogObjectType type,
      List<Item.Type> itemTypes);

  /**
   * Finds the identifiers of objects of the subordinate types referenced by the given object.
   */
  List<ObjectId> findReferences(Type selector, String objectId, List<Type> subordinates);

  /**
   * Find the CatalogObjects that reference any of the targetIds for the specified relationship.
   */
  <T extends CatalogObject<?>> List<T> findReferrers(CatalogRelation relationship,
                                                     List<String> targetIds);

  /**
   * Returns the catalog object with the given token.
   *
   * @param clazz the CatalogObject implementation class to retrieve from the database.
   * @param token the token of the object to retrieve from the database.
   * @param <T> the CatalogObject implementation class to retrieve from the database.
   * @return a CatalogObject instance of the given class, or null if no object was found having the
   * given token.
   */
  <T extends CatalogObject<?>> T readByTokenOrNull(Class<T> clazz, String token);

  /**
   * Returns all of the catalog objects with the given tokens as the appropriate CatalogObject sub-
   * class instance.
   *
   * @param clazz the CatalogObject implementation class to retrieve from the database.
   * @param tokens the tokens of the objects to retrieve from the database.
   * @param <T> the CatalogObject implementation class to retrieve from the database.
   * @return a map of tokens to CatalogObject instances.
   */
  <T extends CatalogObject<?>> Map<String, T> readByTokens(Class<T> clazz, Collection<String> tokens);

  /**
   * Returns the catalog object with the given id.
   *
   * @param clazz the CatalogObject implementation class to retrieve from the database.
   * @param token the id of the object to retrieve from the database.
   * @param <T> the CatalogObject implementation class to retrieve from the database.
   * @return a CatalogObject instance of the given class having the given id.
   */
  <T extends CatalogObject<?>> T readById(Class<T> clazz, String token);

  /**
   * Returns the type specific object with a given ID, or null if no such object could be found.
   *
   * @param clazz the CatalogObject implementation class to retrieve from the database.
   * @param id the id of the object to retrieve from the database.
   * @param <T> the CatalogObject implementation class to retrieve from the database.
   * @return a CatalogObject instance of the given class having the given ID, or null if no object
   * could be found.
   */
  <T extends CatalogObject<?>> T readByIdOrNull(Class<T> clazz, String id);

  /**
   * Returns all the CatalogObjects having an ID in the given list of IDs.
   *
   * @param clazz the CatalogObject implementation class to retrieve from the database.
   * @param ids list of IDs to query the DB.
   * @param <T> the CatalogObject implementation class to retrieve from the database.
   * @return a Map of CatalogObjects keyed by ID.
   */
  <T extends CatalogObject<?>> Map<String, T> readByIds(Class<T> clazz, Collection<String> ids);


  /**
   * Returns the number of objects of the given type.
   *
   * @param type the type of catalog objects to count.
   * @return the number of objects of the given type.
   */
  int count(com.squareup.shared.catalog.models.CatalogObjectType type);

  /**
   * Returns the number of items of the given types.
   *
   * @param filter only items of these types will be counted.
   * @return the number of items of the given types.
   */
  int countItemsWithTypes(List<Item.Type> filter);

  /**
   * Counts the number of items that belong to the specified relationships.
   */
  int countRelatedItems(ManyToMany.Lookup<CatalogItem, ?> relationships,
                                List<Item.Type> filter);

  /**
   * Returns the Connect V2 proto CatalogObjectType values, not the models CatalogObjectType taken
   * by readAll and count.
   */
  List<CatalogObjectType> readAllSyncedConnectV2ObjectTypes();

  <T extends CatalogConnectV2Object> List<T> readConnectV2ObjectsByIds(
      Class<T> classType, Collection<String> tokens);

  <T extends CatalogConnectV2Object> T readConnectV2ObjectById(Class<T> classType, String id);

  <T extends CatalogConnectV2Object> T readConnectV2ObjectByIdOrNull(Class<T> classType,
      String id);

  /**
   * Keyed by CatalogConnectV2ObjectType, unlike readAll. The caller gets the cursor and closes it
   * when done, as MetadataTable does with the cursors it opens.
   */
  SQLCursor readAllConnectV2Objects(CatalogConnectV2ObjectType objectType);

  <T extends CatalogConnectV2Object> List<T> readAndParseAllConnectV2Objects(
      CatalogConnectV2ObjectType objectType);

  /**
   * Applies one batch of legacy COGS objects. Unlike writeAndEnqueue it takes no Request, so it
   * has nothing to enqueue for sending.
   */
  void applyCogsVersionBatch(List<? extends CatalogObject<?>> upserts,
      List<? extends CatalogObject<?>> deletes, boolean firstFetch);

  /**
   * Connect V2 counterpart of applyCogsVersionBatch, taking the same firstFetch flag.
   */
  void applyConnectV2Batch(List<CatalogConnectV2Object> upserts,
      List<CatalogConnectV2Object> deletes, boolean firstFetch);

  /**
   * Both lists hold Connect V2 proto CatalogObjectType values. Upserts and deletes take separate
   * lists, so a type may appear in one and not the other.
   */
  boolean beginVersionSync(long versionToSync, List<CatalogObjectType> blackListUpsert,
      List<CatalogObjectType> blackListDelete);

  /**
   * Closes the version sync opened by beginVersionSync. readVersionSyncIncomplete covers the span
   * between the two calls.
   */
  void endVersionSync(long versionToSync, boolean fullSyncAchieved, Date syncTimestampToWrite);

  /**
   * Carries both the migration flags and the alternate-sort flag in one object.
   * updateShouldRebuildSyntheticTables separately decides whether the synthetic tables need
   * rebuilding.
   */
  void writeCatalogFeatureFlags(CatalogFeatureFlags catalogFeatureFlags);

  /**
   * Call this once the store is no longer needed. A fresh instance comes from Factory.open.
   */
  void close();

  interface Factory {
    CatalogStore open(File path);
  }

  /**
   * Progress callback passed to rebuildSyntheticTables.
   */
  interface ProgressNotifier {
    /**
     * Receives progress as a whole-number percentage.
     */
    void onNext(int percentComplete);
  }

}
