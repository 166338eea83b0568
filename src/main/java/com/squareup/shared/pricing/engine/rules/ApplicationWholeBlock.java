/*
 * Holds one rule's ID, the ID of the discount that rule applies, and a sorted copy of the targets
 * excluded from it; all three are set once in the constructor and only read afterwards.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * Container for a rule, the discount it applies, and the targets excluded from it.
 */
public class ApplicationWholeBlock {

  private final String ruleId;
  private final String discountId;
  private final Set<ClientServerIds> exclusions;

  public ApplicationWholeBlock(String ruleId, String discountId, Set<ClientServerIds> exclusions) {
    this.ruleId = ruleId;
    this.discountId = discountId;
    // Copying into a TreeSet separates the exclusions from the caller's set and orders them, and a
    // null set throws here.
    this.exclusions = Collections.unmodifiableSet(new TreeSet<>(exclusions));
  }

  public String getRuleId() {
    return ruleId;
  }

  public String getDiscountId() {
    return discountId;
  }

  public Set<ClientServerIds> getExclusions() {
    return exclusions;
  }

}
