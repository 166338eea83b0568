/*
 * Holds an immutable snapshot of one library object of any supported kind, built by LibraryCursor
 * through a static factory for each kind. Each factory fills the single private constructor and
 * sets the fields its kind does not use to null, 0 or false. Callers should therefore check
 * getType before relying on kind-specific getters. Identity rests on the object id alone: equals
 * and hashCode ignore every other field.
 */
package com.squareup.shared.catalog.synthetictables;

import com.squareup.api.items.Discount;
import com.squareup.api.items.Item;
import com.squareup.api.items.Surcharge;
import com.squareup.api.items.TicketGroup;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.utils.StringUtils;

/**
 * A tiny snapshot of a library entity. Used to populate lists.
 */
public final class LibraryEntry {
    /**
     * Fixed by whichever factory built the entry; callers never pass it in.
     */
    private final CatalogModelObjectType type;
    private final String objectId;
    private final String name;
    private final String imageId;
    private final String imageUrl;
    private final Money price;
    private final String percentage;
    /**
     * Shared across kinds. Items and modifier lists keep the count they are given, ticket groups
     * store theirs here for getTicketTemplateCount, and categories, discounts and surcharges store
     * 1. LibraryCursor passes -1 when its count column is NULL.
     */
    private final int variations;
    private final int soldOutVariationCount;
    private final long duration;
    private final String defaultVariationId;
    private final String abbreviation;
    private final String color;
    private final Discount.DiscountType discountType;
    private final Item.Type itemType;
    private final int ordinal;
    private final String categoryId;
    private final TicketGroup.NamingMethod namingMethod;
    /**
     * Null unless an item was built with a measurement unit.
     */
    private final CatalogMeasurementUnit measurementUnit;

    /*
     * Item fields below.
     */
    private final boolean ecomAvailable;
    private final String merchantCatalogObjectToken;
    private final Money minPrice;
    private final Money maxPrice;
    private final boolean hasVariationWithVariablePricing;
    /**
     * Set only by forSurcharge; it is null for every other kind.
     */
    private final Surcharge.Type surchargeType;
    /**
     * Set only by forItem; it is null for every other kind.
     */
    private final String sortName;

    /**
     * Constructor for creating immutable instances.
     */
    private LibraryEntry(CatalogModelObjectType type, String objectId, String name, String imageId,
            String imageUrl, Money price, String percentage, int variations,
            int soldOutVariationCount, long duration, String defaultVariationId,
            String abbreviation, String color, Discount.DiscountType discountType, Item.Type itemType,
            int ordinal, String categoryId, TicketGroup.NamingMethod namingMethod,
            CatalogMeasurementUnit measurementUnit, boolean ecomAvailable,
            String merchantCatalogObjectToken, Money minPrice, Money maxPrice,
            boolean hasVariationWithVariablePricing, Surcharge.Type surchargeType,
            String sortName) {
        this.type = type;
        this.objectId = objectId;
        this.name = name;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
        this.price = price;
        this.percentage = percentage;
        this.variations = variations;
        this.soldOutVariationCount = soldOutVariationCount;
        this.duration = duration;
        this.defaultVariationId = defaultVariationId;
        this.abbreviation = abbreviation;
        this.color = color;
        this.discountType = discountType;
        this.itemType = itemType;
        this.ordinal = ordinal;
        this.categoryId = categoryId;
        this.namingMethod = namingMethod;
        this.measurementUnit = measurementUnit;
        this.ecomAvailable = ecomAvailable;
        this.merchantCatalogObjectToken = merchantCatalogObjectToken;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.hasVariationWithVariablePricing = hasVariationWithVariablePricing;
        this.surchargeType = surchargeType;
        this.sortName = sortName;
    }

    /**
     * Categories get a variation count of 1 and ordinal 0. Only the id, name, abbreviation and
     * color carry data.
     */
    public static LibraryEntry forCategory(String objectId, String name, String abbreviation,
            String color) {
        return new LibraryEntry(CatalogModelObjectType.CATEGORY, objectId, name, null, null, null,
                null, 1, 0, 0, null, abbreviation, color, null, null, 0, null, null, null, false,
                null, null, null, false, null, null);
    }

    /**
     * Takes both percentage and price and stores whichever values the caller passes, with a
     * variation count of 1.
     */
    public static LibraryEntry forDiscount(String objectId, String name, String percentage,
            Money price, String color, Discount.DiscountType discountType) {
        return new LibraryEntry(CatalogModelObjectType.DISCOUNT, objectId, name, null, null, price,
                percentage, 1, 0, 0, null, null, color, discountType, null, 0, null, null, null,
                false, null, null, null, false, null, null);
    }

    /**
     * The only factory that stores the image, sold-out count, duration, category, measurement
     * unit, ecom flag, token and min/max pricing fields. Ordinal stays 0, and the discount and
     * surcharge types stay null.
     */
    public static LibraryEntry forItem(
            String objectId,
            String name,
            String imageId,
            String imageUrl,
            Money price,
            int variations,
            int soldOutVariationCount,
            long duration,
            String defaultVariationId,
            String abbreviation,
            String color,
            Item.Type itemType,
            String categoryId,
            CatalogMeasurementUnit measurementUnit,
            boolean ecomAvailable,
            String merchantCatalogObjectToken,
            Money minPrice,
            Money maxPrice,
            boolean hasVariationWithVariablePricing,
            String sortName) {
        return new LibraryEntry(CatalogModelObjectType.ITEM, objectId, name, imageId, imageUrl,
                price, null, variations, soldOutVariationCount, duration, defaultVariationId,
                abbreviation, color, null, itemType, 0, categoryId, null, measurementUnit,
                ecomAvailable, merchantCatalogObjectToken, minPrice, maxPrice,
                hasVariationWithVariablePricing, null, sortName);
    }

    /**
     * Keeps the caller's count and ordinal exactly as given, including the -1 that LibraryCursor
     * uses for NULL.
     */
    public static LibraryEntry forModifierList(String objectId, String name, int variations,
            int ordinal) {
        return new LibraryEntry(CatalogModelObjectType.ITEM_MODIFIER_LIST, objectId, name, null,
                null, null, null, variations, 0, 0, null, null, null, null, null, ordinal, null,
                null, null, false, null, null, null, false, null, null);
    }

    public static LibraryEntry forSurcharge(String objectId, String name, String percentage,
            Money price, String color, Surcharge.Type surchargeType) {
        return new LibraryEntry(CatalogModelObjectType.SURCHARGE, objectId, name, null, null, price,
                percentage, 1, 0, 0, null, null, color, null, null, 0, null, null, null, false,
                null, null, null, false, surchargeType, null);
    }

    /**
     * The count goes into the variations field and is read back through getTicketTemplateCount.
     */
    public static LibraryEntry forTicketGroup(String objectId, String name, int variations,
            int ordinal, TicketGroup.NamingMethod namingMethod) {
        return new LibraryEntry(CatalogModelObjectType.TICKET_GROUP, objectId, name, null, null,
                null, null, variations, 0, 0, null, null, null, null, null, ordinal, null,
                namingMethod, null, false, null, null, null, false, null, null);
    }

    public CatalogModelObjectType getType() {
        return type;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }

    /**
     * When no abbreviation is stored, one is derived from the name. A non-blank stored value wins,
     * so a stored "XL" is returned unchanged.
     */
    public String getAbbreviation() {
        return StringUtils.isBlank(abbreviation) ? StringUtils.abbreviate(getName()) : abbreviation;
    }

    public String getColor() {
        return color;
    }

    /**
     * The URL is returned only when an image id is present: a null imageId gives null whatever
     * imageUrl holds.
     */
    public String getImageUrl() {
        return StringUtils.isBlank(imageId) ? null : imageUrl;
    }

    public Money getPrice() {
        return price;
    }

    public String getPercentage() {
        return percentage;
    }

    public Discount.DiscountType getDiscountType() {
        return discountType;
    }

    public int getVariationCount() {
        return variations;
    }

    public int getSoldOutVariationCount() {
        return soldOutVariationCount;
    }

    /**
     * Reads the same field as getVariationCount, under a name for ticket groups.
     */
    public int getTicketTemplateCount() {
        return variations;
    }

    public String getDefaultVariationId() {
        return defaultVariationId;
    }

    public Item.Type getItemType() {
        return itemType;
    }

    public int getOrdinal() {
        return ordinal;
    }

    /**
     * False for every non-item kind, since those factories leave the item type null.
     */
    public boolean isGiftCard() {
        return itemType == Item.Type.GIFT_CARD;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public CatalogMeasurementUnit getCatalogMeasurementUnit() {
        return measurementUnit;
    }

    public boolean hasCatalogMeasurementUnit() {
        return getCatalogMeasurementUnit() != null;
    }

    public boolean isEcomAvailable() {
        return ecomAvailable;
    }

    /**
     * Null unless the cursor's query supplied the min/max currency column; the same holds for
     * getMaxPrice.
     */
    public Money getMinPrice() {
        return minPrice;
    }

    public Money getMaxPrice() {
        return maxPrice;
    }

    public boolean hasVariationWithVariablePricing() {
        return hasVariationWithVariablePricing;
    }

    public String getMerchantCatalogObjectToken() {
        return merchantCatalogObjectToken;
    }

    public TicketGroup.NamingMethod getNamingMethod() {
        return namingMethod;
    }

    public String getSortName() {
        return sortName;
    }

    /**
     * Compares object ids only, so two entries of different kinds or names with the same id are
     * equal. The instanceof check makes a null argument return false, but this entry's own
     * objectId must be non-null or the call throws NullPointerException.
     */
    @Override public boolean equals(Object obj) {
        if (!(obj instanceof LibraryEntry)) {
            return false;
        }
        LibraryEntry that = (LibraryEntry) obj;
        return objectId.equals(that.getObjectId());
    }

    /**
     * Hashes only the id, matching equals, so entries with the same id collapse together in
     * hash-based sets and maps.
     */
    @Override public int hashCode() {
        return objectId.hashCode();
    }

    /**
     * Returns 0 for every kind but items, and for items that have no stored duration.
     */
    public long getDuration() {
        return duration;
    }

    public Surcharge.Type getSurchargeType() {
        return surchargeType;
    }
}
