/*
 * Extracts the catalog ids and fractional flag of an item-variation-backed itemization. The
 * constructor validates and caches the variation, the top-level item and the reconciled item id,
 * in that order, because the id check needs both of the first two. Missing required data becomes
 * an InvalidCartException at construction. After that, the getters dereference the same paths
 * without further checks.
 */
package com.squareup.shared.cart.client;

import com.squareup.api.items.Item;
import com.squareup.api.items.ItemVariation;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.cart.models.ItemVariationFacade;

import shadow.com.squareup.api.sync.ObjectId;

/**
 * Constructs item variations encoded in {@link Itemization} objects.
 */
public class ItemVariationWrapper implements ItemVariationFacade {

  private final Itemization itemization;
  private final ItemVariation itemVariation;
  private final Item topLevelItem;
  private final String itemId;

  /**
   * Wraps the provided itemization, which must be backed by an item variation.
   */
  public ItemVariationWrapper(Itemization itemization) {
    this.itemization = itemization;
    this.itemVariation = validateAndGetItemVariation(itemization);
    this.topLevelItem = validateAndGetTopLevelItem(itemization);
    this.itemId = validateAndGetItemId(itemVariation, topLevelItem);
  }

  @Override public String getItemId() {
    return itemId;
  }

  @Override public String getItemVariationId() {
    return itemVariation.id;
  }

  @Override public String getCategoryId() {
    // write_only_backing_details is known to be non-null here, because otherwise the constructor's
    // top-level item lookup would have thrown.
    return (itemization.write_only_backing_details.category == null)
        ? null : itemization.write_only_backing_details.category.id;
  }

  @Override public boolean isFractional() {
    return itemization
        .configuration
        .selected_options
        .item_variation_details
        .write_only_backing_details
        .measurement_unit != null;
  }

  /**
   * A null link anywhere in the field chain raises a NullPointerException, and checkNotNull raises
   * one for a null final value. Either way it is reported as the same InvalidCartException.
   */
  private static ItemVariation validateAndGetItemVariation(Itemization itemization) {
    try {
      return checkNotNull(
          itemization
              .configuration
              .selected_options
              .item_variation_details
              .write_only_backing_details
              .item_variation);
    } catch (NullPointerException e) {
      throw new InvalidCartException(
          "Itemization backed by an item variation must have backing details supplied.");
    }
  }

  /**
   * Only a missing write_only_backing_details throws here. A null item is returned as null and
   * resolved in validateAndGetItemId.
   */
  private static Item validateAndGetTopLevelItem(Itemization itemization) {
    try {
      return itemization.write_only_backing_details.item;
    } catch (NullPointerException e) {
      throw new InvalidCartException(
          "Itemization backed by an item variation must have backing details supplied.");
    }
  }

  /**
   * Reconciles the two item ids. If one is missing, the other is used; if both exist, they must be
   * equal. For example, config A with top-level A gives A, while config A with top-level B throws.
   */
  private static String validateAndGetItemId(ItemVariation itemVariation, Item topLevelItem) {
    ObjectId configItemId = itemVariation.item;
    if (configItemId == null && topLevelItem == null) {
      throw new InvalidCartException(
          "Itemization backed by an item variation must have an associated item.");
    }
    if (configItemId == null) {
      return topLevelItem.id;
    }
    if (topLevelItem == null) {
      return configItemId.id;
    }
    if (!configItemId.id.equals(topLevelItem.id)) {
      String msg = String.format(
          "Itemization top-level item ID (%s) does not match configuration-level item ID (%s).",
          topLevelItem.id, configItemId.id);
      throw new InvalidCartException(msg);
    }
    return configItemId.id;
  }

  public static <T> T checkNotNull(T x) {
    if (x == null) {
      throw new NullPointerException();
    }
    return x;
  }
}
