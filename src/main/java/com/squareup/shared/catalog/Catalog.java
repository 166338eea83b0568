/*
 * Declares the catalog's whole surface: sync locking, running tasks in three forms (local with a
 * CatalogCallback, online with a SyncCallback, and online then local), foreground and plain sync,
 * and lifecycle calls. The nested Local interface is what local tasks get, with reads and writes
 * for three object families: Connect V2 objects, CatalogObject values keyed by Type or
 * CatalogObjectType, and CatalogModelObject values keyed by CatalogModelObjectType. Online is an
 * empty interface that online tasks receive. Many queries come as overloads that differ in one
 * parameter, as noted below.
 */
package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.api.items.PageLayout;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogConfiguration;
import com.squareup.shared.catalog.models.CatalogDiningOption;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogFloorPlan;
import com.squareup.shared.catalog.models.CatalogFloorPlanTile;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemPageMembership;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogMenu;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogPage;
import com.squareup.shared.catalog.models.CatalogPlaceholder;
import com.squareup.shared.catalog.models.CatalogProductSet;
import com.squareup.shared.catalog.models.CatalogSurchargeFeeMembership;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.models.CatalogVoidReason;
import com.squareup.shared.catalog.models.PageTiles;
import com.squareup.shared.catalog.sync.CatalogSyncLock;
import com.squareup.shared.catalog.sync.SyncCallback;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.catalog.utils.ElapsedTime;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * The catalog: a local store of catalog objects kept in sync with the server. Reads and writes run
 * as tasks against {@link Local} on the file thread; their callbacks run on the main thread.
 */
public interface Catalog {
  /** Stops the catalog applying server updates until the returned lock is released. */
  CatalogSyncLock preventSync();

  /** Locks the catalog again with a lock that is still live. */
  void resumeLock(CatalogSyncLock lock);

  /**
   * Counterpart to preventSync: server updates wait while a lock taken there is held, so each lock
   * obtained has to reach this call before syncing goes on.
   */
  void releaseSyncLock(CatalogSyncLock lock);

  <T> void execute(CatalogTask<T> task, CatalogCallback<T> callback);

  <T> void executeOnline(CatalogOnlineTask<T> task, SyncCallback<T> callback);

  <T, S> void executeOnlineThenLocal(CatalogOnlineThenLocalTask<T, S> task,
      SyncCallback<S> callback);

  /**
   * Syncs with the server when the last sync is older than maxAge, rebuilding the synthetic
   * tables first when they need it.
   */
  void foregroundSync(ElapsedTime maxAge, long itemBatchSize, SyncCallback<Void> callback);

  /**
   * Asynchronous form: the answer arrives through the callback, unlike the blocking overload
   * below, which returns it directly and can throw any Throwable.
   */
  void shouldForegroundSync(ElapsedTime maxAge, CatalogCallback<Boolean> callback);

  /** Blocking form of {@link #shouldForegroundSync(ElapsedTime, CatalogCallback)}. */
  boolean shouldForegroundSync(ElapsedTime maxAge) throws Throwable;

  /**
   * Gets and caches the data the server has; with syncOnlyIfPendingWrites only when local writes
   * wait to be sent.
   */
  void sync(SyncCallback<Void> callback, boolean syncOnlyIfPendingWrites);

  /**
   * Upserts a Connect V2 object; with onlineRequired the server must take it before it is
   * written locally.
   */
  void upsertCatalogConnectV2Object(String idempotencyKey, CatalogConnectV2Object object,
      boolean onlineRequired, SyncCallback<CatalogConnectV2Object> callback);

  boolean isReady();

  boolean isCloseEnqueued();

  /**
   * Takes no callback and returns nothing; isCloseEnqueued gives the only visible state about a
   * close.
   */
  void close();

  /** Deletes the local catalog. */
  void purge();

  /**
   * Local declares the same getter, so tasks that only see Local can still read migration flags.
   */
  CogsMigrationFlags getCogsMigrationFlags();

  CatalogFeatureFlags getCatalogFeatureFlags();

  /** What online tasks get to talk to the catalog server. */
  interface Online {
  }

  /** The local catalog, as catalog tasks see it. */
  interface Local {
    <T extends CatalogConnectV2Object> List<T> readAllCatalogConnectV2Objects(Class<T> connectObjectClass);

    <T extends CatalogConnectV2Object> T findCatalogConnectV2Object(Class<T> modelClass, String objectId);

    <T extends CatalogConnectV2Object> List<T> findCatalogConnectV2Objects(Class<T> modelClass, List<String> objectIds);

    /**
     * Connect V2 objects get their own write calls here, apart from the CatalogObject and
     * CatalogModelObject writes further down; the next method is the list form.
     */
    void writeConnectV2Object(CatalogConnectV2Object connectObject);

    void writeConnectV2Objects(List<CatalogConnectV2Object> objects);

    /**
     * The long return has no null to mark that nothing has been applied yet;
     * hasAppliedServerVersion answers that question separately.
     */
    long readAppliedServerVersion();

    <T extends CatalogObject<?>> T findById(Class<T> modelClass, String objectId);

    <T extends CatalogObject<?>> T findByIdOrNull(Class<T> modelClass, String objectId);

    <T extends CatalogObject<?>> T findByTokenOrNull(Class<T> modelClass, String token);

    <T extends CatalogObject<?>> Map<String, T> findObjectsByTokens(Class<T> modelClass, Set<String> tokens);

    /**
     * Untyped overload: values are raw CatalogObject of any kind, while the overload after it
     * fixes the type through a model class.
     */
    Map<String, CatalogObject> findObjectsByIds(Set<String> ids);

    <T extends CatalogObject<?>> Map<String, T> findObjectsByIds(Class<T> modelClass, Set<String> ids);

    /**
     * Returns CatalogModelObject values, the other model family, for the same kind of id set.
     */
    Map<String, CatalogModelObject<?>> findModelObjectsByIds(Set<String> ids);

    List<CatalogProductSet> readAllProductSets();

    List<CatalogTax> readAllTaxes();

    List<CatalogTaxRule> readAllTaxRules();

    List<CatalogDiningOption> readAllDiningOptions();

    CatalogConfiguration readConfiguration();

    List<CatalogVoidReason> readVoidReasons();

    List<CatalogDiscount> readCompDiscounts();

    List<CatalogDiscount> readAllFixedDiscounts();

    List<CatalogPage> readAllPages();

    List<CatalogPlaceholder> readAllPlaceholders();

    <T extends CatalogObject<?>> List<T> readAllObjectsOfType(CatalogObjectType type);

    /**
     * Returns ids rather than objects, and unlike readAllObjectsOfType it also takes a list of
     * Item.Type.
     */
    List<String> readIdsForAllObjectsOfType(CatalogObjectType type, List<Item.Type> itemTypes);

    List<CatalogMenu> findAllMenus();

    Map<String, String> getCategoryNameMap();

    PageTiles findPageTiles(String pageId);

    List<CatalogPage> findPagesForMenuGroup(String menuGroupId, PageLayout pageLayout);

    List<CatalogItemPageMembership> findItemPageMembershipsForPages(List<String> pageIds);

    List<CatalogTax> findItemTaxes(String itemId);

    List<CatalogItem> findCategoryItems(String categoryId);

    /**
     * Maps each modifier list to its options for one item; findAllItemModifiers has the same shape
     * but takes no item id.
     */
    Map<CatalogItemModifierList, List<CatalogItemModifierOption>> findEnabledItemModifiers(String itemId);

    Map<CatalogItemModifierList, List<CatalogItemModifierOption>> findAllItemModifiers();

    Map<String, CatalogItem> readItems(Set<String> ids);

    int countItems(List<Item.Type> typeList);

    int countDiscounts();

    List<ObjectId> findObjectIdsForRelatedObjects(Type relationType, String interestDirectionId, List<Type> remoteTypes);

    List<String> findRelatedItemIdsForTax(String taxId);

    /**
     * Overload that adds a list of item ids to the tax id.
     */
    List<String> findRelatedItemIdsForTax(String taxId, List<String> itemIds);

    List<CatalogItemVariation> findItemVariations(String interestDirectionId);

    List<CatalogItemModifierOption> findModifierOptions(String interestDirectionId);

    /**
     * Returns a TypedCursor of Related pairs, a tax with an item-fee membership, rather than a
     * List; findItemModifierRelations and findTaxItemRelations use the same shape.
     */
    TypedCursor<Related<CatalogTax, CatalogItemFeeMembership>> findItemTaxRelations(String itemId);

    List<CatalogItemFeeMembership> findItemFeeMemberships(String itemId);

    List<CatalogItemFeeMembership> findItemFeeMemberships(List<String> itemIds);

    List<CatalogItemFeeMembership> findItemFeeMembershipsForTax(String taxId);

    /**
     * Four overloads of findItemFeeMemberships differ only in taking one item id, a list of item
     * ids, or a tax id with item ids.
     */
    List<CatalogItemFeeMembership> findItemFeeMemberships(String taxId, List<String> itemIds);

    List<CatalogSurchargeFeeMembership> findSurchargeFeeMemberships(String surchargeId);

    List<CatalogSurchargeFeeMembership> findSurchargeFeeMembershipsForTax(String taxId);

    List<CatalogItemItemModifierListMembership> findItemModifierListMemberships(String itemId, List<String> modifierListIds);

    TypedCursor<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>> findItemModifierRelations(String itemId);

    List<CatalogItemItemModifierListMembership> findItemModifierMemberships(String itemId);

    List<CatalogItemItemModifierListMembership> findModifierItemMemberships(String modifierListId);

    List<CatalogItemPageMembership> findTilePageMemberships(String tileId, Type type);

    List<CatalogFloorPlan> readAllFloorPlans();

    List<CatalogFloorPlanTile> findAllFloorPlanTiles(String floorPlanId);

    /**
     * Takes a set of ids and returns a map; the overload further down takes one ticket group id
     * and returns a list.
     */
    Map<String, CatalogTicketTemplate> findTicketTemplates(Set<String> ids);

    Map<String, List<CatalogTicketTemplate>> findAllTicketTemplatesByGroupId();

    List<CatalogTicketTemplate> findTicketTemplates(String ticketGroupId);

    int countTaxItems(String taxId, List<Item.Type> itemTypes);

    TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>> findTaxItemRelations(String taxId);

    List<CatalogItem> findTaxItems(String taxId, List<Item.Type> types);

    /**
     * Boolean companion to readAppliedServerVersion.
     */
    boolean hasAppliedServerVersion();

    /**
     * Declares IllegalStateException; the overload after it adds a list of cascading deletes.
     */
    void writeModelObjects(List<? extends CatalogModelObject> toUpdate, List<? extends CatalogModelObject> toDelete) throws IllegalStateException;

    void writeModelObjects(List<? extends CatalogModelObject> toUpdate, List<? extends CatalogModelObject> toDelete, List<? extends CatalogModelObject> cascadingDeletes) throws IllegalStateException;

    /**
     * Same pattern as writeModelObjects, but for CatalogObject collections, again with an overload
     * for cascading deletes.
     */
    void write(Collection<? extends CatalogObject<?>> toUpdate, Collection<? extends CatalogObject<?>> toDelete);

    void write(Collection<? extends CatalogObject<?>> toUpdate, Collection<? extends CatalogObject<?>> toDelete, Collection<? extends CatalogObject<?>> cascadingDeletes);

    /**
     * Reports as a boolean whether writing is possible, next to the write methods, which take no
     * callback and return nothing.
     */
    boolean canWrite();

    <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> readerClazz);

    <T extends CatalogModelObject> Map<String, T> findCatalogModelObjectsByTypeAndIds(Class<T> modelClass, Set<String> ids);

    <T extends CatalogModelObject> T findByTypeAndId(Class<T> modelClass, String id);

    <T extends CatalogModelObject> T findByTypeAndIdOrNull(Class<T> modelClass, String id);

    <T extends CatalogModelObject> T findByTypeAndTokenOrNull(Class<T> modelClass, String token);

    <T extends CatalogModelObject> List<T> fetchAllObjectsOfType(CatalogModelObjectType modelClass);

    /**
     * Overload of the Type-based form above that takes CatalogModelObjectType values; both return
     * lists of sync ObjectId.
     */
    List<ObjectId> findObjectIdsForRelatedObjects(CatalogModelObjectType relationType, String interestDirectionId, List<CatalogModelObjectType> remoteTypes);

    /**
     * Overload of the Type-based findTilePageMemberships above, with a CatalogModelObjectType
     * instead.
     */
    List<CatalogItemPageMembership> findTilePageMemberships(String tileId, CatalogModelObjectType type);

    /**
     * Returns categories as CatalogModelCategory, from the model family rather than the
     * CatalogObject one.
     */
    List<CatalogModelCategory> fetchAllCategories();

    /**
     * Same getter as the one on Catalog itself, offered here to tasks that only see Local.
     */
    CogsMigrationFlags getCogsMigrationFlags();
  }
}
