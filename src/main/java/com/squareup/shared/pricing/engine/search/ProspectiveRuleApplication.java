package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * One candidate application of a rule: the value and items of a single application, scaled by the
 * number of times it can repeat.
 */
public class ProspectiveRuleApplication {
  /**
   * Larger matched quantity sorts first, then smaller total value, then rule id ascending.
   */
  public static Comparator<ProspectiveRuleApplication> TIEBREAKERS = (applicationA, applicationB) -> {
    BigDecimal qa = applicationA.getMatchedQuantity();
    BigDecimal qb = applicationB.getMatchedQuantity();
    int quantityComparison = qb.compareTo(qa);
    if (quantityComparison != 0) {
      return quantityComparison;
    }

    long pa = applicationA.getTotalValue();
    long pb = applicationB.getTotalValue();
    if (pa > pb) {
      return 1;
    } else if (pa < pb) {
      return -1;
    } else {
      return applicationA.getRule().getId().compareTo(applicationB.getRule().getId());
    }
  };

  /**
   * Ascending total value. On a tie, the value step in TIEBREAKERS is also equal, so the order
   * falls to quantity and then rule id.
   */
  public static Comparator<ProspectiveRuleApplication> TOTAL_VALUE = (a, b) -> {
    long va = a.getTotalValue();
    long vb = b.getTotalValue();
    int amountCompare = va < vb ? -1 : va == vb ? 0 : 1;
    if (amountCompare != 0) {
      return amountCompare;
    }
    return TIEBREAKERS.compare(a, b);
  };

  private final PricingRuleFacade rule;

  private final long unitValue;

  // the total discount of applying the rule (unitValue * inflateFactor)
  private final long totalValue;

  // the most times you can apply this rule as limited by how much of the match you have
  private final long inflateFactor;


  // The matched items, what the rule must match in order to be applied.
  private final Map<ClientServerIds, BigDecimal> matched;

  // The apply items, what the rule will directly discount
  private final Map<ClientServerIds, BigDecimal> applied;

  // The offset items per itemization.
  private final Map<ClientServerIds, BigDecimal> offsets;

  private final BigDecimal uninflatedMatchedQuantity;
  private final BigDecimal matchedQuantity;

  public ProspectiveRuleApplication(PricingRuleFacade rule,
      long unitValue, long inflateFactor,
      Map<ClientServerIds, BigDecimal> matchedMap,
      Map<ClientServerIds, BigDecimal> appliedMap,
      Map<ClientServerIds, BigDecimal> offsetsApplied) {
    this.rule = rule;
    this.unitValue = unitValue;
    // For example, a unit value of 150 with factor 3 gives 450.
    this.totalValue = unitValue * inflateFactor;
    this.inflateFactor = inflateFactor;
    // Matched and applied maps are scaled by the factor; offsets are kept per single application.
    this.matched = inflate(matchedMap, inflateFactor);
    this.applied = inflate(appliedMap, inflateFactor);
    this.offsets = offsetsApplied;

    // Summed from the unscaled map. A:2 and B:1 with factor 3 give 3 uninflated and 9 matched.
    BigDecimal totalMatchedQuantity = BigDecimal.ZERO;
    for (BigDecimal amount : matchedMap.values()) {
      totalMatchedQuantity = totalMatchedQuantity.add(amount);
    }
    this.uninflatedMatchedQuantity = totalMatchedQuantity;
    this.matchedQuantity = totalMatchedQuantity.multiply(BigDecimal.valueOf(inflateFactor));
  }

  public PricingRuleFacade getRule() {
    return rule;
  }

  public BigDecimal getMatchedQuantity() {
    return matchedQuantity;
  }

  public long getTotalValue() {
    return totalValue;
  }

  public long getInflateFactor() {
    return inflateFactor;
  }

  public Map<ClientServerIds, BigDecimal> getMatched() {
    return matched;
  }

  public Map<ClientServerIds, BigDecimal> getApplied() {
    return applied;
  }

  public Map<ClientServerIds, BigDecimal> getOffsets() {
    return offsets;
  }

  /**
   * Cost is the other application's unit value per matched unit, multiplied by this
   * application's uninflated matched quantity. If the other rule has a maximum number of
   * applications, the quantity is capped at the other application's uninflated matched
   * quantity times that maximum.
   * @return A cost
   */
  public BigDecimal getCost(ProspectiveRuleApplication other) {
    // The unit value has scale 0, so the per-unit cost is cut to a whole number: 100 / 3 gives 33.
    // For example, a unit of 300 over 2 gives 150, and this quantity 3 costs 450. With the other
    // rule capped at 1 application, the quantity is min(3, 2 × 1) = 2, which costs 300.
    BigDecimal thisCostPerUnit = BigDecimal.valueOf(other.getUnitValue())
        .divide(other.getUninflatedMatchedQuantity(), RoundingMode.DOWN);
    if (other.getRule().hasMaxApplications()) {
      return thisCostPerUnit.multiply(this.getUninflatedMatchedQuantity().min(
          other.getUninflatedMatchedQuantity().multiply(
              BigDecimal.valueOf(other.getRule().getMaxApplications()))));
    } else {
      return thisCostPerUnit.multiply(this.getUninflatedMatchedQuantity());
    }
  }

  public long getUnitValue() {
    return unitValue;
  }

  public BigDecimal getUninflatedMatchedQuantity() {
    return uninflatedMatchedQuantity;
  }

  /**
   * Builds a new map; the source map is left unchanged.
   */
  private Map<ClientServerIds, BigDecimal> inflate(Map<ClientServerIds, BigDecimal> source,
      long scalar) {
    Map<ClientServerIds, BigDecimal> inflated = new HashMap<>();
    for (Map.Entry<ClientServerIds, BigDecimal> entry : source.entrySet()) {
      inflated.put(entry.getKey(), entry.getValue().multiply(BigDecimal.valueOf(scalar)));
    }
    return inflated;
  }
}
