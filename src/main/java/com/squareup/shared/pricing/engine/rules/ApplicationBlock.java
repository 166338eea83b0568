package com.squareup.shared.pricing.engine.rules;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A half-open slice [offset, offset+quantity) of items, the rules running in it, and an index from
 * discount back to rule. Both maps are sorted copies, so later changes to the caller's map do not
 * show here.
 */
public class ApplicationBlock {

  private final BigDecimal offset;
  private final BigDecimal quantity;
  private final Map<String, String> ruleIdToDiscountId;
  private final Map<String, String> discountIdToRuleId;

  /**
   * Create a Block at [offset, offset+quantity) in which the given rules will
   * be run. Each key in {@code ruleIdToDiscountId} is a rule that will be
   * considered running in this block. Each value, if non-null, is the ID of a
   * discount applied by that rule; no discount may be applied by more than one rule.
   */
  public ApplicationBlock(
      BigDecimal offset, BigDecimal quantity, Map<String, String> ruleIdToDiscountId) {
    // Offset may be zero, but quantity must be above zero, so a block always covers at least part
    // of an item.
    if (offset == null || offset.compareTo(BigDecimal.ZERO) < 0) {
      throw new IllegalArgumentException("Offset must be non-negative");
    }
    this.offset = offset;
    if (quantity == null || quantity.compareTo(BigDecimal.ZERO) <= 0) {
      throw new IllegalArgumentException("Quantity must be positive");
    }
    this.quantity = quantity;
    // TreeMap keeps rule IDs sorted, so getRuleIds and toString iterate in a stable order.
    this.ruleIdToDiscountId = Collections.unmodifiableMap(new TreeMap<String, String>(
        ruleIdToDiscountId));
    TreeMap<String, String> reverseRules = new TreeMap<>();
    for (Map.Entry<String, String> entry : ruleIdToDiscountId.entrySet()) {
      // A rule with no discount stays in the forward map but not in the reverse map, so
      // getDiscountIds can be smaller than getRuleIds.
      if (entry.getValue() == null) {
        continue;
      }
      // For example, rules A and B both mapping to discount D fail here.
      if (reverseRules.containsKey(entry.getValue())) {
        throw new IllegalArgumentException(
            "The same discount may not be applied by multiple rules in a block");
      }
      reverseRules.put(entry.getValue(), entry.getKey());
    }
    this.discountIdToRuleId = Collections.unmodifiableMap(reverseRules);
  }

  public BigDecimal getOffset() {
    return offset;
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  public Set<String> getRuleIds() {
    return ruleIdToDiscountId.keySet();
  }

  public Set<String> getDiscountIds() {
    return discountIdToRuleId.keySet();
  }

  public Map<String, String> getRuleIdToDiscountIdMap() {
    return ruleIdToDiscountId;
  }

  public Map<String, String> getDiscountIdToRuleIdMap() {
    return discountIdToRuleId;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("ApplicationBlock{");
    builder.append("offset=");
    builder.append(offset);
    builder.append(", ");
    builder.append("quantity=");
    builder.append(quantity);
    builder.append(", ");
    for (Map.Entry<String, String> entry : ruleIdToDiscountId.entrySet()) {
      builder.append("Rule ");
      builder.append(entry.getKey());
      builder.append(" -> Discount ");
      builder.append(entry.getValue());
      builder.append(", ");
    }
    builder.append("}");
    return builder.toString();
  }
}
