package com.squareup.shared.catalog.connectv2.models;

import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItem;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogItemOptionForItem;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObjectType;
import com.squareup.shared.catalog.data.models.CatalogModelItem;
import com.squareup.shared.catalog.utils.PreconditionUtils;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps a CatalogObject whose item_data must be present, or the constructor throws.
 */
public class CatalogConnectV2Item extends CatalogConnectV2Object implements CatalogModelItem<CatalogObject> {

  public CatalogConnectV2Item(CatalogObject backingObject) {
    super(backingObject);

    //noinspection ConstantConditions
    PreconditionUtils.nonNull(backingObject.item_data, "Item data");
  }

  public String getName() {
    return Wire.get(backingObject.item_data.name, "");
  }

  /**
   * Ids come back in their stored order.
   */
  public List<String> getAllItemOptionIds() {
    List<String> ids = new ArrayList<>();
    for (CatalogItemOptionForItem option : backingObject.item_data.item_options) {
      ids.add(option.item_option_id);
    }
    return ids;
  }

  /**
   * Each variation is wrapped anew on every call, and the returned list is separate from the item.
   */
  public List<CatalogConnectV2ItemVariation> getAllVariations() {
    List<CatalogConnectV2ItemVariation> variations = new ArrayList<>();
    for (CatalogObject variation : backingObject.item_data.variations) {
      variations.add(new CatalogConnectV2ItemVariation(variation));
    }
    return variations;
  }

  @Override
  public CatalogConnectV2Item.Builder newBuilder() {
    return new CatalogConnectV2Item.Builder(this);
  }

  public static class Builder implements CatalogModelItem.Builder<CatalogConnectV2Item> {
    private final CatalogObject.Builder backingObject;
    private final CatalogItem.Builder item;

    public Builder() {
      // No id is generated here. Call setId before relying on one.
      backingObject = new CatalogObject.Builder().type(CatalogObjectType.ITEM);
      item = new CatalogItem.Builder();
    }

    public Builder(CatalogConnectV2Item item) {
      this.backingObject = item.backingObject.newBuilder();
      this.item = item.backingObject.item_data.newBuilder();
    }

    /**
     * Sets the item's id.
     *
     * @param id The item's id.
     *
     * @return The current builder, for chaining of setters.
     */
    public CatalogConnectV2Item.Builder setId(String id) {
      this.backingObject.id(id);
      return this;
    }

    /**
     * @return The item's name, if set.
     */
    public String getName() {
      return Wire.get(this.item.name, "");
    }

    /**
     * Sets the item's name.
     *
     * @param name The item's name.
     *
     * @return The current builder, for chaining of setters.
     */
    public CatalogConnectV2Item.Builder setName(String name) {
      this.item.name(name);
      return this;
    }

    /**
     * Add an option to this item.
     *
     * @param option The option to add.
     *
     * @return The current builder, for chaining of setters.
     */
    public CatalogConnectV2Item.Builder addOption(CatalogItemOption option) {
      String id = option.getId();

      // Matching compares whole messages, so an existing entry that carries fields besides this id
      // does not count as a duplicate.
      CatalogItemOptionForItem toAdd = new CatalogItemOptionForItem.Builder().item_option_id(id).build();
      if (!item.item_options.contains(toAdd)) {
        this.item.item_options.add(toAdd);
      }
      return this;
    }

    /**
     * Remove an option from this item.
     *
     * @param option The option to remove.
     *
     * @return The current builder, for chaining of setters.
     */
    public CatalogConnectV2Item.Builder removeOption(CatalogItemOption option) {
      String id = option.getId();

      CatalogItemOptionForItem toRemove = new CatalogItemOptionForItem.Builder().item_option_id(id).build();
      // Uses the same whole-message match as addOption. Only the first equal entry is removed, and
      // a missing one is ignored.
      this.item.item_options.remove(toRemove);
      return this;
    }

    /**
     * Add or replace a given variation to the current item.
     *
     * If a variation with the same id exists it will be replaced, otherwise the variation
     * will be added to the list of variations for this item.
     *
     * @param variation The variation to add to the item
     *
     * @return The current builder, for chaining calls.
     */
    public CatalogConnectV2Item.Builder addOrReplaceVariation(CatalogConnectV2ItemVariation variation) {
      CatalogObject toAdd = variation.backingObject;

      boolean replaced = false;
      // The first variation with a matching id is replaced in place and keeps its position. Later
      // ones with the same id are left alone.
      for (int i = 0; i < item.variations.size(); i++) {
        if (item.variations.get(i).id.equals(toAdd.id)) {
          item.variations.set(i, toAdd);

          replaced = true;
          break;
        }
      }

      if (!replaced) {
        // With no match, the variation is appended at the end.
        item.variations.add(toAdd);
      }
      return this;
    }

    /**
     * Remove the variation with the given Id.
     *
     * @param id The id of the variation to remove.
     *
     * @return The current builder, for chaining calls.
     */
    public CatalogConnectV2Item.Builder removeVariationWithId(String id) {
      // Removes only the first variation with this id. An id that is not present leaves the list
      // unchanged.
      Iterator<CatalogObject> iter = item.variations.iterator();
      while (iter.hasNext()) {
        CatalogObject existing = iter.next();
        if (existing.id.equals(id)) {
          iter.remove();
          break;
        }
      }

      return this;
    }

    /**
     * Remove all options in this item.
     *
     * @return The current builder, for chaining of setters.
     */
    public CatalogConnectV2Item.Builder removeAllOptions() {
      this.item.item_options.clear();
      return this;
    }

    @Override
    public CatalogConnectV2Item build() {
      // item_data is replaced by the item builder's result, so option and variation changes made
      // here are what the built item holds.
      CatalogObject catalogObject = backingObject.item_data(item.build())
          .build();
      return new CatalogConnectV2Item(catalogObject);
    }
  }
}
