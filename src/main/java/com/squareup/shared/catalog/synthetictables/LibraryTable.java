/*
 * Keeps a flattened SQLite table named "library" with one row per catalog item, category,
 * discount, modifier list, surcharge and ticket group, so lists can be searched and sorted from a
 * single table. applyUpdates writes each batch in a fixed order: image URLs, item rows, item
 * variation summaries, categories, discounts, modifier lists and option counts, surcharges, ticket
 * groups and template counts. Items are inserted or updated in place; other kinds are written with
 * INSERT OR REPLACE. Derived columns such as variation counts, single-variation price and template
 * counts are recomputed from referrer lookups in SqliteCatalogStore or from the lists in the
 * batch, and they need the parent row to exist first. applyDeletes removes rows by object ID and
 * recounts the parents of deleted children; all SQL text comes from the Query enum.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Discount;
import com.squareup.api.items.Surcharge;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.CatalogFeatureFlags;
import com.squareup.shared.catalog.DeletedCatalogObjects;
import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.SqliteCatalogStore;
import com.squareup.shared.catalog.UpdatedCatalogObjects;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Category;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogRelation;
import com.squareup.shared.catalog.models.CatalogSurcharge;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.shared.catalog.utils.LanguageUtils;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A synthetic table that flattens catalog objects into a single library table.
 */
public final class LibraryTable implements SyntheticTable {
  /**
   * Every time this table changes, the version below must be incremented.
   */
  private static final long VERSION = 13;

  /**
   * Table name returned by tableName() and substituted as {table} or {library} into every
   * statement in Query.
   */
  static final String NAME = "library";

  static final String COLUMN_ABBREVIATION = "abbreviation";
  /** A boolean flag indicating whether an item is available for pickup. */
  static final String COLUMN_AVAILABLE_FOR_PICKUP = "available_for_pickup";
  /**
   * Filled for items only, from getMenuCategoryId with the COGS migration flags, so it may hold a
   * legacy or a Connect category ID depending on those flags.
   */
  static final String COLUMN_CATEGORY_ID = "category_id";
  /**
   * Computed by LanguageUtils.collationSectionIndex from the name, or from the sort name for items
   * when useAlternateSortNameForItems is set; it leads the idx_collation_search index together
   * with search_words.
   */
  static final String COLUMN_COLLATION_SECTION_INDEX = "collation_section_index";
  /**
   * Written for items, categories, discounts and surcharges; modifier list and ticket group rows
   * leave it null.
   */
  static final String COLUMN_COLOR = "color";
  /**
   * Declared in CREATE, but none of the write statements in Query set it.
   */
  static final String COLUMN_CURSOR_ADAPTER_ID = "_id";
  /**
   * The default variation ID, set for items with just one variation.
   * Otherwise, null.
   */
  static final String COLUMN_DEFAULT_VARIATION_ID = "default_variation";
  /**
   * Holds the Discount.DiscountType enum value for discount rows; surcharge rows use
   * COLUMN_SURCHARGE_TYPE instead.
   */
  static final String COLUMN_DISCOUNT_TYPE = "discount_type";
  /**
   * Copied from an item's variation only when the item has exactly one variation; otherwise
   * cleared to null.
   */
  static final String COLUMN_DURATION = "duration";
  /**
   * A boolean flag indicating whether an item is available for e-commerce.
   */
  static final String COLUMN_ECOM_AVAILABLE = "ecom_available";
  /**
   * Items store the ID of their image here; WRITE_IMAGE and idx_image_id both key on this column.
   */
  static final String COLUMN_IMAGE_ID = "image_id";
  /**
   * Filled when an item is written and refreshed by writeImage for every row with a matching image
   * ID.
   */
  static final String COLUMN_IMAGE_URL = "image_url";
  /**
   * Stored as the decimal string of the item type's enum value, although the column is declared
   * INTEGER.
   */
  static final String COLUMN_ITEM_TYPE = "item_type";
  /**
   * Like duration and price, taken from the single variation of a one-variation item, otherwise
   * null.
   */
  static final String COLUMN_MEASUREMENT_UNIT_TOKEN = "measurement_unit_token";
  /**
   * The merchant catalog object token of this item.
   */
  static final String COLUMN_MERCHANT_CATALOG_OBJECT_TOKEN = "merchant_catalog_object_token";
  /**
   * Plain display name; the idx_object_type_name index sorts it case-insensitively within each
   * object type.
   */
  static final String COLUMN_NAME = "name";
  /**
   * Written only for ticket groups, from the naming method's enum value.
   */
  static final String COLUMN_NAMING_METHOD = "naming_method";
  /**
   * Unique key of each row; DELETE, UPDATE_ITEM, both count updates and INSERT OR REPLACE all
   * match on it.
   */
  static final String COLUMN_OBJECT_ID = "object_id";
  /**
   * Holds LibraryCursor.objectTypeToOrderedLibraryType of the model type, bound as a string into
   * an INTEGER column.
   */
  static final String COLUMN_OBJECT_TYPE = "object_type";
  /**
   * Written for categories, modifier lists and ticket groups from their getOrdinal().
   */
  static final String COLUMN_ORDINAL = "ordinal";
  /**
   * Text column for discounts and surcharges; writeDiscount stores "0" for a fixed discount that
   * has neither amount nor percentage.
   */
  static final String COLUMN_PERCENTAGE = "percentage";
  /**
   * Shared by items (the single variation's price), discounts and surcharges (their fixed amount);
   * null when there is no fixed money value.
   */
  static final String COLUMN_PRICE_AMOUNT = "price_amount";
  /**
   * Currency code enum value paired with price_amount; it is null whenever price_amount is null.
   */
  static final String COLUMN_PRICE_CURRENCY = "price_currency";
  /**
   * Normalized name (or sort name and name) followed by the search keywords, built by the two
   * buildSearchWords methods; ticket groups store their sort text here instead.
   */
  static final String COLUMN_SEARCH_WORDS = "search_words";
  /**
   * Number of the item's variations whose isSoldOut() is true, counted next to the variations
   * count.
   */
  static final String COLUMN_SOLD_OUT_VARIATION_COUNT = "sold_out_variation_count";
  /**
   * Null rather than an empty string when the item has no sort name.
   */
  static final String COLUMN_SORT_NAME = "sort_name";
  /**
   * Surcharge.Type enum value, or null when the surcharge has no type.
   */
  static final String COLUMN_SURCHARGE_TYPE = "surcharge_type";
  /**
   * The number of applicable variations for an item,
   * the number of modifiers for a modifier list, or
   * the number of applicable templates for a ticket group.
   * This column is overloaded.
   */
  static final String COLUMN_VARIATIONS_COUNT = "variations";

  /**
   * Name of the index on (collation_section_index, search_words NOCASE).
   */
  private static final String IDX_COLLATION_SEARCH = "idx_collation_search";
  /**
   * Name of the index on search_words alone, case-insensitive.
   */
  private static final String IDX_SEARCH_WORDS = "idx_search_words";

  /**
   * Creates the table first, since the five indexes that follow all reference it.
   */
  @Override public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
    database.execSQL(Query.CREATE_COLLATION_SEARCH_INDEX.getQuery());
    database.execSQL(Query.CREATE_ID_INDEX.getQuery());
    database.execSQL(Query.CREATE_IMAGE_ID_INDEX.getQuery());
    database.execSQL(Query.CREATE_NAME_SEARCH_INDEX.getQuery());
    database.execSQL(Query.CREATE_TYPE_NAME_INDEX.getQuery());
  }

  /**
   * Applies one batch of updated catalog objects; the order of the steps matters because the count
   * and image updates are plain UPDATEs that only touch rows already present.
   */
  @Override public void applyUpdates(SQLDatabase database, UpdatedCatalogObjects updatedObjects,
      boolean bootstrap, boolean fromCache) {
    // True only for a bootstrap served from cache: items are then inserted without checking for an
    // existing row, and variation, option and template counts come from the batch lists instead of
    // database queries.
    boolean skipExistsCheck = bootstrap && fromCache;

    // Runs before items so that existing rows that already point at a changed image get the new
    // URL; items written below read their URL from the same map.
    if (!updatedObjects.updatedImagesById.isEmpty()) {
      updateLibraryImages(database, updatedObjects.updatedImagesById);
    }

    // Items must be written before their variation summaries, because UPDATE_ITEM_VARIATIONS does
    // nothing for a row that has not been inserted yet.
    if (!updatedObjects.updatedItemsById.isEmpty()) {
      updateLibraryItems(database, updatedObjects.updatedItemsById,
          updatedObjects.updatedImagesById, updatedObjects.updatedVariationsByItemId,
          skipExistsCheck, updatedObjects.catalogFeatureFlags);
    }

    // One or more variations has changed.
    if (!updatedObjects.updatedVariationsByItemId.isEmpty()) {
      updateLibraryItemVariations(
          database, updatedObjects.updatedVariationsByItemId, skipExistsCheck);
    }

    // Legacy categories are written only while Connect categories are off; the branch near the end
    // writes the Connect ones when the flag is on, so exactly one source fills category rows.
    if (!updatedObjects.updatedCategoriesById.isEmpty() && !updatedObjects.catalogFeatureFlags.cogsMigrationFlags.shouldUseConnectCategories) {
      updateLibraryCategories(database, updatedObjects.updatedCategoriesById);
    }

    if (!updatedObjects.updatedDiscountsById.isEmpty()) {
      updateLibraryDiscounts(database, updatedObjects.updatedDiscountsById);
    }

    // Lists come before their options because updateLibraryItemModifierOptions only updates the
    // variations count on a list row that already exists.
    if (!updatedObjects.updatedItemModifierListsById.isEmpty()) {
      updateLibraryItemModifierLists(database, updatedObjects.updatedItemModifierListsById);
    }

    if (!updatedObjects.updatedItemModifierOptionsByModifierListId.isEmpty()) {
      updateLibraryItemModifierOptions(database,
          updatedObjects.updatedItemModifierOptionsByModifierListId, skipExistsCheck);
    }

    if (!updatedObjects.updatedSurchargesById.isEmpty()) {
      updateLibrarySurcharges(database, updatedObjects.updatedSurchargesById);
    }

    // Ticket groups come before template counts for the same reason: the count update needs the
    // group row in place.
    if (!updatedObjects.updatedTicketGroupsById.isEmpty()) {
      updateLibraryTicketGroups(database, updatedObjects.updatedTicketGroupsById);
    }

    if (!updatedObjects.updatedTicketTemplatesByTicketGroupId.isEmpty()) {
      updateLibraryTicketGroupTemplateCounts(database,
          updatedObjects.updatedTicketTemplatesByTicketGroupId, skipExistsCheck);
    }

    // Connect categories go through the same writeCategory as legacy ones, as both are
    // CatalogModelCategory.
    if (updatedObjects.catalogFeatureFlags.cogsMigrationFlags.shouldUseConnectCategories && !updatedObjects.updatedConnectCategoriesById.isEmpty()) {
      updateLibraryConnectCategories(database, updatedObjects.updatedConnectCategoriesById);
    }
  }

  /**
   * Removes rows by object ID for each deleted kind, then recounts items that lost variations and
   * ticket groups whose templates changed.
   */
  @Override public void applyDeletes(SQLDatabase database, DeletedCatalogObjects deletedObjects) {
    if (!deletedObjects.deletedItemIds.isEmpty()) {
      for (String id : deletedObjects.deletedItemIds) {
        delete(database, id);
      }
    }

    // The map goes from deleted variation ID to its parent item ID; parents that were deleted
    // themselves are skipped since their row is already gone.
    if (!deletedObjects.deletedVariationItemIds.isEmpty()) {
      Map<String, List<CatalogItemVariation>> updateItemVariations = new HashMap<>();
      for (String variationId : deletedObjects.deletedVariationItemIds.keySet()) {
        String item = deletedObjects.deletedVariationItemIds.get(variationId);

        // If the item wasn't already deleted...
        if (!deletedObjects.deletedItemIds.contains(item)) {
          // If the item had any variation updates, they should get handled there.
          // Otherwise, re-count variations.
          if (!updateItemVariations.containsKey(item)) {
            // An empty list makes updateLibraryItemVariations re-read the remaining variations
            // from the database; several deleted variations of one item collapse into this single
            // entry. Example: item A loses one of two variations, so A maps to an empty list and
            // is recounted with one variation, which then becomes its default.
            updateItemVariations.put(item, Collections.<CatalogItemVariation>emptyList());
          }
        }
      }
      // Passing false forces database lookups even for non-empty lists, so counts reflect the
      // store after the deletes.
      updateLibraryItemVariations(database, updateItemVariations, false);
    }

    if (!deletedObjects.deletedCategoryIds.isEmpty()) {
      for (String id : deletedObjects.deletedCategoryIds) {
        delete(database, id);
      }
    }

    if (!deletedObjects.deletedDiscountIds.isEmpty()) {
      for (String id : deletedObjects.deletedDiscountIds) {
        delete(database, id);
      }
    }

    if (!deletedObjects.deletedModifierListIds.isEmpty()) {
      for (String id : deletedObjects.deletedModifierListIds) {
        delete(database, id);
      }
    }

    if (!deletedObjects.deletedModifierOptionIds.isEmpty()) {
      for (String id : deletedObjects.deletedModifierOptionIds) {
        delete(database, id);
      }
    }

    if (!deletedObjects.deletedSurchargeIds.isEmpty()) {
      for (String id : deletedObjects.deletedSurchargeIds) {
        delete(database, id);
      }
    }

    if (!deletedObjects.deletedTicketGroupIds.isEmpty()) {
      for (String id : deletedObjects.deletedTicketGroupIds) {
        delete(database, id);
      }
    }
    // Recounts templates from the database (fromCache false) for each group whose templates were
    // updated or deleted.
    if (!deletedObjects.updatedTicketTemplateByGroupIds.isEmpty()) {
      updateLibraryTicketGroupTemplateCounts(
          database, deletedObjects.updatedTicketTemplateByGroupIds, false);
    }
  }

  @Override public String tableName() {
    return NAME;
  }

  @Override public long tableVersion() {
    return VERSION;
  }

  /**
   * Used for rows not yet in the table; INSERT_ITEM fails on the unique object_id if the row
   * already exists.
   */
  private void insertItem(SQLDatabase database, CatalogItem item, String imageId, String imageUrl,
      CatalogFeatureFlags catalogFeatureFlags) {
    insertOrUpdateItem(database, item, imageId, imageUrl, true, catalogFeatureFlags);
  }

  /**
   * Used when checkItemExists found a row; an UPDATE that matches no row changes nothing.
   */
  private void updateItem(SQLDatabase database, CatalogItem item, String imageId, String imageUrl,
      CatalogFeatureFlags catalogFeatureFlags) {
    insertOrUpdateItem(database, item, imageId, imageUrl, false, catalogFeatureFlags);
  }

  /**
   * Derives every item column from the CatalogItem and the feature flags, then binds them in the
   * exact order of INSERT_ITEM or UPDATE_ITEM; variation-derived columns are left alone and set
   * separately.
   */
  private void insertOrUpdateItem(SQLDatabase database, CatalogItem item, String imageId,
      String imageUrl, boolean insert, CatalogFeatureFlags catalogFeatureFlags) {
    String objectId = item.getId();
    String objectType = LibraryCursor.objectTypeToOrderedLibraryType(item.getModelObjectType());
    // Example: an item type whose enum value is 0 is stored as "0".
    String itemType = Integer.toString(item.getItemType().getValue());
    String name = item.getName();
    // An empty sort name becomes null, and sortNameHelper then falls back to the plain name so the
    // collation index always has something to work from.
    String sortName = item.getSortName().isEmpty() ? null : item.getSortName();
    String sortNameHelper = (sortName == null) ? name : sortName;
    // With the flag on, the sort name goes first in the search words and the name follows; with it
    // off only the name and its keywords are used.
    String searchWords = catalogFeatureFlags.useAlternateSortNameForItems ? buildSearchWordsContentForObjectWithSortName(sortName, name, item.searchKeywordsForSortNameAndName()) : buildSearchWordsContent(name, item.searchKeywords());
    // The flag also decides whether the section index follows the sort name (via sortNameHelper)
    // or the plain name.
    int collationSection = catalogFeatureFlags.useAlternateSortNameForItems ? LanguageUtils.collationSectionIndex(sortNameHelper) : LanguageUtils.collationSectionIndex(name);
    String abbreviation = item.getAbbreviation();
    String color = item.getColor();
    String categoryId = item.getMenuCategoryId(catalogFeatureFlags.cogsMigrationFlags);
    // Booleans are stored as 1 or 0 in the INTEGER columns.
    int availableForPickup = item.isAvailableForPickup() ? 1 : 0;
    int ecomAvailable = item.isEcomAvailable() ? 1 : 0;
    String merchantToken = item.getMerchantCatalogObjectToken();

    SQLStatementBuilder statement;
    if (insert) {
      statement = SQLStatementBuilder.forStatement(database, Query.INSERT_ITEM.getQuery());
    } else {
      statement = SQLStatementBuilder.forStatement(database, Query.UPDATE_ITEM.getQuery());
    }

    // For insert queries, the object ID goes first.
    if (insert) {
      // Both statements bind 15 values; INSERT_ITEM lists object_id first in its columns, while
      // UPDATE_ITEM uses it in the WHERE clause, so its position moves to the end.
      statement.bindString(objectId);
    }

    statement
        .bindString(objectType)
        .bindString(itemType)
        .bindString(name)
        .bindString(searchWords)
        .bindString(imageId)
        .bindString(imageUrl)
        .bindString(abbreviation)
        .bindString(color)
        .bindString(categoryId)
        .bindInt(availableForPickup)
        .bindInt(collationSection)
        .bindInt(ecomAvailable)
        .bindString(merchantToken)
        .bindString(sortName);

    // For update queries, this goes at the end.
    if (!insert) {
      statement.bindString(objectId);
    }

    // Each item write runs in its own transaction through executeSqlStatementInTransaction.
    executeSqlStatementInTransaction(database, statement);
  }

  /**
   * Writes a category row with INSERT OR REPLACE, so an existing row with the same object ID is
   * replaced whole and columns not listed in REPLACE_CATEGORY end up null; the variations count is
   * the literal 1 in the SQL.
   */
  private void writeCategory(SQLDatabase database, CatalogModelCategory category) {
    String name = category.getName();
    String searchWords = buildSearchWordsContent(name, category.searchKeywords());
    int collationIndex = LanguageUtils.collationSectionIndex(name);

    executeSqlStatementInTransaction(database, SQLStatementBuilder
        .forStatement(database, Query.REPLACE_CATEGORY.getQuery())
        .bindString(category.getId())
        .bindString(LibraryCursor.objectTypeToOrderedLibraryType(category.getModelObjectType()))
        .bindString(name)
        .bindString(searchWords)
        .bindInt(category.getOrdinal())
        .bindString(category.getAbbreviation())
        .bindString(category.getColor())
        .bindInt(collationIndex)
    );
  }

  /**
   * Writes a discount row; a null amount leaves both price columns null, and the variations count
   * is fixed to 1 by the SQL.
   */
  private void writeDiscount(SQLDatabase database, CatalogDiscount discount) {
    Money amount = discount.getAmount(); // May be null

    Long moneyAmount = null;
    Integer moneyCurrency = null;
    if (amount != null) {
      moneyAmount = amount.amount;
      moneyCurrency = amount.currency_code.getValue();
    }

    String percentage = discount.getPercentage();
    Discount.DiscountType discountType = discount.getDiscountType();

    // For a fixed discount that would otherwise be stored with neither amount nor percentage,
    // set percentage to be 0 to indicate it's not percentage based.
    if (discountType == Discount.DiscountType.FIXED && moneyAmount == null && percentage == null) {
      // Example: a FIXED discount with no amount and no percentage is stored with percentage "0"
      // and null price, while a FIXED discount with an amount keeps its percentage as given.
      percentage = "0";
    }

    String name = discount.getName();
    String searchWords = buildSearchWordsContent(name, discount.searchKeywords());
    int collationIndex = LanguageUtils.collationSectionIndex(name);

    executeSqlStatementInTransaction(database, SQLStatementBuilder
        .forStatement(database, Query.REPLACE_DISCOUNT.getQuery())
        .bindString(discount.getId())
        .bindString(LibraryCursor.objectTypeToOrderedLibraryType(discount.getModelObjectType()))
        .bindString(name)
        .bindString(searchWords)
        .bindString(discount.getColor())
        .bindLong(moneyAmount)
        .bindInt(moneyCurrency)
        .bindString(percentage)
        .bindInt(discountType.getValue())
        .bindInt(collationIndex)
    );
  }

  /**
   * The option count is read from the database when the list row is written; later option batches
   * overwrite it through UPDATE_VARIATION_COUNT.
   */
  private void writeItemModifierList(SQLDatabase database, CatalogItemModifierList modifierList) {
    String name = modifierList.getName();
    int ordinal = modifierList.getOrdinal();
    String searchWords = buildSearchWordsContent(name, modifierList.searchKeywords());

    int modifierCount = SqliteCatalogStore
        .countReferrers(database, CatalogRelation.REF_MODIFIER_OPTION_MODIFIER_LIST, modifierList.getId());

    executeSqlStatementInTransaction(database, SQLStatementBuilder
        .forStatement(database, Query.REPLACE_ITEM_MODIFIER_LIST.getQuery())
        .bindString(modifierList.getId())
        .bindString(LibraryCursor.objectTypeToOrderedLibraryType(modifierList.getModelObjectType()))
        .bindString(name)
        .bindString(searchWords)
        .bindInt(modifierCount)
        .bindInt(ordinal)
    );
  }

  /**
   * Surcharge amount goes through Dineros.toMoneyOrNull, so both price columns are null when it
   * yields null; REPLACE_SURCHARGE sets no variations count, so the replaced row leaves it null.
   */
  private void writeSurcharge(SQLDatabase database, CatalogSurcharge surcharge) {
    String name = surcharge.getName();
    Money amount = Dineros.toMoneyOrNull(surcharge.getAmount());
    Long moneyAmount = amount == null ? null : amount.amount;
    Integer moneyCurrency = amount == null ? null : amount.currency_code.getValue();
    Surcharge.Type type = surcharge.getSurchargeType(); // May be null
    Integer typeValue = type != null ? type.getValue() : null;
    String percentage = surcharge.getPercentage();
    String searchWords = buildSearchWordsContent(name, surcharge.searchKeywords());
    int collationSectionIndex = LanguageUtils.collationSectionIndex(name);

    executeSqlStatementInTransaction(database, SQLStatementBuilder
        .forStatement(database, Query.REPLACE_SURCHARGE.getQuery())
        .bindString(surcharge.getId())
        .bindString(LibraryCursor.objectTypeToOrderedLibraryType(surcharge.getModelObjectType()))
        .bindString(name)
        .bindString(searchWords)
        .bindString(surcharge.getColor())
        .bindLong(moneyAmount)
        .bindInt(moneyCurrency)
        .bindString(percentage)
        .bindInt(typeValue)
        .bindInt(collationSectionIndex)
    );
  }

  /**
   * The template count is read from the database at write time, and the group's sort text is
   * stored in the search_words column.
   */
  private void writeTicketGroup(SQLDatabase database, CatalogTicketGroup ticketGroup) {
    int templateCount = SqliteCatalogStore.countReferrers(database,
        CatalogRelation.REF_TICKET_TEMPLATE_TICKET_GROUP, ticketGroup.getId());

    executeSqlStatementInTransaction(database, SQLStatementBuilder
        .forStatement(database, Query.REPLACE_TICKET_GROUP.getQuery())
        .bindString(ticketGroup.getId())
        .bindString(LibraryCursor.objectTypeToOrderedLibraryType(ticketGroup.getModelObjectType()))
        .bindString(ticketGroup.getName())
        .bindInt(templateCount)
        .bindInt(ticketGroup.getOrdinal())
        .bindInt(ticketGroup.getNamingMethod().getValue())
        .bindString(ticketGroup.getSortText())
    );
  }

  /**
   * "Fills in" the image url for applicable objects.
   */
  private void writeImage(SQLDatabase database, String imageId, String imageUrl) {
    // Updates every row whose image_id matches, so all items sharing one image get the new URL;
    // nothing is inserted when no row matches, and no explicit transaction is opened.
    SQLStatementBuilder.forStatement(database, Query.WRITE_IMAGE.getQuery())
        .bindString(imageUrl)
        .bindString(imageId)
        .execute();
  }

  /** Updates the given item in the library */
  private void updateLibraryItemVariations(SQLDatabase database, String itemId, long variationCount,
      long soldOutVariationCount, Long price, Integer currency, Long duration,
      String defaultVariationId, String measurementUnit) {
    // Bind order follows UPDATE_ITEM_VARIATIONS: seven SET values, then the item ID for the WHERE
    // clause; null values clear the columns.
    SQLStatementBuilder updateStatement =
        SQLStatementBuilder.forStatement(database, Query.UPDATE_ITEM_VARIATIONS.getQuery())
            .bindLong(variationCount)
            .bindLong(soldOutVariationCount)
            .bindLong(price)
            .bindInt(currency)
            .bindLong(duration)
            .bindString(defaultVariationId)
            .bindString(measurementUnit)
            .bindString(itemId);

    updateStatement.execute();
  }

  /** Updates the item modifier options for the given modifier list ID in the library */
  private void updateLibraryModifierOptions(SQLDatabase database, String id, long numModifiers) {
    // Writes the option count into the overloaded variations column of the modifier list row.
    SQLStatementBuilder updateStatement =
        SQLStatementBuilder.forStatement(database, Query.UPDATE_VARIATION_COUNT.getQuery())
            .bindLong(numModifiers)
            .bindString(id);

    updateStatement.execute();
  }

  /** Updates the ticket group templates for the given ticket group ID in the library */
  private void updateLibraryTicketGroupTemplateCount(SQLDatabase database, String id,
      long numTemplates) {
    // Same overloaded column and statement as for modifier lists, here holding the ticket group's
    // template count.
    SQLStatementBuilder updateStatement =
        SQLStatementBuilder.forStatement(database, Query.UPDATE_VARIATION_COUNT.getQuery())
            .bindLong(numTemplates)
            .bindString(id);
    updateStatement.execute();
  }

  private void delete(SQLDatabase database, String id) {
    // Deletes the row with this object ID; an ID with no row is a no-op.
    SQLStatementBuilder.forStatement(database, Query.DELETE.getQuery()).bindString(id).execute();
  }

  private void updateLibraryImages(SQLDatabase database,
      Map<String, CatalogItemImage> updatedImages) {
    // Each image rewrites the URL on every row that references its ID.
    for (CatalogItemImage image : updatedImages.values()) {
      writeImage(database, image.getId(), image.getUrl());
    }
  }

  /**
   * The bootstrap parameter receives skipExistsCheck from applyUpdates; when true, each item is
   * inserted without reading the table first.
   */
  private void updateLibraryItems(SQLDatabase database, Map<String, CatalogItem> updatedItems,
      Map<String, CatalogItemImage> updatedImages,
      Map<String, List<CatalogItemVariation>> updatedVariations, boolean bootstrap,
      CatalogFeatureFlags catalogFeatureFlags) {
    // Collects new items that have no variation entry in this batch so their variation columns
    // still get filled.
    Map<String, List<CatalogItemVariation>> updatedItemsWithNullVariations = new LinkedHashMap<>();

    for (CatalogItem item : updatedItems.values()) {
      String itemId = item.getId();
      // Null means the row is absent (or the check was skipped), which selects the insert path
      // below.
      Exists itemExists = bootstrap ? null : checkItemExists(database, itemId);

      // Find the image ID and URL for the item, if it has one.
      String imageId = null;
      String imageUrl = null;
      if (item.hasImage()) {
        imageId = item.getImageId();
        // When the stored row already has the same image ID, its stored URL is reused and no image
        // lookup is needed.
        if (itemExists != null && imageId.equals(itemExists.imageId)) {
          imageUrl = itemExists.imageUrl;
        } else {
          imageUrl = readImageUrlFromCacheOrDb(database, updatedImages, imageId);
        }
      }

      if (itemExists == null) {
        // Additional variation handling is required if the item is new and has no update variation.
        if (!updatedVariations.containsKey(itemId)) {
          // An empty list makes the variation step read this item's variations from the database;
          // items that do have variations in the batch are handled by the variation step in
          // applyUpdates.
          updatedItemsWithNullVariations.put(itemId, Collections.<CatalogItemVariation>emptyList());
        }
        insertItem(database, item, imageId, imageUrl, catalogFeatureFlags);
      } else {
        updateItem(database, item, imageId, imageUrl, catalogFeatureFlags);
      }
    }

    if (!updatedItemsWithNullVariations.isEmpty()) {
      // Runs after all inserts in the loop, because the variation update only touches existing
      // rows.
      updateLibraryItemVariations(database, updatedItemsWithNullVariations, bootstrap);
    }
  }

  @SuppressWarnings({"unused", "FieldCanBeLocal"})
  private static class Exists {
    public final String imageId;
    public final String imageUrl;
    public final String name;

    Exists(String imageId, String imageUrl, String name) {
      this.imageId = imageId;
      this.imageUrl = imageUrl;
      this.name = name;
    }
  }

  /**
   * For each item ID, counts its variations and sold-out variations and picks the single-variation
   * details, then writes them all with one UPDATE.
   */
  private void updateLibraryItemVariations(SQLDatabase database,
      Map<String, List<CatalogItemVariation>> itemVariations, boolean fromCache) {
    for (Map.Entry<String, List<CatalogItemVariation>> sqlVariationsEntry : itemVariations
        .entrySet()) {
      // Variation counts, price, currency, and a default variation ID are all overloaded fields
      // which require some extra fetches and analysis.
      String itemId = sqlVariationsEntry.getKey();
      List<CatalogItemVariation> variations = sqlVariationsEntry.getValue();

      // This is the expensive part...
      int variationCount, soldOutVariationCount;
      // An empty list, or any list when not from cache, is replaced by a database lookup of the
      // item's variations; only a non-empty cached list is trusted as is.
      if (variations.isEmpty() || !fromCache) {
        variations = SqliteCatalogStore.findReferrers(database, CatalogRelation.REF_VARIATION_ITEM,
            Collections.singletonList(itemId));
        variationCount = variations.size();
        soldOutVariationCount = 0;
        for (CatalogItemVariation variation : variations) {
          if (variation.isSoldOut()) {
            soldOutVariationCount++;
          }
        }
      } else {
        variationCount = variations.size();
        soldOutVariationCount = 0;
        for (CatalogItemVariation variation : variations) {
          if (variation.isSoldOut()) {
            soldOutVariationCount++;
          }
        }
      }

      Long price = null;
      Integer currency = null;
      Long duration = null;
      String defaultVariationId = null;
      String measurementUnit = null;

      // Set default price and default variation ID only if there is exactly one variation.
      if (variationCount == 1) {
        CatalogItemVariation defaultVariation = variations.get(0);
        defaultVariationId = defaultVariation.getId();
        measurementUnit = defaultVariation.getCatalogMeasurementUnitToken();
        duration = defaultVariation.getDuration();
        // A variable-priced single variation still sets the default variation ID, duration and
        // unit but leaves price and currency null.
        if (!defaultVariation.isVariablePricing()) {
          Money defaultPrice = defaultVariation.getPrice();
          price = defaultPrice.amount;
          currency = defaultPrice.currency_code.getValue();
        }
      }

      updateLibraryItemVariations(database, itemId, variationCount, soldOutVariationCount, price,
          currency, duration, defaultVariationId, measurementUnit);
    }
  }

  /**
   * Legacy categories, written one row per category.
   */
  private void updateLibraryCategories(SQLDatabase database,
      Map<String, CatalogItemCategory> updatedCategories) {
    for (CatalogItemCategory category : updatedCategories.values()) {
      writeCategory(database, category);
    }
  }

  /**
   * Connect categories, written the same way as legacy ones.
   */
  private void updateLibraryConnectCategories(SQLDatabase database,
                                       Map<String, CatalogConnectV2Category> updatedCategories) {
    for (CatalogConnectV2Category category : updatedCategories.values()) {
      writeCategory(database, category);
    }
  }


  private void updateLibraryDiscounts(SQLDatabase database,
      Map<String, CatalogDiscount> updatedDiscounts) {
    for (CatalogDiscount discount : updatedDiscounts.values()) {
      // Comp discount is not stored in library.
      if (discount.isComp()) {
        continue;
      }
      // Writes every discount that is not a comp discount.
      writeDiscount(database, discount);
    }
  }

  private void updateLibraryItemModifierLists(SQLDatabase database,
      Map<String, CatalogItemModifierList> updatedItemModifierLists) {
    for (CatalogItemModifierList itemModifierList : updatedItemModifierLists.values()) {
      writeItemModifierList(database, itemModifierList);
    }
  }

  /**
   * Only updates each modifier list's option count; option rows themselves are not written here.
   */
  private void updateLibraryItemModifierOptions(SQLDatabase database,
      Map<String, List<CatalogItemModifierOption>> itemModifierOptions, boolean fromCache) {
    for (Map.Entry<String, List<CatalogItemModifierOption>> modifierOptionEntry :
        itemModifierOptions.entrySet()) {
      String modifierListId = modifierOptionEntry.getKey();
      List<CatalogItemModifierOption> modifierOptions = modifierOptionEntry.getValue();

      // Example: from cache, a list with 4 options in the batch gets count 4; otherwise the count
      // comes from the database referrers, whatever the batch list holds.
      int numModifiers = fromCache
          ? modifierOptions.size()
          : SqliteCatalogStore.countReferrers(
              database, CatalogRelation.REF_MODIFIER_OPTION_MODIFIER_LIST, modifierListId);

      updateLibraryModifierOptions(database, modifierListId, numModifiers);
    }
  }

  private void updateLibrarySurcharges(SQLDatabase database,
      Map<String, CatalogSurcharge> updatedSurcharges) {
    for (CatalogSurcharge surcharge : updatedSurcharges.values()) {
      writeSurcharge(database, surcharge);
    }
  }

  private void updateLibraryTicketGroups(SQLDatabase database,
      Map<String, CatalogTicketGroup> updatedTicketGroups) {
    for (CatalogTicketGroup ticketGroup : updatedTicketGroups.values()) {
      writeTicketGroup(database, ticketGroup);
    }
  }

  /**
   * Same pattern as the option counts: the batch list size is used only when fromCache is true.
   */
  private void updateLibraryTicketGroupTemplateCounts(SQLDatabase database,
      Map<String, List<CatalogTicketTemplate>> updatedTicketGroupTemplateCounts, boolean fromCache) {
    for (Map.Entry<String, List<CatalogTicketTemplate>> ticketGroupEntry : updatedTicketGroupTemplateCounts
        .entrySet()) {
      String id = ticketGroupEntry.getKey();
      List<CatalogTicketTemplate> ticketTemplates = ticketGroupEntry.getValue();

      int numTemplates = ticketTemplates.size();

      if (!fromCache) {
        // Outside the cache path the database count replaces the list size, so deletions that
        // arrive with an empty list still produce the right count.
        numTemplates = SqliteCatalogStore
            .countReferrers(database, CatalogRelation.REF_TICKET_TEMPLATE_TICKET_GROUP, id);
      }

      updateLibraryTicketGroupTemplateCount(database, id, numTemplates);
    }
  }

  /**
   * Attempts to read a CatalogItemImage from both the map and the DB.
   *
   * @return the url for the image with the given ID, or null.
   */
  private String readImageUrlFromCacheOrDb(SQLDatabase database,
      Map<String, CatalogItemImage> updatedImages, String imageId) {
    // An image in the current batch takes precedence over the stored copy; the stored one is read
    // only when the batch lacks it.
    CatalogItemImage image = updatedImages.get(imageId);
    if (image == null) {
      image = SqliteCatalogStore.readByIdOrNull(database, CatalogItemImage.class, imageId);
      if (image == null) {
        return null;
      }
    }
    return image.getUrl();
  }

  private String buildSearchWordsContent(String name, List<String> searchKeywords) {
    // When normalize returns null, the content begins with the single separating space, followed
    // by the keywords as joined by joinWordsWithLeadingWhitespace.
    String normalizedName = LanguageUtils.normalize(name);
    String searchContent = normalizedName == null ? "" : normalizedName;
    // Separate the name from the keywords with a space.
    searchContent += " ";
    searchContent += StringUtils.joinWordsWithLeadingWhitespace(searchKeywords);
    return searchContent;
  }

  private String buildSearchWordsContentForObjectWithSortName(String sortName, String name, List<String> searchKeywords) {
    // Builds sort name, two spaces, name, one space, then keywords, skipping each part whose
    // normalized form is null.
    final String normalizedSortName = LanguageUtils.normalize(sortName);
    String searchContent = "";
    if (normalizedSortName != null) {
      searchContent += normalizedSortName;
    }

    final String normalizedName = LanguageUtils.normalize(name);
    // Example: with a null sort name the content starts with the two spaces before the normalized
    // name, because the empty prefix is still joined.
    searchContent = (normalizedName == null)
            ? searchContent
            : (searchContent + "  " + normalizedName);

    searchContent += " ";
    searchContent += StringUtils.joinWordsWithLeadingWhitespace(searchKeywords);
    return searchContent;
  }

  /**
   * Reads the image ID, image URL and name of the item with the given ID, or null if it
   * isn't in the table.
   */
  private Exists checkItemExists(SQLDatabase database, String id) {
    // Reads image ID, image URL and name in that order, matching the column indexes used below.
    SQLCursor query = database.rawQuery(Query.READ_BY_ID_WITH_IMAGE.getQuery(), new String[] {id});
    try {
      // The query has LIMIT 1, so the count is 0 or 1; zero means the item has no row yet.
      if (query.getCount() == 1) {
        query.moveToFirst();

        // Image columns may be null; name is read without a null check.
        String imageId = query.isNull(0) ? null : query.getString(0);
        String imageUrl = query.isNull(1) ? null : query.getString(1);
        String name = query.getString(2);
        return new Exists(imageId, imageUrl, name);
      }
      return null;
    } finally {
      // The cursor is closed in finally so it is released even if reading a column throws.
      query.close();
    }
  }

  /** Executes a statement in a transaction. */
  private void executeSqlStatementInTransaction(SQLDatabase sqLiteDatabase,
      SQLStatementBuilder statementBuilder) {
    // If execute throws, setTransactionSuccessful is skipped, endTransaction still runs in
    // finally, and the exception propagates to the caller.
    sqLiteDatabase.beginTransaction();
    try {
      statementBuilder.execute();
      sqLiteDatabase.setTransactionSuccessful();
    } finally {
      sqLiteDatabase.endTransaction();
    }
  }

  /**
   * Each constant holds SQL built once by PhraseLite from a template with the table and column
   * names filled in; the number and order of placeholders must match the binding order in the
   * methods above.
   */
  public enum Query implements HasQuery {
    /**
     * object_id is UNIQUE, which lets INSERT OR REPLACE swap out an existing row and makes
     * INSERT_ITEM fail on a duplicate.
     */
    CREATE(PhraseLite.from("CREATE TABLE "
        + "{table} ("
        + "{object_id} TEXT UNIQUE, "
        + "{adapter_id} INTEGER PRIMARY_KEY, "
        + "{object_type} INTEGER, "
        + "{item_type} INTEGER, "
        + "{image_id} TEXT, "
        + "{image_url} TEXT, "
        + "{name} TEXT, "
        + "{variation_count} INTEGER, "
        + "{sold_out_variation_count} INTEGER, "
        + "{price_amt} INTEGER, "
        + "{price_currency} INTEGER, "
        + "{duration} INTEGER, "
        + "{percentage} TEXT, "
        + "{discount_type} INTEGER, "
        + "{abbrev} TEXT, "
        + "{color} TEXT, "
        + "{default_variation_id} TEXT, "
        + "{search_words} TEXT, "
        + "{category_id} TEXT, "
        + "{ordinal} INTEGER, "
        + "{naming_method} INTEGER, "
        + "{available_for_pickup} INTEGER, "
        + "{collation_section_index} INTEGER, "
        + "{measurement_unit_token} TEXT, "
        + "{ecom_available} INTEGER, "
        + "{merchant_catalog_object_token} TEXT, "
        + "{surcharge_type} INTEGER, "
        + "{sort_name} TEXT"
        + ")")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .put("adapter_id", COLUMN_CURSOR_ADAPTER_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("item_type", COLUMN_ITEM_TYPE)
        .put("image_id", COLUMN_IMAGE_ID)
        .put("image_url", COLUMN_IMAGE_URL)
        .put("name", COLUMN_NAME)
        .put("variation_count", COLUMN_VARIATIONS_COUNT)
        .put("sold_out_variation_count", COLUMN_SOLD_OUT_VARIATION_COUNT)
        .put("price_amt", COLUMN_PRICE_AMOUNT)
        .put("price_currency", COLUMN_PRICE_CURRENCY)
        .put("duration", COLUMN_DURATION)
        .put("percentage", COLUMN_PERCENTAGE)
        .put("discount_type", COLUMN_DISCOUNT_TYPE)
        .put("abbrev", COLUMN_ABBREVIATION)
        .put("color", COLUMN_COLOR)
        .put("default_variation_id", COLUMN_DEFAULT_VARIATION_ID)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .put("category_id", COLUMN_CATEGORY_ID)
        .put("ordinal", COLUMN_ORDINAL)
        .put("naming_method", COLUMN_NAMING_METHOD)
        .put("available_for_pickup", COLUMN_AVAILABLE_FOR_PICKUP)
        .put("collation_section_index", COLUMN_COLLATION_SECTION_INDEX)
        .put("measurement_unit_token", COLUMN_MEASUREMENT_UNIT_TOKEN)
        .put("ecom_available", COLUMN_ECOM_AVAILABLE)
        .put("merchant_catalog_object_token", COLUMN_MERCHANT_CATALOG_OBJECT_TOKEN)
        .put("surcharge_type", COLUMN_SURCHARGE_TYPE)
        .put("sort_name", COLUMN_SORT_NAME)
        .format().toString()),
    /**
     * Serves lookups filtered by collation section and ordered or matched by search words,
     * case-insensitively.
     */
    CREATE_COLLATION_SEARCH_INDEX(PhraseLite
        .from("CREATE INDEX {idx} ON {table} ({collation_section_index}, {search_words} COLLATE NOCASE ASC)")
        .put("idx", IDX_COLLATION_SEARCH)
        .put("table", NAME)
        .put("collation_section_index", COLUMN_COLLATION_SECTION_INDEX)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .format().toString()),
    CREATE_ID_INDEX(PhraseLite
        .from("CREATE INDEX idx_id ON {table} ({object_id})")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .format().toString()),
    /**
     * Supports the WHERE image_id = ? lookup that WRITE_IMAGE runs for each updated image.
     */
    CREATE_IMAGE_ID_INDEX(PhraseLite
        .from("CREATE INDEX idx_image_id ON {table} ({image_id})")
        .put("table", NAME)
        .put("image_id", COLUMN_IMAGE_ID)
        .format().toString()),
    CREATE_NAME_SEARCH_INDEX(PhraseLite
        .from("CREATE INDEX {idx} ON {table} ({search_words} COLLATE NOCASE ASC)")
        .put("idx", IDX_SEARCH_WORDS)
        .put("table", NAME)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .format().toString()),
    CREATE_TYPE_NAME_INDEX(PhraseLite
        .from("CREATE INDEX idx_object_type_name ON {table} ({object_type}, {name} COLLATE NOCASE ASC)")
        .put("table", NAME)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("name", COLUMN_NAME)
        .format().toString()),
    DELETE(PhraseLite
        .from("DELETE FROM {table} WHERE {object_id} = ?")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .format().toString()),
    /**
     * Fifteen columns and fifteen placeholders, in the same order insertOrUpdateItem binds them
     * with the object ID first.
     */
    INSERT_ITEM(PhraseLite
        .from("INSERT INTO {table} "
            + "({object_id}, {object_type}, {item_type}, {name}, {search_words}, {image_id}, "
            + "{image_url}, {abbrev}, {color}, {category_id}, {available_for_pickup}, {collation_section_index}, {ecom_available}, {merchant_catalog_object_token}, {sort_name}) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("item_type", COLUMN_ITEM_TYPE)
        .put("name", COLUMN_NAME)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .put("image_id", COLUMN_IMAGE_ID)
        .put("image_url", COLUMN_IMAGE_URL)
        .put("abbrev", COLUMN_ABBREVIATION)
        .put("color", COLUMN_COLOR)
        .put("category_id", COLUMN_CATEGORY_ID)
        .put("available_for_pickup", COLUMN_AVAILABLE_FOR_PICKUP)
        .put("collation_section_index", COLUMN_COLLATION_SECTION_INDEX)
        .put("ecom_available", COLUMN_ECOM_AVAILABLE)
        .put("merchant_catalog_object_token", COLUMN_MERCHANT_CATALOG_OBJECT_TOKEN)
        .put("sort_name", COLUMN_SORT_NAME)
        .format().toString()),
    /**
     * Column order here is what checkItemExists relies on for indexes 0, 1 and 2.
     */
    READ_BY_ID_WITH_IMAGE(PhraseLite
        .from("SELECT {image_id}, {image_url}, {name} FROM {table} WHERE {object_id} = ? LIMIT 1")
        .put("image_id", COLUMN_IMAGE_ID)
        .put("image_url", COLUMN_IMAGE_URL)
        .put("name", COLUMN_NAME)
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .format().toString()),
    /**
     * Eight placeholders; the variations count is the literal 1 in the VALUES list rather than a
     * bound value.
     */
    REPLACE_CATEGORY(PhraseLite
        .from("INSERT OR REPLACE INTO {table} ({object_id}, {object_type}, {name}, {search_words}, {variation_count}, {ordinal}, {abbreviation}, {color}, {collation_section_index}) "
            + "VALUES (?, ?, ?, ?, 1, ?, ?, ?, ?)")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("name", COLUMN_NAME)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .put("variation_count", COLUMN_VARIATIONS_COUNT)
        .put("ordinal", COLUMN_ORDINAL)
        .put("abbreviation", COLUMN_ABBREVIATION)
        .put("color", COLUMN_COLOR)
        .put("collation_section_index", COLUMN_COLLATION_SECTION_INDEX)
        .format().toString()),
    /**
     * Ten placeholders; the literal 1 sits in the variations count position, between discount type
     * and collation index.
     */
    REPLACE_DISCOUNT(PhraseLite
        .from("INSERT OR REPLACE INTO {table} ("
            + "{object_id}, {object_type}, {name},{search_words}, {color}, {price_amt}, {price_currency}, {percentage}, {discount_type}, {variation_count}, {collation_section_index}) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 1, ?)")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("name", COLUMN_NAME)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .put("color", COLUMN_COLOR)
        .put("price_amt", COLUMN_PRICE_AMOUNT)
        .put("price_currency", COLUMN_PRICE_CURRENCY)
        .put("percentage", COLUMN_PERCENTAGE)
        .put("discount_type", COLUMN_DISCOUNT_TYPE)
        .put("variation_count", COLUMN_VARIATIONS_COUNT)
        .put("collation_section_index", COLUMN_COLLATION_SECTION_INDEX)
        .format().toString()),
    REPLACE_ITEM_MODIFIER_LIST(PhraseLite
        .from("INSERT OR REPLACE INTO {table} "
            + "({object_id}, {object_type}, {name}, {search_words}, {variation_count}, {ordinal})"
            + " VALUES (?, ?, ?, ?, ?, ?)")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("name", COLUMN_NAME)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .put("variation_count", COLUMN_VARIATIONS_COUNT)
        .put("ordinal", COLUMN_ORDINAL)
        .format().toString()),
    /**
     * Ten columns and ten placeholders, bound in this order by writeSurcharge.
     */
    REPLACE_SURCHARGE(PhraseLite
        .from("INSERT OR REPLACE INTO {table} ("
            + "{object_id}, {object_type}, {name},{search_words}, {color}, {price_amt}, {price_currency}, {percentage},"
            + "{surcharge_type}, {collation_section_index})"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("name", COLUMN_NAME)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .put("color", COLUMN_COLOR)
        .put("price_amt", COLUMN_PRICE_AMOUNT)
        .put("price_currency", COLUMN_PRICE_CURRENCY)
        .put("percentage", COLUMN_PERCENTAGE)
        .put("surcharge_type", COLUMN_SURCHARGE_TYPE)
        .put("collation_section_index", COLUMN_COLLATION_SECTION_INDEX)
        .format().toString()),
    /**
     * Seven placeholders; the last one, search_words, receives the ticket group's sort text.
     */
    REPLACE_TICKET_GROUP(PhraseLite
        .from("INSERT OR REPLACE INTO {table} "
            + "({object_id}, {object_type}, {name}, {variation_count}, {ordinal}, {naming_method}, {search_words}) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?)")
        .put("table", NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("name", COLUMN_NAME)
        .put("variation_count", COLUMN_VARIATIONS_COUNT)
        .put("ordinal", COLUMN_ORDINAL)
        .put("naming_method", COLUMN_NAMING_METHOD)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .format().toString()),
    /**
     * Fourteen SET placeholders followed by the object ID in WHERE, matching the update path of
     * insertOrUpdateItem.
     */
    UPDATE_ITEM(PhraseLite
        .from("UPDATE {table} SET {object_type}=?, {item_type}=?, {name}=?, {search_words}=?, "
            + "{image_id}=?, {image_url}=?, {abbrev}=?, {color}=?, {category_id}=?, {available_for_pickup}=?, {collation_section_index}=?, {ecom_available}=?, {merchant_catalog_object_token}=?, {sort_name}=? "
            + "WHERE {object_id} = ?")
        .put("table", NAME)
        .put("object_type", COLUMN_OBJECT_TYPE)
        .put("item_type", COLUMN_ITEM_TYPE)
        .put("name", COLUMN_NAME)
        .put("search_words", COLUMN_SEARCH_WORDS)
        .put("image_id", COLUMN_IMAGE_ID)
        .put("image_url", COLUMN_IMAGE_URL)
        .put("abbrev", COLUMN_ABBREVIATION)
        .put("color", COLUMN_COLOR)
        .put("category_id", COLUMN_CATEGORY_ID)
        .put("available_for_pickup", COLUMN_AVAILABLE_FOR_PICKUP)
        .put("collation_section_index", COLUMN_COLLATION_SECTION_INDEX)
        .put("ecom_available", COLUMN_ECOM_AVAILABLE)
        .put("merchant_catalog_object_token", COLUMN_MERCHANT_CATALOG_OBJECT_TOKEN)
        .put("sort_name", COLUMN_SORT_NAME)
        .put("object_id", COLUMN_OBJECT_ID)
        .format().toString()),
    /**
     * Seven SET values and the item ID, bound in this order by the single-item
     * updateLibraryItemVariations.
     */
    UPDATE_ITEM_VARIATIONS(PhraseLite
        .from("UPDATE {library} SET {variation_count} = ?, {sold_out_variation_count} = ?, "
            + "{price_amount} = ?, {price_currency} = ?, {duration} = ?, {default_variation_id} = ?, "
            + "{measurement_unit_token} = ? WHERE {object_id} = ?")
        .put("library", NAME)
        .put("variation_count", COLUMN_VARIATIONS_COUNT)
        .put("sold_out_variation_count", COLUMN_SOLD_OUT_VARIATION_COUNT)
        .put("price_amount", COLUMN_PRICE_AMOUNT)
        .put("price_currency", COLUMN_PRICE_CURRENCY)
        .put("duration", COLUMN_DURATION)
        .put("default_variation_id", COLUMN_DEFAULT_VARIATION_ID)
        .put("measurement_unit_token", COLUMN_MEASUREMENT_UNIT_TOKEN)
        .put("object_id", COLUMN_OBJECT_ID)
        .format().toString()),
    /**
     * Shared by modifier option counts and ticket template counts, both stored in the overloaded
     * variations column.
     */
    UPDATE_VARIATION_COUNT(PhraseLite
        .from("UPDATE {library} SET {variation_count} = ? WHERE {object_id} = ?")
        .put("library", NAME)
        .put("variation_count", COLUMN_VARIATIONS_COUNT)
        .put("object_id", COLUMN_OBJECT_ID)
        .format().toString()),
    /**
     * Matches on image_id rather than object_id, so one call can update many rows.
     */
    WRITE_IMAGE(PhraseLite
        .from("UPDATE {library} SET {image_url} = ? WHERE {image_id} = ?")
        .put("library", NAME)
        .put("image_url", COLUMN_IMAGE_URL)
        .put("image_id", COLUMN_IMAGE_ID)
        .format().toString());

    private final String query;

    Query(String query) {
      this.query = query;
    }

    @Override public String getQuery() {
      return query;
    }
  }
}
