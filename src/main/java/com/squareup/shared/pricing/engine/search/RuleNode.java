package com.squareup.shared.pricing.engine.search;

import com.squareup.shared.catalogFacade.models.PricingRuleFacade;

/** The search's view of one pricing rule. */
public interface RuleNode {
  PricingRuleFacade getRule();

  /** The most valuable application of the rule given what was committed, or null when none. */
  ProspectiveRuleApplication bestApplication();

  /** Records that the search chose the application. */
  void commitMatch(ProspectiveRuleApplication application);
}
