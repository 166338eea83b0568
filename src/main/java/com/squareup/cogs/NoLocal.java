/*
 * Implements Catalog.Local with no stored data, so code that needs a local catalog can still run.
 * Every list, map and count query returns an empty collection or zero. Lookups that must return
 * one object throw IllegalArgumentException, the OrNull variants return null, and
 * readConfiguration throws IllegalStateException. Every write method throws
 * UnsupportedOperationException, and canWrite() returns false so callers can check before writing.
 * Relation queries return a TypedCursor over EmptyCursor, which reports no rows and throws on any
 * column read.
 */
package com.squareup.cogs;

import com.squareup.api.items.Item;
import com.squareup.api.items.PageLayout;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.Related;
import com.squareup.shared.catalog.TypedCursor;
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
import com.squareup.shared.catalog.models.CatalogItemImage;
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
import com.squareup.shared.catalog.models.Tile;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.sql.SQLCursor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * The local catalog of {@link NoCogs}: an empty catalog. Reads find nothing, lookups that require
 * an object throw as the store does when it finds none, and writes are refused.
 */
public final class NoLocal implements Catalog.Local {
  @Override public <T extends CatalogConnectV2Object> List<T> readAllCatalogConnectV2Objects(Class<T> connectObjectClass) {
    // Collections.emptyList() is immutable, so a caller that adds to a result gets
    // UnsupportedOperationException. The same holds for every emptyList and emptyMap returned in
    // this class.
    return Collections.emptyList();
  }

  @Override public <T extends CatalogConnectV2Object> T findCatalogConnectV2Object(Class<T> modelClass, String objectId) {
    // A single-object lookup has nothing to return, so it throws for any id. The plural
    // findCatalogConnectV2Objects instead returns an empty list for any ids.
    throw new IllegalArgumentException("Found 0 objects for id " + objectId + " in an empty catalog");
  }

  @Override public <T extends CatalogConnectV2Object> List<T> findCatalogConnectV2Objects(Class<T> modelClass, List<String> objectIds) {
    return Collections.emptyList();
  }

  @Override public void writeConnectV2Object(CatalogConnectV2Object connectObject) {
    // The write is refused before the argument is looked at; canWrite() returns false, so callers
    // that check it first never reach this throw.
    throw new UnsupportedOperationException("An empty catalog cannot be written.");
  }

  @Override public void writeConnectV2Objects(List<CatalogConnectV2Object> objects) {
    throw new UnsupportedOperationException("An empty catalog cannot be written.");
  }

  @Override public long readAppliedServerVersion() {
    // Zero goes with hasAppliedServerVersion() returning false: no server version has been applied
    // to this catalog.
    return 0;
  }

  @Override public <T extends CatalogObject<?>> T findById(Class<T> modelClass, String objectId) {
    // Same split as the Connect V2 lookups: findById throws for any id, while findByIdOrNull and
    // findByTokenOrNull return null.
    throw new IllegalArgumentException("Found 0 objects for id " + objectId + " in an empty catalog");
  }

  @Override public <T extends CatalogObject<?>> T findByIdOrNull(Class<T> modelClass, String objectId) {
    return null;
  }

  @Override public <T extends CatalogObject<?>> T findByTokenOrNull(Class<T> modelClass, String token) {
    return null;
  }

  @Override public <T extends CatalogObject<?>> Map<String, T> findObjectsByTokens(Class<T> modelClass, Set<String> tokens) {
    // Empty for any token set, including an empty one.
    return Collections.emptyMap();
  }

  @Override public Map<String, CatalogObject> findObjectsByIds(Set<String> ids) {
    return Collections.emptyMap();
  }

  @Override public <T extends CatalogObject<?>> Map<String, T> findObjectsByIds(Class<T> modelClass, Set<String> ids) {
    return Collections.emptyMap();
  }

  @Override public Map<String, CatalogModelObject<?>> findModelObjectsByIds(Set<String> ids) {
    return Collections.emptyMap();
  }

  @Override public List<CatalogProductSet> readAllProductSets() {
    return Collections.emptyList();
  }

  @Override public List<CatalogTax> readAllTaxes() {
    return Collections.emptyList();
  }

  @Override public List<CatalogTaxRule> readAllTaxRules() {
    return Collections.emptyList();
  }

  @Override public List<CatalogDiningOption> readAllDiningOptions() {
    return Collections.emptyList();
  }

  @Override public CatalogConfiguration readConfiguration() {
    // There is no configuration to return and the method does not return null, so any read of
    // configuration from this catalog fails here.
    throw new IllegalStateException("An empty catalog has no configuration.");
  }

  @Override public List<CatalogVoidReason> readVoidReasons() {
    return Collections.emptyList();
  }

  @Override public List<CatalogDiscount> readCompDiscounts() {
    return Collections.emptyList();
  }

  @Override public List<CatalogDiscount> readAllFixedDiscounts() {
    return Collections.emptyList();
  }

  @Override public List<CatalogPage> readAllPages() {
    return Collections.emptyList();
  }

  @Override public List<CatalogPlaceholder> readAllPlaceholders() {
    return Collections.emptyList();
  }

  @Override public <T extends CatalogObject<?>> List<T> readAllObjectsOfType(CatalogObjectType type) {
    return Collections.emptyList();
  }

  @Override public List<String> readIdsForAllObjectsOfType(CatalogObjectType type, List<Item.Type> itemTypes) {
    // The itemTypes filter has no effect: with no objects, every filter gives an empty list.
    return Collections.emptyList();
  }

  @Override public List<CatalogMenu> findAllMenus() {
    return Collections.emptyList();
  }

  @Override public Map<String, String> getCategoryNameMap() {
    return Collections.emptyMap();
  }

  @Override public PageTiles findPageTiles(String pageId) {
    // Returns a real PageTiles with no tiles and no images rather than throwing, so any pageId
    // gives a usable empty page. Its flags come from getCogsMigrationFlags(), so they match the
    // rest of this catalog.
    return new PageTiles(Collections.<Tile>emptyList(), Collections.<String, CatalogItemImage>emptyMap(), getCogsMigrationFlags());
  }

  @Override public List<CatalogPage> findPagesForMenuGroup(String menuGroupId, PageLayout pageLayout) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemPageMembership> findItemPageMembershipsForPages(List<String> pageIds) {
    return Collections.emptyList();
  }

  @Override public List<CatalogTax> findItemTaxes(String itemId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItem> findCategoryItems(String categoryId) {
    return Collections.emptyList();
  }

  @Override public Map<CatalogItemModifierList, List<CatalogItemModifierOption>> findEnabledItemModifiers(String itemId) {
    return Collections.emptyMap();
  }

  @Override public Map<CatalogItemModifierList, List<CatalogItemModifierOption>> findAllItemModifiers() {
    // Would map each modifier list to its options; it is empty for the whole catalog, just as
    // findEnabledItemModifiers is for any one item.
    return Collections.emptyMap();
  }

  @Override public Map<String, CatalogItem> readItems(Set<String> ids) {
    // Empty for any id set, so callers asking for ids they hold get no entries rather than an
    // error.
    return Collections.emptyMap();
  }

  @Override public int countItems(List<Item.Type> typeList) {
    // Zero for any type list, matching the empty lists the read methods return.
    return 0;
  }

  @Override public int countDiscounts() {
    return 0;
  }

  @Override public List<ObjectId> findObjectIdsForRelatedObjects(Type relationType, String interestDirectionId, List<Type> remoteTypes) {
    return Collections.emptyList();
  }

  @Override public List<String> findRelatedItemIdsForTax(String taxId) {
    return Collections.emptyList();
  }

  @Override public List<String> findRelatedItemIdsForTax(String taxId, List<String> itemIds) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemVariation> findItemVariations(String interestDirectionId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemModifierOption> findModifierOptions(String interestDirectionId) {
    return Collections.emptyList();
  }

  @Override public TypedCursor<Related<CatalogTax, CatalogItemFeeMembership>> findItemTaxRelations(String itemId) {
    // Relation lookups return an empty cursor rather than a list; iterating it stops at once
    // because EmptyCursor reports no rows.
    return emptyCursor();
  }

  @Override public List<CatalogItemFeeMembership> findItemFeeMemberships(String itemId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemFeeMembership> findItemFeeMemberships(List<String> itemIds) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemFeeMembership> findItemFeeMembershipsForTax(String taxId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemFeeMembership> findItemFeeMemberships(String taxId, List<String> itemIds) {
    return Collections.emptyList();
  }

  @Override public List<CatalogSurchargeFeeMembership> findSurchargeFeeMemberships(String surchargeId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogSurchargeFeeMembership> findSurchargeFeeMembershipsForTax(String taxId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemItemModifierListMembership> findItemModifierListMemberships(String itemId, List<String> modifierListIds) {
    return Collections.emptyList();
  }

  @Override public TypedCursor<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>> findItemModifierRelations(String itemId) {
    return emptyCursor();
  }

  @Override public List<CatalogItemItemModifierListMembership> findItemModifierMemberships(String itemId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemItemModifierListMembership> findModifierItemMemberships(String modifierListId) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemPageMembership> findTilePageMemberships(String tileId, Type type) {
    return Collections.emptyList();
  }

  @Override public List<CatalogFloorPlan> readAllFloorPlans() {
    return Collections.emptyList();
  }

  @Override public List<CatalogFloorPlanTile> findAllFloorPlanTiles(String floorPlanId) {
    return Collections.emptyList();
  }

  @Override public Map<String, CatalogTicketTemplate> findTicketTemplates(Set<String> ids) {
    return Collections.emptyMap();
  }

  @Override public Map<String, List<CatalogTicketTemplate>> findAllTicketTemplatesByGroupId() {
    // Keyed by ticket group id; with no templates there are no groups.
    return Collections.emptyMap();
  }

  @Override public List<CatalogTicketTemplate> findTicketTemplates(String ticketGroupId) {
    return Collections.emptyList();
  }

  @Override public int countTaxItems(String taxId, List<Item.Type> itemTypes) {
    return 0;
  }

  @Override public TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>> findTaxItemRelations(String taxId) {
    return emptyCursor();
  }

  @Override public List<CatalogItem> findTaxItems(String taxId, List<Item.Type> types) {
    return Collections.emptyList();
  }

  @Override public boolean hasAppliedServerVersion() {
    return false;
  }

  @Override public void writeModelObjects(List<? extends CatalogModelObject> toUpdate, List<? extends CatalogModelObject> toDelete) {
    // All four write overloads throw before touching their arguments, so null, empty and full
    // lists all fail the same way.
    throw new UnsupportedOperationException("An empty catalog cannot be written.");
  }

  @Override public void writeModelObjects(List<? extends CatalogModelObject> toUpdate, List<? extends CatalogModelObject> toDelete, List<? extends CatalogModelObject> cascadingDeletes) {
    throw new UnsupportedOperationException("An empty catalog cannot be written.");
  }

  @Override public void write(Collection<? extends CatalogObject<?>> toUpdate, Collection<? extends CatalogObject<?>> toDelete) {
    throw new UnsupportedOperationException("An empty catalog cannot be written.");
  }

  @Override public void write(Collection<? extends CatalogObject<?>> toUpdate, Collection<? extends CatalogObject<?>> toDelete, Collection<? extends CatalogObject<?>> cascadingDeletes) {
    throw new UnsupportedOperationException("An empty catalog cannot be written.");
  }

  @Override public boolean canWrite() {
    // Stays false for the life of this object, matching the write methods, which throw.
    return false;
  }

  @Override public <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> readerClazz) {
    // Unlike the other lookups that find nothing, this throws NullPointerException, naming the
    // requested reader class in the message.
    throw new NullPointerException("Reader " + readerClazz.getName() + " not found in an empty catalog.");
  }

  @Override public <T extends CatalogModelObject> Map<String, T> findCatalogModelObjectsByTypeAndIds(Class<T> modelClass, Set<String> ids) {
    return Collections.emptyMap();
  }

  @Override public <T extends CatalogModelObject> T findByTypeAndId(Class<T> modelClass, String id) {
    // Model lookups follow the same split: findByTypeAndId throws, while the OrNull variants
    // return null.
    throw new IllegalArgumentException("Found 0 objects for id " + id + " in an empty catalog");
  }

  @Override public <T extends CatalogModelObject> T findByTypeAndIdOrNull(Class<T> modelClass, String id) {
    return null;
  }

  @Override public <T extends CatalogModelObject> T findByTypeAndTokenOrNull(Class<T> modelClass, String token) {
    return null;
  }

  @Override public <T extends CatalogModelObject> List<T> fetchAllObjectsOfType(CatalogModelObjectType modelClass) {
    return Collections.emptyList();
  }

  @Override public List<ObjectId> findObjectIdsForRelatedObjects(CatalogModelObjectType relationType, String interestDirectionId, List<CatalogModelObjectType> remoteTypes) {
    return Collections.emptyList();
  }

  @Override public List<CatalogItemPageMembership> findTilePageMemberships(String tileId, CatalogModelObjectType type) {
    return Collections.emptyList();
  }

  @Override public List<CatalogModelCategory> fetchAllCategories() {
    return Collections.emptyList();
  }

  @Override public CogsMigrationFlags getCogsMigrationFlags() {
    // Returns a new flags object on each call, with its flag false; findPageTiles puts it into the
    // PageTiles it builds.
    return new CogsMigrationFlags(false);
  }

  /**
   * Each call wraps a new EmptyCursor. The anonymous subclass supplies get(), which throws because
   * there is never a current row.
   */
  private static <T> TypedCursor<T> emptyCursor() {
    return new TypedCursor<T>(new EmptyCursor()) {
      @Override public T get() {
        throw new IllegalStateException("An empty cursor has no rows.");
      }
    };
  }

  /** A cursor over no rows. */
  private static final class EmptyCursor implements SQLCursor {
    /**
     * Starts at -1, the before-first position that Android cursors use.
     */
    private int position = -1;
    /**
     * Only records close() so that isClosed() can report it; the cursor holds no resources.
     */
    private boolean closed;

    @Override public boolean moveToFirst() {
      // Every move returns false, so a loop driven by moveToFirst or moveToNext ends before it
      // reads a column.
      return false;
    }

    @Override public boolean moveToNext() {
      position = 0;
      return false;
    }

    @Override public boolean moveToPosition(int position) {
      return false;
    }

    @Override public int getCount() {
      return 0;
    }

    @Override public int getPosition() {
      return position;
    }

    @Override public boolean isNull(int columnIndex) {
      // Column reads throw because no row is ever current; the move methods above keep callers
      // that check their result from getting here.
      throw new IllegalStateException("An empty cursor has no rows.");
    }

    @Override public String getString(int columnIndex) {
      throw new IllegalStateException("An empty cursor has no rows.");
    }

    @Override public long getLong(int columnIndex) {
      throw new IllegalStateException("An empty cursor has no rows.");
    }

    @Override public int getInt(int columnIndex) {
      throw new IllegalStateException("An empty cursor has no rows.");
    }

    @Override public byte[] getBlob(int columnIndex) {
      throw new IllegalStateException("An empty cursor has no rows.");
    }

    @Override public int getColumnIndex(String columnName) {
      // Android's getColumnIndex returns -1 for a missing column, and here every column is
      // missing.
      return -1;
    }

    @Override public void close() {
      closed = true;
    }

    @Override public boolean isClosed() {
      return closed;
    }

    @Override public SQLCursor mergeWithCursors(SQLCursor... subordinates) {
      // Merging is refused, whereas AndroidSQLCursor merges cursors of its own class.
      throw new UnsupportedOperationException("An empty cursor cannot be merged.");
    }
  }
}
