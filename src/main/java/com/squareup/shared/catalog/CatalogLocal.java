/*
 * Serves local catalog reads and writes against a CatalogStore that is fetched from a
 * CatalogStoreProvider on each call, and each fetch first calls
 * catalogSyncLocal.assertNoVersionSyncInProgress. CogsMigrationFlags decide, for each model object
 * type, whether objects of that type are stored as cogs CatalogObjects or as
 * CatalogConnectV2Objects. Most model-level lookups branch on that decision, and every write path
 * rejects objects stored in the wrong form. A cogs write becomes a put Request that carries the
 * next client session sequence, and the store receives that request together with the changed
 * objects. Connect writes go to the store's connect write methods instead. Several reads sort
 * their results with small comparators that order by an ordinal, then a name, then an id.
 */
package com.squareup.shared.catalog;

import com.squareup.api.items.Item;
import com.squareup.api.items.PageLayout;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Object;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2ObjectType;
import com.squareup.shared.catalog.connectv2.models.CatalogModelObjectRegistry;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.logging.CatalogLogger;
import com.squareup.shared.catalog.models.CatalogConfiguration;
import com.squareup.shared.catalog.models.CatalogDiningOption;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogFloorPlan;
import com.squareup.shared.catalog.models.CatalogFloorPlanTile;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemPageMembership;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogMenu;
import com.squareup.shared.catalog.models.CatalogModelRelation;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogPage;
import com.squareup.shared.catalog.models.CatalogPlaceholder;
import com.squareup.shared.catalog.models.CatalogProductSet;
import com.squareup.shared.catalog.models.CatalogRelation;
import com.squareup.shared.catalog.models.CatalogSurchargeFeeMembership;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.models.CatalogVoidReason;
import com.squareup.shared.catalog.models.PageTiles;
import com.squareup.shared.catalog.models.Tile;
import com.squareup.shared.catalog.sync.CatalogSyncLocal;
import com.squareup.shared.catalog.synthetictables.SyntheticTableReader;
import com.squareup.shared.catalog.utils.LanguageUtils;
import com.squareup.shared.catalog.utils.ObjectUtils;
import com.squareup.shared.catalog.utils.PreconditionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shadow.com.squareup.api.rpc.Request;
import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;
import shadow.com.squareup.api.sync.WritableSessionState;

final class CatalogLocal implements Catalog.Local {
  /**
   * Pages are ordered by page index. The name is always empty, so two pages with the same index
   * are ordered by id.
   */
  private static final OrdinalNameIdComparator<CatalogPage> PAGE_COMPARATOR =
      new OrdinalNameIdComparator<CatalogPage>() {
        @Override int getOrdinal(CatalogPage catalogPage) {
          return catalogPage.getPageIndex();
        }

        @Override String getName(CatalogPage catalogPage) {
          return "";
        }
      };

  /**
   * Every menu gets ordinal 0, so menus sort only by sort text, with id breaking ties.
   */
  private static final OrdinalNameIdComparator<CatalogMenu> MENU_NAME_COMPARATOR =
      new OrdinalNameIdComparator<CatalogMenu>() {
        @Override String getName(CatalogMenu object) {
          return object.getSortText();
        }

        @Override int getOrdinal(CatalogMenu object) {
          return 0;
        }
      };

  /**
   * Dining options sort by ordinal, then name, then id. readAllDiningOptions depends on this order
   * to decide which copy of a duplicated name it keeps.
   */
  private static final OrdinalNameIdComparator<CatalogDiningOption> DINING_OPTION_COMPARATOR =
      new OrdinalNameIdComparator<CatalogDiningOption>() {
        @Override int getOrdinal(CatalogDiningOption object) {
          return object.getOrdinal();
        }

        @Override String getName(CatalogDiningOption object) {
          return object.getName();
        }
      };

  private static final OrdinalNameIdComparator<CatalogVoidReason> VOID_REASON_COMPARATOR =
      new OrdinalNameIdComparator<CatalogVoidReason>() {
        @Override int getOrdinal(CatalogVoidReason object) {
          return object.getOrdinal();
        }

        @Override String getName(CatalogVoidReason object) {
          return object.getName();
        }
      };

  /**
   * Comp discounts are ranked by their comp ordinal rather than by any general ordinal, so their
   * order is kept apart from the ordering of fixed discounts.
   */
  private static final OrdinalNameIdComparator<CatalogDiscount> COMP_DISCOUNT_COMPARATOR =
      new OrdinalNameIdComparator<CatalogDiscount>() {
        @Override int getOrdinal(CatalogDiscount object) {
          return object.getCompOrdinal();
        }

        @Override String getName(CatalogDiscount object) {
          return object.getName();
        }
      };

  private static final OrdinalNameIdComparator<CatalogDiscount> DISCOUNT_COMPARATOR =
      new OrdinalNameIdComparator<CatalogDiscount>() {
        // This will group discounts by their first character, and sort by name. For example, names
        // beginning with `a` first, then `b`, etc.
        @Override int getOrdinal(CatalogDiscount object) {
          return LanguageUtils.collationSectionIndex(object.getName());
        }

        @Override String getName(CatalogDiscount object) {
          return object.getName();
        }
      };

  /**
   * Within one ticket group, templates sort by ordinal, then name, then id.
   */
  private static final OrdinalNameIdComparator<CatalogTicketTemplate> TICKET_TEMPLATE_COMPARATOR =
      new OrdinalNameIdComparator<CatalogTicketTemplate>() {
        @Override int getOrdinal(CatalogTicketTemplate object) {
          return object.getOrdinal();
        }

        @Override String getName(CatalogTicketTemplate object) {
          return object.getName();
        }
      };

  /**
   * The store is not held in a field here. getCatalogStore asks this provider for it on every
   * access.
   */
  private final CatalogStoreProvider catalogStoreProvider;
  private final CatalogSyncLocal catalogSyncLocal;
  private final CatalogEndpoint endpoint;
  /**
   * Readers are keyed by their exact runtime class. The LinkedHashMap keeps registration order,
   * and a second reader of the same class replaces the first.
   */
  private final Map<Class<? extends SyntheticTableReader>, SyntheticTableReader>
      syntheticTableReaderLookup = new LinkedHashMap<>();
  /**
   * This is the per-type switch between cogs and connect storage. It is consulted by the
   * model-level reads and by every write path.
   */
  private final CogsMigrationFlags cogsMigrationFlags;

  CatalogLocal(CatalogStoreProvider catalogStoreProvider, CatalogEndpoint endpoint,
               List<SyntheticTableReader> syntheticTableReaders, CatalogSyncLocal catalogSyncLocal,
               CogsMigrationFlags cogsMigrationFlags) {
    this.catalogStoreProvider = catalogStoreProvider;
    this.endpoint = endpoint;
    this.catalogSyncLocal = catalogSyncLocal;
    this.cogsMigrationFlags = cogsMigrationFlags;

    // Each reader is registered under getClass(). getSyntheticTableReader must therefore be called
    // with that concrete class; a superclass or interface finds nothing.
    for (SyntheticTableReader syntheticTableReader : syntheticTableReaders) {
      syntheticTableReaderLookup.put(syntheticTableReader.getClass(), syntheticTableReader);
    }
  }

  @Override public <T extends CatalogConnectV2Object> List<T> readAllCatalogConnectV2Objects(
      Class<T> connectObjectClass) {
    // The registry returns a general model type, which is cast to CatalogConnectV2ObjectType. The
    // class passed in must therefore be registered as a connect type, or the cast throws
    // ClassCastException.
    CatalogConnectV2ObjectType type =
        (CatalogConnectV2ObjectType) CatalogModelObjectRegistry.INSTANCE.typeFromModelClass(
            connectObjectClass);
    return getCatalogStore().readAndParseAllConnectV2Objects(type);
  }

  @Override
  public <T extends CatalogConnectV2Object> T findCatalogConnectV2Object(
      Class<T> modelClass, String objectId) {
    return getCatalogStore().readConnectV2ObjectById(modelClass, objectId);
  }

  @Override
  public <T extends CatalogConnectV2Object> List<T> findCatalogConnectV2Objects(
      Class<T> modelClass, List<String> objectIds) {
    return getCatalogStore().readConnectV2ObjectsByIds(modelClass, objectIds);
  }

  @Override public void writeConnectV2Object(CatalogConnectV2Object connectObject) {
    // A type that the flags keep in cogs form is rejected. Otherwise the object goes straight to
    // the store with no deletes. Unlike writeCatalogConnectV2ObjectsAndEnqueue, this path neither
    // checks endpoint.canUpdateItems nor calls the store's enqueueing write.
    if (!cogsMigrationFlags.shouldUseConnectObject(connectObject.getModelObjectType())) {
      throw new IllegalArgumentException(
          "Connect object with model object type:" + connectObject.getModelObjectType()
          + " should be updated in datastore as a cogs object.");
    }
    List<CatalogConnectV2Object> toUpdate = new ArrayList<>();
    toUpdate.add(connectObject);
    getCatalogStore().writeConnectV2Objects(toUpdate, Collections.<CatalogConnectV2Object>emptyList());
  }

  @Override public void writeConnectV2Objects(List<CatalogConnectV2Object> objects) {
    // Every object is checked before any is written. A single cogs-flagged type fails the whole
    // batch, and nothing is stored.
    for (CatalogConnectV2Object object : objects) {
      if (!cogsMigrationFlags.shouldUseConnectObject(object.getModelObjectType())) {
        throw new IllegalArgumentException(
            "Connect object with model object type:" + object.getModelObjectType()
            + " should be updated in datastore as a cogs object.");
      }
    }
    // The caller's list is copied before the store call, so the store receives its own list.
    List<CatalogConnectV2Object> copy = new ArrayList<>(objects);
    getCatalogStore()
        .writeConnectV2Objects(copy, Collections.<CatalogConnectV2Object>emptyList());
  }

  @Override public long readAppliedServerVersion() {
    return getCatalogStore().readCogsAppliedServerVersion();
  }

  @Override public <T extends CatalogObject<?>> T findById(Class<T> modelClass, String objectId) {
    return getCatalogStore().readById(modelClass, objectId);
  }

  @Override
  public <T extends CatalogObject<?>> T findByIdOrNull(Class<T> modelClass, String objectId) {
    return getCatalogStore().readByIdOrNull(modelClass, objectId);
  }

  @Override public <T extends CatalogObject<?>> T findByTokenOrNull(Class<T> modelClass,
      String token) {
    return getCatalogStore().readByTokenOrNull(modelClass, token);
  }

  @Override
  public <T extends CatalogObject<?>> Map<String, T> findObjectsByTokens(Class<T> modelClass,
      Set<String> tokens) {
    return getCatalogStore().readByTokens(modelClass, tokens);
  }

  @Override public Map<String, CatalogObject> findObjectsByIds(Set<String> ids) {
    return getCatalogStore().readByIds(null, ids);
  }

  @Override public <T extends CatalogObject<?>> Map<String, T> findObjectsByIds(Class<T> modelClass,
      Set<String> ids) {
    return getCatalogStore().readByIds(modelClass, ids);
  }

  @Override
  public Map<String, CatalogModelObject<?>> findModelObjectsByIds(Set<String> ids) {
    // The same id set is read from cogs storage and from connect storage. Each hit is kept only if
    // the flags say its type belongs to the storage it came from. A copy found in the other form
    // is logged as a warning and left out of the result.
    Map<String, CatalogObject> catalogObjects =
        findObjectsByIds(ids);
    List<CatalogConnectV2Object> connectObjects =
        getCatalogStore().readConnectV2ObjectsByIds(null, ids);
    Map<String, CatalogModelObject<?>> modelObjectMap = new HashMap<>();

    for (Map.Entry<String, CatalogObject> entry :
        catalogObjects.entrySet()) {
      CatalogModelObjectType type = entry.getValue().getModelObjectType();
      if (!cogsMigrationFlags.shouldUseConnectObject(type)) {
        modelObjectMap.put(entry.getKey(), entry.getValue());
      } else {
        CatalogLogger.Logger.warn("Catalog: %s expected to be an instance of CatalogConnectV2Object "
            + "but was an instance of CatalogObject", type);
      }
    }

    // Connect entries are put after the cogs pass. If the same id were kept from both passes, the
    // connect object would replace the cogs one in the map.
    for (CatalogConnectV2Object entry : connectObjects) {
      CatalogModelObjectType type = entry.getModelObjectType();
      if (cogsMigrationFlags.shouldUseConnectObject(type)) {
        modelObjectMap.put(entry.getId(), entry);
      } else {
        CatalogLogger.Logger.warn("Catalog: %s expected to be an instance of CatalogObject "
            + "but was an instance of CatalogConnectV2Object", type);
      }
    }

    return modelObjectMap;
  }

  @Override public List<CatalogProductSet> readAllProductSets() {
    return getCatalogStore().readAndParseAll(CatalogObjectType.PRODUCT_SET);
  }

  @Override public List<CatalogTax> readAllTaxes() {
    return getCatalogStore().readAndParseAll(CatalogObjectType.TAX);
  }

  @Override public List<CatalogTaxRule> readAllTaxRules() {
    return getCatalogStore().readAndParseAll(CatalogObjectType.TAX_RULE);
  }

  @Override public List<CatalogDiningOption> readAllDiningOptions() {
    List<CatalogDiningOption> list =
        getCatalogStore().readAndParseAll(CatalogObjectType.DINING_OPTION);

    // Sorting comes before the duplicate scan. For each name, the copy kept is the one with the
    // lowest ordinal, and the lowest id among equal ordinals.
    Collections.sort(list, DINING_OPTION_COMPARATOR);

    // Search for duplicate dining options. Keep the first option and untrack any duplicates after
    // that.
    Set<String> names = new HashSet<>();
    // Example: the sorted names are [Dine In, Dine In, To Go]. At i=1 the name is already tracked,
    // so that entry is removed and i falls back to 0. The next pass then examines index 1, which
    // now holds To Go.
    for (int i = 0; i < list.size(); i++) {
      String name = list.get(i).getName();
      if (names.contains(name)) {
        // This option has a name that is already being tracked, untrack it.
        list.remove(i);
        // list has decreased in size by one, move one space down.
        i--;
      } else {
        names.add(name);
      }
    }

    return list;
  }

  @Override public CatalogConfiguration readConfiguration() {
    // The configuration is read from TILE_APPEARANCE objects, and only the first one returned is
    // used. An empty result is passed to resetAndThrow with a RuntimeException that carries the
    // same message.
    List<CatalogConfiguration> list =
        getCatalogStore().readAndParseAll(CatalogObjectType.TILE_APPEARANCE);
    if (list.isEmpty()) {
      final RuntimeException runtimeException = new RuntimeException(
                    "Catalog configuration must not be null. Resetting storage.");
      catalogStoreProvider.resetAndThrow("Catalog configuration must not be null. Resetting storage.",
              runtimeException);
    }
    return list.get(0);
  }

  @Override public List<CatalogVoidReason> readVoidReasons() {
    List<CatalogVoidReason> list =
        getCatalogStore().readAndParseAll(CatalogObjectType.VOID_REASON);
    Collections.sort(list, VOID_REASON_COMPARATOR);
    return list;
  }

  @Override public List<CatalogDiscount> readCompDiscounts() {
    List<CatalogDiscount> list =
        getCatalogStore().readAndParseAll(CatalogObjectType.DISCOUNT);
    // Every comp discount is kept, whether variable or not, and the result is ordered by comp
    // ordinal.
    List<CatalogDiscount> comps = new ArrayList<>();
    for (CatalogDiscount discount : list) {
      if (discount.isComp()) {
        comps.add(discount);
      }
    }
    Collections.sort(comps, COMP_DISCOUNT_COMPARATOR);
    return comps;
  }

  @Override public List<CatalogDiscount> readAllFixedDiscounts() {
    List<CatalogDiscount> list =
        getCatalogStore().readAndParseAll(CatalogObjectType.DISCOUNT);

    // Fixed discounts are those that are neither variable nor comp. Both kinds of excluded
    // discount are read and then dropped here in memory.
    List<CatalogDiscount> discounts = new ArrayList<>();
    for (CatalogDiscount discount : list) {
      if (!discount.isVariable() && !discount.isComp()) {
        discounts.add(discount);
      }
    }

    // Names are grouped by collation section, then sorted within a section by name and then by id.
    // For example, all names starting with one letter come before those starting with the next.
    Collections.sort(discounts, DISCOUNT_COMPARATOR);
    return discounts;
  }

  @Override public List<CatalogPage> readAllPages() {
    return getCatalogStore().readAndParseAll(CatalogObjectType.PAGE);
  }

  @Override public List<CatalogPlaceholder> readAllPlaceholders() {
    return getCatalogStore().readAndParseAll(CatalogObjectType.PLACEHOLDER);
  }

  @Override public <T extends CatalogObject<?>> List<T> readAllObjectsOfType(
      CatalogObjectType type) {
    return getCatalogStore().readAndParseAll(type);
  }

  @SuppressWarnings("unchecked")
  @Override public List<String> readIdsForAllObjectsOfType(CatalogObjectType type,
      List<Item.Type> itemTypes) {
    return getCatalogStore().readIdsForAllObjectsOfType(type, itemTypes);
  }

  @Override public List<CatalogMenu> findAllMenus() {
    List<CatalogMenu> menus = getCatalogStore().readAndParseAll(CatalogObjectType.MENU);
    // Menus with equal sort text still get a stable order, because the id breaks the tie.
    Collections.sort(menus, MENU_NAME_COMPARATOR);
    return menus;
  }

  @Override public Map<String, String> getCategoryNameMap() {
    // Keys are category ids and values are names, read from whichever category form
    // fetchAllCategories currently uses. If an id appears twice, the map keeps the last name.
    Map<String, String> categoryMap = new HashMap<>();
    List<CatalogModelCategory> categories = fetchAllCategories();
    for (CatalogModelCategory item : categories) {
      categoryMap.put(item.getId(), item.getName());
    }
    return categoryMap;
  }

  /**
   * Builds the tiles of one page. The page's memberships name the tile objects, and all of them
   * are loaded in one findModelObjectsByIds call. Gift-card items are then priced from their
   * variations. Tiles come out in this order: non-gift tiles in membership order, then priced
   * gift-card tiles, then gift-card tiles whose item had no variation. Images of items that have
   * one are fetched in one batch.
   */
  @Override public PageTiles findPageTiles(String pageId) {
    List<Tile> tiles = new ArrayList<>();
    HashMap<String, List<Tile>> giftCardTilesByItemId = new HashMap<>();

    final List<CatalogItemPageMembership> memberships = getCatalogStore()
        .findReferrers(CatalogRelation.REF_PAGE_MEMBERSHIP_PAGE,
                Collections.singletonList(pageId));

    // Build the list of CatalogModelObject's which are pointed to by the trait types.
    final Set<String> ids = new HashSet<>();
    for (CatalogItemPageMembership membership : memberships) {
      // Ids are collected in a set, so a tile object used by several memberships is read only
      // once.
      ids.add(membership.getTileObjectStringId(cogsMigrationFlags));
    }
    final Map<String, CatalogModelObject<?>> objectMap =
        findModelObjectsByIds(ids);

    final Set<String> itemImageIds = new HashSet<>();

    for (CatalogItemPageMembership membership : memberships) {
      CatalogModelObject<?> object = objectMap.get(membership.getTileObjectStringId(cogsMigrationFlags));

      // In case an item, discount, or modifier was deleted in the CatalogStore we don't create a
      // Tile instance for it. Not doing this would possibly cause this method to return nulls in
      // the list of Tile instances.
      if (object == null) {
        continue;
      }

      Tile tile = new Tile(membership, object);

      // Item tiles must be cogs CatalogObjects. checkState rejects an item whose type the flags
      // move to connect form, and it does so before the cast to CatalogItem.
      if (object.getModelObjectType() == CatalogModelObjectType.ITEM) {
        PreconditionUtils.checkState(!cogsMigrationFlags.shouldUseConnectObject(object.getModelObjectType())
            && object instanceof CatalogObject,
                "The tile object is expected to be" + "a cogs item.");
        CatalogItem item = (CatalogItem) object;
        if (item.hasImage()) {
          itemImageIds.add(item.getImageId());
        }
        // Gift-card tiles are held back, grouped by item id, because their price comes from a
        // variation that is looked up after the loop.
        if (item.getItemType() == Item.Type.GIFT_CARD) {
          List<Tile> giftCardTiles = giftCardTilesByItemId.get(object.getId());
          if (giftCardTiles == null) {
            giftCardTiles = new ArrayList<>();
            giftCardTilesByItemId.put(object.getId(), giftCardTiles);
          }
          giftCardTiles.add(tile);
        } else {
          tiles.add(tile);
        }
      } else {
        tiles.add(tile);
      }
    }

    if (!giftCardTilesByItemId.isEmpty()) {
      // One findReferrers call fetches the variations of all held-back gift-card items at once.
      final List<CatalogItemVariation> variations = getCatalogStore()
          .findReferrers(CatalogRelation.REF_VARIATION_ITEM,
                  new ArrayList<>(giftCardTilesByItemId.keySet()));
      for (CatalogItemVariation variation : variations) {
        // remove takes an item's tiles when its first variation is seen. If an item has several
        // variations, only the first one returned prices its tiles; later ones find null and are
        // skipped. Any entries still in the map after this loop belong to items with no variation.
        final List<Tile> tmp = giftCardTilesByItemId.remove(variation.getItemId());
        if (tmp == null) {
          continue;
        }
        for (Tile tile : tmp) {
          tiles.add(new Tile(tile.pageMembership, tile.object, variation.getPrice()));
        }
      }
      for (List<Tile> tile : giftCardTilesByItemId.values()) {
        for (Tile orphan : tile) {
          // Gift card items without variations are added without a price.
          tiles.add(orphan);
        }
      }
    }

    // When no item had an image, the store read is skipped and an empty map is used.
    Map<String, CatalogItemImage> imageMap = !itemImageIds.isEmpty()
          ? getCatalogStore().readByIds(CatalogItemImage.class, itemImageIds)
          : Collections.<String, CatalogItemImage>emptyMap();

    return new PageTiles(tiles, imageMap, cogsMigrationFlags);
  }

  @Override
  public List<CatalogPage> findPagesForMenuGroup(String menuGroupId, PageLayout pageLayout) {
    // Pages that reference the menu group are kept only when their layout matches exactly, and the
    // kept pages are sorted by page index and then id.
    List<CatalogPage> objects =
        getCatalogStore().findReferrers(CatalogRelation.REF_PAGE_MENU_GROUP,
                Collections.singletonList(menuGroupId));

    // Filter on page layout.
    List<CatalogPage> toBeSorted = new ArrayList<>();

    for (CatalogPage object : objects) {
      if (object.getPageLayout() == pageLayout) {
        toBeSorted.add(object);
      }
    }

    Collections.sort(toBeSorted, PAGE_COMPARATOR);

    return toBeSorted;
  }

  @Override
  public List<CatalogItemPageMembership> findItemPageMembershipsForPages(List<String> pageIds) {
    return getCatalogStore()
            .findReferrers(CatalogRelation.REF_ITEM_PAGE_MEMBERSHIP, pageIds);
  }

  @Override public List<CatalogTax> findItemTaxes(String itemId) {
    return getCatalogStore().resolve(ManyToMany.ITEM_FEES.createLookup(itemId));
  }

  @Override public List<CatalogItem> findCategoryItems(String categoryId) {
    return getCatalogStore().getRelationshipManager()
        .findReferrers(CatalogModelRelation.REF_MODEL_ITEM_CATEGORY,
            Collections.singletonList(categoryId), cogsMigrationFlags);
  }

  @Override public Map<CatalogItemModifierList, List<CatalogItemModifierOption>>
      findEnabledItemModifiers(String itemId) {

    // Only memberships flagged enabled contribute list ids. Disabled lists and their options are
    // left out of the result.
    List<CatalogItemItemModifierListMembership> memberships = findItemModifierMemberships(itemId);
    List<String> enabledListIds = new ArrayList<>();
    for (CatalogItemItemModifierListMembership membership : memberships) {
      if (membership.isEnabled()) {
        enabledListIds.add(membership.getModifierListId());
      }
    }

    // The lists and their options are fetched in two queries over the same id list, and
    // createResult then joins them in memory.
    return createResult(
        new ArrayList<>(
            getCatalogStore().readByIds(CatalogItemModifierList.class, enabledListIds).values()),
        getCatalogStore().findReferrers(CatalogRelation.REF_MODIFIER_OPTION_MODIFIER_LIST,
            enabledListIds));
  }

  @Override public Map<CatalogItemModifierList, List<CatalogItemModifierOption>>
      findAllItemModifiers() {
    List<CatalogItemModifierList> lists =
        getCatalogStore().readAndParseAll(CatalogObjectType.ITEM_MODIFIER_LIST);
    List<String> listIds = mapIds(lists);

    // The options query is keyed by the ids of every list just read, so it returns options for the
    // whole catalog.
    return createResult(
            lists,
            getCatalogStore().findReferrers(CatalogRelation.REF_MODIFIER_OPTION_MODIFIER_LIST,
        listIds));
  }

  private List<String> mapIds(List<CatalogItemModifierList> lists) {
    List<String> ids = new ArrayList<>(lists.size());
    for (CatalogItemModifierList list : lists) {
      ids.add(list.getId());
    }
    return ids;
  }

  /**
   * Joins options to lists by modifier list id. Each list gets one empty ArrayList, which is
   * stored both as the list's value in the result and in a by-id index. Appending through the
   * index therefore fills the result. Each option must refer to one of the given lists, because
   * its target list is found only through that index. A list with no options maps to an empty
   * list.
   */
  private Map<CatalogItemModifierList, List<CatalogItemModifierOption>>
      createResult(List<CatalogItemModifierList> lists, List<CatalogItemModifierOption> options) {
    Map<CatalogItemModifierList, List<CatalogItemModifierOption>> result =
        new HashMap<>(lists.size());
    Map<String, List<CatalogItemModifierOption>> tmp = new HashMap<>(result.size());
    for (CatalogItemModifierList list : lists) {
      List<CatalogItemModifierOption> optionList = new ArrayList<>();
      result.put(list, optionList);
      tmp.put(list.getId(), optionList);
    }
    for (CatalogItemModifierOption option : options) {
      tmp.get(option.getModifierListId()).add(option);
    }
    return result;
  }

  @Override public Map<String, CatalogItem> readItems(Set<String> ids) {
    return getCatalogStore().readByIds(CatalogItem.class, ids);
  }

  @Override public int countItems(List<Item.Type> typeList) {
    return getCatalogStore().countItemsWithTypes(typeList);
  }

  @Override public int countDiscounts() {
    return getCatalogStore().count(CatalogObjectType.DISCOUNT);
  }

  @Override
  public List<ObjectId> findObjectIdsForRelatedObjects(
          Type relationType, String interestDirectionId, List<Type> remoteTypes) {
    return getCatalogStore().findReferences(relationType, interestDirectionId, remoteTypes);
  }

  @Override public List<String> findRelatedItemIdsForTax(String taxId) {
    return getCatalogStore().resolveIdsForRelationship(
        ManyToMany.FEE_ITEMS.createLookup(taxId));
  }

  @Override public List<String> findRelatedItemIdsForTax(String taxId, List<String> itemIds) {
    return getCatalogStore()
        .resolveRelatedObjectIds(ManyToMany.FEE_ITEMS.createLookup(taxId), itemIds);
  }

  @Override
  public List<CatalogItemVariation> findItemVariations(String interestDirectionId) {
    return getCatalogStore().findReferrers(CatalogRelation.REF_VARIATION_ITEM,
            Collections.singletonList(interestDirectionId));
  }

  @Override
  public List<CatalogItemModifierOption> findModifierOptions(String interestDirectionId) {
    return getCatalogStore().findReferrers(CatalogRelation.REF_MODIFIER_OPTION_MODIFIER_LIST,
            Collections.singletonList(interestDirectionId));
  }

  /**
   * The cursor pairs each tax with its membership object, not just the tax, so callers can see how
   * the item is linked.
   */
  @Override public TypedCursor<Related<CatalogTax, CatalogItemFeeMembership>>
      findItemTaxRelations(String itemId) {
    return getCatalogStore().resolveOuter(ManyToMany.ITEM_FEES.createLookup(itemId));
  }

  // We use the plural noun throughout the API but frequently it means
  // find the relationship objects between the subject item and the actual
  // tax items.
  @Override public List<CatalogItemFeeMembership> findItemFeeMemberships(String itemId) {
    return getCatalogStore()
            .findReferrers(CatalogRelation.REF_ITEM_FEE_MEMBERSHIP_ITEM,
                    Collections.singletonList(itemId));
  }

  @Override public List<CatalogItemFeeMembership> findItemFeeMemberships(List<String> itemIds) {
    return getCatalogStore()
            .findReferrers(CatalogRelation.REF_ITEM_FEE_MEMBERSHIP_ITEM, itemIds);
  }

  @Override
  public List<CatalogItemFeeMembership> findItemFeeMembershipsForTax(String taxId) {
    return getCatalogStore().findReferrers(
            CatalogRelation.REF_ITEM_FEE_MEMBERSHIP_TAX, Collections.singletonList(taxId)
    );
  }

  @Override
  public List<CatalogItemFeeMembership> findItemFeeMemberships(String taxId, List<String> itemIds) {
    return getCatalogStore().resolveMemberships(ManyToMany.FEE_ITEMS.createLookup(taxId), itemIds);
  }

  @Override
  public List<CatalogSurchargeFeeMembership> findSurchargeFeeMemberships(String surchargeId) {
    return getCatalogStore().findReferrers(
            CatalogRelation.REF_SURCHARGE_FEE_MEMBERSHIP_SURCHARGE,
            Collections.singletonList(surchargeId)
    );
  }

  @Override
  public List<CatalogSurchargeFeeMembership> findSurchargeFeeMembershipsForTax(String taxId) {
    return getCatalogStore().findReferrers(
            CatalogRelation.REF_SURCHARGE_FEE_MEMBERSHIP_TAX,
            Collections.singletonList(taxId)
    );
  }

  @Override public List<CatalogItemItemModifierListMembership> findItemModifierListMemberships(
      String itemId, List<String> modifierListIds) {
    return getCatalogStore()
        .resolveMemberships(ManyToMany.ITEM_ITEM_MODIFIER_LISTS.createLookup(itemId),
            modifierListIds);
  }

  @Override
  public TypedCursor<Related<CatalogItemModifierList, CatalogItemItemModifierListMembership>>
      findItemModifierRelations(String itemId) {
    return getCatalogStore()
        .resolveOuter(ManyToMany.ITEM_ITEM_MODIFIER_LISTS.createLookup(itemId));
  }

  @Override public List<CatalogItemItemModifierListMembership> findItemModifierMemberships(
      String itemId) {
    return getCatalogStore()
        .findReferrers(CatalogRelation.REF_LIST_MEMBERSHIP_ITEM, Collections.singletonList(itemId));
  }

  @Override public List<CatalogItemItemModifierListMembership> findModifierItemMemberships(
      String modifierListId) {
    return getCatalogStore().findReferrers(CatalogRelation.REF_LIST_MEMBERSHIP_LIST,
        Collections.singletonList(modifierListId));
  }

  @Override public List<CatalogItemPageMembership> findTilePageMemberships(
      String tileId,
      Type type) {
    // The relation is chosen from the tile's proto type, so the same tile id is searched under
    // whichever tile kind the caller names.
    CatalogRelation relation = CatalogItemPageMembership.buildTileRelation(type);
    return getCatalogStore().findReferrers(relation, Collections.singletonList(tileId));
  }

  @Override public List<CatalogFloorPlan> readAllFloorPlans() {
    return getCatalogStore().readAndParseAll(CatalogObjectType.FLOOR_PLAN);
  }

  @Override public List<CatalogFloorPlanTile> findAllFloorPlanTiles(String floorPlanId) {
    return getCatalogStore().findReferrers(CatalogRelation.REF_FLOOR_PLAN_TILE_FLOOR_PLAN,
        Collections.singletonList(floorPlanId));
  }

  @Override public Map<String, CatalogTicketTemplate> findTicketTemplates(Set<String> ids) {
    return getCatalogStore().readByIds(CatalogTicketTemplate.class, ids);
  }

  @Override public Map<String, List<CatalogTicketTemplate>> findAllTicketTemplatesByGroupId() {
    // A LinkedHashMap keeps groups in the order they are first seen in the store's list. Each
    // group's list is then sorted by ordinal, name and id. A null group id becomes a key of its
    // own.
    Map<String, List<CatalogTicketTemplate>> mapping = new LinkedHashMap<>();
    List<CatalogTicketTemplate> list =
        getCatalogStore().readAndParseAll(CatalogObjectType.TICKET_TEMPLATE);

    for (CatalogTicketTemplate ticketTemplate : list) {
      String groupId = ticketTemplate.getTicketGroupId();
      List<CatalogTicketTemplate> mappedList = mapping.get(groupId);
      if (mappedList == null) {
        mappedList = new ArrayList<>();
        mapping.put(groupId, mappedList);
      }
      mappedList.add(ticketTemplate);
    }

    for (String key : mapping.keySet()) {
      Collections.sort(mapping.get(key), TICKET_TEMPLATE_COMPARATOR);
    }
    return mapping;
  }

  @Override public List<CatalogTicketTemplate> findTicketTemplates(String ticketGroupId) {
    return getCatalogStore()
        .findReferrers(CatalogRelation.REF_TICKET_TEMPLATE_TICKET_GROUP,
                       Collections.singletonList(ticketGroupId));
  }

  @Override public int countTaxItems(final String taxId, final List<Item.Type> itemTypes) {
    // Counts the items linked to the tax through the FEE_ITEMS lookup, limited to the given item
    // types.
    ManyToMany.Lookup lookup = ManyToMany.FEE_ITEMS.createLookup(taxId);
    return getCatalogStore().countRelatedItems(lookup, itemTypes);
  }

  @Override public TypedCursor<Related<CatalogItem, CatalogItemFeeMembership>>
  findTaxItemRelations(final String taxId) {
    return getCatalogStore().resolveOuter(ManyToMany.FEE_ITEMS.createLookup(taxId));
  }

  @Override public List<CatalogItem> findTaxItems(final String taxId, final List<Item.Type> types) {
    return getCatalogStore().resolve(ManyToMany.FEE_ITEMS.createLookup(taxId), types);
  }

  @Override public boolean hasAppliedServerVersion() {
    // This answer comes from the sync component, not from the store, so it does not pass through
    // the version-sync check in getCatalogStore.
    return catalogSyncLocal.hasAppliedServerVersion();
  }

  @Override public void writeModelObjects(
      List<? extends CatalogModelObject> toUpdate, List<? extends CatalogModelObject> toDelete) throws
      IllegalStateException{
    // The two-list form delegates with no cascading deletes.
    writeModelObjects(toUpdate, toDelete, Collections.<CatalogModelObject>emptyList());
  }

  // This method writes model objects to the datastore as connect objects and cogs objects. The
  // deletes and cascading deletes are each separated into a cogs list and a connect list. Cogs
  // deletes and their cascading deletes are written first, then connect deletes, then connect
  // cascading deletes. For updates, it loops through the update list, adding cogs objects to the
  // cogs update list and connect objects to the connect update list. When the next updated object
  // is of a different type, the collected objects are written, the list is cleared and the
  // procedure starts over. The remaining objects at the end of the list are also written.
  @Override public void writeModelObjects(
      List<? extends CatalogModelObject> toUpdate, List<? extends CatalogModelObject> toDelete,
      List<? extends CatalogModelObject> cascadingDeletes) throws IllegalStateException {
    // Null lists are treated as empty. When all three are empty the method returns before anything
    // reaches the store or the endpoint.
    if (toUpdate == null) {
      toUpdate = Collections.emptyList();
    }

    if (toDelete == null) {
      toDelete = Collections.emptyList();
    }

    if (cascadingDeletes == null) {
      cascadingDeletes = Collections.emptyList();
    }

    if (toUpdate.isEmpty() && toDelete.isEmpty() && cascadingDeletes.isEmpty()) {
      return;
    }

    Collection<CatalogConnectV2Object> connectToDelete = new ArrayList<>();
    Collection<CatalogConnectV2Object> connectCascadingDeletes = new ArrayList<>();
    Collection<CatalogObject<?>> cogsToDelete = new ArrayList<>();
    Collection<CatalogObject<?>> cogsCascadingDeletes = new ArrayList<>();

    // Separate the deletes and cascadingDeletes model object lists into
    // two sets of lists: one which contains CatalogConnectV2Objects, and one which contains
    // CatalogObject's.
    separateModelObjectListIntoCogsAndConnect(toDelete, cogsToDelete, connectToDelete);
    // After separation, a model object that is neither a CatalogObject nor a
    // CatalogConnectV2Object is in neither list and is not deleted.
    separateModelObjectListIntoCogsAndConnect(cascadingDeletes, cogsCascadingDeletes,
        connectCascadingDeletes);

    // Delete the CatalogObject IDs within cogsToDelete, along with their cascading deletes.
    write(Collections.<CatalogObject<?>>emptyList(), cogsToDelete, cogsCascadingDeletes);

    // Delete the CatalogConnectV2Object IDs within connectToDelete. This method deletes the object
    // on CatalogStore as well as adds object to CatalogRequestQueue as request object.
    writeCatalogConnectV2ObjectsAndEnqueue(Collections.<CatalogConnectV2Object>emptyList(),
        connectToDelete);

    // Delete the CatalogConnectV2Object cascadingDeletes by deleting them from CatalogStore
    // directly, without enqueueing them.
    if (!connectCascadingDeletes.isEmpty()) {
      getCatalogStore()
          .writeConnectV2Objects(Collections.<CatalogConnectV2Object>emptyList(),
              connectCascadingDeletes);
    }

    // These two lists buffer the current run of same-kind updates. At most one of them is
    // non-empty at a time, and which one is empty tells the helper methods what kind the previous
    // object was.
    Collection<CatalogObject<?>> objectsToEnqueueAsCogs = new ArrayList<>();
    Collection<CatalogConnectV2Object> objectsToEnqueueAsConnect = new ArrayList<>();

    // Iterate through toUpdate and enqueue them in a CatalogRequestQueue
    // after writing them to our CatalogStore.
    for (int i = 0; i < toUpdate.size(); i++) {
      // Example: for updates [cogs A, cogs B, connect C, cogs D], A starts the cogs buffer and B
      // matches, so it is added. Because C differs, [A, B] is written through write. C starts the
      // connect buffer and is flushed alone because D is cogs. D is flushed at the last index.
      // That makes three store writes, in list order.
      if ((objectsToEnqueueAsCogs.isEmpty() && objectsToEnqueueAsConnect.isEmpty())
          || modelObjectIsSameTypeAsPreviousUpdatedObject(objectsToEnqueueAsCogs.isEmpty(),
          toUpdate.get(i))) {
        addModelObjectToCogsOrConnectList(toUpdate.get(i), objectsToEnqueueAsCogs,
            objectsToEnqueueAsConnect);
      }
      // If the next to-be-updated object is of a different type than our previous one, we
      // should update the previous ones and then empty out their corresponding list so that
      // we can use it for the new type going forward.
      // At the end of the list, the remaining objects in objectsToEnqueueAsCogs or
      // objectsToEnqueueAsConnect are updated as well.
      if (i == toUpdate.size() - 1 || modelObjectIsDifferentTypeThanNextUpdatedObject(
          objectsToEnqueueAsCogs.isEmpty(), toUpdate.get(i + 1))) {
        // An empty cogs buffer means the run being flushed is connect. Copies are passed, so
        // clearing the buffer afterwards does not alter what was handed over.
        if (objectsToEnqueueAsCogs.isEmpty()) {
          writeCatalogConnectV2ObjectsAndEnqueue(new ArrayList<>(objectsToEnqueueAsConnect),
              Collections.<CatalogConnectV2Object>emptyList());
          objectsToEnqueueAsConnect.clear();
        } else {
          write(new ArrayList<>(objectsToEnqueueAsCogs), Collections.<CatalogObject<?>>emptyList());
          objectsToEnqueueAsCogs.clear();
        }
      }
    }
  }

  @Override public void write(Collection<? extends CatalogObject<?>> toUpdate,
      Collection<? extends CatalogObject<?>> toDelete) {
    // The two-collection form passes no cascading deletes.
    write(toUpdate, toDelete, Collections.<CatalogObject<?>>emptyList());
  }

  /**
   * Writes objects to the {@link CatalogStore}. Also creates a request and enqueues it to the {@link
   * CatalogRequestQueue}.
   *
   * @param toUpdate objects to add or update in the {@link CatalogStore}.
   * @param toDelete objects to remove in the {@link CatalogStore}.
   * @param cascadingDeletes objects that should be deleted in the {@link CatalogStore} because of
   * deletion the {@code toDelete} objects. These objects will not be added as-deleted to the {@link
   * CatalogRequestQueue}.
   */
  @Override public void write(Collection<? extends CatalogObject<?>> toUpdate,
                              Collection<? extends CatalogObject<?>> toDelete,
                              Collection<? extends CatalogObject<?>> cascadingDeletes) {

    if (toUpdate == null) {
      toUpdate = Collections.emptyList();
    }

    if (toDelete == null) {
      toDelete = Collections.emptyList();
    }

    if (cascadingDeletes == null) {
      cascadingDeletes = Collections.emptyList();
    }

    // Empty input returns before the session sequence is read or advanced.
    if (toUpdate.isEmpty() && toDelete.isEmpty() && cascadingDeletes.isEmpty()) {
      return;
    }

    // All three collections are validated before getNextSessionStateOrThrow runs. A rejected call
    // therefore throws without advancing the stored client state sequence.
    for (CatalogObject<?> object : toUpdate) {
      if (cogsMigrationFlags.shouldUseConnectObject(object.getModelObjectType())) {
        throw new IllegalArgumentException("Cogs object with model object type: "
            + object.getModelObjectType()
            + " should be updated in datastore as a connect object.");
      }
    }

    for (CatalogObject<?> object : toDelete) {
      if (cogsMigrationFlags.shouldUseConnectObject(object.getModelObjectType())) {
        throw new IllegalArgumentException("Cogs object with model object type: "
            + object.getModelObjectType()
            + " should be deleted from datastore as a connect object.");
      }
    }

    for (CatalogObject<?> object : cascadingDeletes) {
      if (cogsMigrationFlags.shouldUseConnectObject(object.getModelObjectType())) {
        throw new IllegalArgumentException("Cogs object with model object type: "
            + object.getModelObjectType()
            + " should be part of a cascading delete as a connect object");
      }
    }
    // The endpoint check also comes before the sequence is advanced.
    if (!endpoint.canUpdateItems()) {
      throw new AssertionError("Catalog endpoint cannot update items.");
    }

    // From here on the stored sequence has been advanced. Each call that gets this far uses up one
    // sequence value, even if a later step throws.
    WritableSessionState sessionState = getNextSessionStateOrThrow();

    // An update sends its full backing wrapper, while a delete sends only an id wrapper marked
    // deleted. The capacity is sized for both.
    List<ObjectWrapper> wrappers = new ArrayList<>(toUpdate.size() + toDelete.size());

    for (CatalogObject<?> object : toUpdate) {
      wrappers.add(object.getBackingObject());
    }

    for (CatalogObject<?> object : toDelete) {
      wrappers.add(copyIdAsDeletedCatalogItem(object));
    }

    // Cascading deletes are not among the request's wrappers. They join only the delete list
    // handed to the store.
    Request request = endpoint.createPutRequest(wrappers, sessionState);

    // Must create a new collection if there are `cascadingDeletes`.
    List<CatalogObject<?>> deletes = new ArrayList<>(toDelete);
    deletes.addAll(cascadingDeletes);

    getCatalogStore().writeAndEnqueue(toUpdate, deletes, request);
  }

  @Override public boolean canWrite() {
    // This mirrors the endpoint and session-id checks that write must pass. A null session id here
    // means getNextSessionStateOrThrow would throw.
    return endpoint.canUpdateItems() && getCatalogStore().readSessionId() != null;
  }

  /**
   * object_id is checked with PreconditionUtils.nonNull. The resulting wrapper carries only the id
   * and the deleted flag.
   */
  private ObjectWrapper copyIdAsDeletedCatalogItem(CatalogObject catalogObject) {
    ObjectId objectId =
        PreconditionUtils.nonNull(catalogObject.getBackingObject().object_id, "object_id");
    return new ObjectWrapper.Builder().object_id(objectId).deleted(true).build();
  }

  @Override
  public <T extends SyntheticTableReader> T getSyntheticTableReader(Class<T> readerClazz) {
    // Called only for the version-sync check it performs. The returned store is not used.
    getCatalogStore();
    // The lookup uses the exact class, matching how the constructor registered readers. A miss
    // throws NullPointerException with a hint about registration.
    T reader = (T) syntheticTableReaderLookup.get(readerClazz);
    if (reader == null) {
      throw new NullPointerException("Reader " + readerClazz.getName() + " not found. "
          + "Did you remember to register it in CogsBuilder?");
    }
    return reader;
  }

  @Override
  public <T extends CatalogModelObject> Map<String, T> findCatalogModelObjectsByTypeAndIds(
      Class<T> modelClass,
      Set<String> ids) {
    // A LinkedHashMap keeps the order in which the store returned objects. An unmapped model class
    // fails in getCatalogModelObjectTypeFromClass with IllegalArgumentException.
    Map<String, T> result = new LinkedHashMap<>();

    CatalogModelObjectType type = getCatalogModelObjectTypeFromClass(modelClass);
    // The connect path reads by the connect class mapped from the model type, and the cogs path
    // reads by the cogs item class. Both paths fill the result keyed by object id.
    if (cogsMigrationFlags.shouldUseConnectObject(type)) {
      CatalogConnectV2ObjectType connectV2ObjectType =
          CatalogConnectV2ObjectType.connectV2TypeFromModelObjectType(type);

      @SuppressWarnings("unchecked") List<T> objects = getCatalogStore()
          .readConnectV2ObjectsByIds(
              (Class) connectV2ObjectType.getObjectClass(), ids);
      for (T obj : objects) {
        result.put(obj.getId(), obj);
      }
    } else {
      CatalogObjectType catalogObjectType =
          CatalogObjectType.Adapter.typeFromModelType(type);
      Map<String, ? extends CatalogModelObject> cogsResults =
          getCatalogStore().readByIds(catalogObjectType.getCatalogItemClass(), ids);
      for (Map.Entry<String, ? extends CatalogModelObject> entry : cogsResults.entrySet()) {
        result.put(entry.getKey(), (T) entry.getValue());
      }
    }
    return result;
  }

  @Override public <T extends CatalogModelObject> T findByTypeAndId(
      Class<T> modelClass,
      String id) {
    // The dispatch is the same as in findCatalogModelObjectsByTypeAndIds, but for one id. This
    // variant uses the store's strict readers, while findByTypeAndIdOrNull uses the OrNull
    // readers.
    CatalogModelObjectType type = getCatalogModelObjectTypeFromClass(modelClass);
    if (cogsMigrationFlags.shouldUseConnectObject(type)) {
      CatalogConnectV2ObjectType connectV2ObjectType =
          CatalogConnectV2ObjectType.connectV2TypeFromModelObjectType(type);
      @SuppressWarnings("unchecked") T object =
          (T) getCatalogStore()
              .readConnectV2ObjectById(connectV2ObjectType.getObjectClass(), id);
      return object;
    } else {
      CatalogObjectType catalogObjectType =
          CatalogObjectType.Adapter.typeFromModelType(type);
      @SuppressWarnings("unchecked") T cogsObject =
          (T) getCatalogStore()
              .readById(catalogObjectType.getCatalogItemClass(), id);
      return cogsObject;
    }
  }

  @Override public <T extends CatalogModelObject> T findByTypeAndIdOrNull(
      Class<T> modelClass,
      String id) {
    CatalogModelObjectType type = getCatalogModelObjectTypeFromClass(modelClass);
    if (cogsMigrationFlags.shouldUseConnectObject(type)) {
      CatalogConnectV2ObjectType connectV2ObjectType =
          CatalogConnectV2ObjectType.connectV2TypeFromModelObjectType(type);
      @SuppressWarnings("unchecked") T object =
          (T) getCatalogStore().readConnectV2ObjectByIdOrNull(connectV2ObjectType.getObjectClass(),
              id);
      return object;
    } else {
      CatalogObjectType catalogObjectType =
          CatalogObjectType.Adapter.typeFromModelType(type);
      @SuppressWarnings("unchecked") T cogsObject =
          (T) getCatalogStore().readByIdOrNull(catalogObjectType.getCatalogItemClass(), id);
      return cogsObject;
    }
  }

  @Override public <T extends CatalogModelObject> T findByTypeAndTokenOrNull(
      Class<T> modelClass,
      String token) {
    CatalogModelObjectType type = getCatalogModelObjectTypeFromClass(modelClass);
    // For connect-form types the token is looked up as an id, because this branch calls
    // findByTypeAndIdOrNull.
    if (cogsMigrationFlags.shouldUseConnectObject(type)) {
      return findByTypeAndIdOrNull(modelClass, token);
    } else {
      CatalogObjectType catalogObjectType =
          CatalogObjectType.Adapter.typeFromModelType(type);
      @SuppressWarnings("unchecked") T object =
          (T) getCatalogStore()
              .readByTokenOrNull(catalogObjectType.getCatalogItemClass(), token);
      return object;
    }
  }

  @Override public <T extends CatalogModelObject> List<T> fetchAllObjectsOfType(
      CatalogModelObjectType modelClass) {
    // Raw List casts are used because the element class is only known once the flags have picked
    // the storage form.
    if (cogsMigrationFlags.shouldUseConnectObject(modelClass)) {
      CatalogConnectV2ObjectType catalogConnectV2ObjectType =
          CatalogConnectV2ObjectType.connectV2TypeFromModelObjectType(modelClass);

      return (List) getCatalogStore().readAndParseAllConnectV2Objects(catalogConnectV2ObjectType);
    } else {
      CatalogObjectType type = CatalogObjectType.Adapter.typeFromModelType(modelClass);
      return (List) getCatalogStore().readAndParseAll(type);
    }
  }

  @Override
  public List<ObjectId> findObjectIdsForRelatedObjects(
      CatalogModelObjectType relationType,
      String interestDirectionId,
      List<CatalogModelObjectType> remoteTypes) {
    // This branch reads the shouldUseConnectCategories field rather than calling
    // shouldUseConnectObject for each type. When the field is set, the relationship manager
    // searches references in either direction. Otherwise each model type is converted to its proto
    // type for the cogs findReferences.
    if(cogsMigrationFlags.shouldUseConnectCategories) {
      return getCatalogStore()
              .getRelationshipManager()
              .findReferencesInEitherDirection(relationType, interestDirectionId, remoteTypes,
                      cogsMigrationFlags);
    } else {
      Type protobufRelationType =
              CatalogObjectType.Adapter.typeFromModelType(relationType).getProtoObjectType();
      List<Type> protobufTypes = new ArrayList<>();
      for (CatalogModelObjectType type : remoteTypes) {
        protobufTypes.add(CatalogObjectType.Adapter.typeFromModelType(type).getProtoObjectType());
      }
      return getCatalogStore().findReferences(protobufRelationType,
              interestDirectionId, protobufTypes);
    }
  }

  @Override
  public List<CatalogItemPageMembership> findTilePageMemberships(
      String tileId,
      CatalogModelObjectType type) {
    // The model type is converted to a proto type to build the tile relation. That relation is
    // then wrapped as a model relation so the relationship manager, given the flags, can resolve
    // it.
    CatalogRelation relation = CatalogItemPageMembership.buildTileRelation(
        CatalogObjectType.Adapter.typeFromModelType(type).getProtoObjectType());
    return getCatalogStore()
        .getRelationshipManager()
        .findReferrers(
            CatalogModelRelation.catalogModelRelation(relation),
            Collections.singletonList(tileId), cogsMigrationFlags);
  }

  @Override
  public List<CatalogModelCategory> fetchAllCategories() {
    // The same category flag chooses the storage form here. Both branches copy into a new
    // ArrayList typed as CatalogModelCategory.
    if(cogsMigrationFlags.shouldUseConnectCategories) {
      List catalogConnectV2CategoryList =
              getCatalogStore().readAndParseAllConnectV2Objects(
                      CatalogConnectV2ObjectType.CATEGORY);
      return new ArrayList<>(catalogConnectV2CategoryList);
    } else {
      CatalogObjectCursor<CatalogItemCategory> cursor = CatalogObjectCursor.from(
              CatalogItemCategory.class,
              getCatalogStore().readAll(CatalogObjectType.ITEM_CATEGORY));
      List<CatalogItemCategory> catalogItemCategoryList = cursor.toList();
      return new ArrayList<>(catalogItemCategoryList);
    }
  }

  @Override
  public CogsMigrationFlags getCogsMigrationFlags() {
    return cogsMigrationFlags;
  }

  private <A extends CatalogObject<?>, B extends CatalogConnectV2Object> void separateModelObjectListIntoCogsAndConnect(
      Collection<? extends CatalogModelObject> modelObjectList,
      Collection<A> cogsCatalogObjectList, Collection<B> connectCatalogObjectList) {
    // A null list is allowed and adds nothing. An object that is neither kind is added to neither
    // list.
    if (modelObjectList != null) {
      for (CatalogModelObject modelObject : modelObjectList) {
        if (modelObject instanceof CatalogObject) {
          cogsCatalogObjectList.add((A) modelObject);
        } else if (modelObject instanceof CatalogConnectV2Object) {
          connectCatalogObjectList.add((B) modelObject);
        }
      }
    }
  }

  private <A extends CatalogObject<?>,
      B extends CatalogConnectV2Object,
      C extends CatalogModelObject> void addModelObjectToCogsOrConnectList(
      C catalogModelObject, Collection<A> cogsCatalogObjectList,
      Collection<B> connectObjectList) {
    // The type parameters only serve the unchecked casts. Which list an object lands in is decided
    // at runtime by instanceof.
    if (catalogModelObject instanceof CatalogObject) {
      cogsCatalogObjectList.add((A) catalogModelObject);
    } else if (catalogModelObject instanceof CatalogConnectV2Object) {
      connectObjectList.add((B) catalogModelObject);
    }
  }

  private void writeCatalogConnectV2ObjectsAndEnqueue(
      Collection<? extends CatalogConnectV2Object> updates,
      Collection<? extends CatalogConnectV2Object> deletes) {
    if (updates == null) {
      updates = Collections.emptyList();
    }

    if (deletes == null) {
      deletes = Collections.emptyList();
    }

    if (updates.isEmpty() && deletes.isEmpty()) {
      return;
    }

    // The endpoint is checked before the flags, and then every update and every delete is
    // validated. Nothing reaches the store unless all of these pass. Null or empty input returns
    // before any check.
    if (!endpoint.canUpdateItems()) {
      throw new AssertionError("Catalog endpoint cannot update items.");
    }

    for (CatalogConnectV2Object connectObject : updates) {
      if (!cogsMigrationFlags.shouldUseConnectObject(connectObject.getModelObjectType())) {
        throw new IllegalArgumentException("Connect object with model object type:"
            + connectObject.getModelObjectType()
            + " should be updated in datastore as a cogs object.");
      }
    }

    for (CatalogConnectV2Object connectObject : deletes) {
      if (!cogsMigrationFlags.shouldUseConnectObject(connectObject.getModelObjectType())) {
        throw new IllegalArgumentException("Connect object with model object type:"
            + connectObject.getModelObjectType()
            + " should be deleted from datastore as a cogs object.");
      }
    }

    // Unlike writeConnectV2Objects, this goes through the store's enqueueing connect write.
    getCatalogStore().writeConnectV2ObjectsAndEnqueue(updates, deletes);
  }

  private CatalogModelObjectType getCatalogModelObjectTypeFromClass(
      Class modelClass) {
    // When the mapper has no type for the class, IllegalArgumentException is thrown with the class
    // in the message.
    CatalogModelObjectType type = CatalogModelObjectType
        .ModelObjectClassToTypeMapper
        .typeFromObject(modelClass);
    if (type == null) {
      throw new IllegalArgumentException(modelClass + " is not supported");
    }
    return type;
  }

  /**
   * Every store access in this class passes through here, so each access repeats the sync
   * assertion. getNextSessionStateOrThrow, for example, performs it three times.
   */
  private CatalogStore getCatalogStore() {
    catalogSyncLocal.assertNoVersionSyncInProgress();
    return catalogStoreProvider.get();
  }

  private boolean modelObjectIsSameTypeAsPreviousUpdatedObject(
      boolean objectsToEnqueueAsCogsIsEmpty, CatalogModelObject<?> catalogModelObject) {
    // If objectsToEnqueueAsCogs is empty, our previous object was put into
    // objectsToEnqueueAsConnect, so we check whether catalogModelObject is a
    // CatalogConnectV2Object.
    if (objectsToEnqueueAsCogsIsEmpty) {
      return catalogModelObject instanceof CatalogConnectV2Object;
    }

    // If objectsToEnqueueAsCogs is not empty, our previous object was a CatalogObject,
    // so we check whether catalogModelObject is a CatalogObject as well.
    return catalogModelObject instanceof CatalogObject;
  }

  /**
   * This mirrors the previous check, applied to the next object. It is true when that object's
   * kind differs from the current buffer's, which tells the loop to flush. For example, a
   * non-empty cogs buffer followed by a connect object gives true.
   */
  private boolean modelObjectIsDifferentTypeThanNextUpdatedObject(
      boolean objectsToEnqueueAsCogsIsEmpty, CatalogModelObject<?> catalogModelObject) {
    if (objectsToEnqueueAsCogsIsEmpty) {
      return catalogModelObject instanceof CatalogObject;
    }
    return catalogModelObject instanceof CatalogConnectV2Object;
  }

  private WritableSessionState getNextSessionStateOrThrow() {
    Long sessionId = getCatalogStore().readSessionId();

    if (sessionId == null) {
      throw new IllegalStateException("No Catalog session ID.");
    }

    // Example: with 7 stored, 8 is written back and the request is built with seq 7. The request
    // carries the value that was read, and the store keeps the next value to use.
    long clientStateSeqValue = getCatalogStore().readClientStateSeq();
    getCatalogStore().writeClientStateSeq(++clientStateSeqValue);

    WritableSessionState sessionState =
        // Decrements the stored client state sequence value to get matching values.
        new WritableSessionState.Builder().seq(clientStateSeqValue - 1).session_id(sessionId)
            .build();

    return sessionState;
  }

  /**
   * Compares in three steps: ordinal, then name, then id. For example, ordinals 1 and 2 decide the
   * order on their own. With equal ordinals, "Ale" sorts before "Beer". With equal names, the ids
   * decide. getName must not return null, because compareTo is called on its result.
   */
  abstract static class OrdinalNameIdComparator<T extends CatalogObject>
      implements Comparator<T> {

    abstract String getName(T object);

    abstract int getOrdinal(T object);

    @Override public int compare(T lhs, T rhs) {
      int ordinalComparison = ObjectUtils.compare(getOrdinal(lhs), getOrdinal(rhs));
      if (ordinalComparison != 0) {
        return ordinalComparison;
      }

      int nameComparison = getName(lhs).compareTo(getName(rhs));
      if (nameComparison != 0) {
        return nameComparison;
      }

      // Ids are the final tie-break, so two objects with different ids never compare equal and the
      // sorted order is deterministic.
      return lhs.getId().compareTo(rhs.getId());
    }
  }
}
