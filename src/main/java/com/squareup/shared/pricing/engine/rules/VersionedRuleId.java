/*
 * A concrete attached-rule value holding a non-null rule ID, a version and a quantity. The shorter
 * constructors default the version to 0 and the quantity to 1.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;

/**
 * Class representing a PricingRule and version pair.
 */
public class VersionedRuleId extends AttachedPricingRuleFacade {

  private final String ruleId;
  private final long version;
  private final int quantity;

  public VersionedRuleId(String ruleId) {
    this(ruleId, 0L);
  }

  public VersionedRuleId(String ruleId, long version) {
    this(ruleId, version, 1);
  }

  public VersionedRuleId(String ruleId, long version, int quantity) {
    // Only the rule ID is checked; version and quantity are stored as given, even when zero or
    // negative.
    if (ruleId == null) {
      throw new IllegalArgumentException("VersionedRuleId must have non-null ruleId.");
    }
    this.ruleId = ruleId;
    this.version = version;
    this.quantity = quantity;
  }

  @Override public String getRuleId() {
    return ruleId;
  }

  @Override public long getVersion() {
    return version;
  }

  @Override public int getQuantity() {
    return quantity;
  }
}
