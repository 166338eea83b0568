/*
 * Wraps a catalog object whose item_variation_data must be present and exposes the variation's
 * name, codes, price, price description and inventory tracking. Per-location values come from the
 * first matching entry in location_overrides and otherwise fall back to the variation-wide field.
 * Builder copies the wrapped object and its variation data into two separate proto builders and
 * edits them. build() puts the rebuilt variation data back into the object before wrapping it
 * again. Per-location setters replace the first override for a location and append it. Global
 * setters clear the matching field in every override so reads fall back to the variation-wide
 * value.
 */
package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.common.Money;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionValueForItemVariation;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemVariation;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogPricingType;
import com.squareup.protos.connect.v2.merchant_catalog.resources.ItemVariationLocationOverrides;
import com.squareup.shared.catalog.data.models.CatalogModelItemVariation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.squareup.shared.catalog.utils.PreconditionUtils.checkState;
import static com.squareup.shared.catalog.utils.PreconditionUtils.nonBlank;
import static com.squareup.shared.catalog.utils.PreconditionUtils.nonNull;
import static com.squareup.wire.Wire.get;

/**
 * For CONNECT V2: an immutable CatalogModelItemVariation that wraps a CatalogObject holding a CatalogItemVariation.
 */

public final class CatalogConnectV2ItemVariation extends CatalogConnectV2Object implements
    CatalogModelItemVariation<CatalogObject> {

  /**
   * The base constructor first derives the object key from the proto's type and id; the variation
   * data is then required, so every getter can read item_variation_data without a null check.
   */
  public CatalogConnectV2ItemVariation(CatalogObject variationObject) {
    super(variationObject);
    nonNull(variationObject.item_variation_data, "Item variation data");
  }

  /**
   * A missing string field reads as the empty string rather than null, through Wire.get's default;
   * the other string getters here do the same.
   */
  public String getName() {
    return get(backingObject.item_variation_data.name, "");
  }

  public String getSku() {
    return get(backingObject.item_variation_data.sku, "");
  }

  public String getUpc() {
    return get(backingObject.item_variation_data.upc, "");
  }

  public String getGtin() {
    return get(backingObject.item_variation_data.upc, "");
  }

  public String getItemId() {
    return get(backingObject.item_variation_data.item_id, "");
  }

  /**
   * Uses the first override whose location_id equals locationId. If that override is not fixed
   * pricing, or has its own price, its price_money is returned, and this can be null. A
   * fixed-pricing override with no price counts as no override, so the loop stops and the
   * variation-wide price_money is returned, the same as when nothing matches. For example, {FIXED,
   * null} falls back to the global price, while {VARIABLE, null} returns null.
   */
  public Money getPriceForLocation(String locationId) {
    nonBlank(locationId, "Location Id");

    for (ItemVariationLocationOverrides override : backingObject.item_variation_data.location_overrides) {
      if (override.location_id.equals(locationId)) {
        if (override.pricing_type != CatalogPricingType.FIXED_PRICING
            || override.price_money != null) {
          return override.price_money;
        }
        break;
      }
    }
    return backingObject.item_variation_data.price_money;
  }

  /**
   * Same lookup as getPriceForLocation: the first override for the location is used only if its
   * price_description is non-null; otherwise the variation-wide description, possibly null, is
   * returned.
   */
  public String getPriceDescriptionForLocation(String locationId) {
    nonBlank(locationId, "Location Id");

    for (ItemVariationLocationOverrides override : backingObject.item_variation_data.location_overrides) {
      if (override.location_id.equals(locationId)) {
        if (override.price_description != null) {
          return override.price_description;
        }
        break;
      }
    }
    return backingObject.item_variation_data.price_description;
  }

  /**
   * Returns the first matching override's track_inventory when set; otherwise the variation-wide
   * flag, or CatalogItemVariation.DEFAULT_TRACK_INVENTORY when that is unset too.
   */
  public boolean getTrackInventoryForLocation(String locationId) {
    nonBlank(locationId, "Location Id");

    for (ItemVariationLocationOverrides override : backingObject.item_variation_data.location_overrides) {
      if (override.location_id.equals(locationId)) {
        if (override.track_inventory != null) {
          return override.track_inventory;
        }
        break;
      }
    }
    return get(backingObject.item_variation_data.track_inventory, CatalogItemVariation.DEFAULT_TRACK_INVENTORY);
  }

  public String getMeasurementUnitId() {
    return get(backingObject.item_variation_data.measurement_unit_id, "");
  }

  /**
   * Returns the wrapped proto's list itself, in its stored order.
   */
  public List<CatalogItemOptionValueForItemVariation> getAllItemOptionValues() {
    return backingObject.item_variation_data.item_option_values;
  }

  /**
   * An unset pricing_type is read as CatalogItemVariation.DEFAULT_PRICING_TYPE before the
   * comparison.
   */
  public boolean isVariablePricing() {
    return CatalogPricingType.VARIABLE_PRICING.equals(get(backingObject.item_variation_data.pricing_type, CatalogItemVariation.DEFAULT_PRICING_TYPE));
  }

  /**
   * Starts a Builder seeded from this variation; the proto held by this wrapper is not changed by
   * edits to the builder.
   */
  @Override
  public Builder newBuilder() {
    return new Builder(this);
  }

  /**
   * Object-level fields and variation data live in separate proto builders. The variation data is
   * written into the object builder only in build(), so the setters never touch backingObject's
   * item_variation_data.
   */
  public static class Builder implements CatalogModelItemVariation.Builder<CatalogConnectV2ItemVariation> {
    /**
     * Object-level fields such as id, type and the present and absent location lists.
     */
    private final CatalogObject.Builder backingObject;
    private final CatalogItemVariation.Builder itemVariation;

    /**
     * The type is set to ITEM_VARIATION up front because the CatalogConnectV2Object constructor
     * reads it to form the object key; the id is left for setId.
     */
    public Builder() {
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.ITEM_VARIATION);
      itemVariation = new CatalogItemVariation.Builder();
    }

    /**
     * Copies both the wrapped object and its variation data into builders, so edits here never
     * reach the source variation.
     */
    public Builder(CatalogConnectV2ItemVariation itemVariation) {
      this.backingObject = itemVariation.backingObject.newBuilder();
      this.itemVariation = itemVariation.backingObject.item_variation_data.newBuilder();
    }

    public Builder setId(String id) {
      backingObject.id(id);
      return this;
    }

    public String getName() {
      return get(itemVariation.name, "");
    }

    public Builder setName(String name) {
      itemVariation.name(name);
      return this;
    }

    public String getSku() {
      return get(itemVariation.sku, "");
    }

    public Builder setSKU(String sku) {
      itemVariation.sku(sku);
      return this;
    }

    public String getUpc() {
      return get(itemVariation.upc, "");
    }

    public Builder setUpc(String upc) {
      itemVariation.upc(upc);
      return this;
    }

    public String getGtin() {
      return get(itemVariation.upc, "");
    }

    public Builder setGtin(String gtin) {
      itemVariation.upc(gtin);
      return this;
    }

    public Builder setItemIdForTesting(String itemId) {
      itemVariation.item_id(itemId);
      return this;
    }

    public boolean isVariablePricing() {
      return CatalogPricingType.VARIABLE_PRICING.equals(get(itemVariation.pricing_type, CatalogItemVariation.DEFAULT_PRICING_TYPE));
    }

    /**
     * Sets the variation-wide price and pricing type, then resets every override to fixed pricing
     * with no price. getPriceForLocation treats that as no override, so every location then
     * reports this price. A fixed type with a null price fails the checkState. Each override's
     * description and inventory flag are kept because it is rebuilt from its own builder.
     */
    public Builder setOrClearPriceGlobally(Money money, CatalogPricingType catalogPricingType) {
      checkState(catalogPricingType != CatalogPricingType.FIXED_PRICING || money != null, "A variation with fixed pricing-type must have a nonnull price-money.");

      itemVariation.price_money(money);
      itemVariation.pricing_type(catalogPricingType);

      // Override messages are immutable, so the list is rebuilt from edited copies and then set
      // back on the builder.
      List<ItemVariationLocationOverrides> newOverrides = new ArrayList<>();
      for (ItemVariationLocationOverrides oldOverride : itemVariation.location_overrides) {
        ItemVariationLocationOverrides newOverride = oldOverride
            .newBuilder()
            .price_money(null)
            .pricing_type(CatalogPricingType.FIXED_PRICING)
            .build();
        newOverrides.add(newOverride);
      }

      itemVariation.location_overrides(newOverrides);
      return this;
    }

    /**
     * Sets the variation-wide description, or clears it with null, and nulls price_description on
     * every override. getPriceDescriptionForLocation then falls back to this value for all
     * locations; the overrides' prices and inventory flags are kept.
     */
    public Builder setOrClearPriceDescriptionGlobally(String priceDescription) {
      itemVariation.price_description(priceDescription);

      List<ItemVariationLocationOverrides> newOverrides = new ArrayList<>();
      for (ItemVariationLocationOverrides oldOverride : itemVariation.location_overrides) {
        ItemVariationLocationOverrides newOverride = oldOverride
            .newBuilder()
            .price_description(null)
            .build();
        newOverrides.add(newOverride);
      }

      itemVariation.location_overrides(newOverrides);
      return this;
    }

    /**
     * Same pattern for inventory tracking: the boxed Boolean lets null clear the variation-wide
     * flag, and every override's track_inventory is nulled so per-location reads fall back to it.
     */
    public Builder setOrClearTrackInventoryGlobally(Boolean trackInventory) {
      itemVariation.track_inventory(trackInventory);

      List<ItemVariationLocationOverrides> newOverrides = new ArrayList<>();
      for (ItemVariationLocationOverrides oldOverride : itemVariation.location_overrides) {
        ItemVariationLocationOverrides newOverride = oldOverride
            .newBuilder()
            .track_inventory(null)
            .build();
        newOverrides.add(newOverride);
      }

      itemVariation.location_overrides(newOverrides);
      return this;
    }

    /**
     * Same lookup as the wrapper's getPriceForLocation, but on the builder's current variation
     * data, so it reflects edits that are not yet built.
     */
    public Money getPriceForLocation(String locationId) {
      nonBlank(locationId, "Location Id");

      for (ItemVariationLocationOverrides override : itemVariation.location_overrides) {
        if (override.location_id.equals(locationId)) {
          if (override.pricing_type != CatalogPricingType.FIXED_PRICING
              || override.price_money != null) {
            return override.price_money;
          }
          break;
        }
      }
      return itemVariation.price_money;
    }

    /**
     * Replaces the first override for locationId with one carrying the given price and pricing
     * type, keeping that override's other fields, or adds a fresh override if none exists. The
     * result is appended, so the location's override moves to the end of the list. A fixed pricing
     * type with a null price fails the checkState.
     */
    public Builder setPriceForLocation(Money price, CatalogPricingType pricingType,
        String locationId) {
      nonBlank(locationId, "Location Id");
      checkState(pricingType != CatalogPricingType.FIXED_PRICING || price != null,
          "A price override with a fixed pricing type must have a non null price-money.");

      // Used only when no override matches: a new override with just the location and no
      // description.
      ItemVariationLocationOverrides.Builder existingOverrideBuilder = new ItemVariationLocationOverrides.Builder()
          .location_id(locationId)
          .price_description(null);
      // Only the first match is taken out; the break stops the scan there.
      Iterator<ItemVariationLocationOverrides> iter = itemVariation.location_overrides.iterator();
      while (iter.hasNext()) {
        ItemVariationLocationOverrides existingOverride = iter.next();
        if (existingOverride.location_id.equals(locationId)) {
          existingOverrideBuilder = existingOverride.newBuilder();
          iter.remove();
          break;
        }
      }

      ItemVariationLocationOverrides newOverride = existingOverrideBuilder
          .pricing_type(pricingType)
          .price_money(price)
          .build();
      // Appends to the builder's own override list in place rather than through the setter.
      itemVariation.location_overrides.add(newOverride);
      return this;
    }

    /**
     * Sets one location's description with the same replace-or-append steps as
     * setPriceForLocation. A fresh override gets no price and fixed pricing, which
     * getPriceForLocation treats as no price override, so the location keeps the variation-wide
     * price. Passing null clears the override's description, so the location falls back to the
     * global one.
     */
    public Builder setPriceDescriptionForLocation(String priceDescription, String locationId) {
      nonBlank(locationId, "Location Id");

      ItemVariationLocationOverrides.Builder existingOverrideBuilder = new ItemVariationLocationOverrides.Builder()
          .location_id(locationId)
          .price_money(null)
          .pricing_type(CatalogPricingType.FIXED_PRICING);
      Iterator<ItemVariationLocationOverrides> iter = itemVariation.location_overrides.iterator();
      while (iter.hasNext()) {
        ItemVariationLocationOverrides existingOverride = iter.next();
        if (existingOverride.location_id.equals(locationId)) {
          existingOverrideBuilder = existingOverride.newBuilder();
          iter.remove();
          break;
        }
      }

      ItemVariationLocationOverrides newOverride = existingOverrideBuilder
          .price_description(priceDescription)
          .build();
      itemVariation.location_overrides.add(newOverride);
      return this;
    }

    /**
     * Sets one location's inventory tracking with the same replace-or-append steps, and a fresh
     * override again leaves the price untouched. The primitive boolean cannot carry null, so
     * clearing goes through setOrClearTrackInventoryGlobally.
     */
    public Builder setTrackInventoryForLocation(boolean trackInventory, String locationId) {
      nonBlank(locationId, "Location Id");

      ItemVariationLocationOverrides.Builder existingOverrideBuilder = new ItemVariationLocationOverrides.Builder()
          .location_id(locationId)
          .price_money(null)
          .pricing_type(CatalogPricingType.FIXED_PRICING);
      Iterator<ItemVariationLocationOverrides> iter = itemVariation.location_overrides.iterator();
      while (iter.hasNext()) {
        ItemVariationLocationOverrides existingOverride = iter.next();
        if (existingOverride.location_id.equals(locationId)) {
          existingOverrideBuilder = existingOverride.newBuilder();
          iter.remove();
          break;
        }
      }

      ItemVariationLocationOverrides newOverride = existingOverrideBuilder
          .track_inventory(trackInventory)
          .build();
      itemVariation.location_overrides.add(newOverride);
      return this;
    }

    public Builder setMeasurementUnitId(String measurementUnitId) {
      itemVariation.measurement_unit_id(measurementUnitId);
      return this;
    }

    public String getMeasurementUnitId() {
      return get(itemVariation.measurement_unit_id, "");
    }

    /**
     * Returns the builder's own list, so changes made through it change what build() produces.
     */
    public List<CatalogItemOptionValueForItemVariation> getAllItemOptionValues() {
      return itemVariation.item_option_values;
    }

    /**
     * Adds the pairing of the option value's item option id and its uid, at the end of the list.
     * The pairing is skipped when an equal one is already present, because proto messages compare
     * by field values.
     */
    public Builder addOptionValue(final CatalogItemOptionValue newOption) {
      String itemOptionID = newOption.getItemOptionID();
      String itemOptionValueID = newOption.getUid();

      CatalogItemOptionValueForItemVariation itemOption =
          new CatalogItemOptionValueForItemVariation.Builder()
              .item_option_id(itemOptionID)
              .item_option_value_id(itemOptionValueID)
              .build();

      if (!itemVariation.item_option_values.contains(itemOption)) {
        itemVariation.item_option_values.add(itemOption);
      }

      return this;
    }

    /**
     * Moves the entry at oldIndex to newIndex after checking that it belongs to itemOptionId; an
     * out-of-range oldIndex fails in List.get before the check. newIndex counts positions after
     * the removal: for [A, B, C], moving 0 to 2 gives [B, C] and then [B, C, A].
     */
    public Builder reorderOption(String itemOptionId, int oldIndex, int newIndex) {
      CatalogItemOptionValueForItemVariation itemOption = itemVariation.item_option_values.get(
          oldIndex);

      checkState(itemOption.item_option_id.equals(itemOptionId),
          "itemOption with id: " + itemOptionId + " is unavailable in the variation.");

      itemVariation.item_option_values.remove(oldIndex);
      itemVariation.item_option_values.add(newIndex, itemOption);

      return this;
    }

    /**
     * Builds the same id pairing as addOptionValue and removes the first equal entry; nothing
     * changes if none matches.
     */
    public Builder removeOptionValue(CatalogItemOptionValue newOptionValue) {
      String itemOptionID = newOptionValue.getItemOptionID();
      String itemOptionValueID = newOptionValue.getUid();

      CatalogItemOptionValueForItemVariation itemOption =
          new CatalogItemOptionValueForItemVariation.Builder()
              .item_option_id(itemOptionID)
              .item_option_value_id(itemOptionValueID)
              .build();

      itemVariation.item_option_values.remove(itemOption);
      return this;
    }

    public Builder removeAllOptionValues() {
      itemVariation.item_option_values.clear();
      return this;
    }

    /**
     * Removing the ids before adding them keeps each one from being listed twice as present and
     * moves them to the end. They are then dropped from the absent list so no given location is in
     * both lists.
     */
    public Builder enableAtLocations(List<String> locationIds) {
      backingObject.present_at_location_ids.removeAll(locationIds);
      backingObject.present_at_location_ids.addAll(locationIds);
      backingObject.absent_at_location_ids.removeAll(locationIds);
      return this;
    }

    /**
     * List.remove(Object) drops only the first occurrence from the present list; the contains
     * check keeps this id from being added to the absent list twice.
     */
    public Builder disableAtLocation(String locationId) {
      backingObject.present_at_location_ids.remove(locationId);
      if (!backingObject.absent_at_location_ids.contains(locationId)) {
        backingObject.absent_at_location_ids.add(locationId);
      }
      return this;
    }


    /**
     * Sets whether or not the object is intended to be present at all locations.
     *
     * This method should only be called in test for connect v2 catalog objects.
     */
    public Builder setPresentAtAllLocationsForTesting(boolean present) {
      // Decides which list isAvailableAtLocation consults: true checks the absent list, false the
      // present list.
      backingObject.present_at_all_locations = present;
      return this;
    }

    @Override
    public CatalogConnectV2ItemVariation build() {
      // The rebuilt variation data has to be in the object builder before it is built, or the
      // constructor's variation-data check would fail.
      backingObject.item_variation_data(itemVariation.build());
      return new CatalogConnectV2ItemVariation(backingObject.build());
    }
  }
}
