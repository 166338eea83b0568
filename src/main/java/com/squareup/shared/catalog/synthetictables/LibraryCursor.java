/*
 * Wraps a SQLCursor over a library query and turns the row at its current position into a
 * LibraryEntry. The constructor looks up every column index by name once, and getLibraryEntry then
 * reads the current row, so callers move the cursor first and call it once per row. The
 * object_type column holds an index into orderedLibraryTypes, as written by
 * objectTypeToOrderedLibraryType, and the decoded type picks which LibraryEntry factory is used.
 * Every SQLCursor method forwards to the wrapped cursor, which copies made through the copy
 * constructor share.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Discount;
import com.squareup.api.items.Item;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.TicketGroup;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.shared.catalog.utils.StringUtils;
import com.squareup.shared.sql.SQLCursor;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read only cursor for a synthetic library list.
 *
 * This is just a convenience class for constructing {@link LibraryEntry}s from a cursor.
 */
public class LibraryCursor implements SQLCursor {
    // Order in which entries appear when fetching.
    private static final List<CatalogModelObjectType> orderedLibraryTypes =
            Collections.unmodifiableList(
                    Arrays.asList(
                            CatalogModelObjectType.CATEGORY,
                            CatalogModelObjectType.ITEM,
                            CatalogModelObjectType.DISCOUNT,
                            CatalogModelObjectType.ITEM_MODIFIER_LIST,
                            CatalogModelObjectType.DINING_OPTION,
                            CatalogModelObjectType.SURCHARGE,
                            CatalogModelObjectType.TICKET_GROUP));

    /**
     * Encodes a type as its position in orderedLibraryTypes, written as a decimal string: CATEGORY
     * gives "0", ITEM "1" and TICKET_GROUP "6". getLibraryEntry decodes the object_type column
     * with the same list, so reordering or inserting entries changes what every stored value means
     * and the order of fetched entries. A type outside the list, or null, gets index -1 and throws
     * IllegalArgumentException.
     */
    public static String objectTypeToOrderedLibraryType(CatalogModelObjectType objectType) {
        int index = orderedLibraryTypes.indexOf(objectType);
        if (index == -1) {
            throw new IllegalArgumentException(
                    objectType + " not supported in library.");
        }

        return Integer.toString(index);
    }

    /**
     * The cursor every SQLCursor override forwards to. The copy constructor shares it rather than
     * creating another.
     */
    private final SQLCursor cursor;

    // library columns
    private final int objectIdColumnIndex;
    private final int objectTypeColumnIndex;
    private final int nameColumnIndex;
    private final int imageIdColumnIndex;
    private final int imageUrlColumnIndex;

    // item columns
    private final int variationsCountColumnIndex;
    private final int soldOutVariationsCountColumnIndex;
    private final int priceAmountColumnIndex;
    private final int priceCurrencyColumnIndex;
    private final int durationColumnIndex;

    // discount columns
    private final int percentageColumnIndex;
    private final int discountTypeNameColumnIndex;

    // category columns
    private final int abbreviationColumnIndex;
    private final int colorColumnIndex;

    // item variation column
    private final int defaultVariationIdColumnIndex;

    private final int itemTypeColumnIndex;
    private final int categoryIdIndex;

    // modifier columns
    private final int ordinalColumnIndex;

    // ticket group columns
    private final int namingMethodColumnIndex;
    /**
     * Holds a serialized connect v2 CatalogObject that is decoded into the measurement unit. The
     * query may leave it out; getCatalogMeasurementUnitOrNull checks for index -1.
     */
    private final int measurementUnitBlobColumnIndex;

    /**
     * Optional column. When the query does not select it (index -1), getLibraryEntry reports the
     * entry as not ecom available.
     */
    private final int ecomAvailableIndex;

    /**
     * Optional column. When it is absent (index -1), the entry's token is null.
     */
    private final int merchantCatalogObjectTokenIndex;
    private final int minPriceIndex;
    private final int maxPriceIndex;
    /**
     * Whether this column is present decides whether min_price_amount, max_price_amount and
     * has_variation_with_variable_pricing are read at all. A query that selects it must also
     * select those three, because they are not checked against -1.
     */
    private final int minMaxPriceCurrencyIndex;
    private final int hasVariationWithVariablePricingIndex;

    private final int surchargeTypeColumnIndex;

    private final int sortNameColumnIndex;

    /**
     * May be null or blank; getSearchFilter and hasSearchFilter normalize it for callers.
     */
    private final String searchFilter;

    /**
     * The copy shares the source's underlying cursor, so moving or closing either one affects
     * both. Column indexes are looked up again from that same cursor.
     */
    public LibraryCursor(LibraryCursor sourceLibraryCursor) {
        this(sourceLibraryCursor.cursor, sourceLibraryCursor.searchFilter);
    }

    /**
     * Looks up each column by name once so that per-row reads use plain indexes. Missing columns
     * are not rejected here. getLibraryEntry and getCatalogMeasurementUnitOrNull compare some
     * indexes with -1 before reading them.
     */
    public LibraryCursor(SQLCursor cursor, String searchFilter) {
        this.cursor = cursor;
        this.searchFilter = searchFilter;

        objectIdColumnIndex = getColumnIndex("object_id");
        objectTypeColumnIndex = getColumnIndex("object_type");
        nameColumnIndex = getColumnIndex("name");
        imageIdColumnIndex = getColumnIndex("image_id");
        imageUrlColumnIndex = getColumnIndex("image_url");
        variationsCountColumnIndex = getColumnIndex("variations");
        soldOutVariationsCountColumnIndex = getColumnIndex("sold_out_variation_count");
        priceAmountColumnIndex = getColumnIndex("price_amount");
        priceCurrencyColumnIndex = getColumnIndex("price_currency");
        durationColumnIndex = getColumnIndex("duration");
        percentageColumnIndex = getColumnIndex("percentage");
        discountTypeNameColumnIndex = getColumnIndex("discount_type");
        abbreviationColumnIndex = getColumnIndex("abbreviation");
        colorColumnIndex = getColumnIndex("color");
        defaultVariationIdColumnIndex = getColumnIndex("default_variation");
        itemTypeColumnIndex = getColumnIndex("item_type");
        categoryIdIndex = getColumnIndex("category_id");
        ordinalColumnIndex = getColumnIndex("ordinal");
        namingMethodColumnIndex = getColumnIndex("naming_method");
        measurementUnitBlobColumnIndex = getColumnIndex("connectv2_object_blob");
        ecomAvailableIndex = getColumnIndex("ecom_available");
        merchantCatalogObjectTokenIndex = getColumnIndex("merchant_catalog_object_token");
        minPriceIndex = getColumnIndex("min_price_amount");
        maxPriceIndex = getColumnIndex("max_price_amount");
        minMaxPriceCurrencyIndex = getColumnIndex("min_max_price_currency");
        hasVariationWithVariablePricingIndex =
                getColumnIndex("has_variation_with_variable_pricing");
        surchargeTypeColumnIndex = getColumnIndex("surcharge_type");
        sortNameColumnIndex = getColumnIndex("sort_name");
    }

    /**
     * Builds an entry from the row at the cursor's current position, which must be a valid row.
     * Columns shared by several kinds are read first, with defaults substituted for SQL NULL. The
     * decoded type then picks a factory, and the item-only columns are read only after the
     * non-item kinds have returned.
     */
    public LibraryEntry getLibraryEntry() {
        String objectId = getString(objectIdColumnIndex);
        // object_type holds the string written by objectTypeToOrderedLibraryType, so "2" maps back
        // to DISCOUNT. A value that is not an integer, or lies outside 0 to 6, throws.
        CatalogModelObjectType type = orderedLibraryTypes
                .get(Integer.parseInt(getString(objectTypeColumnIndex)));
        String name = getString(nameColumnIndex);
        String imageId = getStringOrNull(imageIdColumnIndex);
        String imageUrl = getStringOrNull(imageUrlColumnIndex);

        // A NULL count becomes -1, which keeps it distinct from a real count of zero; the same
        // applies to the sold-out count and the ordinal.
        int variations = isNull(variationsCountColumnIndex)
                ? -1
                : getInt(variationsCountColumnIndex);

        int soldOutVariationCount = isNull(soldOutVariationsCountColumnIndex)
                ? -1
                : getInt(soldOutVariationsCountColumnIndex);

        // A missing duration reads as 0, unlike the counts, which use -1.
        long duration = isNull(durationColumnIndex) ? 0 : getLong(durationColumnIndex);

        int ordinal = isNull(ordinalColumnIndex) ? -1 : getInt(ordinalColumnIndex);
        String categoryId = getStringOrNull(categoryIdIndex);

        // A NULL amount leaves price null and skips the currency column entirely. Otherwise the
        // stored currency integer is mapped through CurrencyCode.fromValue and checked with
        // PreconditionUtils.nonNull.
        Long priceAmount = isNull(priceAmountColumnIndex) ? null : getLong(priceAmountColumnIndex);
        Money price = null;
        if (priceAmount != null) {
            Integer currencyCodeValue = getInt(priceCurrencyColumnIndex);
            price = new Money.Builder()
                    .amount(priceAmount)
                    .currency_code(PreconditionUtils.nonNull(
                            CurrencyCode.fromValue(currencyCodeValue), "currencyCode"))
                    .build();
        }

        String percentage = getStringOrNull(percentageColumnIndex);
        // A discount with no stored type defaults to FIXED.
        Discount.DiscountType discountType = isNull(discountTypeNameColumnIndex)
                ? Discount.DiscountType.FIXED
                : Discount.DiscountType.fromValue(getInt(discountTypeNameColumnIndex));

        String abbreviation = getStringOrNull(abbreviationColumnIndex);
        String color = getStringOrNull(colorColumnIndex);
        String defaultVariation = getStringOrNull(defaultVariationIdColumnIndex);

        TicketGroup.NamingMethod namingMethod = isNull(namingMethodColumnIndex)
                ? TicketGroup.DEFAULT_NAMING_METHOD
                : TicketGroup.NamingMethod.fromValue(getInt(namingMethodColumnIndex));

        // This blob is decoded for every row before the type branch, so a malformed blob fails the
        // read even for kinds that never use a measurement unit.
        CatalogMeasurementUnit catalogMeasurementUnit =
                getCatalogMeasurementUnitOrNull();

        Surcharge.Type surchargeType = isNull(surchargeTypeColumnIndex)
                ? Surcharge.Type.UNKNOWN
                : Surcharge.Type.fromValue(getInt(surchargeTypeColumnIndex));

        String sortName = getStringOrNull(sortNameColumnIndex);

        // Each non-item kind keeps only the fields its factory accepts, and anything else read
        // above is dropped. Types without a branch here, ITEM among them, continue down the item
        // path.
        if (type == CatalogModelObjectType.DISCOUNT) {
            return LibraryEntry.forDiscount(
                    objectId, name, percentage, price, color, discountType);
        } else if (type == CatalogModelObjectType.CATEGORY) {
            return LibraryEntry.forCategory(
                    objectId, name, abbreviation, color);
        } else if (type == CatalogModelObjectType.ITEM_MODIFIER_LIST) {
            return LibraryEntry.forModifierList(objectId, name, variations, ordinal);
        } else if (type == CatalogModelObjectType.SURCHARGE) {
            return LibraryEntry.forSurcharge(objectId, name, percentage, price, color, surchargeType);
        } else if (type == CatalogModelObjectType.TICKET_GROUP) {
            return LibraryEntry.forTicketGroup(objectId, name, variations, ordinal, namingMethod);
        }

        Item.Type itemType = isNull(itemTypeColumnIndex)
                ? null
                : Item.Type.fromValue(getInt(itemTypeColumnIndex));

        // ecom_available is stored as an integer. NULL and 0 both give false, and any other value
        // gives true.
        boolean ecomAvailable = false;
        if (ecomAvailableIndex != -1) {
            ecomAvailable = !isNull(ecomAvailableIndex) && getInt(ecomAvailableIndex) != 0;
        }

        String merchantCatalogObjectToken = null;
        if (merchantCatalogObjectTokenIndex != -1) {
            merchantCatalogObjectToken = getStringOrNull(merchantCatalogObjectTokenIndex);
        }

        Money minPrice = null;
        Money maxPrice = null;
        boolean hasVariationWithVariablePricing = false;
        // Both amounts share the one currency column. For example, amounts 100 and 500 with a
        // given currency give minPrice 100 and maxPrice 500, each in that currency.
        if (minMaxPriceCurrencyIndex != -1) {
            Integer currencyCodeValue = getInt(minMaxPriceCurrencyIndex);
            long minPriceAmount = getLong(minPriceIndex);
            long maxPriceAmount = getLong(maxPriceIndex);
            minPrice = new Money.Builder()
                    .amount(minPriceAmount)
                    .currency_code(PreconditionUtils.nonNull(
                            CurrencyCode.fromValue(currencyCodeValue), "currencyCode"))
                    .build();
            maxPrice = new Money.Builder()
                    .amount(maxPriceAmount)
                    .currency_code(PreconditionUtils.nonNull(
                            CurrencyCode.fromValue(currencyCodeValue), "currencyCode"))
                    .build();
            // SQLite has no boolean type - 0 means false
            hasVariationWithVariablePricing = getInt(hasVariationWithVariablePricingIndex) != 0;
        }

        return LibraryEntry.forItem(
                objectId,
                name,
                imageId,
                imageUrl,
                price,
                variations,
                soldOutVariationCount,
                duration,
                defaultVariation,
                abbreviation,
                color,
                itemType,
                categoryId,
                catalogMeasurementUnit,
                ecomAvailable,
                merchantCatalogObjectToken,
                minPrice,
                maxPrice,
                hasVariationWithVariablePricing,
                sortName);
    }

    /**
     * Never returns null, because a missing filter becomes the empty string.
     */
    public String getSearchFilter() {
        return StringUtils.nullToEmpty(searchFilter);
    }

    /**
     * True only when StringUtils.isBlank rejects the filter, so a null filter gives false.
     */
    public boolean hasSearchFilter() {
        return !StringUtils.isBlank(searchFilter);
    }

    /**
     * These overrides forward straight to the wrapped cursor, so row position and closed state
     * belong to the shared cursor.
     */
    @Override public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    @Override public int getCount() {
        return cursor.getCount();
    }

    @Override public boolean isNull(int columnIndex) {
        return cursor.isNull(columnIndex);
    }

    @Override public String getString(int columnIndex) {
        return cursor.getString(columnIndex);
    }

    @Override public long getLong(int columnIndex) {
        return cursor.getLong(columnIndex);
    }

    @Override public int getInt(int columnIndex) {
        return cursor.getInt(columnIndex);
    }

    @Override public byte[] getBlob(int columnIndex) {
        return cursor.getBlob(columnIndex);
    }

    @Override public int getColumnIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    @Override public int getPosition() {
        return cursor.getPosition();
    }

    @Override public void close() {
        cursor.close();
    }

    @Override public boolean isClosed() {
        return cursor.isClosed();
    }

    /**
     * Returns the wrapped cursor's merged result rather than a LibraryCursor, so getLibraryEntry
     * is not available on it unless it is wrapped again.
     */
    @Override public SQLCursor mergeWithCursors(SQLCursor... subordinates) {
        return cursor.mergeWithCursors(subordinates);
    }

    /**
     * Turns SQL NULL into Java null, so optional text columns never go through getString on a null
     * cell.
     */
    private String getStringOrNull(int columnIndex) {
        return isNull(columnIndex) ? null : getString(columnIndex);
    }

    /**
     * Returns null when the column is absent from the query (index -1), when the cell is NULL, or
     * when getBlob returns null. Otherwise it decodes the bytes as a CatalogObject and wraps that
     * in a CatalogMeasurementUnit.
     */
    private CatalogMeasurementUnit getCatalogMeasurementUnitOrNull() {
        if (measurementUnitBlobColumnIndex == -1 || isNull(measurementUnitBlobColumnIndex)) {
            return null;
        }

        byte[] bytes = getBlob(measurementUnitBlobColumnIndex);
        if (bytes == null) {
            return null;
        }

        try {
            return new CatalogMeasurementUnit(CatalogObject.ADAPTER.decode(bytes));
        } catch (IOException e) {
            // A decode failure surfaces as an unchecked exception, so callers of getLibraryEntry
            // do not handle IOException.
            throw new RuntimeException(e);
        }
    }
}
