/*
 * Gathers everything a selected library item needs from the local catalog and packs it into a
 * CogsSelectedEntryData: the item, its image, menu category, optional taxes, variations, enabled
 * modifiers, measurement units, ordered item options and advanced modifier overrides.
 * getEntryDataForItem runs the lookups in sequence, converts catalog models into the
 * Itemization.BackingDetails protos, and calls getModifierOverride for the override map. No state
 * is kept between calls; each result is built only from the catalog passed in.
 */
package com.squareup.librarylist;

import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.items.ItemVariation;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.ItemModifierOverride;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CogsSelectedEntryDataLocator {
  public static LegacyLibraryListEntryHandler.CogsSelectedEntryData getEntryDataForItem(String itemId,
      Catalog.Local catalog, boolean needTaxies) {
    final CatalogItem item = catalog.findById(CatalogItem.class, itemId);
    final CatalogItemImage image;
    // Image and category stay null when the item lacks them; the details builder below then
    // receives null for item_image and category.
    if (item.hasImage()) {
      image = catalog.findById(CatalogItemImage.class, item.getImageId());
    } else {
      image = null;
    }
    // The migration flags decide both whether the item counts as having a menu category and which
    // category id is read.
    CogsMigrationFlags flags = catalog.getCogsMigrationFlags();
    final CatalogModelCategory category;
    if (item.hasMenuCategory(flags)) {
      category = catalog.findByTypeAndIdOrNull(CatalogModelCategory.class,
          item.getMenuCategoryId(flags));
    } else {
      category = null;
    }

    final List taxes;
    // When taxes are not wanted, the result carries an empty list rather than null.
    if (needTaxies) {
      taxes = catalog.findItemTaxes(itemId);
    } else {
      taxes = new ArrayList<>();
    }

    List<CatalogItemVariation> variations = catalog.findItemVariations(itemId);

    if (variations.size() == 0) {
      // Item without variations: use a single default-built variation.
      variations = Collections.singletonList(new CatalogItemVariation.Builder(itemId).build());
    }

    final Map<CatalogItemModifierList, List<CatalogItemModifierOption>> modifiers =
        catalog.findEnabledItemModifiers(itemId);
    final List<Itemization.BackingDetails.AvailableOptions.ModifierList> availableModifierList =
        new ArrayList<>();
    // Each enabled modifier list becomes one ModifierList proto holding the list's own object and
    // the objects of its options, in the map's iteration order.
    for (Map.Entry<CatalogItemModifierList, List<CatalogItemModifierOption>> entry
        : modifiers.entrySet()) {

      final List<ItemModifierOption> contents = new ArrayList<>();
      for (CatalogItemModifierOption option : entry.getValue()) {
        contents.add(option.object());
      }

      final Itemization.BackingDetails.AvailableOptions.ModifierList modifierList =
          new Itemization.BackingDetails.AvailableOptions.ModifierList.Builder()
              .modifier_list(entry.getKey().object())
              .modifier_option(contents)
              .build();

      availableModifierList.add(modifierList);
    }
    List<ItemVariation> variationList = new ArrayList<>();
    final Map<String, CatalogMeasurementUnit> measurementUnitIdToCatalogMap =
        new HashMap<>();
    // Every variation's proto goes into the details, and each distinct non-blank measurement unit
    // token is looked up once: three variations sharing token u1 give one lookup and one map
    // entry.
    for (CatalogItemVariation v : variations) {
      ItemVariation variation = v.object();
      variationList.add(variation);
      final String token = variation.measurement_unit_token;
      if (!Strings.isBlank(token)
          && !measurementUnitIdToCatalogMap.containsKey(token)) {
        measurementUnitIdToCatalogMap.put(token,
            catalog.findCatalogConnectV2Object(CatalogMeasurementUnit.class, token));
      }
    }

    Map<String, CatalogItemOption> itemOptionMap = new HashMap<>();
    // List of ordered item options.
    List<CatalogItemOption> options = new ArrayList<>();

    // Get all the option instances and store them in the map so we can build the list in the order
    // they occur directly on the item.
    for (CatalogItemOption itemOption : catalog.findCatalogConnectV2Objects(CatalogItemOption.class,
        item.getAllItemOptionIds())) {
      itemOptionMap.put(itemOption.getId(), itemOption);
    }

    // Walking the item's own id order puts options in item order regardless of lookup order, and
    // ids with no fetched object are dropped: ids [a, b, c] with only c and a found give [a, c].
    for (String id : item.getAllItemOptionIds()) {
      CatalogItemOption option = itemOptionMap.get(id);
      if (option != null) {
        options.add(option);
      }
    }

    final Itemization.BackingDetails details = new Itemization.BackingDetails.Builder()
        .item(item.object())
        .item_image(image == null ? null : image.object())
        .category(category == null ? null : category.getMenuCategory())
        .available_options(new Itemization.BackingDetails.AvailableOptions.Builder()
            .item_variation(variationList)
            .modifier_list(availableModifierList)
            .build())
        .build();

    final Map<String, ItemModifierOverride> itemModifierOverrides =
        getModifierOverride(itemId, catalog);

    return new LegacyLibraryListEntryHandler.CogsSelectedEntryData(item, image, details, category,
        measurementUnitIdToCatalogMap, taxes, variations, modifiers, itemModifierOverrides,
        options);
  }

  /**
   * Builds the modifier-list-id to override map from the item's memberships, keeping only those
   * that are both enabled and advanced-modifier enabled.
   */
  public static Map<String, ItemModifierOverride> getModifierOverride(
      String itemId, Catalog.Local catalog) {
    // LinkedHashMap keeps membership order; a repeated list id replaces the earlier override but
    // keeps its first position.
    Map<String, ItemModifierOverride> modifierOverrideMap = new LinkedHashMap<>();
    for (CatalogItemItemModifierListMembership membership :
        catalog.findItemModifierMemberships(itemId)) {
      if (membership.isEnabled() && membership.isAdvancedModifierEnabled()) {
        modifierOverrideMap.put(
            membership.getModifierListId(),
            membership.getItemModifierOverride());
      }
    }
    return modifierOverrideMap;
  }
}
