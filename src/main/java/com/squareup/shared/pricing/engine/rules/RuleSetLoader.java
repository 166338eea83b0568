/*
 * Declares the one step that gathers the pricing rules a batch of engine calculations will use,
 * drawing on the local catalog, the account time zone, the attached rules, an earliest-to-latest
 * time window and the engine configuration.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;

import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

/**
 * Responsible for loading rules needed for a batch of engine calculations.
 */
public interface RuleSetLoader {
  Set<PricingRuleFacade> load(
      CatalogFacade.Local localCatalog,
      TimeZone accountTimeZone,
      Set<AttachedPricingRuleFacade> attachedPricingRules,
      Date earliestTime,
      Date latestTime,
      PricingEngineConfig config);
}
