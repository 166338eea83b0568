/*
 * Collects the catalog objects changed by one write, keyed by id or by parent id, and hands them
 * out as read-only maps. A caller makes a Builder with the local-edit flag and feature flags, puts
 * entries straight into its public maps, then calls build. The built object wraps each builder map
 * in a read-only view rather than copying it, so the two share state: anything still written
 * through the builder afterward shows in the built object.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Category;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogSurcharge;
import com.squareup.shared.catalog.models.CatalogTicketGroup;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.models.CatalogTimePeriod;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The objects one store write updated, grouped the way the synthetic tables consume them. Built
 * with {@link Builder}; the built maps are read-only.
 */
public final class UpdatedCatalogObjects {
  /** Whether the objects come from a local edit rather than from the server. */
  public final boolean wasLocalEdit;
  /** The feature flags the store runs with. */
  public final CatalogFeatureFlags catalogFeatureFlags;
  /**
   * Keyed by item id. The builder's LinkedHashMap order is kept, so iteration follows the order in
   * which ids were first put.
   */
  public final Map<String, CatalogItem> updatedItemsById;
  /**
   * Keyed by the id of the owning item, each value a list of that item's updated variations. The
   * lists themselves are not wrapped and stay mutable.
   */
  public final Map<String, List<CatalogItemVariation>> updatedVariationsByItemId;
  public final Map<String, CatalogItemImage> updatedImagesById;
  public final Map<String, CatalogItemCategory> updatedCategoriesById;
  public final Map<String, CatalogConnectV2Category> updatedConnectCategoriesById;
  public final Map<String, CatalogDiscount> updatedDiscountsById;
  public final Map<String, CatalogPricingRule> updatedPricingRulesById;
  public final Map<String, CatalogTimePeriod> updatedTimePeriodsById;
  public final Map<String, CatalogItemModifierList> updatedItemModifierListsById;
  /**
   * Keyed by modifier list id, not by option id; as with the other list-valued maps, only the map
   * is read-only.
   */
  public final Map<String, List<CatalogItemModifierOption>> updatedItemModifierOptionsByModifierListId;
  public final Map<String, CatalogSurcharge> updatedSurchargesById;
  public final Map<String, CatalogTicketGroup> updatedTicketGroupsById;
  /**
   * Keyed by ticket group id, each list holding that group's updated templates.
   */
  public final Map<String, List<CatalogTicketTemplate>> updatedTicketTemplatesByTicketGroupId;

  private UpdatedCatalogObjects(Builder builder) {
    wasLocalEdit = builder.wasLocalEdit;
    catalogFeatureFlags = builder.catalogFeatureFlags;
    // Each field wraps the builder map of the same name. A new map needs a field in both classes
    // and a line here; a final field left unassigned will not compile.
    updatedItemsById = Collections.unmodifiableMap(builder.updatedItemsById);
    updatedVariationsByItemId = Collections.unmodifiableMap(builder.updatedVariationsByItemId);
    updatedImagesById = Collections.unmodifiableMap(builder.updatedImagesById);
    updatedCategoriesById = Collections.unmodifiableMap(builder.updatedCategoriesById);
    updatedConnectCategoriesById = Collections.unmodifiableMap(builder.updatedConnectCategoriesById);
    updatedDiscountsById = Collections.unmodifiableMap(builder.updatedDiscountsById);
    updatedPricingRulesById = Collections.unmodifiableMap(builder.updatedPricingRulesById);
    updatedTimePeriodsById = Collections.unmodifiableMap(builder.updatedTimePeriodsById);
    updatedItemModifierListsById = Collections.unmodifiableMap(builder.updatedItemModifierListsById);
    updatedItemModifierOptionsByModifierListId = Collections.unmodifiableMap(builder.updatedItemModifierOptionsByModifierListId);
    updatedSurchargesById = Collections.unmodifiableMap(builder.updatedSurchargesById);
    updatedTicketGroupsById = Collections.unmodifiableMap(builder.updatedTicketGroupsById);
    updatedTicketTemplatesByTicketGroupId = Collections.unmodifiableMap(builder.updatedTicketTemplatesByTicketGroupId);
  }

  /**
   * Its maps are public so callers fill them directly. Putting an id twice replaces the value but
   * keeps that id's first position in iteration order.
   */
  public static final class Builder {
    /**
     * Fixed at construction and copied unchanged into each built object.
     */
    private final boolean wasLocalEdit;
    private final CatalogFeatureFlags catalogFeatureFlags;
    public final Map<String, CatalogItem> updatedItemsById = new LinkedHashMap<>();
    public final Map<String, List<CatalogItemVariation>> updatedVariationsByItemId = new LinkedHashMap<>();
    public final Map<String, CatalogItemImage> updatedImagesById = new LinkedHashMap<>();
    public final Map<String, CatalogItemCategory> updatedCategoriesById = new LinkedHashMap<>();
    public final Map<String, CatalogConnectV2Category> updatedConnectCategoriesById = new LinkedHashMap<>();
    public final Map<String, CatalogDiscount> updatedDiscountsById = new LinkedHashMap<>();
    public final Map<String, CatalogPricingRule> updatedPricingRulesById = new LinkedHashMap<>();
    public final Map<String, CatalogTimePeriod> updatedTimePeriodsById = new LinkedHashMap<>();
    public final Map<String, CatalogItemModifierList> updatedItemModifierListsById = new LinkedHashMap<>();
    public final Map<String, List<CatalogItemModifierOption>> updatedItemModifierOptionsByModifierListId = new LinkedHashMap<>();
    public final Map<String, CatalogSurcharge> updatedSurchargesById = new LinkedHashMap<>();
    public final Map<String, CatalogTicketGroup> updatedTicketGroupsById = new LinkedHashMap<>();
    public final Map<String, List<CatalogTicketTemplate>> updatedTicketTemplatesByTicketGroupId = new LinkedHashMap<>();

    /**
     * Both values are stored without checks, so a null flags object passes through to the built
     * object.
     */
    public Builder(boolean wasLocalEdit, CatalogFeatureFlags catalogFeatureFlags) {
      this.wasLocalEdit = wasLocalEdit;
      this.catalogFeatureFlags = catalogFeatureFlags;
    }

    /**
     * May be called more than once; every result wraps the same builder maps, so all of them see
     * the same entries.
     */
    public UpdatedCatalogObjects build() {
      return new UpdatedCatalogObjects(this);
    }
  }
}
