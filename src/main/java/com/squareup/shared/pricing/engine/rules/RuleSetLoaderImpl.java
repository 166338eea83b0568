/*
 * Loads the catalog rules active between the earliest and latest times. When the config enables
 * attached rules, it then merges in the attached ones, looked up either by their full attachment
 * records or by rule ID alone.
 */
package com.squareup.shared.pricing.engine.rules;

import com.squareup.shared.cart.models.AttachedPricingRuleFacade;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.pricing.engine.config.PricingEngineConfig;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public class RuleSetLoaderImpl implements RuleSetLoader {

  @Override
  public Set<PricingRuleFacade> load(
      CatalogFacade.Local localCatalog,
      TimeZone accountTimeZone,
      Set<AttachedPricingRuleFacade> attachedPricingRules,
      Date earliestTime,
      Date latestTime,
      PricingEngineConfig config) {
    Set<PricingRuleFacade> localRules =
        localCatalog.findActivePricingRules(accountTimeZone, earliestTime, latestTime);
    if (!config.getEnableAttachedPricingRules()) {
      return localRules;
    }
    if (config.getEnableMultipleAttachmentPricingRules()) {
      // Adds straight into the set the catalog returned, so that set must be mutable; a rule found
      // both ways appears once because the result is a Set.
      localRules.addAll(localCatalog.findAttachedPricingRules(attachedPricingRules).values());
    } else {
      // Without multiple-attachment support only the rule IDs are kept, so several attachments of
      // the same rule collapse into one ID lookup.
      Set<String> attachedRuleIds = new HashSet<>();
      for (AttachedPricingRuleFacade attachedRule : attachedPricingRules) {
        attachedRuleIds.add(attachedRule.getRuleId());
      }
      localRules.addAll(localCatalog.findPricingRulesByIds(attachedRuleIds).values());
    }
    return localRules;
  }
}
