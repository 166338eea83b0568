/*
 * Reads and builds pricing rules stored as the nested PricingRule message of an ObjectWrapper.
 * Getters read that message and substitute Wire defaults, empty lists or null when a field is
 * unset. getRelations turns the discount and time-period references into CatalogRelation entries
 * keyed from PRICING_RULE. The Builder either starts a fresh PRICING_RULE wrapper whose rule id
 * matches the wrapper id, or copies an existing rule's wrapper and message. Its setters wrap raw
 * string ids as typed ObjectIds, and build() stores the rule back into the wrapper before creating
 * a new instance.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.PricingRule;
import com.squareup.api.items.Type;
import com.squareup.shared.catalog.data.models.CatalogModelPricingRule;
import com.squareup.shared.ical.rrule.RecurrenceRuleConverter;
import com.squareup.wire.Wire;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Nullable;

import shadow.com.squareup.api.sync.ObjectId;
import shadow.com.squareup.api.sync.ObjectWrapper;

/**
 * A CatalogPricingRule is a dependency graph associated with constraints on when a line item is
 * valid for a discount.
 */
public final class CatalogPricingRule extends CatalogObject<PricingRule>
    implements CatalogModelPricingRule<ObjectWrapper> {

  public CatalogPricingRule(ObjectWrapper object) {
    super(object);
  }

  /**
   * The map keeps insertion order, with the discount entry first and the time periods second, and
   * is returned unmodifiable, so callers cannot add relations to it.
   */
  @Override public Map<CatalogRelation, List<String>> getRelations() {
    Map<CatalogRelation, List<String>> relations = new LinkedHashMap<>();

    if (getDiscountObject() != null) {
      // The relation's target type comes from the stored discount reference's own type field
      // rather than a fixed DISCOUNT, so it is whatever type that ObjectId carries.
      relations.put(
          new CatalogRelation(Type.PRICING_RULE, getDiscountObject().type.type),
          Collections.singletonList(getDiscountId()));
    }

    // This entry is always added, even when no validity is stored; in that case it maps to an
    // empty list.
    relations.put(new CatalogRelation(Type.PRICING_RULE, Type.TIME_PERIOD), getValidity());

    return Collections.unmodifiableMap(relations);
  }

  @Override public List<Type> getReferentTypes() {
    return Arrays.asList(Type.TIME_PERIOD, Type.DISCOUNT);
  }

  @Override public String getSortText() {
    return getName();
  }

  public String getName() {
    return Wire.get(object().name, "");
  }

  /**
   * @return A list of time period object ids.
   */
  public List<String> getValidity() {
    // An unset validity becomes an empty list, so the loop simply yields an empty result;
    // otherwise the ids come back in stored order in a new mutable list.
    List<ObjectId> objectIds = Wire.get(object().validity, Collections.<ObjectId>emptyList());
    List<String> timePeriodIds = new ArrayList<>(objectIds.size());
    for (ObjectId objectId : objectIds) {
      timePeriodIds.add(objectId.id);
    }
    return timePeriodIds;
  }

  public String getMatchProductSetId() {
    // The id is read from match_products directly, so this requires match_products to be set on
    // the rule.
    return object().match_products.id;
  }

  /**
   * Returns the id of the product set that the pricing rule applies to.
   * <ul>
   * <li>If unspecified the pricing rule is applied to {@link #getMatchProductSetId()}.</li>
   * <li>If specified, the pricing rule is applied to this product set instead.</li>
   * </ul>
   */
  public String getApplyOrMatchProductSetId() {
    // Example: with apply_products unset and match set "A", this returns "A"; once apply set "B"
    // is stored, it returns "B".
    return object().apply_products == null ? getMatchProductSetId() : object().apply_products.id;
  }

  @Nullable public String getApplyProductSetId() {
    return object().apply_products == null ? null : object().apply_products.id;
  }

  @Nullable public String getExcludeProductSetId() {
    return object().exclude_products == null
        ? null
        : object().exclude_products.id;
  }

  /** Establishes behavior when an {@code ITEM} matches the {@link #getMatchProductSetId()} */
  public PricingRule.ExcludeStrategy getExcludeStrategy() {
    return Wire.get(object().exclude_strategy, PricingRule.DEFAULT_EXCLUDE_STRATEGY);
  }

  private ObjectId getDiscountObject() {
    return object().discount_id;
  }

  @Nullable public String getDiscountId() {
    return object().discount_id == null
        ? null
        : object().discount_id.id;
  }

  @Nullable public String getValidFrom() {
    return object().valid_from;
  }

  /**
   * A missing start date stays null; otherwise the stored string is parsed by
   * RecurrenceRuleConverter using the time zone the caller passes.
   */
  @Nullable public Date validFrom(TimeZone timeZone) {
    String validFrom = getValidFrom();

    if (validFrom == null) {
      return null;
    }

    return RecurrenceRuleConverter.parseDateTime(validFrom, timeZone);
  }

  @Nullable public String getValidUntil() {
    return object().valid_until;
  }

  /**
   * Same pattern as validFrom: null passes through unchanged, and any other string is parsed with
   * the given zone.
   */
  @Nullable public Date validUntil(TimeZone timeZone) {
    String validUntil = getValidUntil();

    if (validUntil == null) {
      return null;
    }

    return RecurrenceRuleConverter.parseDateTime(validUntil, timeZone);
  }

  /** @see PricingRule.Stackable */
  public PricingRule.Stackable getStackable() {
    return Wire.get(object().stackable, PricingRule.DEFAULT_STACKABLE);
  }

  /** @see PricingRule.ApplicationMode */
  public PricingRule.ApplicationMode getApplicationMode() {
    return Wire.get(object().application_mode, PricingRule.DEFAULT_APPLICATION_MODE);
  }

  /** @see PricingRule.DiscountTargetScope */
  public PricingRule.DiscountTargetScope getDiscountTargetScope() {
    return Wire.get(object().discount_target_scope, PricingRule.DEFAULT_DISCOUNT_TARGET_SCOPE);
  }

  public int getMaxApplicationsPerAttachment() {
    return Wire.get(object().max_applications_per_attachment,
        PricingRule.DEFAULT_MAX_APPLICATIONS_PER_ATTACHMENT);
  }

  /**
   * Returns the minimum order subtotal {@link BigDecimal} amount required for this pricing rule.
   * Will default to {@link BigDecimal#ZERO} if no minimum is set.
   */
  public BigDecimal getMinOrderSubtotal() {
    // Both the money and its cents must be present. The cents value is converted to BigDecimal
    // unchanged, so 1500 cents returns 1500, not 15.00.
    if (object().minimum_order_subtotal_money != null
        && object().minimum_order_subtotal_money.cents != null) {
      return new BigDecimal(object().minimum_order_subtotal_money.cents);
    }
    return BigDecimal.ZERO;
  }

  /**
   * Returns any associated group ids, which linked to the applicable customer group for this
   * pricing rule.
   */
  public List<String> getCustomerGroupsAny() {
    // Returns the stored list when present and an empty list when the field is unset.
    return Wire.get(object().customer_groups_any, Collections.<String>emptyList());
  }

  @Override public String toString() {
    // Calls getMatchProductSetId, so it shares that getter's requirement that match_products be
    // set; unset apply, exclude or discount ids print as null.
    return String.format(
        "%s{id=%s, name=%s, match_product_set=%s, apply_product_set=%s, exclude_product_set=%s, discount=%s}",
        getClass().getSimpleName(), getId(), getName(), getMatchProductSetId(),
        getApplyProductSetId(), getExcludeProductSetId(),
        getDiscountId());
  }

  @Override public Builder newBuilder() {
    return new Builder(this);
  }

  public static final class Builder implements CatalogModelPricingRule.Builder<CatalogPricingRule> {
    private final ObjectWrapper.Builder wrapper;
    private final PricingRule.Builder pricingRule;

    public Builder() {
      // A new PRICING_RULE wrapper supplies the object id, and the rule's id is copied from it so
      // the two ids agree.
      wrapper = CatalogObjectType.PRICING_RULE.createWrapper();
      pricingRule = new PricingRule.Builder().id(wrapper.object_id.id);
    }

    public Builder(CatalogPricingRule rule) {
      // Starts from builders of the existing wrapper and its pricing_rule message, so the source
      // rule object itself is not modified.
      this.wrapper = rule.getBackingObject().newBuilder();
      this.pricingRule = wrapper.pricing_rule.newBuilder();
    }

    public Builder setName(String name) {
      this.pricingRule.name(name);
      return this;
    }

    public Builder setValidity(List<String> validity) {
      // A null list clears the field, while an empty list stores an empty list of ids; getValidity
      // reports both as empty.
      if (validity == null) {
        pricingRule.validity(null);
        return this;
      }

      List<ObjectId> objectIds = new ArrayList<>(validity.size());
      for (String objectId : validity) {
        // Each raw id is wrapped as a TIME_PERIOD ObjectId; order and duplicates are kept as
        // given.
        objectIds.add(CatalogObjectType.TIME_PERIOD.wrapId(objectId));
      }

      pricingRule.validity(objectIds);
      return this;
    }

    public Builder setMatchProducts(String matchProductSetId) {
      this.pricingRule.match_products(CatalogObjectType.PRODUCT_SET.wrapId(matchProductSetId));
      return this;
    }

    /**
     * If null, {@link CatalogPricingRule#getApplyOrMatchProductSetId()} falls back to the match
     * product set.
     */
    public Builder setApplyProducts(@Nullable String applyProductSetId) {
      if (applyProductSetId == null) {
        // Clearing apply_products makes getApplyOrMatchProductSetId fall back to the match product
        // set.
        this.pricingRule.apply_products(null);
      } else {
        this.pricingRule.apply_products(CatalogObjectType.PRODUCT_SET.wrapId(applyProductSetId));
      }
      return this;
    }

    /**
     * If unspecified, defaults to 'no exclude products'.
     */
    public Builder setExcludeProducts(@Nullable String excludeProductSetId) {
      if (excludeProductSetId == null) {
        this.pricingRule.exclude_products(null);
      } else {
        this.pricingRule.exclude_products(
            CatalogObjectType.PRODUCT_SET.wrapId(excludeProductSetId));
      }
      return this;
    }

    public Builder setDiscount(@Nullable String discountId) {
      if (discountId == null) {
        // With the discount cleared, getRelations no longer emits a discount relation.
        this.pricingRule.discount_id(null);
      } else {
        this.pricingRule.discount_id(CatalogObjectType.DISCOUNT.wrapId(discountId));
      }
      return this;
    }

    /**
     * The date string on and after which the pricing rule applies. If null, there is no start
     * date.
     */
    public Builder setValidFrom(@Nullable String validFrom) {
      // The string is stored unparsed; it is only parsed when validFrom(TimeZone) is called on the
      // built rule.
      this.pricingRule.valid_from(validFrom);
      return this;
    }

    /**
     * The date string until which the pricing rule applies. If null, there is no end date.
     */
    public Builder setValidUntil(@Nullable String validUntil) {
      this.pricingRule.valid_until(validUntil);
      return this;
    }

    public Builder setStackable(PricingRule.Stackable stackable) {
      pricingRule.stackable(stackable);
      return this;
    }

    public Builder setApplicationMode(PricingRule.ApplicationMode applicationMode) {
      pricingRule.application_mode(applicationMode);
      return this;
    }

    public Builder setDiscountTargetSccope(PricingRule.DiscountTargetScope scope) {
      pricingRule.discount_target_scope(scope);
      return this;
    }

    /**
     * See {@link PricingRule#max_applications_per_attachment}.
     */
    public Builder setMaxApplicationsPerAttachment(int maxApplicationsPerAttachment) {
      pricingRule.max_applications_per_attachment(maxApplicationsPerAttachment);
      return this;
    }

    public Builder setCustomerGroupsAny(List<String> customerGroupIds) {
      pricingRule.customer_groups_any(customerGroupIds);
      return this;
    }

    public String getName() {
      return Wire.get(this.pricingRule.name, "");
    }

    public List<String> getValidity() {
      // Mirrors CatalogPricingRule.getValidity on the builder's current state, turning stored
      // ObjectIds back into plain ids.
      List<ObjectId> objectIds = Wire.get(pricingRule.validity, Collections.<ObjectId>emptyList());
      List<String> timePeriodIds = new ArrayList<>(objectIds.size());
      for (ObjectId objectId : objectIds) {
        timePeriodIds.add(objectId.id);
      }
      return timePeriodIds;
    }

    @Nullable public String getMatchProducts() {
      return pricingRule.match_products == null ? null : pricingRule.match_products.id;
    }

    @Nullable public String getApplyProducts() {
      return pricingRule.apply_products == null ? null : pricingRule.apply_products.id;
    }

    @Nullable public String getExcludeProducts() {
      return pricingRule.exclude_products == null
          ? null
          : pricingRule.exclude_products.id;
    }

    @Nullable public String getDiscountId() {
      return pricingRule.discount_id == null ? null : pricingRule.discount_id.id;
    }

    public PricingRule.Stackable getStackable() {
      // The builder getters return the raw field, so they can return null where the built object's
      // getters would return the Wire default.
      return pricingRule.stackable;
    }

    public PricingRule.ApplicationMode getApplicationMode() {
      return pricingRule.application_mode;
    }

    public PricingRule.DiscountTargetScope getDiscountTargetScope() {
      return pricingRule.discount_target_scope;
    }

    public Builder setIdForTest(String id) {
      // When the wrapper has no object id yet, this starts from an empty ObjectId; otherwise it
      // keeps the existing id's other fields and changes only the id.
      ObjectId currentId = Wire.get(wrapper.object_id, new ObjectId.Builder().build());
      wrapper.object_id = currentId.newBuilder().id(id).build();
      // The rule id is set to the same value as the wrapper id so both stay in step.
      pricingRule.id(id);
      return this;
    }

    @Override public CatalogPricingRule build() {
      // The rule must be written into the wrapper before the wrapper is built; otherwise the new
      // instance would carry the wrapper's earlier rule.
      wrapper.pricing_rule(pricingRule.build());
      return new CatalogPricingRule(wrapper.build());
    }
  }
}
