/*
 * Records, grouped by kind of catalog object, what one store write deleted. The writer fills the
 * Builder's public collections directly, and build() wraps each one in an unmodifiable view. Views
 * read through to the builder's own collections rather than copying them, so anything added to the
 * builder after build() also shows in the built object. A builder should therefore be finished
 * before build() is called.
 */
package com.squareup.shared.catalog;

import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The objects one store write deleted, grouped the way the synthetic tables consume them. Built
 * with {@link Builder}; the built collections are read-only.
 */
public final class DeletedCatalogObjects {
  /** Whether the deletes come from a local edit rather than from the server. */
  public final boolean wasLocalEdit;
  /**
   * Each id set comes from a LinkedHashSet in the builder. It keeps first-insertion order and
   * holds each id once, so an id deleted twice in one write appears a single time.
   */
  public final Set<String> deletedItemIds;
  public final Set<String> deletedCategoryIds;
  public final Set<String> deletedPricingRuleIds;
  public final Set<String> deletedModifierListIds;
  public final Set<String> deletedTimePeriodIds;
  public final Set<String> deletedModifierOptionIds;
  public final Set<String> deletedTicketTemplateIds;
  public final Set<String> deletedTicketGroupIds;
  public final Set<String> deletedSurchargeIds;
  public final Set<String> deletedDiscountIds;
  /**
   * Unlike the id sets this is a list, so a variation added twice appears twice.
   */
  public final List<CatalogItemVariation> deletedVariations;
  /** Each deleted variation's id mapped to its item's id ("" when it is not known). */
  public final Map<String, String> deletedVariationItemIds;
  /** Ticket groups whose template counts changed because templates of theirs were deleted. */
  public final Map<String, List<CatalogTicketTemplate>> updatedTicketTemplateByGroupIds;

  /**
   * Stores views, not snapshots: every field reads through to the builder collection it wraps, and
   * only wasLocalEdit is copied as a value.
   */
  private DeletedCatalogObjects(Builder builder) {
    wasLocalEdit = builder.wasLocalEdit;
    deletedItemIds = Collections.unmodifiableSet(builder.deletedItemIds);
    deletedCategoryIds = Collections.unmodifiableSet(builder.deletedCategoryIds);
    deletedPricingRuleIds = Collections.unmodifiableSet(builder.deletedPricingRuleIds);
    deletedModifierListIds = Collections.unmodifiableSet(builder.deletedModifierListIds);
    deletedTimePeriodIds = Collections.unmodifiableSet(builder.deletedTimePeriodIds);
    deletedModifierOptionIds = Collections.unmodifiableSet(builder.deletedModifierOptionIds);
    deletedTicketTemplateIds = Collections.unmodifiableSet(builder.deletedTicketTemplateIds);
    deletedTicketGroupIds = Collections.unmodifiableSet(builder.deletedTicketGroupIds);
    deletedSurchargeIds = Collections.unmodifiableSet(builder.deletedSurchargeIds);
    deletedDiscountIds = Collections.unmodifiableSet(builder.deletedDiscountIds);
    deletedVariations = Collections.unmodifiableList(builder.deletedVariations);
    deletedVariationItemIds = Collections.unmodifiableMap(builder.deletedVariationItemIds);
    updatedTicketTemplateByGroupIds =
        Collections.unmodifiableMap(builder.updatedTicketTemplateByGroupIds);
  }

  /**
   * Has no setters: callers add straight to the public collections, and only wasLocalEdit is
   * fixed, by the constructor.
   */
  public static final class Builder {
    private final boolean wasLocalEdit;
    public final Set<String> deletedItemIds = new LinkedHashSet<>();
    public final Set<String> deletedCategoryIds = new LinkedHashSet<>();
    public final Set<String> deletedPricingRuleIds = new LinkedHashSet<>();
    public final Set<String> deletedModifierListIds = new LinkedHashSet<>();
    public final Set<String> deletedTimePeriodIds = new LinkedHashSet<>();
    public final Set<String> deletedModifierOptionIds = new LinkedHashSet<>();
    public final Set<String> deletedTicketTemplateIds = new LinkedHashSet<>();
    public final Set<String> deletedTicketGroupIds = new LinkedHashSet<>();
    public final Set<String> deletedSurchargeIds = new LinkedHashSet<>();
    public final Set<String> deletedDiscountIds = new LinkedHashSet<>();
    public final List<CatalogItemVariation> deletedVariations = new ArrayList<>();
    /**
     * Putting a variation id again replaces its item id but keeps the entry's first position, as
     * LinkedHashMap does.
     */
    public final Map<String, String> deletedVariationItemIds = new LinkedHashMap<>();
    /**
     * Keyed by ticket group id; putting a group again replaces its whole template list.
     */
    public final Map<String, List<CatalogTicketTemplate>> updatedTicketTemplateByGroupIds =
        new LinkedHashMap<>();

    public Builder(boolean wasLocalEdit) {
      this.wasLocalEdit = wasLocalEdit;
    }

    /**
     * May be called more than once; every result shares the same underlying collections.
     */
    public DeletedCatalogObjects build() {
      return new DeletedCatalogObjects(this);
    }
  }
}
