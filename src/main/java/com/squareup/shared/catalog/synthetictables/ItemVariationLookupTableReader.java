package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemVariation;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.HasQuery;
import com.squareup.shared.catalog.Queries;
import com.squareup.shared.catalog.utils.ChainComparison;
import com.squareup.shared.catalog.utils.PhraseLite;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.DatabaseHelper;
import com.squareup.shared.sql.SQLCursor;
import com.squareup.shared.sql.SQLDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Reader for {@link ItemVariationLookupTable}. This synthetic table reader takes into consideration
 * collisions between GTINs and SKUs.
 */
public class ItemVariationLookupTableReader implements SyntheticTableReader {

  private static Item.Type ITEM_TYPE_NOT_AVAILABLE;
  private static Money PRICE_NOT_AVAILABLE;

  /** Queries used to read information from {@link #sourceTables}. */
  public enum Query implements HasQuery {
    /**
     * SKU matches ignoring case and GTIN matches exactly. Both placeholders take the same
     * identifier, so a row matching either column is returned and the Java loop narrows it to the
     * requested type.
     */
    LOOKUP_ITEM_FOR_GTIN_AND_SKU(PhraseLite.from("SELECT "
        + "{gtin}, "
        + "{sku}, "
        + "{item_id}, "
        + "{variation_id}, "
        + "{item_name}, "
        + "{variation_name}, "
        + "{price_amt}, "
        + "{price_currency}, "
        + "{item_type}, "
        + "{variation_ordinal}, "
        + "{variation_count} "
        + "FROM {gtin_and_sku_name} "
        + "JOIN {library_name} "
        + "ON {library_item_id} = {item_id} "
        + "WHERE "
        + "({sku} = ? COLLATE NOCASE or {gtin} = ?) and {item_type} IN (%item_types%)")
        .put("gtin_and_sku_name", "variation_lookup")
        .put("library_name", "library")
        .put("gtin", "gtin")
        .put("sku", "sku")
        .put("item_id", "item_id")
        .put("variation_id", "variation_id")
        .put("item_name", "name")
        .put("variation_name", "variation_name")
        .put("price_amt", "variation_price_amount")
        .put("price_currency", "variation_price_currency")
        .put("item_type", "item_type")
        .put("variation_ordinal", "variation_ordinal")
        .put("variation_count", "variations")
        .put("library_item_id", "object_id")
        .format()
        .toString()),

    /**
     * Only one row per stock_by_variation_id group is kept: the matching variation with the
     * smallest variation_id. Variations that share stock therefore count once when looking for
     * duplicates. MIN on a text id compares strings, not numbers.
     */
    LOOKUP_ITEM_FOR_GTIN_AND_SKU_WITH_DISTINCT_STOCK_BY_VARIATION_ID(PhraseLite.from("SELECT "
        + "{gtin}, "
        + "{sku}, "
        + "{item_id}, "
        + "{variation_id}, "
        + "{item_name}, "
        + "{variation_name}, "
        + "{price_amt}, "
        + "{price_currency}, "
        + "{item_type}, "
        + "{variation_ordinal}, "
        + "{variation_count} "
        + "FROM {gtin_and_sku_name} "
        + "JOIN {library_name} "
        + "ON {library_item_id} = {item_id} "
        + "WHERE {variation_id} "
        + "IN (SELECT MIN({variation_id}) "
        + "FROM {gtin_and_sku_name} "
        + "WHERE ({sku} = ? COLLATE NOCASE or {gtin} = ?)  "
        + "GROUP BY {stock_by_variation_id})"
        + "and {item_type} IN (%item_types%)")
        .put("gtin_and_sku_name", "variation_lookup")
        .put("library_name", "library")
        .put("gtin", "gtin")
        .put("sku", "sku")
        .put("item_id", "item_id")
        .put("variation_id", "variation_id")
        .put("item_name", "name")
        .put("variation_name", "variation_name")
        .put("price_amt", "variation_price_amount")
        .put("price_currency", "variation_price_currency")
        .put("item_type", "item_type")
        .put("variation_ordinal", "variation_ordinal")
        .put("variation_count", "variations")
        .put("library_item_id", "object_id")
        .put("stock_by_variation_id", "stock_by_variation_id")
        .format()
        .toString())
    ;

    private final String query;

    Query(String query) {
      this.query = query;
    }

    @Override
    public String getQuery() {
      return query;
    }
  }

  private final List<SyntheticTable> sourceTables;
  private DatabaseHelper helper;

  public ItemVariationLookupTableReader(ItemVariationLookupTable itemVariationLookupTable,
      LibraryTable libraryTable) {
    this.sourceTables = Arrays.<SyntheticTable>asList(itemVariationLookupTable, libraryTable);
  }

  /**
   * Must be called before any lookup, because queries open the database through this helper.
   */
  @Override public void onRegistered(DatabaseHelper helper) {
    this.helper = helper;
  }

  @Override public List<SyntheticTable> sourceTables() {
    return sourceTables;
  }

  /**
   * Find info for the items associated with the provided GTIN (barcode) or SKU for the given
   * list of {@link Item.Type}.
   *
   * @param identifier A GTIN or SKU to query against. This cannot be null, but can be empty. We
   * will only return {@link IdentifierLookupInfo} with their {@link IdentifierType} field exposed
   * if the {@link IdentifierLookupInfo#identifier} value equals {@param identifier}.
   * @param identifierTypes A set of {@link IdentifierType}s to query against, determems whether GTIN
   * and/or SKU are queried against the supplied identifier.
   * @param itemType The types of item to return.
   * @return A {@link List} of {@link IdentifierLookupInfo} associated with this GTIN or SKU.
   */
  public List<IdentifierLookupInfo> getInfoForIdentifier(String identifier, Set<IdentifierType> identifierTypes, List<Item.Type> itemType) {
    return getInfoForIdentifier(identifier, identifierTypes, itemType, /*distinctStockOnly*/ false);
  }

  /**
   * Throws IllegalArgumentException on a null identifier and IllegalStateException on an empty
   * type set. Results are sorted by IdentifierLookupInfo order. distinctStockOnly selects the
   * query that keeps one row per stock group.
   */
  private List<IdentifierLookupInfo> getInfoForIdentifier(String identifier,
      Set<IdentifierType> identifierTypes, List<Item.Type> itemType, boolean distinctStockOnly) {
    if (identifier == null) {
      throw new IllegalArgumentException("Identifier may not be null");
    }

    SQLDatabase database = helper.getReadableDatabase();

    QueryType queryType = determineQueryType(identifierTypes);
    assertValidQueryType(queryType);

    List<IdentifierLookupInfo> infoList;
    SQLCursor cursor =
        Queries.rawQueryWithItemTypes(database, distinctStockOnly
                ? Query.LOOKUP_ITEM_FOR_GTIN_AND_SKU_WITH_DISTINCT_STOCK_BY_VARIATION_ID.getQuery()
                : Query.LOOKUP_ITEM_FOR_GTIN_AND_SKU.getQuery(),
            itemType, new String[] {identifier, identifier});
    // The cursor is closed even if building a row throws.
    try {
      infoList = new ArrayList<>();

      while (cursor.moveToNext()) {
        String gtin = cursor.getString(0);
        String sku = cursor.getString(1);
        String itemId = cursor.getString(2);
        String variationId = cursor.getString(3);
        String itemName = cursor.getString(4);
        String variationName = cursor.getString(5);
        // Price is optional, and currency is read only when an amount exists. An unrecognised
        // currency code throws instead of producing Money without a currency.
        Long priceAmount = cursor.isNull(6) ? null : cursor.getLong(6);
        Money money = null;
        if (priceAmount != null) {
          Integer currencyCodeValue = cursor.getInt(7);
          money = new Money.Builder().amount(priceAmount).currency_code(
              PreconditionUtils.nonNull(CurrencyCode.fromValue(currencyCodeValue), "currencyCode"))
              .build();
        }
        Item.Type variationItemType = Item.Type.fromValue(cursor.getInt(8));
        int variationOrdinal = cursor.getInt(9);
        // True only when the item's variation count is exactly 1.
        boolean isSingleVariation = cursor.getInt(10) == 1;

        // Because the SQL matched either column, rows are filtered again here. GTIN must match
        // exactly.
        if (queryType == QueryType.GTIN_ONLY) {
          if (Objects.equals(gtin, identifier)) {
            infoList.add(
                new IdentifierLookupInfo(IdentifierType.GTIN, gtin, itemId, variationId, itemName,
                    variationName, money, variationItemType, variationOrdinal, isSingleVariation));
          }
        } else if (queryType == QueryType.SKU_ONLY) {
          // Case-insensitive to mirror COLLATE NOCASE in the query.
          if (Objects.equals(sku.toLowerCase(), identifier.toLowerCase())) {
            infoList.add(
                new IdentifierLookupInfo(IdentifierType.SKU, sku, itemId, variationId, itemName,
                    variationName, money, variationItemType, variationOrdinal, isSingleVariation));
          }
        } else {
          // When both types are queried, a row counts as GTIN only if its gtin equals the
          // identifier exactly; otherwise it matched through the case-insensitive SKU. The
          // caller's identifier is stored, not the column value, so a SKU found as "abc" for "ABC"
          // is reported as "ABC".
          IdentifierType identifierType = Objects.equals(gtin, identifier) ? IdentifierType.GTIN :
              IdentifierType.SKU;
          IdentifierLookupInfo lookupInfo =
              new IdentifierLookupInfo(identifierType, identifier, itemId, variationId, itemName,
                  variationName, money, variationItemType, variationOrdinal, isSingleVariation);
          infoList.add(lookupInfo);
        }
      }
      // The order is identifier type, item name, item id, ordinal, variation name, then variation
      // id.
      Collections.sort(infoList);
    } finally {
      cursor.close();
    }
    return infoList;
  }

  private static enum QueryType {
    SKU_ONLY, GTIN_ONLY, GTIN_AND_SKU, NONE
  }

  private QueryType determineQueryType(Set<IdentifierType> identifierTypes) {
    // Size 2 means both, since IdentifierType has only two values. An empty set gives NONE.
    if (identifierTypes.size() == 2) {
      return QueryType.GTIN_AND_SKU;
    } else if (identifierTypes.size() == 1) {
      if (identifierTypes.contains(IdentifierType.SKU)) {
        return QueryType.SKU_ONLY;
      } else if (identifierTypes.contains(IdentifierType.GTIN)) {
        return QueryType.GTIN_ONLY;
      }
    }
    return QueryType.NONE;

  }

  private void assertValidQueryType(QueryType type) {
    if (type == QueryType.NONE) {
      throw new IllegalStateException("Query is of type NONE. Cannot query without identifier.");
    }
  }

  /**
   * Describes whether a particular identifier is of type SKU or GTIN.
   */
  public static enum IdentifierType {
    /**
     * Declaration order matters: IdentifierLookupInfo sorts by this enum first, so SKU results
     * come before GTIN results.
     */
    SKU,
    GTIN,
  }

  /**
   * All the information associated with a particular lookup query result.
   */
  public static class IdentifierLookupInfo implements Comparable<IdentifierLookupInfo> {

    public final IdentifierType identifierType;
    public final String identifier;
    public final String itemId;
    public final String variationId;
    public final String itemName;
    public final String variationName;
    public final Money variationPrice;
    public final Item.Type type;
    public final int variationOrdinal;
    public final boolean isSingleVariation;

    public IdentifierLookupInfo(IdentifierType identifierType, String identifier, String itemId,
        String variationId, String itemName, String variationName, Money variationPrice,
        Item.Type type, int variationOrdinal, boolean isSingleVariation) {
      this.identifierType = identifierType;
      this.identifier = identifier;
      this.itemId = itemId;
      this.variationId = variationId;
      this.itemName = itemName;
      this.variationName = variationName;
      this.variationPrice = variationPrice;
      this.type = type;
      this.variationOrdinal = variationOrdinal;
      this.isSingleVariation = isSingleVariation;
    }

    @Override
    public int compareTo(IdentifierLookupInfo other) {
      return ChainComparison.start()
          .compare(this.identifierType, other.identifierType)
          .compare(this.itemName, other.itemName)
          .compare(this.itemId, other.itemId)
          .compare(this.variationOrdinal, other.variationOrdinal)
          .compare(this.variationName, other.variationName)
          .compare(this.variationId, other.variationId)
          .result();
    }
  }

  /**
   * Find the information associated with a particular identifier that collided with another value.
   * It is used to provide more detailed information surrounding a conflict. The exact item names
   * and variation identifiers that collide will be found.
   *
   * @param normalizedIdentifier The identifier that is associated with a duplicate SKU or GTIN. If
   * blank an empty DuplicateIdentifierInfo will be returned.
   * @param identifierType Whether the value is for a SKU or GTIN.
   * @param itemId The variation's item ID. Stored results whose item ID matches this item ID are
   * left out.
   * @param itemName The variation's item name.
   * @param itemType The list of item types to filter against when calling {@link
   * #getInfoForIdentifier(String, Set, List, boolean)}
   * @param variationNamesById A map of the setup in the createOrEidt screen of variation names by
   * their variation ID.
   * @param normalizedIdentifiersById A map of the setup in the createOrEdit screen of normalized
   * identifiers (SKU or GTIN, depending on identiferType) by the variationId.
   * @param variationIdsByKey Lists of variation IDs by key, as set in the createOrEdit screen.
   */
  public DuplicateIdentifierInfo findDuplicateIdentifierInfoForNormalizedIdentifier(
      String normalizedIdentifier, IdentifierType identifierType, String itemId, String itemName,
      List<Item.Type> itemType, Map<String, String> variationNamesById,
      Map<String, String> normalizedIdentifiersById, Map<String, List<String>> variationIdsByKey) {
    // Carries identifierType even when returned empty, so it can still be merged.
    DuplicateIdentifierInfo duplicateInfo = new DuplicateIdentifierInfo(identifierType);

    Set<IdentifierType> identifierTypes = new HashSet<>();
    identifierTypes.add(identifierType);
    if (StringUtils.isBlank(normalizedIdentifier)) {
      return duplicateInfo;
    }

    // checking if there's any duplicate items within the current item of interest's variations
    for (String key : variationIdsByKey.keySet()) {
      for (String variationId : variationIdsByKey.get(key)) {
        String variationName = variationNamesById.get(variationId);
        String currentNormalizedIdentifier = normalizedIdentifiersById.get(variationId);

        // we want to see if the currentNormalizedIdentifier matches the normalizedIdentifier
        // parameter, since then normalizedIdentifier is a duplicate within its own item
        if (Objects.equals(currentNormalizedIdentifier, normalizedIdentifier)) {
          // Built from the edit-screen maps, so there is no stored price, item type or ordinal.
          // The item counts as single-variation when variationIdsByKey has exactly one key.
          IdentifierLookupInfo info = new IdentifierLookupInfo(identifierType, normalizedIdentifier,
              itemId, variationId, itemName, variationName, PRICE_NOT_AVAILABLE,
              ITEM_TYPE_NOT_AVAILABLE, ItemVariation.DEFAULT_ORDINAL,
              variationIdsByKey.size() == 1);
          duplicateInfo.addIdentifierLookupInfo(currentNormalizedIdentifier, info);

          // only the first match per key is recorded; go on with the next key
          break;
        }
      }
    }

    // querying for all the possible information associated with duplicate SKUs/GTINs
    List<IdentifierLookupInfo> infosForIdentifier =
        getInfoForIdentifier(normalizedIdentifier, identifierTypes, itemType, true);

    // adding all identifiers whose itemIds don't match the current item of interest's itemId
    for (IdentifierLookupInfo info : infosForIdentifier) {
      // This item's stored rows are skipped because its variations were already added above from
      // the edit-screen maps, which take precedence. Only other items' variations are added from
      // the database, one per shared stock group.
      if (!Objects.equals(info.itemId, itemId)) {
        duplicateInfo.addIdentifierLookupInfo(normalizedIdentifier, info);
      }
    }

    return duplicateInfo;
  }

  public DuplicateIdentifierInfo findDuplicateIdentifierInfoForNormalizedIdentifiers(
      List<String> normalizedIdentifiers, IdentifierType identifierType, String itemId,
      String itemName, List<Item.Type> itemType, Map<String, String> variationNamesById,
      Map<String, String> normalizedIdentifiersById, Map<String, List<String>> variationIdsByKey) {
    DuplicateIdentifierInfo allDuplicateInfo = new DuplicateIdentifierInfo(identifierType);
    // Each identifier must be searched only once, because merge throws when a key is already
    // present. HashSet iteration order is unspecified, so the result's key order can differ from
    // the input order.
    Set<String> deduplicatedIdentifiers = new HashSet<>(normalizedIdentifiers);
    for (String identifier : deduplicatedIdentifiers) {
      allDuplicateInfo.merge(
          findDuplicateIdentifierInfoForNormalizedIdentifier(identifier, identifierType, itemId,
              itemName, itemType, variationNamesById, normalizedIdentifiersById,
              variationIdsByKey));
    }

    return allDuplicateInfo;
  }

  public DuplicateIdentifierInfo findDuplicateIdentifierInfoForItem(String itemId,
      IdentifierType identifierType, String itemName, List<Item.Type> itemType,
      Map<String, String> variationNamesById, Map<String, String> normalizedIdentifiersById,
      Map<String, List<String>> variationIdsByKey) {

    return findDuplicateIdentifierInfoForNormalizedIdentifiers(
        new ArrayList<>(normalizedIdentifiersById.values()), identifierType, itemId, itemName,
        itemType, variationNamesById, normalizedIdentifiersById, variationIdsByKey);
  }

  /**
   * Used to store the results of de-duping process for a particular item or set of normalized
   * identifiers and return structured results to the caller.
   */
  public static class DuplicateIdentifierInfo {
    public final IdentifierType identifierType;

    private final Map<String, List<IdentifierLookupInfo>> identifierLookupInfosByNormalizedIdentifiers;

    public DuplicateIdentifierInfo(IdentifierType identifierType) {
      identifierLookupInfosByNormalizedIdentifiers = new LinkedHashMap<>();
      this.identifierType = identifierType;
    }

    /**
     * Each key's list is created on its first add. Infos of another identifier type are rejected.
     */
    private void addIdentifierLookupInfo(String normalizedIdentifier, IdentifierLookupInfo info) {
      PreconditionUtils.checkArgument(info.identifierType == this.identifierType,
          "the added identifierLookupInfo's identifierType doesn't match this "
              + "DuplicateIdentifierInfo's");
      if (!identifierLookupInfosByNormalizedIdentifiers.containsKey(normalizedIdentifier)) {
        identifierLookupInfosByNormalizedIdentifiers.put(normalizedIdentifier,
            new ArrayList<IdentifierLookupInfo>());
      }

      identifierLookupInfosByNormalizedIdentifiers.get(normalizedIdentifier).add(info);
    }

    /**
     * Keys must not overlap. An overlap throws IllegalStateException before anything is copied, so
     * a failed merge leaves this object unchanged. putAll shares the other object's lists rather
     * than copying them.
     */
    private void merge(DuplicateIdentifierInfo other) {
      PreconditionUtils.checkArgument(other.identifierType == this.identifierType,
          "the other DuplicateIdentifierInfo that is merging in doesn't match this "
              + "DuplicateIdentifierInfo's");

      for (String identifier : other.identifierLookupInfosByNormalizedIdentifiers.keySet()) {
        if (identifierLookupInfosByNormalizedIdentifiers.containsKey(identifier)) {
          throw new IllegalStateException(
              identifierType.name() + " " + identifier + " exists in both " + this + " and "
                  + other);
        }
      }
      identifierLookupInfosByNormalizedIdentifiers.putAll(
          other.identifierLookupInfosByNormalizedIdentifiers);
    }

    /**
     * An identifier is a duplicate once two infos are recorded, for example one from the edit
     * screen and one from another item.
     */
    public List<String> getAllDuplicateNormalizedIdentifiers() {
      List<String> duplicates = new ArrayList<>();
      for (String identifier : identifierLookupInfosByNormalizedIdentifiers.keySet()) {
        if (identifierLookupInfosByNormalizedIdentifiers.get(identifier).size() >= 2) {
          duplicates.add(identifier);
        }
      }
      return duplicates;
    }

    /**
     * Groups one identifier's infos by item id in first-seen order. An unknown identifier gives an
     * empty map.
     */
    public Map<String, List<IdentifierLookupInfo>> getIdentifierLookupInfosByItemIdsForNormalizedIdentifier(
        String normalizedIdentifier) {
      Map<String, List<IdentifierLookupInfo>> itemMap = new LinkedHashMap<>();

      List<IdentifierLookupInfo> itemIds =
          identifierLookupInfosByNormalizedIdentifiers.get(normalizedIdentifier);
      if (itemIds != null) {
        for (IdentifierLookupInfo info : itemIds) {
          if (!itemMap.containsKey(info.itemId)) {
            itemMap.put(info.itemId, new ArrayList<IdentifierLookupInfo>());
          }
          itemMap.get(info.itemId).add(info);
        }
      }
      return itemMap;
    }
  }
}
