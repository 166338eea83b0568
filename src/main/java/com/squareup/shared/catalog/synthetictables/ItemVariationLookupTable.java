/*
 * Maintains a SQLite table with one row per item variation, keyed by variation id, holding its
 * SKU, GTIN, parent item id, name, price, ordinal and stock-by-variation id. The Query enum builds
 * every SQL string once by filling column placeholders through PhraseLite. create makes the table
 * and its four indexes; applyUpdates upserts each changed variation; applyDeletes removes rows by
 * whole item or by single variation. create has to run before the update and delete paths, since
 * their statements assume the table exists.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.DeletedCatalogObjects;
import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.UpdatedCatalogObjects;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.SQLDatabase;
import com.squareup.shared.sql.SQLStatementBuilder;

import java.util.List;
import java.util.Map;

/**
 * Item/variation synthetic table that maps each variation to its SKU, GTIN, item, name, price,
 * ordinal and stock-by-variation id.
 */
public class ItemVariationLookupTable implements SyntheticTable {

  /**
   * Each constant holds finished SQL, formatted once when the enum is initialized, with the
   * placeholders filled from the column-name constants declared below.
   */
  public enum Query implements HasQuery {
    /**
     * variation_id is the primary key, so each variation has at most one row; the price amount and
     * currency are both stored as integers, the currency as its enum number.
     */
    CREATE(
        PhraseLite.from(
            "CREATE TABLE {table} ("
                + "{sku} TEXT, "
                + "{gtin} TEXT, "
                + "{item_id} TEXT, "
                + "{variation_id} TEXT PRIMARY KEY, "
                + "{variation_name} TEXT, "
                + "{variation_price_amt} INTEGER, "
                + "{variation_price_currency} INTEGER, "
                + "{variation_ordinal} INTEGER, "
                + "{stock_by_variation_id} TEXT)"
        )
            .put("table", NAME)
            .put("sku", COLUMN_SKU)
            .put("gtin", COLUMN_GTIN)
            .put("item_id", COLUMN_ITEM_ID)
            .put("variation_id", COLUMN_VARIATION_ID)
            .put("variation_name", COLUMN_VARIATION_NAME)
            .put("variation_price_amt", COLUMN_VARIATION_PRICE_AMOUNT)
            .put("variation_price_currency", COLUMN_VARIATION_PRICE_CURRENCY)
            .put("variation_ordinal", COLUMN_VARIATION_ORDINAL)
            .put("stock_by_variation_id", COLUMN_STOCK_BY_VARIATION_ID)
            .format().toString()
    ),
    CREATE_ITEM_ID_INDEX(
        PhraseLite.from(
            "CREATE INDEX {idx} ON {table} ({item_id})"
        )
            .put("idx", "idx_item_id")
            .put("table", NAME)
            .put("item_id", COLUMN_ITEM_ID)
            .format()
            .toString()
    ),

    /**
     * The NOCASE collation on this index serves SKU comparisons that ignore case.
     */
    CREATE_SKU_INDEX(
        PhraseLite.from(
            "CREATE INDEX {idx} ON {table} ({sku} COLLATE NOCASE)"
        )
            .put("idx", "idx_sku")
            .put("table", NAME)
            .put("sku", COLUMN_SKU)
            .format()
            .toString()
    ),

    CREATE_GTIN_INDEX(
        PhraseLite.from(
            "CREATE INDEX {idx} ON {table} ({gtin})"
        )
            .put("idx", "idx_gtin")
            .put("table", NAME)
            .put("gtin", COLUMN_GTIN)
            .format()
            .toString()
    ),

    CREATE_STOCK_BY_VARIATION_ID_INDEX(
        PhraseLite.from("CREATE INDEX {idx} ON {table} ({stock_by_variation_id})")
            .put("idx", "idx_stock_by_variation_id")
            .put("table", NAME)
            .put("stock_by_variation_id", COLUMN_STOCK_BY_VARIATION_ID)
            .format().toString()
    ),

    /**
     * INSERT OR REPLACE drops any existing row with the same variation_id before inserting, so an
     * update overwrites every column; the nine ? placeholders are bound by position in upsert, in
     * this column order.
     */
    UPSERT_VARIATION(
        PhraseLite.from(
            "INSERT OR REPLACE INTO {table} "
                + "({sku}, {gtin}, {item_id}, {variation_id}, {variation_name}, {price_amt}, {price_currency}, "
                + "{variation_ordinal}, {stock_by_variation_id}) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"
        )
            .put("table", NAME)
            .put("sku", COLUMN_SKU)
            .put("gtin", COLUMN_GTIN)
            .put("item_id", COLUMN_ITEM_ID)
            .put("variation_id", COLUMN_VARIATION_ID)
            .put("variation_name", COLUMN_VARIATION_NAME)
            .put("price_amt", COLUMN_VARIATION_PRICE_AMOUNT)
            .put("price_currency", COLUMN_VARIATION_PRICE_CURRENCY)
            .put("variation_ordinal", COLUMN_VARIATION_ORDINAL)
            .put("stock_by_variation_id", COLUMN_STOCK_BY_VARIATION_ID)
            .format()
            .toString()
    ),

    /**
     * Removes every variation row of one item in a single statement.
     */
    DELETE_BY_ITEM_ID(
        PhraseLite.from(
            "DELETE FROM {table} WHERE {item_id} = ?"
        )
            .put("table", NAME)
            .put("item_id", COLUMN_ITEM_ID)
            .format()
            .toString()
    ),

    DELETE_BY_VARIATION_ID(
        PhraseLite.from(
            "DELETE FROM {table} WHERE {variation_id} = ?"
        )
            .put("table", NAME)
            .put("variation_id", COLUMN_VARIATION_ID)
            .format()
            .toString()
    ),

    /**
     * Returns at most one SKU, from the row for the given variation id.
     */
    LOOKUP_SKU_FOR_VARIATION_ID(
        PhraseLite.from("SELECT {sku} FROM {table} WHERE {variation_id} = ? LIMIT 1")
            .put("table", NAME)
            .put("sku", COLUMN_SKU)
            .put("variation_id", COLUMN_VARIATION_ID)
            .format()
            .toString()
    );

    private final String query;

    Query(String query) {
      this.query = query;
    }

    @Override
    public String getQuery() {
      return query;
    }
  }

  static final String NAME = "variation_lookup";
  static final String COLUMN_SKU = "sku";
  static final String COLUMN_GTIN = "gtin";
  static final String COLUMN_ITEM_ID = "item_id";
  static final String COLUMN_VARIATION_ID = "variation_id";
  static final String COLUMN_VARIATION_NAME = "variation_name";
  static final String COLUMN_VARIATION_PRICE_AMOUNT = "variation_price_amount";
  static final String COLUMN_VARIATION_PRICE_CURRENCY = "variation_price_currency";
  static final String COLUMN_VARIATION_ORDINAL = "variation_ordinal";
  static final String COLUMN_STOCK_BY_VARIATION_ID = "stock_by_variation_id";

  private static final long VERSION = 7L;

  @Override
  public void create(SQLDatabase database) {
    // The table has to exist before its indexes, which are built on its columns.
    database.execSQL(Query.CREATE.getQuery());
    database.execSQL(Query.CREATE_ITEM_ID_INDEX.getQuery());
    database.execSQL(Query.CREATE_SKU_INDEX.getQuery());
    database.execSQL(Query.CREATE_GTIN_INDEX.getQuery());
    database.execSQL(Query.CREATE_STOCK_BY_VARIATION_ID_INDEX.getQuery());
  }

  /**
   * Update operation on this synthetic table keeps the table up to date what the latest catalog data
   * is.
   */
  @Override
  public void applyUpdates(SQLDatabase database, UpdatedCatalogObjects updates,
      boolean initialSync, boolean syncing) {
    // Nothing is written when no variation changed, even if other catalog objects did; initialSync
    // and syncing are not consulted here.
    if (updates.updatedVariationsByItemId.isEmpty()) {
      return;
    }
    updateItemVariationLookup(database, updates.updatedVariationsByItemId);
  }

  @Override
  public void applyDeletes(SQLDatabase database, DeletedCatalogObjects deletes) {
    // Item deletes run first and clear every row belonging to those items.
    if (!deletes.deletedItemIds.isEmpty()) {
      for (String deletedItemId : deletes.deletedItemIds) {
        deleteByItemId(database, deletedItemId);
      }
    }
    if (!deletes.deletedVariationItemIds.isEmpty()) {
      for (String variationId : deletes.deletedVariationItemIds.keySet()) {
        String itemId = deletes.deletedVariationItemIds.get(variationId);
        // Variations whose parent item was deleted in the same batch are skipped, because the
        // item-wide delete already removed their rows; if item I1 and its variation V1 are both
        // deleted, only the DELETE by I1 runs.
        if (!deletes.deletedItemIds.contains(itemId)) {
          deleteByVariationId(database, variationId);
        }
      }
    }
  }

  private void updateItemVariationLookup(
      SQLDatabase database, Map<String, List<CatalogItemVariation>> updatedVariationsByItemId) {
    // The map's keys are ignored; each variation supplies its own item id for its row.
    for (List<CatalogItemVariation> variationList : updatedVariationsByItemId.values()) {
      for (CatalogItemVariation variation : variationList) {
        upsert(database, variation);
      }
    }
  }

  private void upsert(SQLDatabase database, CatalogItemVariation variation) {
    // A variation with no price stores NULL in both price columns.
    Money price = variation.getPrice();
    // When the stock-by-variation id is blank, the variation's own id is stored instead; a
    // variation V1 with no stock id gets V1 in that column.
    String stockByVariationId = variation.getStockByVariationId();
    // The binds follow the column order of UPSERT_VARIATION exactly; reordering either side would
    // shift values into the wrong columns.
    SQLStatementBuilder.forStatement(database, Query.UPSERT_VARIATION.getQuery())
        .bindString(variation.getSku())
        .bindString(variation.getGtin())
        .bindString(variation.getItemId())
        .bindString(variation.getId())
        .bindString(variation.getName())
        .bindLong(price == null ? null : price.amount)
        .bindInt(price == null ? null : price.currency_code.getValue())
        .bindInt(variation.getOrdinal())
        .bindString(StringUtils.isBlank(stockByVariationId) ? variation.getId() : stockByVariationId)
        .execute();
  }

  /**
   * Deletes by item id, the column covered by idx_item_id.
   */
  private void deleteByItemId(SQLDatabase database, String itemId) {
    SQLStatementBuilder.forStatement(database, Query.DELETE_BY_ITEM_ID.getQuery())
        .bindString(itemId)
        .execute();
  }

  /**
   * Deletes at most one row, since variation_id is the primary key.
   */
  private void deleteByVariationId(SQLDatabase database, String variationId) {
    SQLStatementBuilder.forStatement(database, Query.DELETE_BY_VARIATION_ID.getQuery())
        .bindString(variationId)
        .execute();
  }

  @Override
  public String tableName() {
    return NAME;
  }

  @Override
  public long tableVersion() {
    return VERSION;
  }
}
