/*
 * Merges several providers into one: satisfy and exhaust each ask every child in turn with the
 * same arguments and concatenate the children's candidate lists, so a rollup with no children
 * offers nothing.
 */
package com.squareup.shared.cart.search;

import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gathers the providers of one catalog object (a variation, item or category) or of all custom
 * items, and offers all of their candidates.
 */
public class Rollup extends Provider {
  @Override public List<Candidate> satisfy(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, Mode mode, Long maxUnitPrice,
      Long minUnitPrice, boolean applyToCustom) {
    List<Candidate> candidates = new ArrayList<>();
    // Children are asked in list order, and their candidates keep that order; candidates from
    // different children are appended side by side, never combined.
    for (Provider child : children) {
      candidates.addAll(child.satisfy(ruleId, stackable, autoDiscountId, preMatched, applications,
          mode, maxUnitPrice, minUnitPrice, applyToCustom));
    }
    return candidates;
  }

  @Override public List<Candidate> exhaust(String ruleId, PricingRuleFacade.Stackable stackable,
      String autoDiscountId, Map<ClientServerIds, BigDecimal> preMatched,
      Map<ClientServerIds, BigDecimal> applications, BigDecimal limit, Mode mode,
      Long maxUnitPrice, Long minUnitPrice, boolean applyToCustom) {
    List<Candidate> candidates = new ArrayList<>();
    for (Provider child : children) {
      // limit is handed to each child unchanged, so it bounds each child separately, and nothing
      // here trims the combined list.
      candidates.addAll(child.exhaust(ruleId, stackable, autoDiscountId, preMatched, applications,
          limit, mode, maxUnitPrice, minUnitPrice, applyToCustom));
    }
    return candidates;
  }
}
