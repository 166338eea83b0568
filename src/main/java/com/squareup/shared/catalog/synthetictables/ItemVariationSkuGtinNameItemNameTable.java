/*
 * Keeps one row per item variation, holding its item ID and a search string built from the
 * variation's keywords, its item's keywords, and word terms taken from its SKU and GTIN. create()
 * builds the table and its two indexes. applyUpdates() rewrites rows in two passes: first every
 * variation that refers to an updated item, then each updated variation, which is written with its
 * item as read back from the store. Both passes end in upsert(), which writes nothing when the
 * item is null. applyDeletes() removes rows by variation ID.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.shared.catalog.DeletedCatalogObjects;
import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.SqliteCatalogStore;
import com.squareup.shared.catalog.UpdatedCatalogObjects;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogRelation;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stores, for each item variation, search words built from the variation's and item's keywords
 * and the variation's SKU and GTIN.
 */
public class ItemVariationSkuGtinNameItemNameTable implements SyntheticTable {
  /**
   * Also used to build both index names, so renaming the table renames its indexes.
   */
  static final String NAME = "word_predicate_variation_search";
  static final String COLUMN_ITEM_ID = "item_id";
  static final String COLUMN_VARIATION_ID = "variation_id";
  static final String COLUMN_VARIATION_SEARCH_WORDS = "variation_search_words";

  private static final long VERSION = 2;

  /** Queries used to manage records in this table. */
  public enum Query implements HasQuery {
    /**
     * Making variation_id the primary key limits the table to one row per variation, which lets
     * UPSERT_VARIATION replace an existing row instead of adding a duplicate.
     */
    CREATE(PhraseLite.from("CREATE TABLE {table} ("
        + "{item_id} TEXT, "
        + "{variation_id} TEXT PRIMARY KEY, "
        + "{search_words} TEXT"
        + ")")
        .put("table", NAME)
        .put("item_id", COLUMN_ITEM_ID)
        .put("variation_id", COLUMN_VARIATION_ID)
        .put("search_words", COLUMN_VARIATION_SEARCH_WORDS)
        .format()
        .toString()),

    CREATE_ITEM_ID_INDEX(PhraseLite.from("CREATE INDEX {idx} ON {table} ({item_id})")
        .put("idx", "idx_" + NAME + "_id")
        .put("table", NAME)
        .put("item_id", COLUMN_ITEM_ID)
        .format()
        .toString()),

    /**
     * The NOCASE collation on this index lets SQLite use it for case-insensitive comparisons
     * against the search words.
     */
    CREATE_VARIATION_NAME_INDEX(PhraseLite.from(
        "CREATE INDEX {idx} ON {table} ({search_words} COLLATE NOCASE)")
        .put("idx", "idx_" + NAME + "_name")
        .put("table", NAME)
        .put("search_words", COLUMN_VARIATION_SEARCH_WORDS)
        .format()
        .toString()),

    /**
     * INSERT OR REPLACE first drops any row with the same variation_id, so each write fully
     * overwrites that variation's earlier search words.
     */
    UPSERT_VARIATION(PhraseLite.from("INSERT OR REPLACE INTO {table} ("
        + "{item_id}, "
        + "{variation_id}, "
        + "{search_words}"
        + ") VALUES (?, ?, ?)")
        .put("table", NAME)
        .put("item_id", COLUMN_ITEM_ID)
        .put("variation_id", COLUMN_VARIATION_ID)
        .put("search_words", COLUMN_VARIATION_SEARCH_WORDS)
        .format()
        .toString()),

    DELETE_BY_VARIATION_ID(PhraseLite.from("DELETE FROM {table} "
        + "WHERE {variation_id} = ?")
        .put("table", NAME)
        .put("variation_id", COLUMN_VARIATION_ID)
        .format()
        .toString()),
    ;

    private final String query;

    Query(String query) {
      this.query = query;
    }

    @Override public String getQuery() {
      return query;
    }
  }

  /**
   * The table has to exist before its indexes can be created, so this order is required.
   */
  @Override public void create(SQLDatabase database) {
    database.execSQL(Query.CREATE.getQuery());
    database.execSQL(Query.CREATE_ITEM_ID_INDEX.getQuery());
    database.execSQL(Query.CREATE_VARIATION_NAME_INDEX.getQuery());
  }

  /**
   * A variation reached through both passes is upserted twice, and the row from the later
   * variation pass is the one that remains.
   */
  @Override
  public void applyUpdates(SQLDatabase db, UpdatedCatalogObjects updatedObjects,
      boolean afterPull, boolean afterPullFailedPreviously) {

    // When an item is updated, the rows of all its variations are rewritten.
    processUpdatedItems(db, updatedObjects.updatedItemsById.values());

    // Updated variations are rewritten together with their item's keywords.
    for (Map.Entry<String, List<CatalogItemVariation>> entry
        : updatedObjects.updatedVariationsByItemId.entrySet()) {
      // If the item cannot be read, this returns null and upsert() skips every variation in the
      // group, so those variations get no new row.
      CatalogItem item = SqliteCatalogStore.readByIdOrNull(db, CatalogItem.class, entry.getKey());
      processUpdatedVariations(db, item, entry.getValue());
    }
  }

  private void processUpdatedItems(SQLDatabase db, Collection<CatalogItem> updatedItems) {
    for (CatalogItem updatedItem : updatedItems) {
      // Find the variations that refer to this item.
      List<CatalogItemVariation> variations =
          SqliteCatalogStore.findReferrers(db, CatalogRelation.REF_VARIATION_ITEM,
              Collections.singletonList(updatedItem.getId()));

      processUpdatedVariations(db, updatedItem, variations);
    }
  }

  private void processUpdatedVariations(SQLDatabase db, CatalogItem item, Collection<CatalogItemVariation> variations) {
    for (CatalogItemVariation variation : variations) {
      upsert(db, item, variation);
    }
  }

  /**
   * A null item leaves any existing row for this variation untouched instead of writing a row
   * without item keywords.
   */
  private void upsert(SQLDatabase db, CatalogItem item, CatalogItemVariation variation) {
    if (item == null) {
      return;
    }

    List<String> skuTerms = StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(variation.getSku());
    List<String> gtinTerms = StringUtils.normalizedKeywordsForWordPrefixSearchWithSpecialCharactersIgnored(variation.getGtin());

    // The four word groups are appended in a fixed order: variation keywords, item keywords, SKU
    // terms, then GTIN terms.
    String searchWords = StringUtils.joinWordsWithLeadingWhitespace(variation.searchKeywords())
        + StringUtils.joinWordsWithLeadingWhitespace(item.searchKeywords())
        + StringUtils.joinWordsWithLeadingWhitespace(skuTerms)
        + StringUtils.joinWordsWithLeadingWhitespace(gtinTerms);

    // Values are bound in column order (item_id, variation_id, search_words), and the item ID
    // comes from the variation itself, not from the item argument.
    SQLStatementBuilder.forStatement(db, Query.UPSERT_VARIATION.getQuery())
        .bindString(variation.getItemId())
        .bindString(variation.getId())
        .bindString(searchWords)
        .execute();
  }

  @Override
  public void applyDeletes(SQLDatabase db, DeletedCatalogObjects deletedObjects) {
    // Only the map's keys are used here, each as a variation ID; the item IDs in the values are
    // ignored.
    if (!deletedObjects.deletedVariationItemIds.isEmpty()) {
      for (String id : deletedObjects.deletedVariationItemIds.keySet()) {
        deleteByVariationId(db, id);
      }
    }
  }

  /**
   * Because variation_id is the primary key, this removes at most one row, and an unknown ID
   * removes nothing.
   */
  private void deleteByVariationId(SQLDatabase db, String variationId) {
    SQLStatementBuilder.forStatement(db, Query.DELETE_BY_VARIATION_ID.getQuery())
        .bindString(variationId)
        .execute();
  }

  @Override public String tableName() {
    return NAME;
  }

  @Override public long tableVersion() {
    return VERSION;
  }
}
