/*
 * Prices one whole-purchase pricing rule: it first checks that the rule's match set can be
 * satisfied, then totals every cart line that does not blocklist the rule's discount, and turns
 * that total into a single prospective application through DiscountHelper. The node keeps no state
 * of its own between calls, so commitMatch records nothing and bestApplication builds its answer
 * afresh each time.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.ItemizationDetails;
import com.squareup.shared.cart.search.JunctionSet;
import com.squareup.shared.cart.search.Provider;
import com.squareup.shared.catalogFacade.models.DiscountFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.search.helpers.DiscountHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WholePurchaseRuleNode implements RuleNode {
  private final PricingRuleFacade rule;
  private final DiscountFacade discount;
  private final JunctionSet matchSet;
  private final Set<ItemizationDetails> itemizations;

  public WholePurchaseRuleNode(PricingRuleFacade rule,
                               DiscountFacade discount,
                               JunctionSet matchSet,
                               Set<ItemizationDetails> itemizations) {
    this.rule = rule;
    this.discount = discount;
    this.matchSet = matchSet;
    this.itemizations = itemizations;
  }

  @Override
  public PricingRuleFacade getRule() {
    return this.rule;
  }

  @Override
  public ProspectiveRuleApplication bestApplication() {
    Map<ClientServerIds, BigDecimal> availableQuantities = new HashMap<>();
    Map<ClientServerIds, BigDecimal> unitsConsumed = new HashMap<>();
    long amountConsumed = 0L;
    // The satisfy call is a feasibility check made with empty maps and MIN mode; an empty result
    // means the rule's conditions are not met, so the node offers no application.
    if (matchSet.satisfy(
        rule.getId(),
        rule.getStackable(),
        rule.getDiscountId(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Provider.Mode.MIN,
        null,
        null,
        true).isEmpty()) {
      return null;
    }
    for (ItemizationDetails iDetails : itemizations) {
      // Lines that blocklist this rule's discount add nothing to the total and are left out of
      // both maps.
      if (!iDetails.getBlocklistedDiscounts().contains(rule.getDiscountId())) {
        // Each line's contribution is truncated to a whole amount before summing; for example,
        // unit price 333 times quantity 1.5 gives 499.5, which adds 499.
        amountConsumed += BigDecimal
            .valueOf(iDetails.getUnitPrice().getAmount())
            .multiply(iDetails.getQuantity())
            .setScale(0, RoundingMode.DOWN)
            .longValue();
        availableQuantities.put(iDetails.getClientServerIds(), iDetails.getQuantity());
        // Each eligible line is recorded with zero units consumed, because the discount is
        // computed from the summed amount, not from units.
        unitsConsumed.put(iDetails.getClientServerIds(), BigDecimal.ZERO);
      }
    }
    long discountValue = DiscountHelper.getDiscountValueForAmount(
        discount,
        amountConsumed
    );
    // A zero value, for example from an empty eligible total or a discount with neither percentage
    // nor amount, means there is nothing to apply.
    if (discountValue == 0) {
      return null;
    }

    // The same availableQuantities map fills both quantity arguments, and the application count is
    // fixed at 1.
    return new ProspectiveRuleApplication(
        rule,
        discountValue,
        1,
        availableQuantities,
        availableQuantities,
        unitsConsumed);
  }

  @Override
  public void commitMatch(ProspectiveRuleApplication prospectiveRuleApplication) {
    // no-op. Nothing needed here.
  }

}
