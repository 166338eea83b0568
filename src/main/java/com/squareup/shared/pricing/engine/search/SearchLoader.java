/*
 * Builds a SearchBuilder from catalog data. All product sets are read, but only the time periods
 * and discounts that the rules reference are looked up by id. These maps are passed to the builder
 * together with the rule set and the caller's time-period cache, which the builder shares across
 * builds.
 */
package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.DiscountFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TimePeriodFacade;
import com.squareup.shared.pricing.engine.rules.RuleSet;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SearchLoader {
  public SearchBuilder load(CatalogFacade.Local local, RuleSet rules, Map<String, Boolean> timePeriodVerificationCache) {
    Map<String, ProductSetFacade> productSets;
    Map<String, TimePeriodFacade> periods;
    Map<String, DiscountFacade> discounts;

    // Load all the product sets
    productSets = local.readAllProductSets();
    periods = loadPeriods(local, rules);
    discounts = loadDiscounts(local, rules);

    return new SearchBuilder(productSets, periods, discounts, rules, timePeriodVerificationCache);
  }

  private Map<String, TimePeriodFacade> loadPeriods(CatalogFacade.Local local, RuleSet rules) {
    // The LinkedHashSet drops ids that several rules share, so each period is requested once, and
    // it keeps them in rule order.
    Set<String> ids = new LinkedHashSet<>();

    for (PricingRuleFacade rule : rules.getRules()) {
      // Each rule's validity list must be non-null, since addAll throws on null.
      ids.addAll(rule.getValidity());
    }

    return new LinkedHashMap<>(local.findTimePeriodsByIds(ids));
  }

  private Map<String, DiscountFacade> loadDiscounts(CatalogFacade.Local local, RuleSet ruleSet) {
    Set<String> ids = new LinkedHashSet<>();

    for (PricingRuleFacade rule : ruleSet.getRules()) {
      String id = rule.getDiscountId();

      // Rules without a discount id add nothing to the lookup.
      if (id == null || id.equals("")) {
        continue;
      }

      ids.add(id);
    }

    return new LinkedHashMap<>(local.findDiscountsByIds(ids));
  }
}
