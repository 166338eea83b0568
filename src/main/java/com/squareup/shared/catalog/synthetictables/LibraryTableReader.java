/*
 * Builds and runs read-only SQL queries against the library synthetic table and the lookup tables
 * it joins. Rows come back wrapped in LibraryCursor objects, or, for the counting queries, as maps
 * from a category id or collation section index to a row count. Each SQL string is held by the
 * Query enum and assembled once from named placeholders. At call time the reader substitutes the
 * runtime parts: groups of bind markers for item, object or surcharge types (the surcharge group
 * is filled by a Queries helper), and LIKE fragments built from the search text. Bind arguments
 * must follow the order their markers take in the final SQL, which mergeParams and each method's
 * argument list arrange. onRegistered must supply a DatabaseHelper before any read; cursors
 * returned to callers stay open for them to close, while the counting methods close their own.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.api.items.Item.Type;
import com.squareup.api.items.Surcharge;
import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.utils.LanguageUtils;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads data from the LibraryTable.
 */
public class LibraryTableReader implements SyntheticTableReader {
  /**
   * Names a computed column of READ_ALL_ECOM_ITEMS. The same string is put into that SQL and is
   * package-visible so code reading those rows can refer to the column by the same name. The value
   * is true when the item's count of non-null variation prices differs from its variations column,
   * because COUNT skips NULL prices. Example: 3 variations with only 2 priced gives 2 != 3, so the
   * column is 1.
   */
  static final String ALIAS_COLUMN_HAS_VARIATION_WITH_VARIABLE_PRICING =
      "has_variation_with_variable_pricing";
  /**
   * Largest variation_price_amount over the item's joined variation_lookup rows; rows where it is
   * null are dropped by the HAVING clause.
   */
  static final String ALIAS_COLUMN_MAX_PRICE_AMOUNT = "max_price_amount";
  /**
   * Currency taken as MAX over the joined variation currencies, so it is a single value even if
   * the rows differ; items where it is null are dropped by the HAVING clause.
   */
  static final String ALIAS_COLUMN_MIN_MAX_PRICE_CURRENCY = "min_max_price_currency";
  /**
   * Smallest variation_price_amount over the item's joined variation rows. It is null when no
   * variation has a price, and such items are dropped by the HAVING clause.
   */
  static final String ALIAS_COLUMN_MIN_PRICE_AMOUNT = "min_price_amount";

  // Columns shared by every library query.
  private static final String READ_ALL_SUBJECT_SELECT_STATEMENT = PhraseLite.from("SELECT "
        + "{adapter_id}, {id}, {object_type}, {item_type}, {name}, {image_id}, {image_url}, "
        + "{variation_count}, {sold_out_variation_count}, {price_amt}, {price_cur}, {duration}, "
        + "{percentage}, {discount_type}, {abbrev}, {color}, {default_variation}, {search_words}, "
        + "{category_id}, {ordinal}, {naming_method}, {surcharge_type}, {sort_name} ")
      .put("adapter_id", "_id")
      .put("id", "object_id")
      .put("object_type", "object_type")
      .put("item_type", "item_type")
      .put("name", "name")
      .put("image_id", "image_id")
      .put("image_url", "image_url")
      .put("variation_count", "variations")
      .put("sold_out_variation_count", "sold_out_variation_count")
      .put("price_amt", "price_amount")
      .put("price_cur", "price_currency")
      .put("duration", "duration")
      .put("percentage", "percentage")
      .put("discount_type", "discount_type")
      .put("abbrev", "abbreviation")
      .put("color", "color")
      .put("default_variation", "default_variation")
      .put("search_words", "search_words")
      .put("category_id", "category_id")
      .put("ordinal", "ordinal")
      .put("naming_method", "naming_method")
      .put("surcharge_type", "surcharge_type")
      .put("sort_name", "sort_name")
      .format()
      .toString();

  /**
   * Plain select of the shared columns from the library table, with no join. The category,
   * discount, modifier list, surcharge and ticket group queries use it, and none of them selects a
   * measurement unit blob. The text ends with a space so a WHERE clause can be appended directly.
   */
  private static final String READ_ALL_SUBJECT = PhraseLite.from(READ_ALL_SUBJECT_SELECT_STATEMENT
        + "FROM {table} ")
      .put("table", "library")
      .format()
      .toString();

  // Same columns plus the measurement unit blob joined from the connect objects table.
  private static final String READ_ALL_SUBJECT_INCLUDE_UNIT =
      PhraseLite.from(READ_ALL_SUBJECT_SELECT_STATEMENT
          + ", {measurement_unit_blob} "
          + "FROM {table} "
          + "LEFT OUTER JOIN {connect_objects_table} "
          + "ON {table}.{measurement_unit_token} = {connect_objects_table}.{measurement_unit_id} ")
      .put("table", "library")
      .put("measurement_unit_blob", "connectv2_object_blob")
      .put("connect_objects_table", "connectv2_objects")
      .put("measurement_unit_token", "measurement_unit_token")
      .put("measurement_unit_id", "connectv2_object_id")
      .format()
      .toString();

  /**
   * Synthetic tables this reader depends on, fixed at construction and returned by sourceTables().
   * The optional variation search table appears here only when it was passed in, and
   * checkItemVariationSkuGtinNameItemNameTable looks for it in this list.
   */
  private final List<SyntheticTable> sourceTables;
  /**
   * Set by onRegistered and null until then, so any read made before registration fails with a
   * NullPointerException at helper.getReadableDatabase().
   */
  private DatabaseHelper helper;

  /**
   * The item variation lookup table and the library table are always listed. The third table is
   * optional: when it is null, the two searches that check for it throw as soon as they are asked
   * to match variation names.
   */
  public LibraryTableReader(ItemVariationLookupTable ivlt,
      LibraryTable libT,
      ItemVariationSkuGtinNameItemNameTable skuGtinNameItemNameTable) {
    if (skuGtinNameItemNameTable != null) {
      // The cast fixes the element type, so Arrays.asList yields a List<SyntheticTable> rather
      // than a list typed by the first argument. The list is fixed-size, so it cannot be added to
      // later.
      this.sourceTables =
          Arrays.asList((SyntheticTable) ivlt, libT, skuGtinNameItemNameTable);
    } else {
      this.sourceTables = Arrays.asList((SyntheticTable) ivlt, libT);
    }
  }

  /**
   * Stores the helper that every query method later uses to open a readable database; it must be
   * called before any read.
   */
  @Override public void onRegistered(DatabaseHelper helper) {
    this.helper = helper;
  }

  /**
   * Returns the list built in the constructor itself, not a copy, so callers see the same
   * fixed-size list.
   */
  @Override public List<SyntheticTable> sourceTables() {
    return sourceTables;
  }

  /**
   * Reads all items, discounts and categories ordered first by object type, then by a
   * case-insensitive order of their search words.
   */
  public LibraryCursor readAllCategoryDiscountItemOrderByType(List<Type> itemTypes) {
    // Uses the joined query, so item rows carry their measurement unit blob. Rows are ordered by
    // the stored object_type value. The relative order of discounts, items and categories is
    // therefore the sort order of the strings from LibraryCursor.objectTypeToOrderedLibraryType.
    SQLDatabase database = helper.getReadableDatabase();
    // Queries.rawQueryWithItemTypes fills the item-type group from itemTypes. That filter limits
    // only the item rows; discounts and categories with search words pass regardless.
    SQLCursor cursor = Queries.rawQueryWithItemTypes(database,
        Query.READ_ALL_CATEGORY_DISCOUNT_ITEM_ORDER_BY_TYPE.getQuery(), itemTypes);
    // Every non-search read passes an empty search name to LibraryCursor; the search methods pass
    // the caller's raw text instead.
    return new LibraryCursor(cursor, "");
  }

  /**
   * Runs the combined category, discount and item query only to learn whether it has any rows. It
   * then returns the non-empty categories, or, when there are no rows at all, a cursor over that
   * empty result. Example: a library with 2 discounts and no items gives count 2, so it is not
   * empty, and the returned cursor holds only categories that own a named item of the given types,
   * here none.
   */
  public CategoriesAndEmpty readAllUsedCategoriesAndEmpty(List<Type> itemTypes) {
    LibraryCursor libraryCursor = null;
    boolean empty = false;
    try {
      libraryCursor = readAllCategoryDiscountItemOrderByType(itemTypes);
      // empty is set before the branch and read again in finally, so it decides both which cursor
      // is returned and whether the first one is closed.
      empty = libraryCursor.getCount() == 0;
      // When empty, the first cursor is wrapped rather than closed, so ownership passes to the
      // returned object and the caller must close it. Otherwise a second query runs, and its
      // cursor is the one returned.
      LibraryCursor usedCategories = empty ? new LibraryCursor(libraryCursor, "")
          : readAllNonEmptyCategories(itemTypes);
      return new CategoriesAndEmpty(usedCategories, empty);
    } finally {
      // Closing is skipped in the empty case because the returned CategoriesAndEmpty still holds a
      // cursor built on libraryCursor. If the first query throws, libraryCursor stays null and
      // nothing is closed.
      if (libraryCursor != null && !empty) {
        libraryCursor.close();
      }
    }
  }

  /**
   * Dispatches to one of the per-type reads. itemTypes affects only the ITEM case, and surcharges
   * are read with the default CUSTOM and AUTO_GRATUITY types. Other object types throw
   * IllegalArgumentException; TICKET_GROUP, for instance, is read only through
   * readAllTicketGroups.
   */
  public LibraryCursor readAllObjectsOfTypeFromLibraryTable(CatalogModelObjectType objectType,
      List<Item.Type> itemTypes) {
    switch (objectType) {
      case ITEM:
        return readItemsWithTypes(itemTypes);
      case DISCOUNT:
        return readAllDiscounts();
      case CATEGORY:
        return readAllCategories();
      case ITEM_MODIFIER_LIST:
        return readAllModifierLists();
      case SURCHARGE:
        return readAllSurcharges(null /* surchargeTypes */);
      default:
        throw new IllegalArgumentException(
            "Object type " + objectType.toString() + " is not supported");
    }
  }

  /**
   * Reads REGULAR items whose ecom_available flag equals the argument and whose search words match
   * every word of searchName. The SQL also keeps only items that have a merchant catalog object
   * token, a name of at most 255 characters, at most 120 variations, no two variations sharing a
   * name, and at least one priced variation. For each item it returns the min and max variation
   * prices under the ALIAS_COLUMN names.
   */
  public LibraryCursor readEcomItems(boolean ecomAvailable, String searchName) {
    // The search text is normalized before it is split into words. An empty or blank name yields
    // the single empty prefix, so only the ecom filters apply.
    WordPrefixPredicate wordPredicate =
        wordPrefixPredicateForSearchName(LanguageUtils.normalize(searchName));

    // READ_ALL_ECOM_ITEMS embeds the WORD_PREFIXES marker as its search predicate, and this
    // replace puts the generated LIKE clauses in its place.
    String query =
        Query.READ_ALL_ECOM_ITEMS.getQuery().replace(WORD_PREFIXES, wordPredicate.query);
    // The ecom_available marker comes before the search predicate in the SQL, so the flag goes
    // first as "1" or "0", followed by the word patterns. Example: true with a normalized name of
    // red cup gives ["1", "% red%", "% cup%"].
    String[] parameters = mergeParams(new String[] { Integer.toString(ecomAvailable ? 1 : 0) },
        wordPredicate.params.toArray(new String[0]));

    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = database.rawQuery(query, parameters);
    // The cursor gets the original searchName; only the query used the normalized form.
    return new LibraryCursor(cursor, searchName);
  }

  /**
   * Categories need no item-type filter, so the SQL runs without bind arguments and without the
   * measurement unit join.
   */
  public LibraryCursor readAllCategories() {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = database.rawQuery(Query.READ_ALL_CATEGORIES.getQuery(), null);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Joins categories to items that have a name and an allowed item type, then groups by category
   * id so a category with many matching items appears once. Categories with no such item are
   * absent from the result.
   */
  public LibraryCursor readAllNonEmptyCategories(List<Type> itemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = Queries.rawQueryWithItemTypes(database,
        Query.READ_ALL_NONEMPTY_CATEGORIES.getQuery(), itemTypes);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Discounts without search words are left out by the SQL; no bind arguments are needed.
   */
  public LibraryCursor readAllDiscounts() {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = database.rawQuery(Query.READ_ALL_DISCOUNTS.getQuery(), null);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Same as readItemsWithTypes with one type, so the item-type group gets a single marker.
   */
  public LibraryCursor readAllServices() {
    return readItemsWithTypes(Collections.singletonList(Item.Type.APPOINTMENTS_SERVICE));
  }

  /**
   * Gift cards are read through the same item-type query as every other item type.
   */
  public LibraryCursor readAllGiftCards() {
    return readItemsWithTypes(Collections.singletonList(Item.Type.GIFT_CARD));
  }

  /**
   * There is no item-type filter here: every item row with available_for_pickup = 1 and non-null
   * search words is returned, whatever its item type.
   */
  public LibraryCursor readAllItemsAvailableForPickup() {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = database.rawQuery(Query.READ_ALL_ITEMS_AVAILABLE_FOR_PICKUP.getQuery(), null);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Modifier lists are selected by non-null name rather than by search words, and ordered by their
   * ordinal first.
   */
  public LibraryCursor readAllModifierLists() {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = database.rawQuery(Query.READ_ALL_MODIFIER_LISTS.getQuery(), null);
    return new LibraryCursor(cursor, "");
  }

  /**
   * A null list means the default pair, CUSTOM and AUTO_GRATUITY. Any other list, including an
   * empty one, is passed to Queries.rawQueryWithSurchargeTypes as given.
   */
  public LibraryCursor readAllSurcharges(List<Surcharge.Type> surchargeTypes) {
    if (surchargeTypes == null) {
      surchargeTypes = Arrays.asList(Surcharge.Type.CUSTOM, Surcharge.Type.AUTO_GRATUITY);
    }

    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = Queries.rawQueryWithSurchargeTypes(database,
        Query.READ_ALL_SURCHARGES_WITH_TYPES.getQuery(), surchargeTypes);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Ticket groups are ordered by search words only, without the collation section index the other
   * reads sort by first.
   */
  public LibraryCursor readAllTicketGroups() {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = database.rawQuery(Query.READ_ALL_TICKET_GROUPS.getQuery(), null);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Shared by services, gift cards and the ITEM dispatch. Rows need non-null search words and come
   * with the measurement unit join, ordered by collation section and then by search words.
   */
  public LibraryCursor readItemsWithTypes(List<Item.Type> itemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = Queries.rawQueryWithItemTypes(database,
        Query.READ_ALL_ITEMS_WITH_TYPES.getQuery(), itemTypes);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Returns rows of any listed non-item object type, plus item rows whose item type is listed.
   * Items are matched only through their item type, so asking for ITEM with no item types is
   * rejected before any SQL is built.
   */
  public LibraryCursor readObjectsWithTypes(Set<CatalogModelObjectType> objectTypes, Set<Type> itemTypes) {
    if (objectTypes.contains(CatalogModelObjectType.ITEM) &&
        (itemTypes == null || itemTypes.isEmpty())) {
      throw new IllegalArgumentException("No item types provided for ITEM query.");
    }

    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = rawQueryWithObjectTypesAndItemTypes(database,
        Query.READ_OBJECTS_WITH_TYPES.getQuery(), objectTypes, itemTypes);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Counts named items of the allowed types per category id in one grouped query. The
   * LinkedHashMap keeps the cursor's row order, and GROUP BY makes each category id occur once, so
   * no count is overwritten. The cursor is closed even if reading fails.
   */
  public Map<String, Integer> countCatalogItemsForAllNonEmptyCategory(List<Type> itemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    Map<String, Integer> categoryIdCount = new LinkedHashMap<>();
    SQLCursor cursor = null;
    try {
      cursor = Queries.rawQueryWithItemTypes(
          database, Query.COUNT_ITEMS_FOR_ALL_NON_EMPTY_CATEGORIES.getQuery(), itemTypes);
      while (cursor.moveToNext()) {
        // Column 0 is category_id and column 1 is count(*), the order of the query's SELECT list.
        categoryIdCount.put(cursor.getString(0), cursor.getInt(1));
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return categoryIdCount;
  }

  /**
   * Apart from the item-type group, the SQL has one bind marker, for the category id, supplied
   * here as the extra argument. The caller owns the returned cursor.
   */
  public LibraryCursor findCatalogItemsForCategoryId(String categoryId, List<Type> itemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    SQLCursor cursor = Queries.rawQueryWithItemTypes(database, Query.FIND_ITEMS_FOR_CATEGORY.getQuery(),
        itemTypes, categoryId);
    return new LibraryCursor(cursor, "");
  }

  /**
   * Counts rows per collation section index for the given object types plus item rows of the
   * allowed item types, using the same marker substitution as readObjectsWithTypes. Rows arrive in
   * ascending section index, and the LinkedHashMap keeps that order. Example: {0=4, 2=7} when
   * sections 0 and 2 hold 4 and 7 rows.
   */
  public Map<Integer, Integer> countCatalogObjectsForCollationSectionIndex(Set<CatalogModelObjectType> objectTypes,
      Set<Type> itemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    Map<Integer, Integer> sectionIndexCount = new LinkedHashMap<>();
    LibraryCursor cursor = null;
    try {
      // The raw cursor is wrapped in LibraryCursor here to read the two columns and to be closed
      // in finally.
      cursor = new LibraryCursor(
          rawQueryWithObjectTypesAndItemTypes(database,
              Query.COUNT_OBJECTS_FOR_COLLATION_SECTION_INDEX.getQuery(),
              objectTypes,
              itemTypes), "");
      while (cursor.moveToNext()) {
        final int sectionIndex = cursor.getInt(0);
        final int count = cursor.getInt(1);
        sectionIndexCount.put(sectionIndex, count);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return sectionIndexCount;
  }

  /**
   * Same per-section counting, limited to items of one category that have search words and an
   * allowed item type. Section indexes come back in ascending order.
   */
  public Map<Integer, Integer> countCatalogItemsForCollationSectionIndexForCategoryId(
      String categoryId,
      List<Type> itemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    Map<Integer, Integer> sectionIndexCount = new LinkedHashMap<>();
    SQLCursor cursor = null;
    try {
      // The category id fills the single bind marker outside the item-type group.
      cursor = Queries.rawQueryWithItemTypes(
          database,
          Query.COUNT_ITEMS_IN_CATEGORY_FOR_COLLATION_SECTION_INDEX.getQuery(),
          itemTypes,
          categoryId);
      while (cursor.moveToNext()) {
        int sectionIndex = cursor.getInt(0);
        int count = cursor.getInt(1);
        sectionIndexCount.put(sectionIndex, count);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return sectionIndexCount;
  }

  /**
   * Counts distinct items and discounts matching searchName per collation section, by SKU prefix,
   * GTIN or name word prefixes. count(DISTINCT object_id) matters because the join with
   * variation_lookup gives one row per variation. Without it, an item with three variations would
   * count three times when its name matches.
   */
  public Map<Integer, Integer> countCatalogItemsAndDiscountsForCollectionSectionIndex(
      String searchName,
      List<Type> itemTypes) {
    SQLDatabase database = helper.getReadableDatabase();
    String term = LanguageUtils.normalize(searchName);
    // SKU pattern: the escaped normalized term plus a trailing %, so it matches SKUs that start
    // with the term. Example: the term ab_1 becomes ab^_1%, where ^_ stands for a literal
    // underscore under ESCAPE '^'.
    String termPattern = escapeString(term) + '%';
    Map<Integer, Integer> sectionIndexCount = new LinkedHashMap<>();
    SQLCursor cursor = null;
    try {
      // The two termPatterns fill the SKU and GTIN markers, which come before the word predicates
      // in the SQL. Variation names are not searched here.
      cursor = rawWordPredicateQueryWithItemTypes(database,
          Query.COUNT_ITEMS_AND_DISCOUNTS_FOR_SEARCH_TERM_FOR_COLLATION_SECTION_INDEX.getQuery(),
          term,
          false, // includeVariationName
          itemTypes,
          termPattern,
          termPattern);
      while (cursor.moveToNext()) {
        int sectionIndex = cursor.getInt(0);
        int count = cursor.getInt(1);
        sectionIndexCount.put(sectionIndex, count);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return sectionIndexCount;
  }

  /**
   * Searches items and discounts by name word prefixes and, by default, by SKU prefix and GTIN.
   * When the flag is set it searches by variation-name word prefixes through the variation search
   * table instead, and that table must then have been supplied to the constructor.
   */
  public LibraryCursor wordPrefixSearchForItemsOrDiscountsByName(String searchName,
      List<Type> itemTypes, boolean includingProductsWhoseVariationsMatchByName) {
    // Throws before any SQL runs if variation-name matching is requested without the variation
    // search table.
    checkItemVariationSkuGtinNameItemNameTable(includingProductsWhoseVariationsMatchByName);

    SQLDatabase database = helper.getReadableDatabase();
    // The two object type values fill the object_type = ? OR object_type = ? markers at the front
    // of both queries.
    String itemObjectType = LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM);
    String discountObjectType = LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.DISCOUNT);
    String term = LanguageUtils.normalize(searchName);
    String termPattern = escapeString(term) + '%';
    String[] params =
        { itemObjectType,
            discountObjectType,
            termPattern,
            termPattern };
    // The variation-name query has no SKU or GTIN markers, so only the two object types are kept.
    // Passing four would shift the word patterns onto the wrong markers.
    if (includingProductsWhoseVariationsMatchByName) { // doesn't use the SKU param
      params = Arrays.copyOfRange(params, 0, 2);
    }

    Query query = (includingProductsWhoseVariationsMatchByName)
        ? Query.WORD_PREFIX_SEARCH_BY_NAME_VARIATION_NAME_SKU_OR_GTIN_FOR_ITEMS_OR_DISCOUNTS
        : Query.WORD_PREFIX_SEARCH_BY_SKU_OR_NAME_FOR_ITEMS_OR_DISCOUNTS;
    // The normalized term builds the predicates, while the cursor below receives the raw
    // searchName.
    SQLCursor cursor = rawWordPredicateQueryWithItemTypes(database,
        query.getQuery(), term, includingProductsWhoseVariationsMatchByName, itemTypes, params);
    return new LibraryCursor(cursor, searchName);
  }

  /**
   * Searches one object type by name word prefixes. Items also match by SKU prefix and GTIN, or by
   * variation-name prefixes with includeVariationName, and are filtered by item type. Any other
   * type matches on search words only, and itemTypes is not used.
   */
  public LibraryCursor wordPrefixSearchByNameAndTypes(String searchName,
      CatalogModelObjectType objectType, List<Item.Type> itemTypes, boolean includeVariationName) {
    // A null type is rejected rather than treated as all types.
    if (objectType == null) {
      throw new IllegalArgumentException("Object type cannot be null. Use searchByName instead.");
    }

    // The check runs for every object type, so a non-item search with includeVariationName set
    // still needs the variation search table.
    checkItemVariationSkuGtinNameItemNameTable(includeVariationName);

    SQLDatabase database = helper.getReadableDatabase();
    String term = LanguageUtils.normalize(searchName);
    String termPattern = escapeString(term) + '%';
    SQLCursor cursor = null;
    if (objectType == CatalogModelObjectType.ITEM) {
      String itemObjectType = LibraryCursor.objectTypeToOrderedLibraryType(objectType);
      Query query;
      if (includeVariationName) {
        query = Query.WORD_PREFIX_SEARCH_BY_NAME_VARIATION_NAME_SKU_OR_GTIN_WITH_ITEM_TYPE;
      } else {
        query = Query.WORD_PREFIX_SEARCH_BY_SKU_OR_NAME_WITH_ITEM_TYPE;
      }
      // In the variation-name query, the only marker outside the generated groups is the object
      // type. The SKU query also needs the SKU and GTIN patterns, which follow the object type in
      // its SQL.
      cursor = (includeVariationName)
          ? rawWordPredicateQueryWithItemTypes(database, query.getQuery(), term, includeVariationName,
              itemTypes, itemObjectType)
          : rawWordPredicateQueryWithItemTypes(database, query.getQuery(), term, includeVariationName,
              itemTypes, itemObjectType, termPattern, termPattern);
    } else {
      // The non-item branch builds its own predicate and binds directly, since its query has no
      // item-type group to fill.
      String[] params =
          new String[] { LibraryCursor.objectTypeToOrderedLibraryType(objectType) };
      WordPrefixPredicate wordPredicate = wordPrefixPredicateForSearchName(term);
      String query =
          Query.WORD_PREFIX_SEARCH_BY_NAME_WITH_OBJECT_TYPE.getQuery().replace(WORD_PREFIXES,
              wordPredicate.query);
      // The object type goes first, then one pattern per word, matching object_type = ? AND (...)
      // in the SQL.
      String[] parameters = mergeParams(params, wordPredicate.params.toArray(new String[0]));
      cursor = database.rawQuery(query, parameters);
    }
    return new LibraryCursor(cursor, searchName);
  }

  /**
   * Searches the items of one category by name word prefixes plus either SKU prefix and GTIN or
   * variation-name prefixes. It does not run the variation-table check that the other two searches
   * make.
   */
  public LibraryCursor wordPrefixSearchForItemsInCategory(String categoryId, String searchName,
      List<Item.Type> itemTypes, boolean includingProductsWhoseVariationsMatchByName) {
    SQLDatabase database = helper.getReadableDatabase();
    String term = LanguageUtils.normalize(searchName);
    String termPattern = escapeString(term) + '%';
    Query query;
    if (includingProductsWhoseVariationsMatchByName) {
      query = Query.WORD_PREFIX_SEARCH_FOR_ITEMS_BY_NAME_VARIATION_NAME_SKU_OR_GTIN_IN_CATEGORY;
    } else {
      query = Query.WORD_PREFIX_SEARCH_FOR_ITEMS_BY_SKU_OR_NAME_IN_CATEGORY;
    }

    // The category id fills the first marker in both queries; the SKU variant also passes the SKU
    // and GTIN patterns that follow it.
    SQLCursor cursor = (includingProductsWhoseVariationsMatchByName)
        ? rawWordPredicateQueryWithItemTypes(database, query.getQuery(), term, includingProductsWhoseVariationsMatchByName,
            itemTypes, categoryId)
        : rawWordPredicateQueryWithItemTypes(database, query.getQuery(), term, includingProductsWhoseVariationsMatchByName,
            itemTypes, categoryId, termPattern, termPattern);
    return new LibraryCursor(cursor, searchName);
  }

  /**
   * Fills the object-type and item-type marker groups and binds their values in that order, the
   * order in which the two groups appear in each query passed here. ITEM is removed from the
   * object types because items are matched only by the item-type branch of the WHERE clause.
   * Example: {ITEM, DISCOUNT} with {REGULAR} binds the discount's library type string, then
   * REGULAR's numeric value as text.
   */
  private static SQLCursor rawQueryWithObjectTypesAndItemTypes(SQLDatabase database,
      String query, Set<CatalogModelObjectType> allowedObjectTypes,
      Set<Type> allowedItemTypes) {
    // Copying into a LinkedHashSet leaves the caller's set untouched when ITEM is removed, and
    // keeps the caller's iteration order for binding.
    Set<CatalogModelObjectType> objectTypesMinusItems =
        new LinkedHashSet<>(allowedObjectTypes);
    objectTypesMinusItems.remove(CatalogModelObjectType.ITEM);

    query = query.replace("%object_types%",
        Queries.groupPlaceholder(objectTypesMinusItems.size()));
    query = query.replace("%item_types%",
        Queries.groupPlaceholder(allowedItemTypes.size()));

    // Sized to one argument per remaining object type plus one per item type; the two loops fill
    // it front to back.
    String[] whereArgs = new String[objectTypesMinusItems.size() + allowedItemTypes.size()];
    int index = 0;
    for (CatalogModelObjectType objectType : objectTypesMinusItems) {
      whereArgs[index] = LibraryCursor.objectTypeToOrderedLibraryType(objectType);
      index++;
    }
    for (Type itemType : allowedItemTypes) {
      // Item types are bound by their numeric value as a decimal string, compared with the
      // item_type column.
      whereArgs[index] = Integer.toString(itemType.getValue());
      index++;
    }
    return database.rawQuery(query, whereArgs);
  }

  /**
   * Shared path for the searches that combine word predicates with an item-type filter. It
   * replaces the name marker and appends its patterns after queryArgs, does the same for the
   * variation marker when asked, and finally fills the item-type group.
   * Queries.buildParamsWithTypes combines the item type values with these parameters; the
   * item-type group sits last in each query passed here.
   */
  private SQLCursor rawWordPredicateQueryWithItemTypes(SQLDatabase database, String query,
      String searchName, boolean includeVariationName,
      List<Type> itemTypes, String... queryArgs) {
    WordPrefixPredicate wordPredicate = wordPrefixPredicateForSearchName(searchName);
    String parameterizedQuery = query.replace(WORD_PREFIXES, wordPredicate.query);
    String[] parameters =
        mergeParams(queryArgs, wordPredicate.params.toArray(new String[0]));

    // Replaced only when requested. The variation predicate reuses the same words but targets
    // variation_search_words.
    if (includeVariationName) {
      WordPrefixPredicate variationWordPredicate =
          wordPrefixPredicateForVariationName(searchName);
      parameterizedQuery =
          parameterizedQuery.replace(VARIATION_WORD_PREFIXES, variationWordPredicate.query);
      parameters = mergeParams(parameters, variationWordPredicate.params.toArray(new String[0]));
    }

    String[] queryArgsWithTypes = Queries.buildParamsWithTypes(itemTypes, parameters);
    parameterizedQuery =
        parameterizedQuery.replace("%item_types%", Queries.groupPlaceholder(itemTypes.size()));
    return database.rawQuery(parameterizedQuery, queryArgsWithTypes);
  }

  /**
   * Marker replaced by the generated name-word LIKE clauses; READ_ALL_ECOM_ITEMS embeds this
   * constant as its search predicate.
   */
  private static final String WORD_PREFIXES = "%word_predicates%";
  /**
   * The queries holding this marker are chosen only when variation-name matching is on, which is
   * also the only time it is replaced.
   */
  private static final String VARIATION_WORD_PREFIXES = "%variation_word_predicates%";

  /**
   * Builds the predicate against the search_words column.
   */
  private WordPrefixPredicate wordPrefixPredicateForSearchName(String searchName) {
    return wordPrefixPredicateForNormalizedString(searchName, "search_words");
  }

  /**
   * Builds the predicate against the variation_search_words column, which the variation queries
   * reach through their join.
   */
  private WordPrefixPredicate wordPrefixPredicateForVariationName(String searchName) {
    return wordPrefixPredicateForNormalizedString(searchName, "variation_search_words");
  }

  /**
   * Builds an AND of one LIKE clause per word, so a row matches only if every word occurs as a
   * prefix. Example: the words red and cup give (search_words LIKE ? ESCAPE '^' ) AND
   * (search_words LIKE ? ESCAPE '^' ) with the params "% red%" and "% cup%".
   */
  private WordPrefixPredicate wordPrefixPredicateForNormalizedString(String normalizedString,
      String columnName) {
    // Special characters are stripped before splitting, so input made only of them yields no words
    // and falls back to the empty prefix.
    String withoutSpecial = StringUtils.removeSpecialCharacters(normalizedString);
    List<String> words = StringUtils.splitByWhiteSpace(withoutSpecial);
    if (words.isEmpty()) {
      // An empty word prefix matches every row.
      words.add("");
    }

    StringBuilder sql = new StringBuilder();
    List<String> params = new ArrayList<>();
    // Each pattern is % space word %, so a match must begin right after a space in the column
    // value: a word-start match rather than any substring. Example: "% tea%" matches text
    // containing " tea" but not "steak".
    for (int i = 0; i < words.size(); i++) {
      // Escapes ^, _ and % so they match literally under ESCAPE '^' instead of acting as
      // wildcards.
      String selectionArg = escapeString(words.get(i));
      if (i != 0) {
        sql.append(" AND ");
      }
      String parensLikeEscaped =
          PhraseLite.from("({column_name} LIKE ? ESCAPE '^' )")
              .put("column_name", columnName)
              .format()
              .toString();
      // Prepend a space to the word prefix
      params.add("% " + selectionArg + '%');
      sql.append(parensLikeEscaped);
    }

    return new WordPrefixPredicate(sql.toString(), params);
  }

  /**
   * Does nothing unless variation names are to be matched. Then it requires an
   * ItemVariationSkuGtinNameItemNameTable among sourceTables and throws IllegalArgumentException
   * otherwise. With this constructor, the table is present exactly when a non-null one was passed.
   */
  private void checkItemVariationSkuGtinNameItemNameTable(
      boolean includingProductsWhoseVariationsMatchByName) {
    if (!includingProductsWhoseVariationsMatchByName) {
      return;
    }
    boolean found = false;
    for (SyntheticTable table : sourceTables) {
      if (table instanceof ItemVariationSkuGtinNameItemNameTable) {
        found = true;
        break;
      }
    }
    if (!found) {
      throw new IllegalArgumentException(
          "ItemVariationSkuGtinNameItemNameTable is required when "
              + "includingProductsWhoseVariationsMatchByName is true");
    }
  }

  /**
   * Prefixes each LIKE wildcard, and the escape character itself, with ^. The ^ must be doubled
   * too, or a literal ^ in the input would escape the character after it. Example: 5%_^ becomes
   * 5^%^_^^.
   */
  private static String escapeString(String string) {
    StringBuilder sb = new StringBuilder();
    char[] chars = string.toCharArray();
    for (char c : chars) {
      if (c == '^') {
        sb.append("^^");
      } else if (c == '_') {
        sb.append("^_");
      } else if (c == '%') {
        sb.append("^%");
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Concatenates two argument arrays, first then second, keeping their order. Either may be empty,
   * but a null array throws a NullPointerException.
   */
  private static String[] mergeParams(String[] strings, String[] otherStrings) {
    String[] result = new String[strings.length + otherStrings.length];

    int index = 0;
    for (String s : strings) {
      result[index] = s;
      index++;
    }
    for (String s : otherStrings) {
      result[index] = s;
      index++;
    }
    return result;
  }

  // Holder to allow returning a query fragment and its parameters in one method call
  private static final class WordPrefixPredicate {
    /**
     * SQL fragment with one ? per word, in the same order as params.
     */
    private final String query;
    /**
     * LIKE patterns for the fragment's markers. Callers append them after any arguments whose
     * markers come before the fragment in the query.
     */
    private final List<String> params;

    WordPrefixPredicate(String query, List<String> params) {
      this.query = query;
      this.params = params;
    }
  }

  /**
   * Predefined query string for calls made by this reader.
   */
  public enum Query implements HasQuery {
    // Item rows in the library table where name is not null and the item type is in the specified
    // allowed types, counted per category.
    // Returns a cursor with columns category_id and item count.
    COUNT_ITEMS_FOR_ALL_NON_EMPTY_CATEGORIES(PhraseLite.from("SELECT "
          + "{category_id}, "
          + "count(*) FROM {table} "
          + "WHERE "
          + "{name} IS NOT NULL "
          + "AND "
          + "{object_type} = '{item}' "
          + "AND "
          + "{item_type} "
          + "IN (%item_types%) "
          + "GROUP BY "
          + "{category_id}")
      .put("table", "library")
      .put("category_id", "category_id")
      .put("name", "name")
      .put("object_type", "object_type")
      .put("item_type", "item_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .format()
      .toString()),

    // All library table rows, grouped by section index where the object type is within the
    // specified set or it's an item with allowed item type.
    // Returns a cursor with columns collation_section_index and count -- For each number in the
    // collation index, each row represents a section of the collation list with how many items
    // are in that section.
      COUNT_OBJECTS_FOR_COLLATION_SECTION_INDEX(PhraseLite.from("SELECT {collation_section_index}, count(*) "
          + "FROM {table} "
          + "WHERE {object_type} IN (%object_types%) "
          + "OR "
          + "("
          + "   {object_type} = '{item}' "
          + "AND "
          + "   {item_type} IN (%item_types%) "
          + "   )"
          + "GROUP BY {collation_section_index} "
          + "ORDER BY {collation_section_index}")
      .put("collation_section_index", "collation_section_index")
      .put("table", "library")
      .put("object_type", "object_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("item_type", "item_type")
      .format()
      .toString()),

      // Retrieves appropriate column for fast scroller index calculation
      // catalog item has search_words not null
      // and its item type is in the itemTypes list
    COUNT_ITEMS_IN_CATEGORY_FOR_COLLATION_SECTION_INDEX(PhraseLite.from("SELECT "
          + "{collation_section_index}, "
          + "count(*) "
          + "FROM {table} "
          + "WHERE "
          + "{category_id} = ? "
          + "AND "
          + "{search_words} IS NOT NULL "
          + "AND "
          + "{object_type} = '{item}' "
          + "AND "
          + "{item_type} IN (%item_types%) "
          + "GROUP BY {collation_section_index} "
          + "ORDER BY {collation_section_index}")
      .put("collation_section_index", "collation_section_index")
      .put("table", "library")
      .put("category_id", "category_id")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("item_type", "item_type")
      .format()
      .toString()),
    // Counts items and discounts matching the search term by SKU, GTIN or name, per collation
    // section.
    COUNT_ITEMS_AND_DISCOUNTS_FOR_SEARCH_TERM_FOR_COLLATION_SECTION_INDEX(
      PhraseLite
        .from("SELECT "
            + "{collation_section_index}, "
            + "count(DISTINCT object_id) "
            + "FROM {table} "
            + "LEFT OUTER JOIN {sku_table} ON {library_item_id} = {item_id} "
            + "WHERE "
            + "     ({sku} LIKE ? ESCAPE '^' COLLATE NOCASE "
            + "      OR {gtin} LIKE ? "
            + "      OR ((%word_predicates%))) "
            + "     AND ({object_type} = {discount} "
            + "           OR ({object_type} = '{item}' AND {item_type} IN (%item_types%))) "
            + "GROUP BY {collation_section_index} "
            + "ORDER BY {collation_section_index}")
        .put("collation_section_index", "collation_section_index")
        .put("table", "library")
        .put("sku_table", "variation_lookup")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("gtin", "gtin")
        .put("object_type", "object_type")
        .put("discount", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.DISCOUNT))
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
        .put("item_type", "item_type")
        .format()
        .toString()),

    // Items of the given category, ordered by collation section and then by search words.
    FIND_ITEMS_FOR_CATEGORY(PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "WHERE {category_id} = ? AND "
          + "{search_words} IS NOT NULL AND {object_type} = '{item}' "
          + "AND {item_type} IN (%item_types%) "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE ASC")
      .put("search_words", "search_words")
      .put("category_id", "category_id")
      .put("object_type", "object_type")
      .put("item_type", "item_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Get all columns for catalog items, discounts and categories
    // ordered by object type and then by search words.
    READ_ALL_CATEGORY_DISCOUNT_ITEM_ORDER_BY_TYPE(PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "WHERE {search_words} IS NOT NULL "
          + "AND ({object_type} = '{discount}' OR ({object_type} = '{item}' "
          + "AND {item_type} IN (%item_types%)) "
          + "OR {object_type} = '{category}') "
          + "ORDER BY {object_type}, "
          + "{search_words} COLLATE NOCASE ASC")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("discount", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.DISCOUNT))
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("category", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.CATEGORY))
      .put("item_type", "item_type")
      .format()
      .toString()),

    // Read every category in alphabetical order by name with columns needed for category
    // items display.
    READ_ALL_CATEGORIES(PhraseLite.from(READ_ALL_SUBJECT
          + "WHERE {search_words} IS NOT NULL AND {object_type} = '{category}' "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE ASC")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("category", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.CATEGORY))
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Read all nonempty categories in library table where they has items and are in specified item types
    // in alphabetical order by name with columns needed for category items display.
    READ_ALL_NONEMPTY_CATEGORIES(
      PhraseLite
        .from(READ_ALL_SUBJECT_SELECT_STATEMENT
              + "FROM (SELECT * FROM {table} WHERE {object_type} = '{category}') JOIN "
              + "(SELECT {category_id} as itemCategoryId "
              + "      FROM {table} "
              + "      WHERE {object_type} = '{item}' AND {name} IS NOT NULL "
              + "      AND {item_type} IN (%item_types%)) ON {id} = itemCategoryId "
              + "GROUP BY {id} "
              + "ORDER BY {collation_section_index}, "
              + "{search_words} COLLATE NOCASE ASC")
        .put("category", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.CATEGORY))
        .put("category_id", "category_id")
        .put("id", "object_id")
        .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
        .put("item_type", "item_type")
        .put("name", "name")
        .put("object_type", "object_type")
        .put("collation_section_index", "collation_section_index")
        .put("search_words", "search_words")
        .put("table", "library")
        .format()
        .toString()),
    // Read all discounts ordered by collation section and then by search words.
    READ_ALL_DISCOUNTS(PhraseLite.from(READ_ALL_SUBJECT
          + "WHERE "
          + "{search_words} IS NOT NULL AND {object_type} = '{discount}' "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE ASC")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("discount", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.DISCOUNT))
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),
    // Read all items in library table in alphabetical order by name with columns needed for item
    // list display.
    READ_ALL_ITEMS_WITH_TYPES(PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "WHERE "
          + "{search_words} IS NOT NULL AND {object_type} = '{item}' "
          + "AND {item_type} IN (%item_types%) "
          + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("item_type", "item_type")
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Find all items that are available for pickup.
    READ_ALL_ITEMS_AVAILABLE_FOR_PICKUP(PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
        + "WHERE {search_words} IS NOT NULL AND {object_type} = '{item}' "
        + "AND {available_for_pickup} = 1 "
        + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
            .put("search_words", "search_words")
            .put("object_type", "object_type")
            .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
            .put("available_for_pickup", "available_for_pickup")
            .put("collation_section_index", "collation_section_index")
            .format()
        .toString()),

    // Read all modifier lists ordered by ordinal and then by search words.
    READ_ALL_MODIFIER_LISTS(PhraseLite.from(READ_ALL_SUBJECT
          + "WHERE "
          + "{name} IS NOT NULL AND {object_type} = '{item_modifier_list}' "
          + "ORDER BY {ordinal}, "
          + "{search_words} COLLATE NOCASE ASC")
      .put("name", "name")
      .put("ordinal", "ordinal")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("item_modifier_list",
          LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM_MODIFIER_LIST))
      .format()
      .toString()),

    // Read all surcharges whose surcharge type is in the given types.
    READ_ALL_SURCHARGES_WITH_TYPES(PhraseLite.from(READ_ALL_SUBJECT
          + "WHERE "
          + "{search_words} IS NOT NULL AND {object_type} = '{surcharge}' "
          + "AND {surcharge_type} IN (%surcharge_types%) "
          + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("surcharge", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.SURCHARGE))
      .put("surcharge_type", "surcharge_type")
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Read all ticket groups ordered by search words.
    READ_ALL_TICKET_GROUPS(PhraseLite.from(READ_ALL_SUBJECT
          + "WHERE {name} IS NOT NULL AND {object_type} = '{ticket_group}' "
          + "ORDER BY {search_words} COLLATE NOCASE ASC")
      .put("name", "name")
      .put("object_type", "object_type")
      .put("ticket_group",
          LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.TICKET_GROUP))
      .put("search_words", "search_words")
      .format()
      .toString()),

    // A Generic query to get objects that match any of the object or item types passed
    READ_OBJECTS_WITH_TYPES(PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "WHERE "
          + "{object_type} IN (%object_types%) "
          + "OR "
          + "("
          + "   {object_type} = {item} "
          + "AND "
          + "   {item_type} IN (%item_types%) "
          + "   )"
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE ASC")
      .put("object_type", "object_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("item_type", "item_type")
      .put("collation_section_index", "collation_section_index")
      .put("search_words", "search_words")
      .format()
      .toString()),

    // Items or discounts whose name or variation name matches the word prefixes.
    WORD_PREFIX_SEARCH_BY_NAME_VARIATION_NAME_SKU_OR_GTIN_FOR_ITEMS_OR_DISCOUNTS(
        PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
            + "LEFT OUTER JOIN {sku_name_item_name_table} ON {library_item_id} = {item_id} "
            + "WHERE ({object_type} = ? OR {object_type} = ?) AND ("
            + "      ((%word_predicates%)) "
            + "     OR ((%variation_word_predicates%)) "
            + ") AND ("
            + "      {item_type} IS NULL "
            + "   OR "
            + "     ({item_type} IN (%item_types%))) "
            + "GROUP BY {library_item_id} "
            + "ORDER BY {collation_section_index}, "
            + "{search_words} COLLATE NOCASE")
            .put("search_words", "search_words")
            .put("sku_name_item_name_table", "word_predicate_variation_search")
            .put("library_item_id", "object_id")
            .put("item_id", "item_id")
            .put("object_type", "object_type")
            .put("item_type", "item_type")
            .put("collation_section_index", "collation_section_index")
            .format()
            .toString()),

    // Items or discounts matching by SKU prefix, GTIN or name word prefixes.
    WORD_PREFIX_SEARCH_BY_SKU_OR_NAME_FOR_ITEMS_OR_DISCOUNTS(
      PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "LEFT OUTER JOIN {sku_table} ON {library_item_id} = {item_id} "
          + "WHERE ({object_type} = ? OR {object_type} = ?) AND ({sku} LIKE ? ESCAPE '^' COLLATE NOCASE "
          + "    OR {gtin} LIKE ? "
          + "     OR ((%word_predicates%))) "
          + "AND (     {item_type} IS NULL "
          + "   OR "
          + "     ({item_type} IN (%item_types%))) "
          + "GROUP BY {library_item_id} "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE")
      .put("search_words", "search_words")
      .put("sku_table", "variation_lookup")
      .put("library_item_id", "object_id")
      .put("item_id", "item_id")
      .put("sku", "sku")
      .put("gtin", "gtin")
      .put("object_type", "object_type")
      .put("item_type", "item_type")
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    /**
     * Items of one type matched by name or variation-name word prefixes through the variation
     * search table. GROUP BY object_id collapses the join, which yields one row per matching
     * variation, back to one row per item.
     */
    WORD_PREFIX_SEARCH_BY_NAME_VARIATION_NAME_SKU_OR_GTIN_WITH_ITEM_TYPE(
        PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
            + "LEFT OUTER JOIN {sku_name_item_name_table} ON {library_item_id} = {item_id} "
            + "WHERE "
            + "     {object_type} = ? "
            + "     AND ("
            + "          ((%word_predicates%)) "
            + "         OR ((%variation_word_predicates%)) "
            + "     ) "
            + "     AND {item_type} IN (%item_types%) "
            + "GROUP BY {library_item_id} "
            + "ORDER BY {collation_section_index}, "
            + "{search_words} COLLATE NOCASE")
            .put("search_words", "search_words")
            .put("sku_name_item_name_table", "word_predicate_variation_search")
            .put("library_item_id", "object_id")
            .put("item_id", "item_id")
            .put("object_type", "object_type")
            .put("item_type", "item_type")
            .put("collation_section_index", "collation_section_index")
            .format()
            .toString()),

    // See WORD_PREFIX_SEARCH_FOR_ITEMS_BY_SKU_OR_NAME_IN_CATEGORY
    WORD_PREFIX_SEARCH_BY_SKU_OR_NAME_WITH_ITEM_TYPE(
      PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "LEFT OUTER JOIN {sku_table} ON {library_item_id} = {item_id} "
          + "WHERE "
          + "     {object_type} = ? "
          + "     AND ({sku} LIKE ? ESCAPE '^' COLLATE NOCASE "
          + "    OR {gtin} LIKE ? "
          + "     OR ((%word_predicates%))) "
          + "     AND {item_type} IN (%item_types%) "
          + "GROUP BY {library_item_id} "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE")
        .put("search_words", "search_words")
        .put("sku_table", "variation_lookup")
        .put("library_item_id", "object_id")
        .put("item_id", "item_id")
        .put("sku", "sku")
        .put("gtin", "gtin")
        .put("object_type", "object_type")
        .put("item_type", "item_type")
        .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Objects of the given type whose name matches the word prefixes.
    WORD_PREFIX_SEARCH_BY_NAME_WITH_OBJECT_TYPE(PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "WHERE {object_type} = ? AND (%word_predicates%) "
          + "ORDER BY {collation_section_index}, {search_words} COLLATE NOCASE ASC")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Items of a category matching by SKU prefix, GTIN or name word prefixes.
    WORD_PREFIX_SEARCH_FOR_ITEMS_BY_SKU_OR_NAME_IN_CATEGORY(
      PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "LEFT OUTER JOIN {sku_table} ON {library_item_id} = {item_id} "
          + "WHERE "
          + "     {category_id} = ? "
          + "     AND ({sku} LIKE ? ESCAPE '^' COLLATE NOCASE "
          + "     OR {gtin} LIKE ? "
          + "     OR ((%word_predicates%))) "
          + "     AND {object_type} = '{item}' "
          + "     AND {item_type} IN (%item_types%) "
          + "GROUP BY {library_item_id} "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE")
      .put("sku_table", "variation_lookup")
      .put("library_item_id", "object_id")
      .put("item_id", "item_id")
      .put("sku", "sku")
      .put("gtin", "gtin")
      .put("search_words", "search_words")
      .put("category_id", "category_id")
      .put("object_type", "object_type")
      .put("item_type", "item_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Items of a category whose name or variation name matches the word prefixes.
    WORD_PREFIX_SEARCH_FOR_ITEMS_BY_NAME_VARIATION_NAME_SKU_OR_GTIN_IN_CATEGORY(
      PhraseLite.from(READ_ALL_SUBJECT_INCLUDE_UNIT
          + "LEFT OUTER JOIN {sku_name_item_name_table} ON {library_item_id} = {item_id} "
          + "WHERE "
          + "     {category_id} = ? "
          + "     AND ("
          + "         ((%word_predicates%)) "
          + "         OR ((%variation_word_predicates%)) "
          + "     ) "
          + "     AND {object_type} = '{item}' "
          + "     AND {item_type} IN (%item_types%) "
          + "GROUP BY {library_item_id} "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE")
      .put("sku_name_item_name_table", "word_predicate_variation_search")
      .put("library_item_id", "object_id")
      .put("item_id", "item_id")
      .put("search_words", "search_words")
      .put("category_id", "category_id")
      .put("object_type", "object_type")
      .put("item_type", "item_type")
      .put("item", LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("collation_section_index", "collation_section_index")
      .format()
      .toString()),

    // Read all items in library table with ecom related columns and ecom filter in alphabetical order by
    // name.
    READ_ALL_ECOM_ITEMS(
      PhraseLite.from(READ_ALL_SUBJECT_SELECT_STATEMENT
          + ", {measurement_unit_blob}, MIN({variation_table}.{variation_price_amount}) as {min_price_amount}, "
          + "MAX({variation_table}.{variation_price_amount}) as {max_price_amount}, "
          + "MAX({variation_table}.{variation_price_currency}) as {min_max_price_currency}, "
          + "(COUNT({variation_table}.{variation_price_amount}) != {variations})   "
          + "as {has_variation_with_variable_pricing}, "
          + "(COUNT(DISTINCT {variation_table}.{variation_name}) !=   "
          + "COUNT({variation_table}.{variation_name})) as has_dup_variation_name, "
          + "{merchant_catalog_object_token}, "
          + "{ecom_available} "
          + "FROM {table} "
          + "LEFT OUTER JOIN {connect_objects_table} "
          + "ON {table}.{measurement_unit_token} = {connect_objects_table}.{measurement_unit_id} "
          + "LEFT OUTER JOIN {variation_table} "
          + "ON {table}.{object_id} = {variation_table}.{item_id} "
          + "WHERE {search_words} IS NOT NULL "
          + "AND {object_type} = '{object_type_value}' "
          + "AND {item_type} = '{item_type_value}' "
          + "AND {merchant_catalog_object_token} IS NOT NULL "
          + "AND LENGTH({name}) <= 255 "
          + "AND {variations} <= 120 "
          + "AND {ecom_available} = ? AND {search_predicate} "
          + "GROUP BY {table}.{object_id} "
          + "  HAVING has_dup_variation_name = 0 "
          + "  AND {min_price_amount} IS NOT NULL "
          + "  AND {max_price_amount} IS NOT NULL "
          + "  AND {min_max_price_currency} IS NOT NULL "
          + "ORDER BY {collation_section_index}, "
          + "{search_words} COLLATE NOCASE ASC")
      .put("table", "library")
      .put("variation_table", "variation_lookup")
      .put("variation_price_amount", "variation_price_amount")
      .put("variation_price_currency", "variation_price_currency")
      .put("variation_name", "variation_name")
      .put("has_variation_with_variable_pricing", ALIAS_COLUMN_HAS_VARIATION_WITH_VARIABLE_PRICING)
      .put("min_max_price_currency", ALIAS_COLUMN_MIN_MAX_PRICE_CURRENCY)
      .put("measurement_unit_blob", "connectv2_object_blob")
      .put("connect_objects_table", "connectv2_objects")
      .put("measurement_unit_token", "measurement_unit_token")
      .put("measurement_unit_id", "connectv2_object_id")
      .put("search_words", "search_words")
      .put("object_type", "object_type")
      .put("object_type_value",
          LibraryCursor.objectTypeToOrderedLibraryType(CatalogModelObjectType.ITEM))
      .put("object_id", "object_id")
      .put("item_id", "item_id")
      .put("item_type", "item_type")
      .put("item_type_value", Integer.toString(Item.Type.REGULAR.getValue()))
      .put("collation_section_index", "collation_section_index")
      .put("min_price_amount", ALIAS_COLUMN_MIN_PRICE_AMOUNT)
      .put("max_price_amount", ALIAS_COLUMN_MAX_PRICE_AMOUNT)
      .put("name", "name")
      .put("variations", "variations")
      .put("ecom_available", "ecom_available")
      .put("merchant_catalog_object_token", "merchant_catalog_object_token")
      .put("search_predicate", WORD_PREFIXES)
      .format()
      .toString());

    /**
     * Finished SQL, built once when the enum initializes; any %...% markers left in it are
     * replaced on each call.
     */
    private final String query;

    Query(String query) {
      this.query = query;
    }

    /**
     * Returns the SQL with its markers still in place, so callers must substitute them before
     * running it.
     */
    @Override public String getQuery() {
      return query;
    }
  }
}
